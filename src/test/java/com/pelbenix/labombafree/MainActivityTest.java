/*
 * Tests the start screen under Robolectric against a local QuestionServer that is set up with
 * useAsProxy. setUp builds the activity and lets three seconds of the intro run. pressPlayAndWait
 * clicks play and polls until either a toast or a started activity appears. tearDown stops any
 * server still running. The tests cover the intro and the sound toggle, a download that opens game
 * type selection and is then reused, and failure from an empty question list or from no server.
 */
package com.pelbenix.labombafree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.Toast;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.concurrent.TimeUnit;

import labombahost.QuestionServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	private ActivityController<MainActivity> _controller;
	private MainActivity _activity;
	private QuestionServer _server;

	@Before
	public void setUp() {
		ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(30000, 0));
		_controller = Robolectric.buildActivity(MainActivity.class).setup();
		_activity = _controller.get();
		// Three seconds of fake time run the intro's delayed steps before each test.
		ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
	}

	@After
	public void tearDown() {
		// Null when a test has already stopped its server.
		if (_server != null)
			_server.stop();
	}

	private View view(int id) {
		return _activity.findViewById(id);
	}

	private void pressPlayAndWait() throws Exception {
		view(R.id.buttonStartGame).performClick();
		// Pressing play hides the button and shows the loading text at once.
		assertEquals(View.INVISIBLE, view(R.id.buttonStartGame).getVisibility());
		assertEquals(View.VISIBLE, view(R.id.tvMainLoadingText).getVisibility());
		// The result arrives from another thread, so each pass sleeps in real time and then drains
		// the main looper. 200 passes of 25 ms cap the wait at about five seconds.
		for (int i = 0; i < 200 && ShadowToast.getLatestToast() == null
				&& shadowOf(_activity).peekNextStartedActivity() == null; i++) {
			Thread.sleep(25);
			ShadowLooper.idleMainLooper();
		}
	}

	@Test
	public void introShowsPlayAndTaglineAndSoundButtonFlips() {
		assertEquals(View.VISIBLE, view(R.id.buttonStartGame).getVisibility());
		assertEquals(View.VISIBLE, view(R.id.tvTagLine).getVisibility());
		assertEquals(View.VISIBLE, view(R.id.ivLogo).getVisibility());

		LaBombaApp app = (LaBombaApp) _activity.getApplication();
		ImageButton ib = (ImageButton) view(R.id.ibSound);
		// Each press flips UseSounds and swaps the icon.
		ib.performClick();
		assertFalse(app.UseSounds);
		assertEquals(R.drawable.nosound, shadowOf(ib.getDrawable()).getCreatedFromResId());
		ib.performClick();
		assertTrue(app.UseSounds);
		assertEquals(R.drawable.sound, shadowOf(ib.getDrawable()).getCreatedFromResId());
	}

	@Test
	public void playDownloadsQuestionsOnceAndOpensGameType() throws Exception {
		_server = new QuestionServer(Paths.get("stubs/questions.json"));
		_server.useAsProxy();

		pressPlayAndWait();
		Intent next = shadowOf(_activity).getNextStartedActivity();
		assertNotNull(next);
		assertEquals(SelectGameTypeActivity.class.getName(), next.getComponent().getClassName());
		String json = ((LaBombaApp) _activity.getApplication()).ActiveJSON;
		// The downloaded body is kept on the application as ActiveJSON.
		assertTrue(json.contains("\"Questions\""));
		assertEquals(View.INVISIBLE, view(R.id.tvMainLoadingText).getVisibility());

		// Back on the start screen, the kept questions are used at once: no second download.
		_server.stop();
		_server = null;
		// After a pause and resume with the server already gone, play must still open game type
		// selection at once.
		_controller.pause().resume();
		ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
		view(R.id.buttonStartGame).performClick();
		next = shadowOf(_activity).getNextStartedActivity();
		assertEquals(SelectGameTypeActivity.class.getName(), next.getComponent().getClassName());
		assertEquals(View.INVISIBLE, view(R.id.tvMainLoadingText).getVisibility());
	}

	@Test
	public void noQuestionsOrNoServerGivesErrorAndPlayButtonBack() throws Exception {
		Path empty = Files.createTempFile("questions", ".json");
		// A well-formed body whose Questions array is empty fails just as a missing server does.
		Files.write(empty, "{\"Questions\":[]}".getBytes());
		_server = new QuestionServer(empty);
		_server.useAsProxy();

		String error = _activity.getString(R.string.downloaderror);
		pressPlayAndWait();
		assertEquals(error, ShadowToast.getTextOfLatestToast());
		assertEquals(View.VISIBLE, view(R.id.buttonStartGame).getVisibility());
		assertEquals(View.INVISIBLE, view(R.id.tvMainLoadingText).getVisibility());
		// A failed download leaves ActiveJSON empty, and the next press tries again.
		assertEquals("", ((LaBombaApp) _activity.getApplication()).ActiveJSON);

		_server.stop();
		_server = null;
		// Cleared so that the poll waits for this attempt's toast instead of stopping on the old
		// one.
		ShadowToast.reset();
		pressPlayAndWait();
		assertEquals(error, ShadowToast.getTextOfLatestToast());
		assertEquals(View.VISIBLE, view(R.id.buttonStartGame).getVisibility());
		// Neither failure started an activity.
		assertTrue(shadowOf(_activity).peekNextStartedActivity() == null);
	}
}

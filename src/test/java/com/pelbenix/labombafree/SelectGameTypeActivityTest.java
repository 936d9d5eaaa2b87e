/*
 * Robolectric tests of the game-type screen, checking what its buttons and length seek bar write
 * into the shared LaBombaApp fields SelectedGameMode and SelectedGameLengthMode, and whether the
 * screen starts the next activity. Each test gets a freshly built activity from setUp, with the
 * app's sounds loaded and the game mode reset to Undefined first.
 */
package com.pelbenix.labombafree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.SeekBar;
import android.widget.TextView;

import com.pelbenix.labombafree.helpers.Helpers;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class SelectGameTypeActivityTest {

	private SelectGameTypeActivity _activity;
	private LaBombaApp _app;

	@Before
	public void setUp() {
		// Every sound source is reported as 30000 ms long with no preparation delay, so the
		// players created by SetupSounds have media info in Robolectric's fake player.
		ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(30000, 0));
		_activity = Robolectric.buildActivity(SelectGameTypeActivity.class).setup().get();
		_app = (LaBombaApp) _activity.getApplication();
		_app.SetupSounds();
		// The mode lives on the application object, so it is reset to tell an untouched mode from
		// one a click set; the loser-mode test relies on it still reading Undefined.
		_app.SelectedGameMode = Helpers.GameMode.Undefined;
	}

	@Test
	public void eliminationSetsModeAndOpensPlayers() {
		_activity.findViewById(R.id.btnGameTypeElimination).performClick();
		assertEquals(Helpers.GameMode.EliminationMode, _app.SelectedGameMode);
		assertEquals(GameSettingsActivity.class.getName(),
				shadowOf(_activity).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void loserModeShowsUpgradeDialogInFreeEdition() {
		_activity.findViewById(R.id.btnGameTypeLoserMode).performClick();
		assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
		assertEquals(Helpers.GameMode.Undefined, _app.SelectedGameMode);
		// Null here means the click started no activity, so the dialog alone answered it.
		assertNull(shadowOf(_activity).getNextStartedActivity());
	}

	@Test
	public void seekBarSetsGameLength() {
		SeekBar sb = (SeekBar) _activity.findViewById(R.id.sbGameLength);
		TextView label = (TextView) _activity.findViewById(R.id.tvSelectedGameLength);
		assertEquals(Helpers.GameLengthMode.Short, _app.SelectedGameLengthMode);
		assertEquals(_activity.getString(R.string.shorttext), label.getText().toString());

		// The listener is invoked directly with fromUser true instead of dragging the bar;
		// progress 1 must give Medium and 2 Long, and each call must also update the label text.
		SeekBar.OnSeekBarChangeListener listener = shadowOf(sb).getOnSeekBarChangeListener();
		listener.onProgressChanged(sb, 1, true);
		assertEquals(Helpers.GameLengthMode.Medium, _app.SelectedGameLengthMode);
		assertEquals(_activity.getString(R.string.mediumtext), label.getText().toString());
		listener.onProgressChanged(sb, 2, true);
		assertEquals(Helpers.GameLengthMode.Long, _app.SelectedGameLengthMode);
		assertEquals(_activity.getString(R.string.longtext), label.getText().toString());
	}
}

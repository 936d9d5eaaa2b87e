/*
 * Checks the winner screen for a two-player round whose first player is dead. Before the looper
 * runs, the name and the new-game button are hidden. After ten seconds of fake time, the header,
 * the living player's name and avatar, and both buttons are showing. Back is then ignored, new
 * game opens MainActivity and finishes this screen, and destroying it releases the applause
 * player.
 */
package com.pelbenix.labombafree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import com.pelbenix.labombafree.helpers.Helpers;
import com.pelbenix.labombafree.models.GameRound;
import com.pelbenix.labombafree.models.PlayerUI;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class GameWinnerActivityTest {

	@Test
	public void revealShowsWinnerThenNewGameOpensStartScreenAndBackIsIgnored() {
		ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(30000, 0));
		LaBombaApp app = (LaBombaApp) RuntimeEnvironment.getApplication();
		app.SetupSounds();
		ArrayList<PlayerUI> players = new ArrayList<PlayerUI>();
		players.add(new PlayerUI("Ana", R.drawable.av0002));
		players.add(new PlayerUI("Bo", R.drawable.av0031));
		app.ActiveGameRound = new GameRound(players, Helpers.GameLengthMode.Short);
		// With player 0 dead, player 1 is the only one alive, and the screen must name them.
		app.ActiveGameRound.getPlayer(0).setIsDead();

		ActivityController<GameWinnerActivity> controller = Robolectric.buildActivity(GameWinnerActivity.class).setup();
		GameWinnerActivity activity = controller.get();
		View newGame = activity.findViewById(R.id.btnWinnerBackToMain);
		TextView name = (TextView) activity.findViewById(R.id.tvWinnerName);
		// Both views start hidden and show only once the queued main-looper work runs.
		assertEquals(View.INVISIBLE, newGame.getVisibility());
		assertEquals(View.INVISIBLE, name.getVisibility());

		// Ten seconds of fake time runs every delayed reveal step.
		ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
		assertEquals(activity.getString(R.string.andthewinneris),
				((TextView) activity.findViewById(R.id.tvWinnerHeader)).getText().toString());
		assertEquals(View.VISIBLE, activity.findViewById(R.id.tvWinnerHeader).getVisibility());
		assertEquals("Bo", name.getText().toString());
		assertEquals(View.VISIBLE, name.getVisibility());
		assertEquals(View.VISIBLE, activity.findViewById(R.id.rlAvatarWinner).getVisibility());
		assertEquals(View.VISIBLE, newGame.getVisibility());
		assertEquals(View.VISIBLE, activity.findViewById(R.id.btnReplay).getVisibility());

		// Back does nothing: the activity is not finishing afterwards.
		activity.onBackPressed();
		assertFalse(activity.isFinishing());

		newGame.performClick();
		assertEquals(MainActivity.class.getName(),
				shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		assertTrue(activity.isFinishing());
		// Pause, stop and destroy must leave the applause media player in END, the state a
		// MediaPlayer enters after release.
		controller.pause().stop().destroy();
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(activity._mpApplause).getState());
	}
}

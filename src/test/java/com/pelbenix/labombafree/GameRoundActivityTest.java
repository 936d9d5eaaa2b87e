/*
 * Plays a full three-player round of GameRoundActivity under Robolectric. setUp puts a round built
 * from stub questions on the application before the activity starts. The helpers press the
 * get-ready button, click a right or wrong answer by asking the round which index is correct, and
 * move the main looper's fake clock past the fuse. The single test follows the bomb through two
 * explosions to the winner screen and then into a replay.
 */
package com.pelbenix.labombafree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.pelbenix.labombafree.helpers.Helpers;
import com.pelbenix.labombafree.models.GameRound;
import com.pelbenix.labombafree.models.PlayerUI;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class GameRoundActivityTest {

	private LaBombaApp _app;
	private GameRound _round;
	private GameRoundActivity _activity;

	@Before
	public void setUp() throws Exception {
		// Gives every data source media info (30000 ms long, no preparation delay) so that the
		// shadow media player accepts the app's sounds.
		ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(30000, 0));
		_app = (LaBombaApp) RuntimeEnvironment.getApplication();
		_app.SetupSounds();
		ArrayList<PlayerUI> players = new ArrayList<PlayerUI>();
		for (int i = 1; i <= 3; i++)
			players.add(new PlayerUI("Player " + i, R.drawable.av0001 + i));
		_round = new GameRound(players, Helpers.GameLengthMode.Short);
		_round.PopulateFromJSON(new String(Files.readAllBytes(Paths.get("stubs/questions.json")), "UTF-8"));
		// Must be set before the activity is built, because onCreate reads it.
		_app.ActiveGameRound = _round;
		_activity = Robolectric.buildActivity(GameRoundActivity.class).setup().get();
	}

	private String text(int id) {
		return ((TextView) _activity.findViewById(id)).getText().toString();
	}

	private void getReady(String name) {
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		assertEquals(_activity.getString(R.string.getready) + " " + name,
				((TextView) dialog.findViewById(R.id.tvWaitTitle)).getText().toString());
		dialog.findViewById(R.id.btnImReady).performClick();
		assertFalse(dialog.isShowing());
		assertEquals(name, text(R.id.tvInGamePlayerName));
	}

	private void answer(boolean correct) {
		int[] buttons = { R.id.btnAnswerX1, R.id.btnAnswerX2, R.id.btnAnswerX3, R.id.btnAnswerX4 };
		for (int i = 0; i < 4; i++) {
			// Asks the round rather than reading the buttons, because answers are shuffled; the
			// first index whose correctness matches is clicked.
			if (_round.getActiveQuestion().isAnswerCorrect(i) == correct) {
				_activity.findViewById(buttons[i]).performClick();
				return;
			}
		}
	}

	private void burnFuse() {
		// Moves fake time one second past the current fuse length. Since each tick reposts itself,
		// the looper runs them in turn up to the explosion.
		ShadowLooper.idleMainLooper(_round.getGameLength() + 1, TimeUnit.SECONDS);
	}

	@Test
	public void roundOfThreePlayedToTheWinnerAndReplayed() {
		getReady("Player 1");
		String question = text(R.id.tvInGameQuestion);
		assertTrue(question.endsWith("?"));
		answer(true);
		assertEquals("Player 2", text(R.id.tvInGamePlayerName));
		// A correct answer also moves the question on, so the text changes.
		assertFalse(question.equals(text(R.id.tvInGameQuestion)));
		answer(false);
		// A wrong answer leaves the bomb with the same player.
		assertEquals("Player 2", text(R.id.tvInGamePlayerName));
		assertEquals(1, _round.getPlayer(0).getCorrectAnswers());
		assertEquals(1, _round.getPlayer(1).getIncorrectAnswers());

		// Player 2 held the bomb when the fuse ran out, so Player 2 dies.
		burnFuse();
		assertTrue(_round.getPlayer(1).getIsDead());
		// Two players remain, so the round goes on, and the get-ready dialog goes to the next
		// living player.
		assertFalse(_round.IsGameOver());
		getReady("Player 3");

		// Player 3 dies, leaving Player 1 alone, so the round ends and this activity finishes.
		burnFuse();
		assertTrue(_round.getPlayer(2).getIsDead());
		Intent next = shadowOf(_activity).getNextStartedActivity();
		assertEquals(GameWinnerActivity.class.getName(), next.getComponent().getClassName());
		assertTrue(_activity.isFinishing());

		GameWinnerActivity winner = Robolectric.buildActivity(GameWinnerActivity.class, next).setup().get();
		// Ten seconds of fake time lets the winner screen run its delayed reveal.
		ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
		assertEquals("Player 1", ((TextView) winner.findViewById(R.id.tvWinnerName)).getText().toString());
		winner.findViewById(R.id.btnReplay).performClick();
		next = shadowOf(winner).getNextStartedActivity();
		assertEquals(GameRoundActivity.class.getName(), next.getComponent().getClassName());
		// Replay revives everyone in the same round object.
		assertEquals(3, _round.getNumberOfActivePlayers());

		// A fresh activity for the replay starts again with the first player.
		_activity = Robolectric.buildActivity(GameRoundActivity.class, next).setup().get();
		getReady("Player 1");
	}
}

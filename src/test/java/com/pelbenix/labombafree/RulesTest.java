/*
 * Unit-tests the game rules without any screen: question parsing, answer shuffling, fuse length
 * ranges, turn order past dead players, question passing, round reset and the fraction of correct
 * answers. The helpers build JSON entries with the right answer listed first, and rounds whose
 * player list ends with an add-icon entry that GameRound must not count.
 */
package com.pelbenix.labombafree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.pelbenix.labombafree.helpers.Helpers.GameLengthMode;
import com.pelbenix.labombafree.json.QuestionsParser;
import com.pelbenix.labombafree.models.GameRound;
import com.pelbenix.labombafree.models.Player;
import com.pelbenix.labombafree.models.PlayerUI;
import com.pelbenix.labombafree.models.Question;

import java.util.ArrayList;
import java.util.HashSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RulesTest {

	private static String entry(int id, String question) {
		// The right answer always comes first in the entry; the tests read correctness only
		// through Question.
		return "{\"Id\":" + id + ",\"Difficulty\":1,\"Question\":\"" + question + "\",\"Answers\":"
				+ "[{\"Text\":\"right\"},{\"Text\":\"w1\"},{\"Text\":\"w2\"},{\"Text\":\"w3\"}]}";
	}

	private static GameRound round(int players, GameLengthMode mode) {
		ArrayList<PlayerUI> list = new ArrayList<PlayerUI>();
		for (int i = 0; i < players; i++)
			list.add(new PlayerUI("P" + i, i));
		// This placeholder is why the test of fuse lengths asserts three players, not four.
		PlayerUI add = new PlayerUI();
		add.IsAddIcon = true;
		list.add(add);
		return new GameRound(list, mode);
	}

	@Test
	public void parserKeepsQuestionsBeforeAMalformedEntryAndNoneFromNonJson() {
		QuestionsParser parser = new QuestionsParser();
		// Non-JSON input and JSON without a Questions key both give an empty list rather than
		// throwing.
		assertEquals(0, parser.PopulateFromJSON("<html>down</html>").size());
		assertEquals(0, parser.PopulateFromJSON("{\"Other\":[]}").size());

		String json = "{\"Questions\":[" + entry(7, "Q7?") + "," + entry(8, "Q8?")
				+ ",{\"Id\":9,\"Question\":\"no difficulty\",\"Answers\":[]}," + entry(10, "Q10?") + "]}";
		ArrayList<Question> questions = parser.PopulateFromJSON(json);
		assertEquals(2, questions.size());
		assertEquals(8, questions.get(1).getId());
		assertEquals("Q8?", questions.get(1).getQuestion());
	}

	@Test
	public void questionShufflesAnswersAndKnowsTheCorrectOne() {
		// Doubled quotes in the source text become single quotes.
		Question q = new Question(1, "Say \"\"hi\"\"?", "right \"\"a\"\"", "w1", "w2", "w3");
		assertEquals("Say \"hi\"?", q.getQuestion());
		HashSet<String> answers = new HashSet<String>();
		int correct = 0;
		for (int i = 0; i < 4; i++) {
			answers.add(q.getAnswer(i));
			if (q.isAnswerCorrect(i)) {
				correct++;
				assertEquals("right \"a\"", q.getAnswer(i));
			}
		}
		assertEquals(1, correct);
		assertEquals(4, answers.size());
		assertTrue(answers.contains("w3"));
		// An index past 3 gives an empty string instead of throwing.
		assertEquals("", q.getAnswer(4));
	}

	@Test
	public void gameLengthStaysInEachModesRange() {
		GameLengthMode[] modes = { GameLengthMode.Short, GameLengthMode.Medium, GameLengthMode.Long };
		// Inclusive bounds for Short, Medium and Long with three players, checked over 300 calls
		// per mode.
		int[][] ranges = { { 11, 52 }, { 21, 105 }, { 41, 168 } };
		for (int m = 0; m < 3; m++) {
			GameRound round = round(3, modes[m]);
			assertEquals(3, round.getNumPlayers());
			for (int i = 0; i < 300; i++) {
				round.SetNewGameLength(3);
				assertTrue(round.getGameLength() >= ranges[m][0] && round.getGameLength() <= ranges[m][1]);
			}
		}
	}

	@Test
	public void turnSkipsDeadPlayersAndAnsweredQuestionsPassOn() {
		GameRound round = round(3, GameLengthMode.Short);
		round.getPlayer(1).setIsDead();
		// Player 1 is dead, so the turn goes from 0 to 2 and then wraps back to 0.
		round.IncreasePlayerIterator();
		assertEquals(2, round.getPlayerIterator());
		round.IncreasePlayerIterator();
		assertEquals(0, round.getPlayerIterator());

		Question q = round.getActiveQuestion();
		round.getPlayer(0).AddAnsweredQuestion(q.getId());
		// Once the holder has answered the active question, asking again returns the same question
		// but hands the turn to player 2, who hasn't answered it.
		assertEquals(q, round.getActiveQuestion());
		assertEquals(2, round.getPlayerIterator());
		assertEquals(2, round.getNumberOfActivePlayers());
		// With P0 and P2 alive, getWinner reports P0.
		assertEquals("P0", round.getWinner().getName());
	}

	// On a thread of its own, so that a hang fails the test instead of stopping the run.
	private static Question activeQuestionWithin(final GameRound round) throws InterruptedException {
		final Question[] result = new Question[1];
		Thread thread = new Thread(new Runnable() {
			public void run() {
				result[0] = round.getActiveQuestion();
			}
		});
		// A daemon thread, so a stuck call can't keep the JVM running after the test fails.
		thread.setDaemon(true);
		thread.start();
		// Waits at most five seconds.
		thread.join(5000);
		assertFalse("getActiveQuestion did not return", thread.isAlive());
		return result[0];
	}

	@Test
	public void questionMovesOnWhenEveryLivingPlayerAnsweredIt() throws InterruptedException {
		GameRound round = round(2, GameLengthMode.Short);
		round.getPlayer(0).AddAnsweredQuestion(0);
		round.getPlayer(1).AddAnsweredQuestion(0);
		// Both living players have answered question 0, so the round moves to question 1 and the
		// turn stays with player 0.
		assertEquals(1, activeQuestionWithin(round).getId());
		assertEquals(0, round.getPlayerIterator());

		for (int id = 1; id < round.getQuestionCount(); id++) {
			round.getPlayer(0).AddAnsweredQuestion(id);
			round.getPlayer(1).AddAnsweredQuestion(id);
		}
		// With every question answered by both players, the call must still return; no particular
		// question is required.
		activeQuestionWithin(round);
	}

	@Test
	public void resetRevivesEveryoneAndKeepsTheQuestionPosition() {
		GameRound round = round(2, GameLengthMode.Short);
		round.getPlayer(0).setIsDead();
		round.getPlayer(1).IncreaseCorrectAnswers();
		round.IncreasePlayerIterator();
		round.IncreaseQuestionIterator();
		// Burning 1000 at once goes far past the Short range, so the round is over.
		round.DecreaseGameLength(1000);
		assertTrue(round.IsGameOver());

		round.ResetGameRound();
		// Reset puts the turn back to 0, revives and zeroes the players and restores the fuse,
		// while the question iterator stays at 1.
		assertEquals(0, round.getPlayerIterator());
		assertEquals(1, round.getQuestionIterator());
		assertEquals(2, round.getNumberOfActivePlayers());
		assertEquals(0, round.getPlayer(1).getCorrectAnswers());
		assertFalse(round.IsGameOver());
	}

	@Test
	public void percentCorrectIsAFraction() {
		Player player = new Player("P", 0);
		// No answers give 0.0 rather than a division by zero.
		assertEquals(0.0, player.getPercentCorrect(), 0);
		for (int i = 0; i < 3; i++)
			player.IncreaseCorrectAnswers();
		player.IncreaseIncorrectAnswers();
		// Three right out of four gives 0.75, a fraction rather than 75.
		assertEquals(0.75, player.getPercentCorrect(), 1e-9);
	}
}

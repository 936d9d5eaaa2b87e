/*
 * Exercises the player setup screen under Robolectric through the cells it inflates into
 * llPlayers: one per player, followed by an add cell. The helpers click these cells and read names
 * and avatar resource ids from them. The tests cover the two default players, a locale with other
 * digits, the three-player cap with its upgrade dialog, removal down to one player, the rename and
 * avatar dialogs, persistence across a reopened activity, and starting a game from the stub
 * questions.
 */
package com.pelbenix.labombafree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelbenix.labombafree.adapters.AvatarAdapter;
import com.pelbenix.labombafree.models.GameRound;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Locale;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class GameSettingsActivityTest {

	private GameSettingsActivity _activity;
	private LinearLayout _llPlayers;

	@Before
	public void setUp() {
		ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(30000, 0));
		((LaBombaApp) RuntimeEnvironment.getApplication()).SetupSounds();
		// Each test begins on a freshly built activity. Calling open again rebuilds the screen
		// from the stored players.
		open();
	}

	private void open() {
		_activity = Robolectric.buildActivity(GameSettingsActivity.class).setup().get();
		_llPlayers = (LinearLayout) _activity.findViewById(R.id.llPlayers);
	}

	private View cell(int index, int id) {
		return _llPlayers.getChildAt(index).findViewById(id);
	}

	private String name(int index) {
		return ((TextView) cell(index, R.id.tvgvPlayerName)).getText().toString();
	}

	private int avatar(int index) {
		// getCreatedFromResId gives the resource id the drawable was loaded from, so avatars
		// compare as ids.
		return shadowOf(((ImageView) cell(index, R.id.ivgvAvatar)).getDrawable()).getCreatedFromResId();
	}

	private void addPlayer() {
		// The add cell is always the last child.
		_llPlayers.getChildAt(_llPlayers.getChildCount() - 1).performClick();
	}

	@Test
	public void twoDefaultPlayersWithFreeAvatars() {
		// Two players plus the add cell.
		assertEquals(3, _llPlayers.getChildCount());
		assertEquals("Player 1", name(0));
		assertEquals("Player 2", name(1));
		assertTrue(_llPlayers.getChildAt(2).findViewById(R.id.llAddPlayer) != null);
		AvatarAdapter free = new AvatarAdapter(_activity);
		for (int i = 0; i < 2; i++) {
			boolean found = false;
			for (int j = 0; j < free.getCount(); j++)
				found |= free.getItem(j).equals(avatar(i));
			assertTrue(found);
		}
	}

	@Test
	public void avatarsResolveUnderALocaleWithOtherDigits() {
		Locale locale = Locale.getDefault();
		// Switched before open, so the cells are built under this locale, then restored in finally
		// so that later tests run under the original one.
		Locale.setDefault(Locale.forLanguageTag("ar-EG"));
		try {
			open();
			addPlayer();
			for (int i = 0; i < 3; i++)
				assertTrue(((ImageView) cell(i, R.id.ivgvAvatar)).getDrawable() != null);
			assertFalse(new AvatarAdapter(_activity).getItem(0).equals(0));
		} finally {
			Locale.setDefault(locale);
		}
	}

	@Test
	public void addingStopsAtThreePlayersWithUpgradeDialog() {
		// A third player is allowed without any dialog.
		addPlayer();
		assertEquals(4, _llPlayers.getChildCount());
		assertEquals("Player 3", name(2));
		assertTrue(ShadowAlertDialog.getLatestAlertDialog() == null);

		// A fourth is refused: the count stays at three players plus the add cell, and an alert
		// dialog shows.
		addPlayer();
		assertEquals(4, _llPlayers.getChildCount());
		assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
	}

	@Test
	public void removingStopsWithOnePlayerAndStartDisabled() {
		addPlayer();
		// Removing the first player shifts the rest up; with two players left, start stays
		// enabled.
		cell(0, R.id.ivgdRemovePlayer).performClick();
		assertEquals(3, _llPlayers.getChildCount());
		assertEquals("Player 2", name(0));
		assertTrue(_activity.findViewById(R.id.btnStartGame).isEnabled());

		cell(0, R.id.ivgdRemovePlayer).performClick();
		assertEquals(2, _llPlayers.getChildCount());
		assertEquals("Player 3", name(0));
		// With one player left, start is disabled, and a further remove is ignored.
		assertFalse(_activity.findViewById(R.id.btnStartGame).isEnabled());

		cell(0, R.id.ivgdRemovePlayer).performClick();
		assertEquals(2, _llPlayers.getChildCount());
	}

	@Test
	public void renameAndPickAvatarThroughDialogs() {
		cell(1, R.id.tvgvPlayerName).performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		EditText et = (EditText) dialog.findViewById(R.id.etPlayerName);
		assertEquals("Player 2", et.getText().toString());
		et.setText("Ana");
		// Closing the rename dialog applies the edited text and dismisses the dialog.
		dialog.findViewById(R.id.btnClose).performClick();
		assertEquals("Ana", name(1));
		assertFalse(dialog.isShowing());

		cell(0, R.id.ivgvAvatar).performClick();
		dialog = ShadowDialog.getLatestDialog();
		GridView grid = (GridView) dialog.findViewById(R.id.gridview);
		// The same 25 free avatars that the avatar picker test expects.
		assertEquals(25, grid.getAdapter().getCount());
		// Clicking the second grid item gives the first player av0031 and closes the dialog.
		grid.performItemClick(grid.getAdapter().getView(1, null, grid), 1, 0);
		assertEquals(R.drawable.av0031, avatar(0));
		assertFalse(dialog.isShowing());
	}

	@Test
	public void playersAreStoredAndRestored() {
		addPlayer();
		// Reopening rebuilds the screen from what was stored, so the added third player and the
		// order survive.
		open();
		assertEquals(4, _llPlayers.getChildCount());
		assertEquals("Player 1", name(0));
		assertEquals("Player 3", name(2));
	}

	@Test
	public void startGameBuildsRoundFromPlayersAndQuestions() throws Exception {
		LaBombaApp app = (LaBombaApp) _activity.getApplication();
		// The game reads its questions from ActiveJSON on the application; the stub holds 42 of
		// them.
		app.ActiveJSON = new String(Files.readAllBytes(Paths.get("stubs/questions.json")), "UTF-8");
		_activity.findViewById(R.id.btnStartGame).performClick();

		GameRound round = app.ActiveGameRound;
		// Only the two real players become players; the add cell does not.
		assertEquals(2, round.getNumPlayers());
		assertEquals("Player 1", round.getPlayer(0).getName());
		assertEquals(avatar(1), round.getPlayer(1).getAvatarId());
		assertEquals(42, round.getQuestionCount());
		assertEquals(GameRoundActivity.class.getName(),
				shadowOf(_activity).getNextStartedActivity().getComponent().getClassName());
	}
}

/*
 * Checks the avatar picker and the player row adapter. The picker opens with 25 free avatars, the
 * first being av0002. A PlayerAdapter row is given GameSettingsActivity as its
 * PlayerUpdateInterface, so its remove button acts on the settings screen by index rather than on
 * the adapter's own list.
 */
package com.pelbenix.labombafree;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelbenix.labombafree.adapters.PlayerAdapter;
import com.pelbenix.labombafree.models.PlayerUI;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class SelectAvatarActivityTest {

	@Test
	public void opensWithTheFreeAvatars() {
		SelectAvatarActivity activity = Robolectric.buildActivity(SelectAvatarActivity.class).setup().get();
		GridView grid = (GridView) activity.findViewById(R.id.gridview);
		assertEquals(25, grid.getAdapter().getCount());
		View cell = grid.getAdapter().getView(0, null, grid);
		assertEquals(R.drawable.av0002,
				shadowOf(((ImageView) cell.findViewById(R.id.ivAvatarCell)).getDrawable()).getCreatedFromResId());
	}

	@Test
	public void playerAdapterRemoveButtonRemovesItsRow() {
		// Gives every data source media info so the shadow media player accepts the app's sounds.
		ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(30000, 0));
		((LaBombaApp) RuntimeEnvironment.getApplication()).SetupSounds();
		GameSettingsActivity settings = Robolectric.buildActivity(GameSettingsActivity.class).setup().get();
		LinearLayout llPlayers = (LinearLayout) settings.findViewById(R.id.llPlayers);
		// Clicks the add cell so the settings screen holds Player 1 to 3, followed by the add
		// cell.
		llPlayers.getChildAt(2).performClick();

		ArrayList<PlayerUI> players = new ArrayList<PlayerUI>();
		players.add(new PlayerUI("Ana", R.drawable.av0002));
		players.add(new PlayerUI("Bo", R.drawable.av0031));
		PlayerAdapter adapter = new PlayerAdapter(settings, R.layout.player_row, players);
		// The settings screen receives this adapter's remove callback.
		adapter.PlayerUpdateInterface = settings;
		View row = adapter.getView(1, null, llPlayers);
		assertEquals("Bo", ((TextView) row.findViewById(R.id.textViewPlayerName)).getText().toString());
		// Removing the row at index 1 removes the settings screen's player 1, leaving two players
		// plus the add cell, with Player 3 now at position 1.
		row.findViewById(R.id.buttonRemovePlayer).performClick();

		assertEquals(3, llPlayers.getChildCount());
		assertEquals("Player 3", ((TextView) llPlayers.getChildAt(1).findViewById(R.id.tvgvPlayerName)).getText().toString());
	}
}

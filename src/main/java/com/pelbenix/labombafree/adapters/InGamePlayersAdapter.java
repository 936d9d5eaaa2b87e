/*
 * Binds each player of a running round to a cell that shows avatar, name, a dead marker and a
 * highlight for whose turn it is. Avatar and name come from the list handed to the constructor,
 * while dead state and turn come from the app's ActiveGameRound by the same position, so both must
 * list the players in the same order. Cells are recycled through a PlayerViewHolder kept in the
 * row's tag.
 */
package com.pelbenix.labombafree.adapters;

import android.app.Activity;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelbenix.labombafree.LaBombaApp;
import com.pelbenix.labombafree.R;
import com.pelbenix.labombafree.interfaces.PlayerUpdateInterface;
import com.pelbenix.labombafree.models.Player;

import java.util.ArrayList;

public class InGamePlayersAdapter extends ArrayAdapter<Player> {
	private final Activity context;
	private ArrayList<Player> _players;
	public PlayerUpdateInterface PlayerUpdateInterface;
	private LaBombaApp _app;
	Typeface _font;

	public InGamePlayersAdapter(Activity context, int textViewResourceId,
														 ArrayList<Player> players, LaBombaApp app) {
		super(context, R.layout.player_row, players);
		this.context = context;
		_players = players;
		_app = app;
		// Loaded from the assets folder once per adapter and applied to every name on each bind.
		_font = Typeface.createFromAsset(context.getAssets(), "cubano-regular-webfont.ttf");
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		return getImageView(position, convertView, parent);
	}

	/**
	 * Caches the four child views of a cell so recycled rows skip the findViewById lookups.
	 */
	static class PlayerViewHolder {
		public ImageView imageView;
		public TextView textView;
		public LinearLayout linearLayout;
		public ImageView deadView;
	}

	private View getImageView(int position, View convertView, ViewGroup parent) {

		View rowView = convertView;
		PlayerViewHolder holder;

		if (rowView == null) {
			// inflate a new view and setup the view holder for future use
			LayoutInflater inflater = context.getLayoutInflater();
			rowView = inflater.inflate(R.layout.player_ingame_cell, null, true);
			holder = new PlayerViewHolder();
			holder.imageView = (ImageView) rowView.findViewById(R.id.ivgvAvatar);
			holder.textView = (TextView) rowView.findViewById(R.id.tvgvPlayerName);
			holder.linearLayout = (LinearLayout) rowView.findViewById(R.id.llPlayerCell);
			holder.deadView = (ImageView) rowView.findViewById(R.id.ivPlayerDead);
			rowView.setTag(holder);
		} else {
			// view already defined, retrieve view holder
			holder = (PlayerViewHolder) rowView.getTag();
		}

		holder.imageView.setImageResource(_players.get(position).getAvatarId());

		String playerName = _players.get(position).getName();
		holder.textView.setText(playerName);
		holder.textView.setTypeface(_font);

		// Read from the game round rather than _players, so this position must exist in
		// ActiveGameRound's player list.
		Player player = _app.ActiveGameRound.getPlayer(position);

		// Both branches set the marker and the avatar alpha, because a recycled cell keeps the
		// previous player's settings; a dead player's avatar is hidden fully and the marker shown
		// instead.
		if (player.getIsDead() == true)
		{
			holder.deadView.setVisibility(View.VISIBLE);
			holder.imageView.setAlpha(0.0f);
		} else
		{
			holder.deadView.setVisibility(View.INVISIBLE);
			holder.imageView.setAlpha(1.0f);
		}

		// Only the row at the round's player iterator is fully opaque; every other row is dimmed
		// to 30 percent.
		if (position == _app.ActiveGameRound.getPlayerIterator()) {
			holder.linearLayout.setAlpha(1.0f);
		} else {
			holder.linearLayout.setAlpha(0.3f);
		}

		return rowView;
	}
}

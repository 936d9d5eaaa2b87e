/*
 * Lists the players chosen before a game, each row with avatar, name and a remove button. A
 * button's click reads the row position stored in its tag and hands it to the
 * PlayerUpdateInterface field, which must be assigned before any click. Rows are recycled through
 * a ViewHolder kept in the row's tag.
 */
package com.pelbenix.labombafree.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelbenix.labombafree.R;
import com.pelbenix.labombafree.interfaces.PlayerUpdateInterface;
import com.pelbenix.labombafree.models.PlayerUI;

import java.util.ArrayList;

public class PlayerAdapter extends ArrayAdapter<PlayerUI> {
	private final Activity context;
	private ArrayList<PlayerUI> _players;
	public PlayerUpdateInterface PlayerUpdateInterface;

	public PlayerAdapter(Activity context, int textViewResourceId,
											 ArrayList<PlayerUI> players) {
		super(context, R.layout.player_row, players);
		this.context = context;
		_players = players;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		return getImageView(position, convertView, parent);
	}

	static class ViewHolder {
		public ImageView imageView;
		public TextView textView;
		public Button button;
	}

	private View getImageView(int position, View convertView, ViewGroup parent) {

		View rowView = convertView;
		ViewHolder holder;

		if (rowView == null) {
			holder = new ViewHolder();
			// One listener per inflated row; it reads the position at click time from the button's
			// tag instead of capturing it, so it stays right after the row is reused.
			final OnClickListener buttonListener = new OnClickListener() {
				@Override
				public void onClick(View v) {
					Integer pos = (Integer) v.getTag();
					PlayerUpdateInterface.RemovePlayer(pos);
				}
			};

			// inflate a new view and setup the view holder for future use
			LayoutInflater inflater = context.getLayoutInflater();
			rowView = inflater.inflate(R.layout.player_row, null, true);
			holder.imageView = (ImageView) rowView.findViewById(R.id.ivPlayerAvatar);
			holder.textView = (TextView) rowView.findViewById(R.id.textViewPlayerName);
			holder.button = (Button) rowView.findViewById(R.id.buttonRemovePlayer);
			holder.button.setOnClickListener(buttonListener);
			rowView.setTag(holder);
		} else {
			// view already defined, retrieve view holder
			holder = (ViewHolder) rowView.getTag();
		}

		holder.imageView.setImageResource(_players.get(position).getAvatar());

		String playerName = _players.get(position).getName();
		holder.textView.setText(playerName);
		// Updated on every bind, since a recycled row may now show another position; e.g. a row
		// first made for position 0 and reused for 5 then reports 5.
		holder.button.setTag(position);
		return rowView;
	}
}

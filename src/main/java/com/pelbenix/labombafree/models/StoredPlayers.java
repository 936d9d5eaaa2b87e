/*
 * Keeps the setup screen's players between launches by Java-serializing an ArrayList of PlayerUI
 * into a private app file. SavePlayers drops the add-player placeholder and overwrites the file.
 * LoadPlayers replaces _players with whatever it reads, so callers read the field after calling
 * it.
 */
package com.pelbenix.labombafree.models;

import android.content.Context;

import com.pelbenix.labombafree.helpers.Constants;

import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;

/**
 * The players of the setup screen, kept in the app's private file Constants.PLAYERS_FILENAME.
 */
public class StoredPlayers {
	/**
	 * Replaced rather than filled in by LoadPlayers; empty until then.
	 */
	public ArrayList<PlayerUI> _players = new ArrayList<PlayerUI>();

	/**
	 * Writes the real players only; the add cell is left out.
	 */
	public void SavePlayers(Context context, ArrayList<PlayerUI> players) {
		ArrayList<PlayerUI> realPlayers = new ArrayList<PlayerUI>();
		for (PlayerUI player : players) {
			if (!player.IsAddIcon) {
				realPlayers.add(player);
			}
		}

		try {
			// MODE_PRIVATE replaces any existing file, so each save overwrites the previous list.
			ObjectOutputStream out = new ObjectOutputStream(context.openFileOutput(Constants.PLAYERS_FILENAME, Context.MODE_PRIVATE));
			out.writeObject(realPlayers);
			out.close();
		} catch (Exception e) {
			// A failed save is only logged; the caller isn't told.
			e.printStackTrace();
		}
	}

	/**
	 * Leaves the list empty when nothing was stored or the file can't be read.
	 */
	@SuppressWarnings("unchecked")
	public void LoadPlayers(Context context) {
		try {
			ObjectInputStream in = new ObjectInputStream(context.openFileInput(Constants.PLAYERS_FILENAME));
			// Only the list's own class is checked by this cast; an object of another class
			// throws, and the catch below then leaves an empty list.
			_players = (ArrayList<PlayerUI>) in.readObject();
			in.close();
		} catch (Exception e) {
			_players = new ArrayList<PlayerUI>();
		}
	}
}

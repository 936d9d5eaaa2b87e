package com.pelbenix.labombafree.interfaces;

public interface PlayerUpdateInterface {
	/**
	 * player is the adapter position of the row whose remove button was pressed.
	 */
	public void RemovePlayer(int player);
}

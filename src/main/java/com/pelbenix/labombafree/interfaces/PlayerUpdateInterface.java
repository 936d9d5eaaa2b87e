package com.pelbenix.labombafree.interfaces;

public interface PlayerUpdateInterface {
	/**
	 * position is the adapter position of the row whose remove button was pressed.
	 */
	public void RemovePlayer(int position);
}

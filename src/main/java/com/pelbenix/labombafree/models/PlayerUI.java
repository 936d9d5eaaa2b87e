/*
 * Serializable description of a player in the setup list: name, avatar resource, a selection flag
 * and an IsAddIcon flag marking entries that GameRound skips when building its players.
 */
package com.pelbenix.labombafree.models;

import java.io.Serializable;

public class PlayerUI implements Serializable {
	/**
	 * A fixed id keeps previously serialized objects readable as long as the fields stay
	 * compatible.
	 */
	private static final long serialVersionUID = -6354308454765318288L;
	private String _name;
	private int _avatar;
	public Boolean IsSelected = false;
	public Boolean IsAddIcon = false;

	public PlayerUI() {

	}

	public PlayerUI(String name, int avatar) {
		this._name = name;
		this._avatar = avatar;
	}

	public String getName() {
		return this._name;
	}

	public int getAvatar() {
		return this._avatar;
	}

	public void setName(String name) {
		this._name = name;
	}

	public void setAvatar(int avatar) {
		this._avatar = avatar;
	}
}

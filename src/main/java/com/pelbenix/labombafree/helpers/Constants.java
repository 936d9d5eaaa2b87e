/*
 * Holds app-wide settings: the free-build switch, the avatar count, the stored players file name,
 * row background colours and timing values.
 */
package com.pelbenix.labombafree.helpers;

import android.graphics.Color;

public class Constants {

	public static Boolean IS_FREE = true;
	public static String HOCKEY_APP_ID = "YOUR_HOCKEY_APP_ID";
	public static String PLAYERS_FILENAME = "StoredPlayers2.dat";
	public static int PLAYER_QUERY_TIMER = 15;
	public static int NUMBER_AVATARS = 115;

	public static int RowColor1 = Color.argb(20, 255, 255, 255);

	public static int RowColor2 = Color.argb(60, 255, 255, 255);

	/**
	 * Each pair feeds GameRound.SetNewGameLength as nextInt(RANDOM) + ADD, so a short round starts
	 * between 10 and 49 before the per-player extra is added.
	 */
	public static int GAMEMODE_SHORT_RANDOM = 40;
	public static int GAMEMODE_SHORT_ADD = 10;

	public static int GAMEMODE_MEDIUM_RANDOM = 80;
	public static int GAMEMODE_MEDIUM_ADD = 20;

	public static int GAMEMODE_LONG_RANDOM = 120;
	public static int GAMEMODE_LONG_ADD = 40;

	public static int MINIMUM_ANSWER_TIME = 1000;
}

/*
 * Groups the game-mode and game-length enums with two activity utilities, one toggling the window
 * flag that keeps the screen on and one reading a string resource by its ID.
 */
package com.pelbenix.labombafree.helpers;

import android.app.Activity;
import android.content.res.Resources;
import android.view.WindowManager;

public class Helpers {

	static public enum GameMode {
		Undefined,
		EliminationMode,
		LoserMode
	}

	static public enum GameLengthMode {
		Undefined,
		Short,
		Medium,
		Long
	}

	static public void setKeepScreenOn(Activity act, boolean value) {
		if (value) {
			act.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		} else {
			act.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		}
	}

	static public String GetString(Activity act, int key)
	{
		Resources res = act.getResources();
		return res.getString(key);
	}
}

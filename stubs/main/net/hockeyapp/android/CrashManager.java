/*
 * Stand-in for HockeyApp's crash reporting, whose service is closed: register does nothing.
 */
package net.hockeyapp.android;

import android.content.Context;

public class CrashManager {
	public static void register(Context context, String appIdentifier) {
	}
}

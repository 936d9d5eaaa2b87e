/*
 * Stand-in for HockeyApp's update check, whose service is closed: register does nothing.
 */
package net.hockeyapp.android;

import android.app.Activity;

public class UpdateManager {
	public static void register(Activity activity, String appIdentifier) {
	}
}

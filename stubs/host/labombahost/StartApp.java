/*
 * The host's part of a start: Robolectric starts MainActivity, as a device would, with the
 * question server stand-in running and the proxy pointed at it, runs the intro and prints what
 * the start screen shows. Run by the README's start command.
 */
package labombahost;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelbenix.labombafree.MainActivity;

import java.nio.file.Paths;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class StartApp {

	@Test
	public void start() throws Exception {
		QuestionServer server = new QuestionServer(Paths.get("stubs/questions.json"));
		server.useAsProxy();
		// Robolectric's fake player plays every sound as 30 s long, as the looping silent track is.
		ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(30000, 0));

		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);

		System.out.println("Start screen:");
		print(activity.getWindow().getDecorView());
		server.stop();
	}

	private void print(View view) {
		if (view.getVisibility() != View.VISIBLE)
			return;
		if (view.getId() > 0 && view.getId() >>> 24 == 0x7f) {
			String name = view.getResources().getResourceEntryName(view.getId());
			System.out.println(view instanceof TextView ? name + ": " + ((TextView) view).getText() : name);
		}
		if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
				print(((ViewGroup) view).getChildAt(i));
	}
}

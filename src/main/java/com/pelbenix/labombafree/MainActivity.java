/*
 * Runs the start screen. Each onResume hides the logo and tagline, registers crash and update
 * checks, sets up the app's sounds and posts the logo animation one second later. When the logo
 * animation ends, the logo and start button appear and the tagline fades in. On first use the
 * start button downloads the question JSON into the app and checks it by parsing a throwaway
 * round, then opens game type selection; later presses skip the download. The sound button flips
 * the app-wide sound switch and its icon.
 */
package com.pelbenix.labombafree;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.pelbenix.labombafree.helpers.Constants;
import com.pelbenix.labombafree.helpers.Helpers;
import com.pelbenix.labombafree.models.GameRound;

import net.hockeyapp.android.CrashManager;
import net.hockeyapp.android.UpdateManager;

public class MainActivity extends Activity {
	
	Button _btnStartGame;
	

	ImageView _ivLogo;
	
	Animation _animFadeIn;
	Animation _animLogo;
	
	CountDownTimer _timer = null;
	
	LaBombaApp _app;
	
	Typeface _font;
	TextView _tvTagLine;
	TextView _tvLoadingText;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(
				WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		setContentView(R.layout.activity_main);

		_font = Typeface.createFromAsset(getAssets(),
				"cubano-regular-webfont.ttf");

		_app = (LaBombaApp) getApplication();
		
		_ivLogo = (ImageView)findViewById(R.id.ivLogo);
		_ivLogo.setVisibility(View.INVISIBLE);
		
		final ImageButton ib = (ImageButton)findViewById(R.id.ibSound);
		ib.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// The flag lives in the app object, so the choice applies to every screen and to
				// the sound players there.
				_app.UseSounds = !_app.UseSounds;
				if (!_app.UseSounds)
					ib.setImageResource(R.drawable.nosound);
				else
					ib.setImageResource(R.drawable.sound);
			}			
		});
		
		_tvLoadingText = (TextView)findViewById(R.id.tvMainLoadingText);
		_tvTagLine = (TextView)findViewById(R.id.tvTagLine);
		_tvLoadingText.setTypeface(_font);
		_tvTagLine.setTypeface(_font);
		_tvTagLine.setVisibility(View.INVISIBLE);
		
		Log.d("Labomba", "Create main activity");
		
		_animFadeIn = AnimationUtils.loadAnimation(MainActivity.this, R.anim.anim_fadein_text);
		// The tagline is hidden, so this listener makes it visible once its fade ends, which keeps
		// it shown.
		_animFadeIn.setAnimationListener(new AnimationListener() {
			
			@Override
			public void onAnimationStart(Animation animation) {
				
			}
			
			@Override
			public void onAnimationEnd(Animation animation) {
				_tvTagLine.setVisibility(View.VISIBLE);
			}
			
			@Override
			public void onAnimationRepeat(Animation animation) {
				
			}
		});
		
		_animLogo = AnimationUtils.loadAnimation(MainActivity.this, R.anim.anim_logo_main);
		_animLogo.setAnimationListener(new AnimationListener() {
			
			@Override
			public void onAnimationStart(Animation animation) {
				
			}
			
			@Override
			public void onAnimationRepeat(Animation animation) {
				
			}
			
			@Override
			public void onAnimationEnd(Animation animation) {
				// Chains the intro: the start button, hidden in onCreate, first appears here.
				_ivLogo.setVisibility(View.VISIBLE);
				_btnStartGame.setVisibility(View.VISIBLE);
				_tvTagLine.startAnimation(_animFadeIn);				
			}
		});
		

		_btnStartGame = (Button) findViewById(R.id.buttonStartGame);
		_btnStartGame.setTypeface(_font);
		_btnStartGame.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				_app.PlayButtonSound();

				// Questions are downloaded only once and then kept in the app.
				if (_app.ActiveJSON.equals("")) {					
					// The button is hidden during the download so it cannot start a second request
					// before the answer arrives.
					_btnStartGame.setVisibility(View.INVISIBLE);
					_tvLoadingText.setVisibility(View.VISIBLE);
					downloadQuestions();
				} else
					selectGameType();
			}
		});
		_btnStartGame.setVisibility(View.INVISIBLE);
		
		
		_tvLoadingText.setVisibility(View.INVISIBLE);
	}
	
	private void downloadQuestions() {
		String url = "http://api.example/Api/Game/GetGameRoundForLanguage?language=en-Us";
		DownloadTask downloadTask = new DownloadTask(new DownloadTask.DownloadCompleteInterface() {
			
			@Override
			public void onRequestComplete(String result, int resultCode) {
				// The answer is stored first because the check below parses it from the app
				// object.
				_app.ActiveJSON = result;				
				
				// Parse a test round to check that the download contains questions.
				GameRound gr = new GameRound(2, Helpers.GameLengthMode.Short);
				gr.PopulateFromJSON(_app.ActiveJSON);
				// A round with no questions counts as a failed download; on success the loading
				// text goes away and game selection opens.
				if (gr.getQuestionCount() > 0) {
					_tvLoadingText.setVisibility(View.INVISIBLE);
					selectGameType();
				}
				else {
					// Forget the answer, so the next press downloads again.
					_app.ActiveJSON = "";
					showDownloadError();
					_tvLoadingText.setVisibility(View.INVISIBLE);
					// Showing the button again lets the player retry.
					_btnStartGame.setVisibility(View.VISIBLE);
				}
			}
		}, 0);
		downloadTask.execute(url);			
	}
	
	private void showDownloadError() {
		Toast.makeText(this, Helpers.GetString(this, R.string.downloaderror), Toast.LENGTH_SHORT).show();
	}

	
	Handler handler = new Handler();
	/**
	 * Posted by onResume and removed by onPause, so the logo animation starts only if the screen
	 * is still in front after one second.
	 */
	final Runnable logoRunnable = new Runnable() {
		
		@Override
		public void run() {
			_ivLogo.startAnimation(_animLogo);
		}
	};

	private void getData() {
		
	}

	@Override
	public void onResume() {
		super.onResume();
		
		checkForCrashes();
		checkForUpdates();
		
		// Hiding both views on each resume lets the intro play again from its starting state
		// whenever the screen returns.
		_tvTagLine.setVisibility(View.INVISIBLE);
		_ivLogo.setVisibility(View.INVISIBLE);
		
		// Called on every resume; the app creates its players only on the first call.
		_app.SetupSounds();
		
		handler.postDelayed(logoRunnable, 1000);		
	}

	@Override
	public void onPause() {
		super.onPause();
		// onResume posts the intro again.
		handler.removeCallbacks(logoRunnable);
	}
	
	private void checkForCrashes() {
		CrashManager.register(this, Constants.HOCKEY_APP_ID);
	}
	
	private void checkForUpdates() {
		UpdateManager.register(this, Constants.HOCKEY_APP_ID);
	}
	
	private void testFinish() {
		Intent intent = new Intent(this, GameWinnerActivity.class);
		startActivity(intent);
	}
	
	private void bombAnim() {
	}
	
	private void test() {
		
	}
	
	private void selectGameType() {
		// This activity is not finished here, so the start screen stays behind the selection
		// screen.
		Intent intent = new Intent(this, SelectGameTypeActivity.class);
		startActivity(intent);
	}	
	
	private void gameSetup() {
		Intent intent = new Intent(this, GameSettingsActivity.class);
		startActivity(intent);
	}
}

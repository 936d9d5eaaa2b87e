/*
 * Shows the end-of-game screen for the round held in the shared app object. It picks the player to
 * show, fills in the avatar and name, and chooses the header text and sound by game mode. Every
 * view starts hidden, and onResume posts a timed runnable that fades in the header, then the
 * avatar and name with an optional sound, then shows the two buttons. Each fade listener makes its
 * view visible when the animation ends, so the view stays shown. The buttons either go back to the
 * start screen or reset the same round to play again, and both finish this activity.
 */
package com.pelbenix.labombafree;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelbenix.labombafree.helpers.Helpers;
import com.pelbenix.labombafree.models.Player;

public class GameWinnerActivity extends Activity {
	
	private ImageView _ivWinnerAvatar;
	Animation _animFadeInAvatar;
	private TextView _tvPlayerName;
	private TextView _tvHeader;
	Animation _animHideControl;	
	Animation _animFadeIn;
	Animation _animFadeInLong;
	Typeface _font;
	private LaBombaApp _app;
	private RelativeLayout _rlAvatarWinner;
	private Button _btnNewGame;
	private Button _btnReplay;
	MediaPlayer _mpApplause;
	
	/**
	 * Set on the first onResume so that coming back to the activity does not post the reveal a
	 * second time.
	 */
	Boolean _animPlayed = false;
	/**
	 * Step counter for animRunnable; the odd steps do nothing and act as one-second pauses.
	 */
	int _animStage = 0;
	
	Handler handler = new Handler();
	// Steps through the reveal once per second: header, then player, then buttons.
	final Runnable animRunnable = new Runnable() {
		
		@Override
		public void run() {
			// The first post comes two seconds after onResume, so the header fades in at 2 s, the
			// avatar and name at 4 s and the buttons at 6 s.
			switch (_animStage) {
			case 0:
			{
				_tvHeader.startAnimation(_animFadeIn);
			}
				break;
			case 2:
			{
				if (_app.UseSounds)
					_mpApplause.start();
				_rlAvatarWinner.startAnimation(_animFadeInAvatar);
				_tvPlayerName.startAnimation(_animFadeInLong);
			}
				break;
			case 4:
				_btnNewGame.setVisibility(View.VISIBLE);
				_btnReplay.setVisibility(View.VISIBLE);
				break;
				
			default:
				break;
			}
			_animStage++;
			// After step 4 the counter reaches 5, and the runnable stops posting itself.
			if (_animStage < 5)
				handler.postDelayed(this, 1000);
		}
	};
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow()
				.setFlags(
						WindowManager.LayoutParams.FLAG_FULLSCREEN,
						WindowManager.LayoutParams.FLAG_FULLSCREEN);

		setContentView(R.layout.activity_game_winner);
		
		_font = Typeface.createFromAsset(getAssets(), "cubano-regular-webfont.ttf");
		
		_app = (LaBombaApp)getApplication();
		
		_animHideControl = AnimationUtils.loadAnimation(GameWinnerActivity.this, R.anim.anim_hide_control);
		_animFadeIn = AnimationUtils.loadAnimation(GameWinnerActivity.this, R.anim.anim_fadein_control);
		_animFadeInLong = AnimationUtils.loadAnimation(GameWinnerActivity.this, R.anim.anim_fadein_long);
		_animFadeInAvatar = AnimationUtils.loadAnimation(GameWinnerActivity.this, R.anim.anim_fadein_avatar);
		
		_rlAvatarWinner = (RelativeLayout)findViewById(R.id.rlAvatarWinner);
		// Hidden until its fade ends; the fade listeners below make each view visible at that
		// point.
		_rlAvatarWinner.setVisibility(View.INVISIBLE);
		
		Player winner = _app.ActiveGameRound.getWinner();
		// In loser mode the player shown is the round's active player rather than the one
		// getWinner returns.
		if (_app.SelectedGameMode == Helpers.GameMode.LoserMode)
			winner = _app.ActiveGameRound.getActivePlayer();
		
		_tvHeader = (TextView)findViewById(R.id.tvWinnerHeader);
		
		_tvHeader.setVisibility(View.INVISIBLE);
		_tvHeader.setTypeface(_font);
		
		_ivWinnerAvatar = (ImageView)findViewById(R.id.ivWinnerAvatar);
		_ivWinnerAvatar.setImageResource(winner.getAvatarId());
		
		_tvPlayerName = (TextView)findViewById(R.id.tvWinnerName);
		_tvPlayerName.setVisibility(View.INVISIBLE);
		
		_tvPlayerName.setTypeface(_font);
		_tvPlayerName.setText(winner.getName());
		
		_tvHeader.setTypeface(_font);
		
		_btnNewGame = (Button)findViewById(R.id.btnWinnerBackToMain);
		_btnNewGame.setTypeface(_font);
		_btnNewGame.setVisibility(View.INVISIBLE);
		_btnNewGame.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				_app.PlayButtonSound();
				mainScreen();				
			}
		});
		
		_btnReplay = (Button)findViewById(R.id.btnReplay);
		_btnReplay.setTypeface(_font);
		_btnReplay.setVisibility(View.INVISIBLE);
		_btnReplay.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				_app.PlayButtonSound();
				replayGame();				
			}
		});
		
		// Only elimination mode gets the winner header and the applause; any other mode gets the
		// loser header and sound. The player is created only when sounds are on, which matches the
		// UseSounds check before it is started.
		if (_app.SelectedGameMode == Helpers.GameMode.EliminationMode) {
			_tvHeader.setText(Helpers.GetString(this, R.string.andthewinneris));
			
			if (_app.UseSounds) {
				_mpApplause = MediaPlayer.create(this, R.raw.applause);
				_mpApplause.setVolume(1,1);
			}
		}
		else {
			_tvHeader.setText(Helpers.GetString(this, R.string.andtheloseris));
			
			if (_app.UseSounds) {
				_mpApplause = MediaPlayer.create(this, R.raw.loser);	
				_mpApplause.setVolume(1,1);
			}
		}
		
		_animFadeIn.setAnimationListener(new AnimationListener() {
			
			@Override
			public void onAnimationStart(Animation animation) {
				
			}
			
			@Override
			public void onAnimationRepeat(Animation animation) {
				
			}
			
			@Override
			public void onAnimationEnd(Animation animation) {				
				_tvHeader.setVisibility(View.VISIBLE);
			}
		});
		_animFadeInLong.setAnimationListener(new AnimationListener() {
			
			@Override
			public void onAnimationStart(Animation animation) {
				
			}
			
			@Override
			public void onAnimationRepeat(Animation animation) {
				
			}
			
			@Override
			public void onAnimationEnd(Animation animation) {				
				_tvPlayerName.setVisibility(View.VISIBLE);
			}
		});
		_animFadeInAvatar.setAnimationListener(new AnimationListener() {
			
			@Override
			public void onAnimationStart(Animation animation) {
				
			}
			
			@Override
			public void onAnimationRepeat(Animation animation) {
				
			}
			
			@Override
			public void onAnimationEnd(Animation animation) {
				_rlAvatarWinner.setVisibility(View.VISIBLE);
			}
		});		
	}
	
	/**
	 * Back does nothing here, so the screen can only be left through the two buttons.
	 */
	@Override
	public void onBackPressed() {
		
	}
	
	private void mainScreen(){
		Intent intent = new Intent(this, MainActivity.class);
		startActivity(intent);
		finish();
	}
	
	private void replayGame() {
		// The shared round is reset before the round screen starts, and finishing keeps this
		// screen off the back stack.
		_app.ActiveGameRound.ResetGameRound();
		
		Intent intent = new Intent(this, GameRoundActivity.class);
		startActivity(intent);
		finish();
	}
	
	@Override
	public void onResume() {
		super.onResume();	
		
		if (_animPlayed == false) {		
			_animPlayed = true;
			
			handler.postDelayed(animRunnable, 2000);
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Stops any pending reveal step from touching views after destruction and frees the sound
		// player, which exists only if sounds were on at creation.
		handler.removeCallbacks(animRunnable);
		if (_mpApplause != null)
			_mpApplause.release();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Returning false means no options menu is shown.
		return false;
	}

}

/*
 * Lets the player pick a game mode and a game length, then opens the game settings screen. The
 * choices are written onto the shared application object rather than put in the intent, so the
 * next screen is started with no extras. The seek bar maps positions 0, 1 and 2 to short, medium
 * and long, and short is set up front. When the IS_FREE flag is on, the loser-mode button shows an
 * offer dialog instead of starting that mode.
 */
package com.pelbenix.labombafree;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.SeekBar;
import android.widget.TextView;

import com.pelbenix.labombafree.helpers.Constants;
import com.pelbenix.labombafree.helpers.Helpers;

public class SelectGameTypeActivity extends Activity {

	LaBombaApp _app;
	TextView _tvGameLength;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The no-title request must come before setContentView, because window features can't be
		// requested once content has been added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		
		setContentView(R.layout.activity_select_game_type);
		// One font loaded from assets is applied to both headings and both mode buttons.
		Typeface font = Typeface.createFromAsset(getAssets(), "cubano-regular-webfont.ttf");
		
		TextView txt = (TextView)findViewById(R.id.tvSelectPlayersTitle);
		txt.setTypeface(font);
		
		TextView txt1 = (TextView)findViewById(R.id.tvGameLength);
		txt1.setTypeface(font);
		
		// This cast holds only if the manifest names LaBombaApp as the application class;
		// otherwise it throws ClassCastException.
		_app = (LaBombaApp)getApplication();
		
		_tvGameLength = (TextView)findViewById(R.id.tvSelectedGameLength);
		_tvGameLength.setText("short");
		
		// Elimination stores its mode and opens the settings screen at once; whatever length the
		// seek bar last chose is already on the app object by then.
		Button btn = (Button)findViewById(R.id.btnGameTypeElimination);
		btn.setOnClickListener(new Button.OnClickListener() {

			@Override
			public void onClick(View v) {
				_app.PlayButtonSound();
				_app.SelectedGameMode = Helpers.GameMode.EliminationMode;
				selectPlayers();
			}
		});
		btn.setTypeface(font);
		
		final Button btn2 = (Button)findViewById(R.id.btnGameTypeLoserMode);
		btn2.setOnClickListener(new Button.OnClickListener() {

			@Override
			public void onClick(View v) {
				_app.PlayButtonSound();
				// With the flag set, no mode is stored and no screen opens, so SelectedGameMode
				// keeps whatever value it held before.
				if(Constants.IS_FREE) {
					showEvalDialog();
				}
				else {
					_app.SelectedGameMode = Helpers.GameMode.LoserMode;
					selectPlayers();
				}
			}
		});
		btn2.setTypeface(font);
		
		// Short is stored before the listener is attached, so a player who never touches the bar
		// gets a short game; this matches position 0 only if the layout's starting progress is 0.
		_app.SelectedGameLengthMode = Helpers.GameLengthMode.Short;
		_tvGameLength.setText(Helpers.GetString(this, R.string.shorttext));
		
		SeekBar sb = (SeekBar)findViewById(R.id.sbGameLength);		
		sb.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			
			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
				
			}
			
			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {
				
			}
			
			@Override
			public void onProgressChanged(SeekBar seekBar, int progress,
					boolean fromUser) {
				// Drags and the position restored when the activity is recreated change the mode;
				// progress values outside 0 to 2 leave the mode and label unchanged.
					switch(progress)
					{
					case 0:
						_app.SelectedGameLengthMode = Helpers.GameLengthMode.Short;
						_tvGameLength.setText(Helpers.GetString(SelectGameTypeActivity.this, R.string.shorttext));
						break;
					case 1:
						_app.SelectedGameLengthMode = Helpers.GameLengthMode.Medium;
						_tvGameLength.setText(Helpers.GetString(SelectGameTypeActivity.this, R.string.mediumtext));
						break;
					case 2:
						_app.SelectedGameLengthMode = Helpers.GameLengthMode.Long;
						_tvGameLength.setText(Helpers.GetString(SelectGameTypeActivity.this, R.string.longtext));
						break;
					}
			}
		});
	}
	
	/**
	 * YES opens the store page through an ACTION_VIEW intent for the system to resolve; NO only
	 * logs and closes the dialog. Neither button changes the selected mode.
	 */
	private void showEvalDialog()
	{
		AlertDialog.Builder  builder = new AlertDialog.Builder(this);
		 
	    builder.setTitle("Want to get LaBomba full?");
	    builder.setMessage("Would you like to get more players, game modes and avatars in LaBomba so that all of your friends can play together?");
	 
	            builder.setPositiveButton("YES", new DialogInterface.OnClickListener() {
	 
	                public void onClick(DialogInterface dialog, int which) {
	                	
	                	Intent browserIntent = new Intent(Intent.ACTION_VIEW,
	                			Uri.parse("https://play.google.com/store/apps/details?id=com.pelbenix.labomba"));
	                	startActivity(browserIntent);
	                	
	                    Log.w("FREEDLG", "YES");
	                    dialog.dismiss();
	                }
	 
	            });
	 
	            builder.setNegativeButton("NO", new DialogInterface.OnClickListener() {
	                    public void onClick(DialogInterface dialog, int which) {
	                    Log.w("FREEDLG", "NO");   
	                    dialog.dismiss();
	                }
	 
	            });
	 
	 
	            AlertDialog alert = builder.create();
	 
	            alert.show();
	}
	
	/**
	 * This activity is not finished, so Back returns here with the earlier choices still held on
	 * the app object.
	 */
	private void selectPlayers() {
		Intent intent = new Intent(this, GameSettingsActivity.class);
		startActivity(intent);
	}

}

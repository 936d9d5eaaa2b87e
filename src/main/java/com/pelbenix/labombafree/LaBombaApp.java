/*
 * Holds the state that the activities share through getApplication(): the downloaded question
 * JSON, the selected length and game mode, the sound switch and the current round. It also owns
 * the sound effect players. SetupSounds must run before any Play method, because those methods
 * start players that SetupSounds creates.
 */
package com.pelbenix.labombafree;

import android.app.Application;
import android.media.MediaPlayer;

import com.pelbenix.labombafree.helpers.Helpers;
import com.pelbenix.labombafree.models.GameRound;

public class LaBombaApp extends Application {
	
	public String ActiveJSON = "";
	public Helpers.GameLengthMode SelectedGameLengthMode = Helpers.GameLengthMode.Short;
	public Helpers.GameMode SelectedGameMode = Helpers.GameMode.EliminationMode;
	
	public Boolean UseSounds = true;
	
	public GameRound ActiveGameRound;
	
	private MediaPlayer _mpBomb;
	private MediaPlayer _mpCorrect;
	private MediaPlayer _mpWrong;
	private MediaPlayer _mpButton;
	private MediaPlayer _mpSilent;
	
	private Boolean _soundsInitiated = false;
	
	public void SetupSounds() {
		// The flag keeps repeated calls, such as one on each onResume, from creating the players
		// again.
		if (_soundsInitiated == false) {
			_soundsInitiated = true;
			
			_mpBomb = MediaPlayer.create(this, R.raw.explosion);
			_mpBomb.setVolume(1,1);
			
			_mpCorrect = MediaPlayer.create(this, R.raw.correct);
			_mpCorrect.setVolume(1,1);
			
			_mpWrong = MediaPlayer.create(this, R.raw.wrong);
			_mpWrong.setVolume(1,1);
			
			_mpButton = MediaPlayer.create(this, R.raw.button);
			_mpButton.setVolume(1,1);
			
			// A looping silent track keeps the audio output active between effects.
			_mpSilent = MediaPlayer.create(this, R.raw.silent30sec);
			_mpSilent.setLooping(true);
			_mpSilent.start();
		}
	}
	
	public void PlayButtonSound() {
		// UseSounds is read on every call, so toggling it takes effect for the next sound.
		if (UseSounds)
			_mpButton.start();
	}
	public void PlayCorrectSound() {
		if (UseSounds)
			_mpCorrect.start();
	}
	public void PlayWrongSound() {
		if (UseSounds)
			_mpWrong.start();
	}
	public void PlayBombSound() {
		if (UseSounds)
			_mpBomb.start();
	}

}

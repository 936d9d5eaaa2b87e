/*
 * Runs one round on screen. onCreate binds the round held by the application, picks the first
 * player and shows a blocking get-ready dialog. That dialog's button shows the question and starts
 * a one-second fuse tick on the main-thread handler. Each answer button records the answer and
 * moves the question on, passing the turn only when the answer is right. The fuse ticks until the
 * round reports game over; bombExploded then either ends the round or kills the holder, sets a new
 * fuse for the survivors and shows the dialog again. _fuseLit lets onResume restart the tick that
 * onPause removed.
 */
package com.pelbenix.labombafree;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.pelbenix.labombafree.adapters.InGamePlayersAdapter;
import com.pelbenix.labombafree.helpers.Helpers;
import com.pelbenix.labombafree.models.GameRound;
import com.pelbenix.labombafree.models.Player;
import com.pelbenix.labombafree.models.Question;

/**
 * The game: the bomb passes on with each correct answer, and whoever holds it when the fuse runs
 * out is out (elimination) or the loser (loser mode).
 */
public class GameRoundActivity extends Activity {

	LaBombaApp _app;
	GameRound _round;
	Question _activeQuestion;
	Typeface _font;
	TextView _tvPlayerName;
	TextView _tvQuestion;
	/**
	 * Indexed 0 to 3, matching the answer index passed to answerQuestion and to
	 * Question.getAnswer.
	 */
	Button[] _btnAnswers = new Button[4];
	InGamePlayersAdapter _adapter;
	/**
	 * True from the get-ready press until the bomb goes off; onResume reads it to decide whether
	 * to restart the tick.
	 */
	Boolean _fuseLit = false;

	/**
	 * Created with the activity on the main thread, so the fuse may touch views.
	 */
	Handler _handler = new Handler();
	// Burns the fuse down by a second each second until the bomb goes off.
	final Runnable fuseRunnable = new Runnable() {

		@Override
		public void run() {
			// Checks after the decrement, so the bomb goes off on the tick that brings the round
			// to game over. Otherwise the same runnable is posted again, which keeps a single
			// chain of pending ticks.
			_round.DecreaseGameLength();
			if (_round.IsGameOver())
				bombExploded();
			else
				_handler.postDelayed(this, 1000);
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before setContentView, which the window requires for feature requests.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		setContentView(R.layout.activity_game_round);

		_font = Typeface.createFromAsset(getAssets(), "cubano-regular-webfont.ttf");
		_app = (LaBombaApp) getApplication();
		// Must already be set on the application by the screen that starts this one; everything
		// below reads it.
		_round = _app.ActiveGameRound;

		Helpers.setKeepScreenOn(this, true);

		_tvPlayerName = (TextView) findViewById(R.id.tvInGamePlayerName);
		_tvPlayerName.setTypeface(_font);
		_tvQuestion = (TextView) findViewById(R.id.tvInGameQuestion);
		_tvQuestion.setTypeface(_font);

		int[] buttonIds = { R.id.btnAnswerX1, R.id.btnAnswerX2, R.id.btnAnswerX3, R.id.btnAnswerX4 };
		for (int i = 0; i < 4; i++) {
			// Copied into a final local so that each listener keeps its own index.
			final int answer = i;
			_btnAnswers[i] = (Button) findViewById(buttonIds[i]);
			_btnAnswers[i].setTypeface(_font);
			_btnAnswers[i].setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					answerQuestion(answer);
				}
			});
		}

		ListView lv = (ListView) findViewById(R.id.lvInGamePlayers);
		// The notifyDataSetChanged calls in showQuestion and bombExploded redraw this list after a
		// turn change or a death.
		_adapter = new InGamePlayersAdapter(this, R.layout.player_ingame_cell, _round.getPlayers(), _app);
		lv.setAdapter(_adapter);

		// Must run before showGetReady, which reads the active player for the dialog's title and
		// avatar.
		_round.SelectFirstPlayer();
		showGetReady();
	}

	/**
	 * Not cancelable: the fuse is lit only by the active player's "let's go".
	 */
	private void showGetReady() {
		final Dialog dialog = new Dialog(this);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.dialog_wait);
		dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
		dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		dialog.setCancelable(false);
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

		Player player = _round.getActivePlayer();
		TextView tv = (TextView) dialog.findViewById(R.id.tvWaitTitle);
		tv.setTypeface(_font);
		// The title is the getready string, a space, then the name, exactly as the tests compare
		// it.
		tv.setText(Helpers.GetString(this, R.string.getready) + " " + player.getName());

		ImageView iv = (ImageView) dialog.findViewById(R.id.ivWaitAvatar);
		iv.setImageResource(player.getAvatarId());

		Button btn = (Button) dialog.findViewById(R.id.btnImReady);
		btn.setTypeface(_font);
		btn.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				dialog.dismiss();
				showQuestion();
				_fuseLit = true;
				// Together with onResume, the only place ticks are posted. The first tick comes a
				// second after the question is already showing.
				_handler.postDelayed(fuseRunnable, 1000);
			}
		});

		dialog.show();
	}

	private void showQuestion() {
		// May pass the turn on to a player who hasn't answered this question yet.
		_activeQuestion = _round.getActiveQuestion();

		// Read after getActiveQuestion, since that call may have changed the active player.
		_tvPlayerName.setText(_round.getActivePlayer().getName());
		_tvQuestion.setText(_activeQuestion.getQuestion());
		for (int i = 0; i < 4; i++) {
			_btnAnswers[i].setText(_activeQuestion.getAnswer(i));
		}

		_adapter.notifyDataSetChanged();
	}

	/**
	 * A correct answer passes the bomb to the next living player; a wrong one keeps it.
	 */
	private void answerQuestion(int answer) {
		Player player = _round.getActivePlayer();
		// Recorded before scoring, right or wrong, so the question-passing rule sees that this
		// player has answered it.
		player.AddAnsweredQuestion(_activeQuestion.getId());

		if (_activeQuestion.isAnswerCorrect(answer)) {
			_app.PlayCorrectSound();
			player.IncreaseCorrectAnswers();
			// Passing the turn comes before the question moves on, and both happen before
			// showQuestion redraws.
			_round.IncreasePlayerIterator();
		} else {
			_app.PlayWrongSound();
			player.IncreaseIncorrectAnswers();
		}

		// The question advances after every answer, whether it was right or wrong.
		_round.IncreaseQuestionIterator();
		showQuestion();
	}

	private void bombExploded() {
		_fuseLit = false;
		_app.PlayBombSound();

		// In loser mode the first explosion ends the round, and nobody is marked dead.
		if (_app.SelectedGameMode == Helpers.GameMode.LoserMode) {
			endRound();
			return;
		}

		_round.getActivePlayer().setIsDead();
		// With one player left the round ends, and the winner screen shows the survivor.
		if (_round.getNumberOfActivePlayers() == 1) {
			endRound();
		} else {
			// The new fuse depends on how many are still alive. The turn then passes from the dead
			// holder to the next living player before the dialog reads it.
			_round.SetNewGameLength(_round.getNumberOfActivePlayers());
			_round.IncreasePlayerIterator();
			_adapter.notifyDataSetChanged();
			showGetReady();
		}
	}

	private void endRound() {
		Intent intent = new Intent(this, GameWinnerActivity.class);
		startActivity(intent);
		// Finishing removes the ended round from the back stack.
		finish();
	}

	@Override
	public void onPause() {
		super.onPause();
		// Stops the pending tick so the fuse doesn't burn while paused; _fuseLit stays set so
		// onResume can restart it.
		_handler.removeCallbacks(fuseRunnable);
	}

	@Override
	public void onResume() {
		super.onResume();
		// Picks the fuse up again when the screen returns while the bomb is ticking.
		if (_fuseLit)
			_handler.postDelayed(fuseRunnable, 1000);
	}
}

/*
 * Builds the player list for a round before the game starts. It loads saved players or seeds two
 * defaults, then shows each player as a row with an avatar, a name and a remove button in a
 * horizontal strip. Users can add, rename, re-avatar or remove players. _players is the shared
 * state, and its last entry may be a placeholder flagged IsAddIcon that draws the add cell.
 * Changes made by adding or removing a player are followed by savePlayers and updateUI, and
 * updateUI rebuilds every row from the list. Start builds a GameRound from the list on the
 * application object, keeps the earlier round's question position, fills the round from the stored
 * JSON and opens the round screen.
 */
package com.pelbenix.labombafree;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.pelbenix.labombafree.adapters.AvatarAdapter;
import com.pelbenix.labombafree.helpers.Constants;
import com.pelbenix.labombafree.interfaces.PlayerUpdateInterface;
import com.pelbenix.labombafree.models.GameRound;
import com.pelbenix.labombafree.models.PlayerUI;
import com.pelbenix.labombafree.models.StoredPlayers;

import java.util.ArrayList;
import java.util.Locale;
import java.util.Random;

/**
 * RemovePlayer fulfils PlayerUpdateInterface, and the remove icon in each player row calls it
 * directly as well.
 */
public class GameSettingsActivity extends Activity implements PlayerUpdateInterface {
    LinearLayout _llPlayers;
    Button _btnStartGame;
    LaBombaApp _app;
    /**
     * Holds drawable resource ids for avatars numbered 1 to Constants.NUMBER_AVATARS and is filled
     * in onCreate. Outside the free mode a grid position indexes this list directly.
     */
    private ArrayList<Integer> imageIds = new ArrayList<Integer>();
    /**
     * Players in display order. While there is room, a last entry with IsAddIcon set stands for
     * the add cell rather than a player, so size() counts it too.
     */
    private ArrayList<PlayerUI> _players = new ArrayList<PlayerUI>();
    HorizontalScrollView _hsvPlayers;

    /**
     * The player whose avatar or name dialog is open. The row click handlers set it before calling
     * selectAvatar or changeName.
     */
    PlayerUI _selectedPlayer = null;
    Handler _handler = new Handler();
    /**
     * Scrolls the strip to its right end so the newest row and the add cell are visible. It is
     * posted through _handler after a rebuild rather than run inline.
     */
    final Runnable scrollToEnd = new Runnable() {
        public void run() {
            _hsvPlayers.fullScroll(HorizontalScrollView.FOCUS_RIGHT);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features have to be requested before setContentView, which is why these calls
        // come first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_game_settings);

        Typeface font = Typeface.createFromAsset(getAssets(), "cubano-regular-webfont.ttf");
        _app = (LaBombaApp) getApplication();

        _hsvPlayers = (HorizontalScrollView) findViewById(R.id.hsvPlayers);
        _llPlayers = (LinearLayout) findViewById(R.id.llPlayers);

        TextView tv = (TextView) findViewById(R.id.tvSelectPlayersTitle);
        tv.setTypeface(font);

        _btnStartGame = (Button) findViewById(R.id.btnStartGame);
        _btnStartGame.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The count includes the add placeholder when it is present, so two players plus
                // the add cell give 3.
                if (_players.size() >= 2) {
                    savePlayers();
                    // Stays -1 when there is no earlier round. Otherwise the earlier round's
                    // question position is read here and set on the new round, so play continues
                    // from that position.
                    int questionIndex = -1;
                    if (_app.ActiveGameRound != null) {
                        questionIndex = _app.ActiveGameRound.getQuestionIterator();
                    }

                    // this will create a new round and populate with existing passed questions
                    GameRound gameRound = new GameRound(_players, _app.SelectedGameLengthMode);
                    _app.ActiveGameRound = gameRound;
                    if (questionIndex != -1) {
                        _app.ActiveGameRound.setQuestionIterator(questionIndex);
                    }

                    // Fills the new round from the JSON kept on the application object, after the
                    // question position has been restored.
                    _app.ActiveGameRound.PopulateFromJSON(_app.ActiveJSON);
                    startGame();
                } else {
                    Toast.makeText(getBaseContext(), "At least two players needs to be selected", Toast.LENGTH_LONG).show();
                }
            }
        });
        _btnStartGame.setTypeface(font);

        // Builds the names av0001, av0002 and so on. getIdentifier returns 0 for a name with no
        // matching drawable, and that 0 is stored as it is.
        for (int i = 0; i < Constants.NUMBER_AVATARS; i++) {
            String resName = String.format(Locale.US, "av%04d", i + 1);
            int rid = getResources().getIdentifier(resName, "drawable", getPackageName());
            imageIds.add(rid);
        }
        // Default avatar until the user picks one in selectAvatar.
        _selectedAvatar = imageIds.get(0);

        initPlayers();
    }

    private void downloadQuestions() {
        _progressDialog = ProgressDialog.show(this, "Please wait",
                "Downloading questions", true, false);

        String url = "http://questions.example/Api/Game/GetGameRound?players=2&language=sv-SE";
        new DownloadTask(new DownloadTask.DownloadCompleteInterface() {
            @Override
            public void onRequestComplete(String result, int requestIdentity) {
                _progressDialog.dismiss();
                _app.ActiveJSON = result;
                _app.ActiveGameRound.PopulateFromJSON(_app.ActiveJSON);
                if (_app.ActiveGameRound.getQuestionCount() > 0) {
                    showQCount();
                    startGame();
                } else {
                    showDownloadError();
                }
            }
        }, 0).execute(url);
    }

    private void showDownloadError() {
        Toast.makeText(this, "Unable to download questions. Please try again.", Toast.LENGTH_SHORT).show();
    }

    private void showQCount() {
    }

    private void clearSelectedPlayers() {
        for (PlayerUI player : _players) {
            player.IsSelected = false;
        }
    }

    /**
     * The button is enabled only at 3 or more entries, which, with the add placeholder present,
     * means two real players. All rows are then rebuilt, so each row's tag equals its current
     * index in _players.
     */
    private void updateUI() {
        if (_players.size() < 3) {
            _btnStartGame.setEnabled(false);
            _btnStartGame.setAlpha(0.3f);
        } else {
            _btnStartGame.setEnabled(true);
            _btnStartGame.setAlpha(1.0f);
        }

        _llPlayers.removeAllViewsInLayout();
        int index = 0;
        for (PlayerUI player : _players) {
            _llPlayers.addView(addPlayerItem(player, index++));
        }
    }

    private Integer _selectedAvatar;
    /**
     * Opens a full-screen transparent dialog with the avatar grid. A tap stores the chosen
     * drawable id in _selectedAvatar, applies it to _selectedPlayer if one is set, redraws the
     * rows and closes the dialog.
     */
    private void selectAvatar() {
        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        LayoutInflater inflate = LayoutInflater.from(this);
        View vLoad = inflate.inflate(R.layout.activity_select_avatar, null);

        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(dialog.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        dialog.setContentView(vLoad);
        dialog.getWindow().setAttributes(lp);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

        dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        GridView gridview = (GridView) dialog.findViewById(R.id.gridview);
        final AvatarAdapter gridadapter = new AvatarAdapter(this);
        gridview.setAdapter(gridadapter);
        gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // In the free mode the adapter maps the grid position to an avatar number, which
                // becomes a drawable id through its name. Otherwise the position indexes imageIds.
                if (Constants.IS_FREE) {
                    int avatar = gridadapter.getFreeAvatar(position);
                    String resName = String.format(Locale.US, "av%04d", avatar);
                    _selectedAvatar = getResources().getIdentifier(resName, "drawable", getPackageName());
                } else {
                    _selectedAvatar = imageIds.get(position);
                }
                // With no selected player, only _selectedAvatar changes and the rows are not
                // redrawn.
                if (_selectedPlayer != null) {
                    _selectedPlayer.setAvatar(_selectedAvatar);
                    updateUI();
                }
                dialog.cancel();
            }
        });
        dialog.show();
    }

    /**
     * Copies each stored player into a new PlayerUI with the same name and avatar. With nothing
     * stored it seeds two players, using random avatars from the free list in the free mode or the
     * first two avatars otherwise. It then appends the add placeholder if there is room.
     */
    private void initPlayers() {
        _players.clear();

        StoredPlayers sp = new StoredPlayers();
        sp.LoadPlayers(getApplicationContext());
        if (sp._players.size() > 0) {
            for (PlayerUI player : sp._players) {
                PlayerUI newPlayer = new PlayerUI(player.getName(), player.getAvatar());
                _players.add(newPlayer);
            }
        }

        if (_players.size() == 0) {
            if (Constants.IS_FREE) {
                int avatar = getFreeRandomAvatar();
                String resName = String.format(Locale.US, "av%04d", avatar);
                int rid = getResources().getIdentifier(resName, "drawable", getPackageName());
                _players.add(new PlayerUI("Player 1", rid));
                avatar = getFreeRandomAvatar();
                resName = String.format(Locale.US, "av%04d", avatar);
                rid = getResources().getIdentifier(resName, "drawable", getPackageName());
                _players.add(new PlayerUI("Player 2", rid));
            } else {
                _players.add(new PlayerUI("Player 1", R.drawable.av0001));
                _players.add(new PlayerUI("Player 2", R.drawable.av0002));
            }
        }

        // For example, in the free mode two seeded players give size 2, which is less than 4, so
        // the add cell is appended and the list holds 3 entries.
        if (_players.size() < getMaxPlayers()) {
            PlayerUI player = new PlayerUI();
            player.IsAddIcon = true;
            _players.add(player);
        }

        updateUI();
        // The scroll is delayed by 100 ms so it runs after the rows rebuilt just above.
        _handler.postDelayed(scrollToEnd, 100);
    }

    /**
     * Hands the whole list to StoredPlayers, the add placeholder included when present.
     */
    private void savePlayers() {
        StoredPlayers sp = new StoredPlayers();
        sp.SavePlayers(getApplicationContext(), _players);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning false means no options menu is shown.
        return false;
    }

    /**
     * Acts only when there are at least 3 entries, which keeps at least two rows. If, after the
     * removal, the list is one short of the limit and its last entry is a real player, the add
     * placeholder is put back. Full-mode trace: 10 real players minus one gives size 9, which
     * equals 10 - 1, and entry 8 is a player, so the add cell is appended. With 9 players plus the
     * add cell, removing one gives size 9 with entry 8 being the placeholder, so nothing is
     * appended.
     */
    @Override
    public void RemovePlayer(int position) {
        if (_players.size() >= 3) {
            _players.remove(position);
            int maxPlayers = getMaxPlayers() - 1;
            if (_players.size() == maxPlayers) {
                PlayerUI extPlayer = _players.get(maxPlayers - 1);
                if (!extPlayer.IsAddIcon) {
                    PlayerUI player = new PlayerUI();
                    player.IsAddIcon = true;
                    _players.add(player);
                }
            }
            savePlayers();
            updateUI();
            _app.PlayButtonSound();
        }
    }

    /**
     * Offers the full version. YES opens the store page through a view intent and logs the choice,
     * while NO only logs it.
     */
    private void showEvalDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        builder.setTitle("Want to get LaBomba full?");
        builder.setMessage("Would you like to get more players, game modes and avatars in LaBomba so that all of your friends can play together?");

        builder.setPositiveButton("YES", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.pelbenix.labomba"));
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
     * The round reaches GameRoundActivity through _app.ActiveGameRound, not through the intent.
     */
    private void startGame() {
        Intent intent = new Intent(this, GameRoundActivity.class);
        startActivity(intent);
    }

    /**
     * Inflates one row: the add cell for a placeholder, or otherwise a player cell. In a player
     * cell the avatar, name and remove views carry position as their tag, so their click handlers
     * can find the player in _players. The button sound plays and the font loads for each row
     * built.
     */
    private View addPlayerItem(PlayerUI player, int position) {
        _app.PlayButtonSound();
        Typeface font = Typeface.createFromAsset(getAssets(), "cubano-regular-webfont.ttf");
        View rowView;
        LayoutInflater inflater = getLayoutInflater();
        if (player.IsAddIcon) {
            rowView = inflater.inflate(R.layout.player_add_cell, null, true);
            TextView tv = (TextView) rowView.findViewById(R.id.tvAddPlayerText);
            tv.setTypeface(font);
            LinearLayout ll = (LinearLayout) rowView.findViewById(R.id.llAddPlayer);
            ll.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    // The add cell counts toward size. In the free mode, three players plus the
                    // add cell make 4, so the upgrade dialog shows instead of a new player being
                    // added. In the full mode, a tap at that size does nothing.
                    if (_players.size() == getMaxPlayers()) {
                        if (Constants.IS_FREE) {
                            showEvalDialog();
                        }
                    } else {
                        addPlayerEx();
                    }
                }
            });
        } else {
            rowView = inflater.inflate(R.layout.player_cell, null, true);
            ImageView iv = (ImageView) rowView.findViewById(R.id.ivgvAvatar);
            iv.setImageResource(player.getAvatar());
            iv.setTag(position);
            iv.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    Integer pos = (Integer) v.getTag();
                    _selectedPlayer = _players.get(pos);
                    selectAvatar();
                }
            });

            TextView tv = (TextView) rowView.findViewById(R.id.tvgvPlayerName);
            tv.setTypeface(font);
            tv.setText(player.getName());
            tv.setTag(position);
            tv.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    Integer pos = (Integer) v.getTag();
                    _selectedPlayer = _players.get(pos);
                    changeName();
                }
            });

            ImageView removeButton = (ImageView) rowView.findViewById(R.id.ivgdRemovePlayer);
            removeButton.setTag(position);
            removeButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    Integer pos = (Integer) v.getTag();
                    Log.d("LABOMBA", "Remove: " + Integer.toString(pos));
                    RemovePlayer(pos);
                }
            });
        }

        return rowView;
    }

    /**
     * Upper bound on entries in _players, the add placeholder included: 4 in the free mode and 10
     * otherwise.
     */
    private int getMaxPlayers() {
        return Constants.IS_FREE ? 4 : 10;
    }

    /**
     * Picks one avatar number uniformly from the fixed list allowed in the free mode. The caller
     * turns that number into a drawable name.
     */
    private int getFreeRandomAvatar() {
        ArrayList<Integer> validAvatars = new ArrayList<Integer>();
        validAvatars.add(2);
        validAvatars.add(31);
        validAvatars.add(10);
        validAvatars.add(36);
        validAvatars.add(11);
        validAvatars.add(42);
        validAvatars.add(20);
        validAvatars.add(46);
        validAvatars.add(50);
        validAvatars.add(21);
        validAvatars.add(51);
        validAvatars.add(27);
        validAvatars.add(71);
        validAvatars.add(73);
        validAvatars.add(34);
        validAvatars.add(78);
        validAvatars.add(80);
        validAvatars.add(65);
        validAvatars.add(82);
        validAvatars.add(67);
        validAvatars.add(86);
        validAvatars.add(88);
        validAvatars.add(94);
        validAvatars.add(97);
        validAvatars.add(104);

        int idx = new Random().nextInt(validAvatars.size());

        return validAvatars.get(idx);
    }

    /**
     * Expects the last entry to be the add placeholder, which it removes before appending the new
     * player. The name uses the size before that removal, so two players plus the add cell give
     * size 3 and the name Player 3.
     */
    private void addPlayerEx() {
        String playerName = "Player " + Integer.toString(_players.size());
        _players.remove(_players.size() - 1);
        // avatar numbers are 1-based, matching the "av%04d" drawable names
        int avatar = new Random().nextInt(Constants.NUMBER_AVATARS) + 1;
        if (Constants.IS_FREE) {
            avatar = getFreeRandomAvatar();
        }
        Log.d("LABOMBA", "addPlayerEx: " + Integer.toString(avatar));
        String resName = String.format(Locale.US, "av%04d", avatar);
        int rid = getResources().getIdentifier(resName, "drawable", getPackageName());
        PlayerUI newPlayer = new PlayerUI(playerName, rid);
        _players.add(newPlayer);
        // With 8 players plus the add cell, the cell is removed and the new player makes 9. Since
        // 9 is less than 10, the add cell returns, giving 10 entries, and at that size further
        // taps on it do nothing.
        if (_players.size() < getMaxPlayers()) {
            PlayerUI player = new PlayerUI();
            player.IsAddIcon = true;
            _players.add(player);
        }
        savePlayers();
        updateUI();
        // Delayed like in initPlayers, so the strip scrolls to show the new row after the rebuild.
        _handler.postDelayed(scrollToEnd, 100);
    }

    /**
     * Shown while questions download and dismissed when the request completes.
     */
    ProgressDialog _progressDialog;
    /**
     * Opens a full-screen dialog whose text field starts with _selectedPlayer's name, and the
     * close button writes the edited text back and redraws. _selectedPlayer must already be set,
     * because its name is read before the dialog shows.
     */
    private void changeName() {
        Typeface font = Typeface.createFromAsset(getAssets(), "cubano-regular-webfont.ttf");

        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        LayoutInflater inflate = LayoutInflater.from(this);
        View vLoad = inflate.inflate(R.layout.activity_change_name, null);

        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(dialog.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        dialog.setContentView(vLoad);
        dialog.getWindow().setAttributes(lp);

        dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

        final EditText et = (EditText) dialog.findViewById(R.id.etPlayerName);
        et.setTypeface(font);
        et.setText(_selectedPlayer.getName());

        Button btn = (Button) dialog.findViewById(R.id.btnClose);
        btn.setTypeface(font);
        btn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (_selectedPlayer != null) {
                    // The text is taken as it is, so an empty entry leaves the player with an
                    // empty name.
                    _selectedPlayer.setName(et.getText().toString());
                    updateUI();
                }
                // Tapping outside or pressing back also closes the dialog, but only this button
                // saves the name.
                dialog.cancel();
            }
        });

        dialog.show();
    }
}

/*
 * Keeps the state of one game: its players, its questions, whose turn it is, which question is
 * current and how much playing length remains. The length is drawn at random from the length mode
 * and player count, counted down by DecreaseGameLength and over at zero. Turn order wraps over the
 * players and skips dead ones, and getActiveQuestion may move both the turn and the question to
 * find one the active player hasn't answered.
 */
package com.pelbenix.labombafree.models;

import android.util.Log;

import com.pelbenix.labombafree.helpers.Constants;
import com.pelbenix.labombafree.helpers.Helpers;
import com.pelbenix.labombafree.json.QuestionsParser;

import java.util.ArrayList;
import java.util.Random;

public class GameRound {
    private int _playerIterator = 0;
    private int _questionIterator = 0;
    private int _numPlayers = 2;
    private Helpers.GameLengthMode _gameLengthMode;
    private ArrayList<Player> _players = new ArrayList<Player>();
    private ArrayList<Question> _questions = new ArrayList<Question>();
    private int _gameLength;

    public GameRound(int numPlayers, Helpers.GameLengthMode glm) {
        _gameLengthMode = glm;
        SetNewGameLength(numPlayers);
        _numPlayers = numPlayers;
        initGameRound();
        // Both constructors start with 20 placeholder questions until PopulateFromJSON replaces
        // them.
        getMockQuestions();
    }

    public GameRound(ArrayList<PlayerUI> players, Helpers.GameLengthMode glm) {
        _gameLengthMode = glm;
        // PlayerUI entries flagged IsAddIcon are skipped, so the player count is taken from the
        // built list, not the argument.
        initGameRound(players);
        _numPlayers = _players.size();
        SetNewGameLength(_players.size());
        getMockQuestions();
    }

    public void SetNewGameLength(int numPlayers) {
        if (numPlayers < 2) {
            numPlayers = 2;
        }

        Log.d("SetNewGameLength", "Length: " + Integer.toString(numPlayers));

        int add = 0;

        switch (_gameLengthMode) {
            case Short:
                // Example for three players: add is 1 to 3 and the length 10+1 to 49+3, so 11 to
                // 52. Medium and Long widen both ranges the same way, with add bounded by 2n and
                // 3n.
                add = (new Random()).nextInt(numPlayers) + 1;
                _gameLength = (new Random()).nextInt(Constants.GAMEMODE_SHORT_RANDOM) + Constants.GAMEMODE_SHORT_ADD + add;
                break;

            case Medium:
                add = (new Random()).nextInt(numPlayers * 2) + 1;
                _gameLength = (new Random()).nextInt(Constants.GAMEMODE_MEDIUM_RANDOM) + Constants.GAMEMODE_MEDIUM_ADD + add;
                break;

            case Long:
                add = (new Random()).nextInt(numPlayers * 3) + 1;
                _gameLength = (new Random()).nextInt(Constants.GAMEMODE_LONG_RANDOM) + Constants.GAMEMODE_LONG_ADD + add;
                break;

            // Undefined leaves _gameLength as it was, which is 0 for a new round, so IsGameOver
            // holds at once.
            default:
                break;
        }

        Log.d("NewLength: ", "Length: " + Integer.toString(_gameLength));
    }

    /**
     * Returns the first living player in list order, or null when all are dead.
     */
    public Player getWinner() {
        for (Player p : _players) {
            if (p.getIsDead() == false) {
                return p;
            }
        }

        return null;
    }

    public void PopulateFromJSON(String json) {
        // The parser returns an empty list on a malformed root; _questionIterator is kept, so it
        // must still be below the new count.
        _questions.clear();
        QuestionsParser parser = new QuestionsParser();
        _questions = parser.PopulateFromJSON(json);
    }

    private void getMockQuestions() {
        _questions.clear();

        for (int i = 0; i < 20; i++) {
            Question question = new Question(i, String.format("Question %d",i),"Correct answer", "Wrong answer 1", "Wrong answer 2", "Wrong answer 3");
            _questions.add(question);
        }
    }

    public int getGameLength() {
        return _gameLength;
    }

    public void DecreaseGameLength() {
        _gameLength -= 1;
    }

    /**
     * Clamps at 0, unlike the no-argument overload, which can go negative; IsGameOver treats both
     * the same.
     */
    public void DecreaseGameLength(int time) {
        _gameLength -= time;

        if (_gameLength < 0) {
            _gameLength = 0;
        }
    }

    public Boolean IsGameOver() {
        if (_gameLength <= 0) {
            return true;
        }

        return false;
    }

    public void setIsGameOver() {
        _gameLength = 0;
    }

    private void initGameRound() {
        _players.clear();
    }

    private void initGameRound(ArrayList<PlayerUI> players) {
        _players.clear();

        for (PlayerUI player : players) {
            if (player.IsAddIcon == false) {
                Player newPlayer = new Player(player.getName(), player.getAvatar());
                _players.add(newPlayer);
            }
        }
    }

    public int getNumPlayers() {
        return _numPlayers;
    }

    public Player getPlayer(int player) {
        return _players.get(player);
    }

    public Player getActivePlayer() {
        return getPlayer(_playerIterator);
    }

    public ArrayList<Player> getPlayers() {
        return _players;
    }

    public void IncreaseQuestionIterator() {
        _questionIterator++;

        // Wraps to the first question, so the iterator stays in range while questions exist.
        if (_questionIterator >= _questions.size()) {
            _questionIterator = 0;
        }
    }

    public int getQuestionIterator() {
        return _questionIterator;
    }

    public void setQuestionIterator(int v) {
        _questionIterator = v;
    }

    public int getPlayerIterator() {
        return _playerIterator;
    }

    public void IncreasePlayerIterator() {
        _playerIterator++;

        if (_playerIterator >= _numPlayers) {
            _playerIterator = 0;
        }

        // Skips dead players after the wrap; e.g. with three players, iterator 2 and player 0
        // dead, it moves to 0 then 1. At least one player must be alive for the loop to end.
        Player player = _players.get(_playerIterator);
        while (player.getIsDead()) {
            _playerIterator++;

            if (_playerIterator >= _numPlayers) {
                _playerIterator = 0;
            }

            player = _players.get(_playerIterator);
        }
    }

    /**
     * If the active player has already answered the current question, the turn passes on until a
     * player who hasn't is found. After each full turn of players the next question is tried, and
     * once every question has been tried the current one is asked again.
     */
    public Question getActiveQuestion() {
        Question q = _questions.get(_questionIterator);
        Boolean isAnswered = getActivePlayer().QuestionAnswered(q.getId());

        if (isAnswered) {
            int tries = 0;
            // Bounds the search at one try per player and question, e.g. 2 players and 20
            // questions give at most 40; after every second try there the question advances.
            while (isAnswered && tries < _numPlayers * _questions.size()) {
                IncreasePlayerIterator();
                if (++tries % _numPlayers == 0) {
                    IncreaseQuestionIterator();
                }
                q = _questions.get(_questionIterator);
                isAnswered = getActivePlayer().QuestionAnswered(q.getId());
            }

            // The turn changes made above stay, so callers must read getActivePlayer after this
            // call to know who answers.
            q = _questions.get(_questionIterator);
        } else {
            q = _questions.get(_questionIterator);
        }

        return q;
    }

    public int getQuestionCount() {
        return _questions.size();
    }

    public int getNumberOfActivePlayers() {
        int res = 0;

        for (Player player : _players) {
            if (player.getIsDead() == false) {
                res += 1;
            }
        }

        return res;
    }

    public void SelectFirstPlayer() {
        _playerIterator = 0;

        Player player = _players.get(_playerIterator);
        // Starts at index 0 and moves forward, without wrapping, to the first living player.
        while (player.getIsDead()) {
            _playerIterator++;

            player = _players.get(_playerIterator);
        }
    }

    public void ResetGameRound(){
        this._playerIterator = 0;

        for (Player player : _players) {
            // ResetPlayer revives everyone and clears their scores but keeps their answered
            // question ids, so getActiveQuestion still skips them.
            player.ResetPlayer();
        }

        this.SetNewGameLength(this._players.size());
    }
}

/*
 * Tracks one player's name, avatar resource, dead flag, right and wrong answer counts and the ids
 * of questions already answered.
 */
package com.pelbenix.labombafree.models;

import java.util.ArrayList;

public class Player {
    private String _name;
    private int _avatarId;
    private int _correctAnswers;
    private int _incorrectAnswers;
    private ArrayList<Integer> _answeredQuestions = new ArrayList<Integer>();
    /**
     * Boxed Boolean starting false; set by setIsDead and cleared by ResetPlayer.
     */
    private Boolean _isDead = false;

    public Player(String name, int avatar) {
        _name = name;
        _avatarId = avatar;
        _answeredQuestions.clear();
    }

    public double getPercentCorrect() {
        // Counting in a double makes the division fractional: 3 right and 1 wrong give 0.75; with
        // no answers it returns 0.
        double total = _correctAnswers + _incorrectAnswers;

        if (total != 0) {
            return _correctAnswers / total;
        }

        return 0;
    }

    public Boolean getIsDead() {
        return _isDead;
    }

    public void setIsDead() {
        _isDead = true;
    }

    public int getAvatarId() {
        return _avatarId;
    }

    public String getName() {
        return _name;
    }

    public int getCorrectAnswers() {
        return _correctAnswers;
    }

    public void IncreaseCorrectAnswers() {
        _correctAnswers += 1;
    }

    public int getIncorrectAnswers() {
        return _incorrectAnswers;
    }

    public void IncreaseIncorrectAnswers() {
        _incorrectAnswers += 1;
    }

    /**
     * Ids are appended without a duplicate check; QuestionAnswered only tests presence by linear
     * search.
     */
    public void AddAnsweredQuestion(int questionId) {
        _answeredQuestions.add(questionId);
    }

    public Boolean QuestionAnswered(int questionid) {
        return _answeredQuestions.indexOf(questionid) != -1;
    }

    public void ResetPlayer() {
        _isDead = false;
        _correctAnswers = 0;
        _incorrectAnswers = 0;
    }
}

/*
 * Holds a question with its correct and three wrong answers, and shuffles once, at construction,
 * the order in which the four answers appear.
 */
package com.pelbenix.labombafree.models;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;

public class Question {
	private int _id;
	private String _question;
	private String _correctAnswer;
	private String _wrongAnswer1;
	private String _wrongAnswer2;
	private String _wrongAnswer3;
	private ArrayList<Integer> _questionOrder = new ArrayList<Integer>();
	private Boolean _cheatMode = false;

	public Question(int id, String question, String answer1, String answer2, String answer3, String answer4) {
		_id = id;
		// Doubled quote marks in the text are collapsed to single ones.
		_question = question.replace("\"\"", "\"");
		_correctAnswer = answer1.replace("\"\"", "\"");
		_wrongAnswer1 = answer2.replace("\"\"", "\"");
		_wrongAnswer2 = answer3.replace("\"\"", "\"");
		_wrongAnswer3 = answer4.replace("\"\"", "\"");


		_questionOrder.clear();
		_questionOrder.add(0);
		_questionOrder.add(1);
		_questionOrder.add(2);
		_questionOrder.add(3);

		// _questionOrder is a permutation of 0 to 3; display slot s shows the answer at the
		// position where s sits, and position 0 is the correct answer.
		long seed = System.nanoTime();
		Collections.shuffle(_questionOrder, new Random(seed));
	}

	public Boolean isAnswerCorrect(int index) {
		int idx = _questionOrder.indexOf(index);

		if (idx == 0) {
			return true;
		} else {
			return false;
		}
	}

	public String getQuestion() {
		return _question;
	}

	public String getAnswer(int index) {
		// Example: order [2,0,3,1] makes slot 2 the correct answer and slot 0 the first wrong one;
		// slots outside 0 to 3 give an empty string.
		int idx = _questionOrder.indexOf(index);

		String s = "";

		switch (idx) {
			case 0:
				if (_cheatMode == true) {
					s = "*" + _correctAnswer;
				} else {
					s = _correctAnswer;
				}
				break;
			case 1:
				s = _wrongAnswer1;
				break;
			case 2:
				s = _wrongAnswer2;
				break;
			case 3:
				s = _wrongAnswer3;
				break;
			default:
				s = "";
		}

		return s;
	}

	public int getId() {
		return _id;
	}
}

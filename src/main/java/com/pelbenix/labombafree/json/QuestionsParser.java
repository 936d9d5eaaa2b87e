/*
 * Turns a JSON text with a Questions array into Question objects, taking each entry's Id, Question
 * text and four answer texts; an entry also needs a Difficulty field.
 */
package com.pelbenix.labombafree.json;

import com.pelbenix.labombafree.models.Question;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class QuestionsParser {

	public ArrayList<Question> PopulateFromJSON(String json) {
		ArrayList<Question> results = new ArrayList<Question>();
		JSONArray questions;

		try {
			JSONObject jObject = new JSONObject(json);
			questions = jObject.getJSONArray("Questions");
		} catch (JSONException e) {

			// Reached when the text is not a JSON object or has no Questions array; the caller
			// then gets an empty list.
			e.printStackTrace();
			return results;

		}

		try {
			for(int i=0;i<questions.length();i++){
				JSONObject jobj = questions.getJSONObject(i);
				int id = jobj.getInt("Id");
				// required field, its value is not used
				jobj.getInt("Difficulty");
				String questionText = jobj.getString("Question");
				JSONArray answers = jobj.getJSONArray("Answers");

				// Answers must hold at least four entries; the first is taken as the correct one,
				// and Question shuffles the display order itself.
				jobj = answers.getJSONObject(0);
				String correctAnswer = jobj.getString("Text");
				jobj = answers.getJSONObject(1);
				String wrongAnswer1 = jobj.getString("Text");
				jobj = answers.getJSONObject(2);
				String wrongAnswer2 = jobj.getString("Text");
				jobj = answers.getJSONObject(3);
				String wrongAnswer3 = jobj.getString("Text");

				Question question = new Question(id, questionText, correctAnswer, wrongAnswer1, wrongAnswer2, wrongAnswer3);
				results.add(question);

			}
		} catch (JSONException e) {
			// keep the questions parsed so far
		}

		return results;
	}
}

/*
 * Shows the outcome of a finished quiz round: onCreate binds the result views, reads four counts
 * from the launching Intent's extras, then starts FormTask. FormTask does no background work, so
 * its onPostExecute runs on the main thread and fills every view from the stored counts. It
 * derives the wrong count, a five-star rating and two percentages, picks a maximum-score label by
 * question count, and chooses the congratulation, description and recommendation texts by
 * percentage band.
 */
package com.velvanix.expert.expertoncar;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Bundle;
import android.widget.RatingBar;
import android.widget.TextView;

public class ResultActivity extends Activity {
    TextView totalQuestionTV;
    TextView correctAnswersTV;
    TextView wrongAnswersTV;
    RatingBar ratingBar;
    TextView longestStreakTV;
    TextView highScoreTV;
    TextView maxPossibleScoreTV;
    TextView descriptionTV;
    TextView recommendationTV;
    TextView congratulationTV;
    /**
     * Set once in onCreate from the Intent extras and read later by FormTask; a missing extra
     * reads as 0.
     */
    private int totalQuestions,correctAnswers,longestStreak,highScore;
    private static final String COUNT_NUMBER_TAG = "countNumber";
    private static final String RIGHT_ANSWER_TAG = "rightanswer";
    private static final String LONGEST_SET_TAG = "longestSet";
    private static final String HIGH_SCORE_TAG = "highScore";
    private float rating;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.result_layout);
        ratingBar = findViewById(R.id.ratingBar);
        // Display-only, so the user cannot change the stars; FormTask sets them from the score.
        ratingBar.setIsIndicator(true);
        totalQuestionTV = findViewById(R.id.totalQuestions);
        correctAnswersTV = findViewById(R.id.correctAnswers);
        wrongAnswersTV = findViewById(R.id.wrongAnswers);
        longestStreakTV = findViewById(R.id.longestStreak);
        highScoreTV = findViewById(R.id.highScore);
        maxPossibleScoreTV = findViewById(R.id.maxPossibleScore);
        congratulationTV = findViewById(R.id.congratulation);
        descriptionTV = findViewById(R.id.description);
        recommendationTV = findViewById(R.id.recommendation);
        // The four tag constants must match the keys the launching activity used when putting
        // these extras.
        Bundle extras = getIntent().getExtras();
        totalQuestions = extras.getInt(COUNT_NUMBER_TAG);
        correctAnswers = extras.getInt(RIGHT_ANSWER_TAG);
        longestStreak = extras.getInt(LONGEST_SET_TAG);
        highScore = extras.getInt(HIGH_SCORE_TAG);
        FormTask formTask = new FormTask();
        formTask.execute();
    }
    private class FormTask extends AsyncTask<Void,Void,Void>{


        @Override
        protected Void doInBackground(Void... voids) {
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // Example: 7 correct of 10 gives wrong 3, a rating of 7/10*5 = 3.5 stars, and labels
            // of 70% and 30%; the percentages use integer division, so 2 of 3 shows 66%.
            int wrong = totalQuestions-correctAnswers;
            rating = (((float)correctAnswers/(float)totalQuestions)*5);
            ratingBar.setRating(rating);
            totalQuestionTV.setText(getString(R.string.total_question)+" "+totalQuestions);
            correctAnswersTV.setText(getString(R.string.correct_answers)+" "+correctAnswers+" "+"("+correctAnswers*100/totalQuestions+"%"+")");
            wrongAnswersTV.setText(getString(R.string.wrong_answers)+" "+wrong+" "+"("+wrong*100/totalQuestions+"%"+")");
            longestStreakTV.setText(getString(R.string.longest_streak)+" "+longestStreak);
            highScoreTV.setText(getString(R.string.high_score)+" "+highScore);

            // Only question counts 10, 15, 20, 25 and 40 get a maximum-score label; any other
            // count leaves maxPossibleScoreTV as the layout defines it.
            if(totalQuestions==10){
                maxPossibleScoreTV.setText(getString(R.string.max_possible_score)+" 5500");
            }else if(totalQuestions==15){
                maxPossibleScoreTV.setText(getString(R.string.max_possible_score)+" 12000");
            }else if(totalQuestions==20){
                maxPossibleScoreTV.setText(getString(R.string.max_possible_score)+" 21000");
            }else if(totalQuestions==25){
                maxPossibleScoreTV.setText(getString(R.string.max_possible_score)+" 32500");
            }else if(totalQuestions==40){
                maxPossibleScoreTV.setText(getString(R.string.max_possible_score)+" 82000");
            }
            // Integer division truncates, so for up to 100 questions 0 means no correct answers,
            // and 100 is reached only when every answer is correct; a value outside 0 to 100
            // matches no branch and leaves the three texts as they were.
            int procent = (correctAnswers*100/totalQuestions);
            if(procent==0){
                congratulationTV.setText(getString(R.string.you_lost));
                descriptionTV.setText(getString(R.string.all_wrong));
                recommendationTV.setText(getString(R.string.you_not_know_aircraft));
            }else if(procent<50&&procent>0){
                  congratulationTV.setText(getString(R.string.you_lost));
                 descriptionTV.setText(getString(R.string.less_than_half));
                recommendationTV.setText(getString(R.string.practise));
              }else if(procent>=50&&procent<100){
                congratulationTV.setText(getString(R.string.congratulations));
                descriptionTV.setText(getString(R.string.more_than_half));
                recommendationTV.setText(getString(R.string.for_better_result));
            }else if(procent==100) {
                congratulationTV.setText(getString(R.string.congratulations));
                descriptionTV.setText(getString(R.string.all_answers_is_right));
                recommendationTV.setText(getString(R.string.you_expert));
            }
        }
    }
}

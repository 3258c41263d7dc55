/*
 * Shows lifetime quiz statistics stored in the "prefs" SharedPreferences file, together with a
 * grid of images. onCreate loads the preferences into static fields and builds the grid adapter
 * through AdapterTask, waiting for it to finish. onResume refreshes four totals through
 * SetParameterTask each time the screen returns to the foreground. The static getters and
 * setRemark read those static fields, so they work only after onCreate has run at least once.
 */
package com.velvanix.expert.expertoncar;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.TextView;

import java.util.concurrent.ExecutionException;

public class StatisticsActivity extends Activity {
    private BaseAdapter adapter;
    private TextView correctAllTextView;
    private TextView incorrectAllTextView;
    private TextView totalScore;
    private TextView maxHighScore;
    /**
     * Static so setRemark can update it without an activity reference; it points at the view of
     * the most recently created instance.
     */
    private static TextView remark;
    private static SharedPreferences prefs;
    private static final String PREFS = "prefs";

    private static SharedPreferences.Editor editor;
    /**
     * Preference keys for the running totals; each getter returns 0 when its key has never been
     * written.
     */
    private static final String KEY_RIGHT_ANSWER = "right";
    private static final String KEY_NOT_RIGHT_ANSWER = "notright";
    private static final String KEY_SCORE = "keyscore";
    private static final String KEY_MAX_SCORE = "keymaxscore";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.statistic_layout);
        correctAllTextView = findViewById(R.id.correctAnswers);
        incorrectAllTextView = findViewById(R.id.incorrectAnswers);
        totalScore = findViewById(R.id.totalScore);
        maxHighScore = findViewById(R.id.maxHighScore);
        GridView grid = findViewById(R.id.gridView);
        remark = findViewById(R.id.remark_about_achivm);
        prefs = getSharedPreferences(PREFS, MODE_PRIVATE);
        editor = prefs.edit();
        AdapterTask adapterTask = new AdapterTask();
        adapterTask.execute(getApplicationContext());
        // get blocks the main thread until doInBackground returns, so the adapter exists before
        // setAdapter; on interruption or a failure inside the task the trace is printed and
        // adapter stays null on first creation.
        try {
            adapter = adapterTask.get();
        } catch (InterruptedException e) {
            e.printStackTrace();
        } catch (ExecutionException e) {
            e.printStackTrace();
        }
        grid.setAdapter(adapter);
    }
    @Override
    protected void onResume() {
        super.onResume();
        SetParameterTask setParameterTask = new SetParameterTask();
        setParameterTask.execute();
    }

    private class AdapterTask extends AsyncTask<Context,Void,ImageAdapter> {
        @Override
        protected ImageAdapter doInBackground(Context... context) {
            return new ImageAdapter(context[0]);
        }
    }
    private class SetParameterTask extends AsyncTask<Void,Void,Void>{

        @Override
        protected Void doInBackground(Void... voids) {
            return null;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            correctAllTextView.setText(getString(R.string.Sum_correct_answer)+"  " +getRightAnswerAll());
            incorrectAllTextView.setText(getString(R.string.Sum_incorrect)+"  "+getNotRightAnswerAll());
            totalScore.setText(getString(R.string.Total_score)+"  " + getScore());
            maxHighScore.setText(getString(R.string.Max_high_score)+"  " + getMaxScore());
        }
    }
    public static void setRemark(String text) {
        remark.setText(text);
    }

    public static int getRightAnswerAll() {
        return prefs.getInt(KEY_RIGHT_ANSWER,0);
    }
    public static int getNotRightAnswerAll() {
        return prefs.getInt(KEY_NOT_RIGHT_ANSWER,0);
    }
    public static int getScore() {
        return prefs.getInt(KEY_SCORE,0);
    }
    public static int getMaxScore() {
        return prefs.getInt(KEY_MAX_SCORE,0);
    }
}

/*
 * Runs a picture quiz. Each question shows a drawable named image plus a number, drawn without
 * repeats from the lower..up range passed in the intent, with four answer texts and an author line
 * taken from the string array of the same name. Tapping an option only records and highlights it.
 * The next button starts NextQuestionTask, which grades in onPreExecute and loads the following
 * question in onPostExecute. Session counters live in fields, while lifetime totals, streak badges
 * and scores go to the "prefs" file through static helpers that need onCreate to have assigned
 * prefs and editor first. After the chosen number of questions, an interstitial ad, or ResultTask
 * directly, opens ResultActivity.
 */
package com.velvanix.expert.expertoncar;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;
import java.util.StringTokenizer;

public class TestActivity extends Activity implements View.OnClickListener{
    /**
     * Extra keys: the two limits are read from the starting intent, and the other four are sent to
     * ResultActivity.
     */
    private static final String RIGHT_ANSWER_TAG = "rightanswer";
    private static final String COUNT_NUMBER_TAG = "countNumber";
    private static final String LONGEST_SET_TAG = "longestSet";
    private static final String HIGH_SCORE_TAG = "highScore";
    private static final String UP_LIMIT_TAG = "upLimit";
    private static final String LOWER_LIMIT_TAG = "lowerLimit";
    /**
     * Name of the private preferences file; the KEY_ constants below are entries in it.
     */
    private static final String PREFS = "prefs";
    private static final String KEY_RIGHT_ANSWER = "right";
    private static final String KEY_NOT_RIGHT_ANSWER = "notright";
    private static final String KEY_ARRAY_ALL = "arrayall";
    /**
     * Boolean badges for streaks of 5, 10, 20 and 40 right answers in a row; the code only ever
     * sets them to true.
     */
    private static final String KEY_TEN = "ten";
    private static final String KEY_FIVE = "five";
    private static final String KEY_TWENTY = "twenty";
    private static final String KEY_SCORE = "keyscore";
    private static final String KEY_MAX_SCORE = "keymaxscore";
    private static final String KEY_FORTY_SET = "fortyset";

    private ImageView imgView;
    private TextView authorTV;
    private TextView rightAnswerTV;
    private TextView notRightAnswerTV;
    private TextView countOF;
    private TextView scoreTextView;
    private RadioGroup radioGroup;
    private RadioButton aVar;
    private RadioButton bVar;
    private RadioButton cVar;
    private RadioButton dVar;
    private Button nextButton;

    /**
     * Per-session counts, shown on screen and sent to the results.
     */
    private int countRight = 0;
    private int countNotRight = 0;
    private MediaPlayer mp;
    /**
     * Current run of consecutive right answers; it is reset to 0 on a wrong one and used as the
     * score multiplier.
     */
    private int rightSet = 0;
    /**
     * One-based index of the question on screen; the quiz ends once it passes countAnswer.
     */
    private int numberOfQuestion = 1;
    private int score = 0;
    private int longestStrike = 0;

    /**
     * Image numbers run from lower inclusive to up exclusive.
     */
    private int lower;
    private int up;
    /**
     * Count of image numbers not yet drawn; only the first range slots of variantsImage are still
     * candidates.
     */
    private int range ;
    private short[] variantsImage;
    /**
     * Slot in variantsImage chosen for the current question.
     */
    private int genericNumber;
    private int idImage;
    private String nameFile;
    private static Drawable drawable;
    /**
     * Index 0 holds the right text, 1 to 4 the four shown options, and 5 the author line.
     */
    private String[] variantsAnswer;
    private String rightAnswer;
    /**
     * Text of the last tapped option, compared with rightAnswer when grading.
     */
    private String resultAnswer;
    private int idVariants;
    /**
     * Number of questions per session, read from the default preferences.
     */
    private int countAnswer;

    /**
     * Lifetime list of image numbers ever answered right, kept without duplicates.
     */
    private ArrayList<Integer> arrayAllVehicles;
    /**
     * Lifetime totals loaded in CreateTask, raised while grading and written back by SaveTask in
     * onPause.
     */
    private int rightAnswerAll;
    private int notRightAnswerAll;
    /**
     * Shared by the static accessors below, so those accessors work only once an instance has run
     * onCreate.
     */
    private static SharedPreferences prefs;
    private static SharedPreferences.Editor editor;
    private boolean isShowRightAnswer;
    private boolean isSound;
    private boolean isVibro;
    private Vibrator vibrator;
    /**
     * Kept so that endTest and cancelNextQuestionTask can cancel the task in flight.
     */
    private NextQuestionTask nextQuestionTask;
    private int imageNumber;
    /**
     * rbCurrent is the option just tapped, and radioButtonOld is the one tapped before it, whose
     * highlight must be undone; rightVarRB is the correct option marked after a wrong answer.
     */
    private RadioButton rbCurrent;
    private RadioButton radioButtonOld;
    private RadioButton rightVarRB;
    private InterstitialAd mInterstitialAd;

    @Override
    public void onBackPressed() {
        // Back asks for confirmation; only the positive button calls the default back handling
        // that closes the screen, while the negative one just dismisses the dialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.Quit));
        builder.setMessage(getString(R.string.QuitMessage));

        builder.setNegativeButton(android.R.string.no, null).setPositiveButton(
                android.R.string.yes,
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {

                        TestActivity.super.onBackPressed();
                    }
                }).create().show();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.test);
        setVolumeControlStream(AudioManager.STREAM_MUSIC);

        // init views

        imgView = findViewById(R.id.imageView);
        authorTV = findViewById(R.id.author);
        rightAnswerTV = findViewById(R.id.rightAnswer);
        notRightAnswerTV = findViewById(R.id.notrightAnswer);
        countOF = findViewById(R.id.countOf);
        scoreTextView = findViewById(R.id.score);
        radioGroup = findViewById(R.id.radioGroup);
        aVar = findViewById(R.id.aVariant);
        bVar = findViewById(R.id.bVariant);
        cVar = findViewById(R.id.cVariant);
        dVar = findViewById(R.id.dVariant);
        nextButton = findViewById(R.id.nextButton);
        nextButton.setOnClickListener(this);

        // The starting intent must carry extras, since getExtras returns null without them; a
        // missing limit key reads as 0.
        Bundle mBundle = getIntent().getExtras();
        up = mBundle.getInt(UP_LIMIT_TAG);
        lower = mBundle.getInt(LOWER_LIMIT_TAG);
        // The static prefs and editor are set before CreateTask runs, because its setup reads the
        // lifetime totals through the static getters.
        prefs = getSharedPreferences(PREFS, MODE_PRIVATE);
        editor = prefs.edit();



        // execute calls onPreExecute at once on this thread, so the first question is on screen
        // when onCreate returns.
        CreateTask createTask = new CreateTask();
        createTask.execute();

        // Google AD
        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.banner_result));
        requestNewInterstitial();
        // Closing the interstitial is where a finished quiz moves on to the results, after a fresh
        // ad is requested.
        mInterstitialAd.setAdListener(new AdListener() {
            public void onAdClosed() {
                requestNewInterstitial();
                endTest();
            }
        });



    }

    private void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder().build();

        mInterstitialAd.loadAd(adRequest);
    }

    // сохраняем данные при выходе их программы
    @Override
    protected void onPause() {
        super.onPause();
        // Lifetime totals are saved on a worker thread on every pause; the ints are boxed into the
        // Object varargs that SaveTask unpacks by position.
        SaveTask saveTask = new SaveTask();
        saveTask.execute(rightAnswerAll,arrayAllVehicles,notRightAnswerAll);
    }

    // The last answer's player is held until the quiz screen is gone.
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mp != null) mp.release();
    }

    @Override
    public void onClick(View v) {
        // The button grades and advances. Any other view reaching here is cast to RadioButton and
        // treated as an answer tap, which only records its text and swaps highlight drawables,
        // leaving grading to NextQuestionTask.
        switch(v.getId()){
            case R.id.nextButton:
                next();
                break;
            default:
                rbCurrent = (RadioButton)v;
                resultAnswer = rbCurrent.getText().toString();
                // Restore the previous choice's look before marking the new one, so that only one
                // option appears selected.
                if(radioButtonOld != null){
                    radioButtonOld.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.shadow_button_notchecked),null,null,null);
                    radioButtonOld.setBackgroundResource(R.drawable.fon_variant_start_version11);
                }
                rbCurrent.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.shadow_button_checked),null,null,null);
                rbCurrent.setBackgroundResource(R.drawable.fon_variant_selected_version11);
                radioButtonOld = rbCurrent;

                break;
        }
    }

    /**
     * A new task is made for each press, because an AsyncTask instance can be executed only once.
     */
    private void next(){
        nextQuestionTask = new NextQuestionTask();
        nextQuestionTask.execute();
    }


    /**
     * Opens the results. It is called directly from grading when no ad is loaded, and otherwise
     * from the ad's close handler.
     */
    private void endTest(){
        ResultTask resultTask = new ResultTask();
        resultTask.execute();
        // When this runs inside onPreExecute, cancelling makes the task get onCancelled instead of
        // onPostExecute, so no further question is loaded.
        nextQuestionTask.cancel(true);
    }

    /**
     * Used when no option is checked: the task is cancelled during onPreExecute, so onPostExecute
     * is skipped and the current question stays on screen.
     */
    private void cancelNextQuestionTask(){
        nextQuestionTask.cancel(true);
    }

    /**
     * Static accessors over the shared prefs file; each setter commits synchronously before
     * returning.
     */
    public static int getRightAnswerAll(){
        return prefs.getInt(KEY_RIGHT_ANSWER,0);
    }

    public static void setRightAnswerAll(int rightAnswer) {
        editor.putInt(KEY_RIGHT_ANSWER, rightAnswer);
        editor.commit();
    }

    public static int getNotRightAnswerAll(){
        return prefs.getInt(KEY_NOT_RIGHT_ANSWER,0);
    }

    public static void setNotRightAnswerAll(int notRightAnswer) {
        editor.putInt(KEY_NOT_RIGHT_ANSWER, notRightAnswer);
        editor.commit();
    }

    /**
     * Parses the comma-separated list written by setArrayAll. It returns null, not an empty list,
     * when the key is missing or empty, so callers must handle null as CreateTask does. For
     * example, "3,7," gives [3, 7], because StringTokenizer skips the empty piece after the
     * trailing comma.
     */
    public static ArrayList<Integer> getArrayAll(){
        String arrayAllString = prefs.getString(KEY_ARRAY_ALL, null);
        ArrayList<Integer> arrayAll = null;
        if(arrayAllString != null && !TextUtils.isEmpty(arrayAllString)){
            StringTokenizer str = new StringTokenizer(arrayAllString,",");
            arrayAll = new ArrayList<Integer>(str.countTokens());
            while (str.hasMoreTokens()){
                arrayAll.add(Integer.parseInt(str.nextToken()));
            }
        }
        return arrayAll;
    }

    /**
     * Writes each number followed by a comma, so [3, 7] becomes "3,7,". A null list leaves the
     * stored value untouched, and an empty list stores an empty string, which getArrayAll reads
     * back as null.
     */
    public static void setArrayAll(ArrayList<Integer> arrayAll){
        if(arrayAll != null){
            StringBuilder stringArr = new StringBuilder();
            for(int i = 0; i < arrayAll.size(); i++){
                stringArr.append(arrayAll.get(i)).append(",");
            }
            editor.putString(KEY_ARRAY_ALL,stringArr.toString()).commit();
        }
    }

    public static void setFifeSet() {
        editor.putBoolean(KEY_FIVE, true);
        editor.commit();
    }

    public static boolean isFifeSet() {
        return prefs.getBoolean(KEY_FIVE, false);
    }

    public static void setTenSet() {
        editor.putBoolean(KEY_TEN, true);
        editor.commit();
    }

    public static boolean isTenSet() {
        return prefs.getBoolean(KEY_TEN, false);
    }

    public static void setTwentySet() {
        editor.putBoolean(KEY_TWENTY, true);
        editor.commit();
    }

    public static boolean isTwentySet() {
        return prefs.getBoolean(KEY_TWENTY, false);
    }
    public static void setFortySet() {
        editor.putBoolean(KEY_FORTY_SET, true);
        editor.commit();
    }

    public static boolean isFortySet() {
        return prefs.getBoolean(KEY_FORTY_SET, false);
    }

    /**
     * Score holds the lifetime sum of session scores, and max score holds the best single session;
     * ResultTask updates both.
     */
    public static void setScore(int score) {
        editor.putInt(KEY_SCORE, score);
        editor.commit();
    }

    public static int getScore(){
        return prefs.getInt(KEY_SCORE, 0);
    }

    public static void setMaxScore(int maxScore) {
        editor.putInt(KEY_MAX_SCORE, maxScore);
        editor.commit();
    }

    public static int getMaxScore(){
        return prefs.getInt(KEY_MAX_SCORE, 0);
    }

    // настройка приложения
    private class CreateTask extends AsyncTask<Void,Void,Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // All setup runs in onPreExecute on the main thread, because it touches views, and
            // doInBackground is empty. It runs after the static prefs are assigned in onCreate.
            // The settings are read here as the main menu reads them, since Android can restore this
            // screen without the main menu.
            SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(TestActivity.this);
            countAnswer = Integer.parseInt(settings.getString(getString(R.string.count_of_questions), "10"));
            isShowRightAnswer = settings.getBoolean(getString(R.string.right_answer), true);
            isSound = settings.getBoolean(getString(R.string.sound), true);
            isVibro = settings.getBoolean(getString(R.string.vibration), true);
            if(isVibro){
                vibrator = (Vibrator)getSystemService(Context.VIBRATOR_SERVICE);
            }
            // Fill variantsImage with lower..up-1. For example, lower 10 and up 15 give [10, 11,
            // 12, 13, 14] with range 5.
            range = up - lower;
            variantsImage = new short[range];

            for(int i = 0; i<variantsImage.length; i++){
                variantsImage[i] = (short)(lower + i);
            }

            // Draw a slot in 0..range-1, then copy the last live slot over it so the drawn number
            // drops out. With slot 1 above, image11 is shown and the array becomes [10, 14, 12,
            // 13, 14]; range is decremented when the answer is graded, so the next draw sees only
            // [10, 14, 12, 13].
            genericNumber = (short) (Math.random() * range);
            nameFile = "image"+variantsImage[genericNumber];
            imageNumber = variantsImage[genericNumber];
            variantsImage[genericNumber] = variantsImage[range - 1];

            // The drawable and the string array share the name image<N>; both must exist, and the
            // array needs at least six entries.
            idImage = getResources().getIdentifier(nameFile, "drawable", getPackageName());
            drawable = getResources().getDrawable(idImage);
            imgView.setImageDrawable(drawable);
            idVariants = getResources().getIdentifier(nameFile, "array", getPackageName());

            variantsAnswer = getResources().getStringArray(idVariants);
            // Entry 0 is never shown by itself; grading and the right-answer highlight compare it
            // with the texts of entries 1 to 4.
            rightAnswer = variantsAnswer[0];
            aVar.setText(variantsAnswer[1]);
            bVar.setText(variantsAnswer[2]);
            cVar.setText(variantsAnswer[3]);
            dVar.setText(variantsAnswer[4]);

            authorTV.setText(variantsAnswer[5]);
            rightAnswerTV.setText("0");
            notRightAnswerTV.setText("0");
            countOF.setText(numberOfQuestion + " of " + countAnswer);

            // Load lifetime totals so this session keeps adding to them; a missing list becomes an
            // empty one.
            rightAnswerAll = getRightAnswerAll();
            notRightAnswerAll = getNotRightAnswerAll();
            arrayAllVehicles = getArrayAll();
            if(arrayAllVehicles == null){
                arrayAllVehicles = new ArrayList<>();
            }

        }

        @Override
        protected Void doInBackground(Void... params) {
            return null;
        }

    }

    // сохраняем данные
    private class SaveTask extends AsyncTask<Object, Void, Void>{

        @Override
        protected Void doInBackground(Object... params) {
            setRightAnswerAll((int)params[0]);
            setArrayAll((ArrayList<Integer>)params[1]);
            setNotRightAnswerAll((int)params[2]);
            return null;
        }

    }

    // переходим на финальный экран после завершения опроса
    private class ResultTask extends AsyncTask<Void,Void,Void>{

        @Override
        protected Void doInBackground(Void... params) {
            // Sends this session's question count, right answers, longest streak and score. The
            // lifetime score gets the session score added, and the best score is replaced only
            // when beaten: a session of 1200 against a stored 900 sets it to 1200.
            Intent intent = new Intent(TestActivity.this, ResultActivity.class);
            intent.putExtra(COUNT_NUMBER_TAG, countAnswer);
            intent.putExtra(RIGHT_ANSWER_TAG, countRight);
            intent.putExtra(LONGEST_SET_TAG, longestStrike);
            intent.putExtra(HIGH_SCORE_TAG,score);
            setScore(getScore() + score);
            if (score > getMaxScore()) {
                setMaxScore(score);
            }
            // Finishing the quiz screen means back from the results does not return to it.
            startActivity(intent);
            finish();
            return null;
        }
    }

    // проверка ответов, и асинхронная подготовка следующего вопроса на экране
    private class NextQuestionTask extends AsyncTask<Void,Void,Void>{

        @Override
        protected Void doInBackground(Void... params) {
            return null;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // All grading is in onPreExecute on the main thread, because it reads and restyles
            // views; -1 means no option is checked.
            int wasSelected = radioGroup.getCheckedRadioButtonId();
            if(wasSelected == -1){
                Toast.makeText(TestActivity.this, R.string.select_variant, Toast.LENGTH_SHORT).show();
                cancelNextQuestionTask();
            }else{
                // Advance the counter and shrink the pool of unseen images before onPostExecute
                // draws from it.
                numberOfQuestion++;
                range--;
                if (resultAnswer.equals(rightAnswer)) {
                    if (isSound) {
                        if (mp != null) mp.release();
                        mp = MediaPlayer.create(TestActivity.this, R.raw.right3);
                        mp.start();
                    }
                    // The 300 ms sleep holds the main thread before the tapped option is restyled.
                    try {
                        Thread.currentThread().sleep(300);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    rbCurrent.setBackgroundResource(R.drawable.fon_variant_right_version11);
                    countRight++;
                    rightSet++;
                    // The streak multiplies the award: three right in a row add 100, 200 and 300,
                    // for 600 in all.
                    score = score + rightSet * 100;
                    scoreTextView.setText("Score: " + score);

                    if (rightSet > longestStrike) {
                        longestStrike = rightSet;
                    }
                    // The lifetime total rises by one per right answer, so each milestone toast
                    // fires when the total steps exactly onto a listed value.
                    rightAnswerAll++;

                    if (rightAnswerAll == 20) {
                        Toast.makeText(TestActivity.this, getString(R.string.twenty_correct_answer), Toast.LENGTH_SHORT).show();
                    } else if (rightAnswerAll == 50) {
                        Toast.makeText(TestActivity.this, getString(R.string.fifty_correct_answer_set), Toast.LENGTH_SHORT).show();
                    } else if (rightAnswerAll == 100) {
                        Toast.makeText(TestActivity.this, getString(R.string.hundred_correct_answer_set), Toast.LENGTH_SHORT).show();
                    } else if (rightAnswerAll == 300) {
                        Toast.makeText(TestActivity.this, getString(R.string.three_hundred_correct_answer_set), Toast.LENGTH_SHORT).show();
                    } else if (rightAnswerAll == 400) {
                        Toast.makeText(TestActivity.this, getString(R.string.four_hundred_correct_answer_set), Toast.LENGTH_SHORT).show();
                    } else if (rightAnswerAll == 500) {
                        Toast.makeText(TestActivity.this, getString(R.string.fife_hundred_correct_answer_set), Toast.LENGTH_SHORT).show();
                    }
                    // Record the image as answered right at least once; the contains check keeps
                    // repeats out of the list.
                    if (!arrayAllVehicles.contains(imageNumber)) {
                        arrayAllVehicles.add(imageNumber);
                    }
                } else {
                    if (isSound) {
                        if (mp != null) mp.release();
                        mp = MediaPlayer.create(TestActivity.this, R.raw.notright);
                        mp.start();
                    }
                    if(isVibro){
                        vibrator.vibrate(300);
                    }
                    // Find the correct option by text; if neither a, b nor c matches, d is taken
                    // without checking.
                    if (isShowRightAnswer) {
                        if(aVar.getText().toString().equals(rightAnswer)){
                            rightVarRB = aVar;
                        }else if(bVar.getText().toString().equals(rightAnswer)){
                            rightVarRB = bVar;
                        }else if(cVar.getText().toString().equals(rightAnswer)){
                            rightVarRB = cVar;
                        }else{
                            rightVarRB = dVar;
                        }

                        try {
                            Thread.currentThread().sleep(300);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        rbCurrent.setBackgroundResource(R.drawable.fon_variant_notright_version11);
                        rightVarRB.setBackgroundResource(R.drawable.fon_variant_right_version11);
                    }else{
                        try {
                            Thread.currentThread().sleep(300);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        rbCurrent.setBackgroundResource(R.drawable.fon_variant_notright_version11);
                    }
                    // A wrong answer breaks the streak, so rightSet restarts at 0.
                    countNotRight++;
                    rightSet = 0;
                    notRightAnswerAll++;
                }

                // Streak badges nest: a streak of 10 passes the 5 check first. Each flag toasts
                // only when it is first stored.
                if (rightSet >= 5) {
                    if (!isFifeSet()) {
                        setFifeSet();
                        Toast.makeText(TestActivity.this, getString(R.string.five_correct_answer_set), Toast.LENGTH_SHORT).show();
                    }

                    if (rightSet >= 10) {
                        if (!isTenSet()) {
                            setTenSet();
                            Toast.makeText(TestActivity.this, getString(R.string.ten_correct_answer_set), Toast.LENGTH_SHORT).show();
                        }

                        if (rightSet >= 20) {
                            if (!isTwentySet()) {
                                setTwentySet();
                                Toast.makeText(TestActivity.this, getString(R.string.twenty_correct_answer_set), Toast.LENGTH_SHORT).show();
                            }

                            if (rightSet >= 40) {
                                if (!isFortySet()) {
                                    setFortySet();
                                    Toast.makeText(TestActivity.this, getString(R.string.forty_correct_answer_set), Toast.LENGTH_SHORT).show();
                                }
                            }
                        }
                    }
                }

                // After the last question, a ready ad is shown and endTest waits for onAdClosed;
                // this task is then not cancelled, so onPostExecute still runs. Without an ad,
                // endTest cancels the task and goes straight to the results.
                if (numberOfQuestion > countAnswer) {
                    if(mInterstitialAd.isLoaded()){
                        mInterstitialAd.show();
                    }else {
                        endTest();
                    }
                }
            }
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // Holds the main thread for 1.5 s before the next question replaces the current one
            // and its colours.
            try {
                Thread.currentThread().sleep(1500);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            // Same draw-and-swap as in CreateTask, now over the range already reduced during
            // grading.
            genericNumber = (short)(Math.random() * range);
            nameFile = "image"+variantsImage[genericNumber];
            imageNumber = variantsImage[genericNumber];
            variantsImage[genericNumber] = variantsImage[range - 1];
            idImage = getResources().getIdentifier(nameFile, "drawable", getPackageName());
            drawable = getResources().getDrawable(idImage);
            imgView.setImageDrawable(drawable);
            idVariants = getResources().getIdentifier(nameFile, "array", getPackageName());
            variantsAnswer = getResources().getStringArray(idVariants);
            rightAnswer = variantsAnswer[0];
            aVar.setText(variantsAnswer[1]);
            bVar.setText(variantsAnswer[2]);
            cVar.setText(variantsAnswer[3]);
            dVar.setText(variantsAnswer[4]);

            // Clearing the check means the next press of the button needs a fresh choice, or
            // NextQuestionTask cancels itself.
            radioGroup.clearCheck();

            authorTV.setText(variantsAnswer[5]);
            countOF.setText(numberOfQuestion + " of " + countAnswer);
            rightAnswerTV.setText(countRight + "");
            notRightAnswerTV.setText(countNotRight + "");
            // Undo the right/wrong colours set during grading so the new question starts with
            // plain options.
            rbCurrent.setBackgroundResource(R.drawable.fon_variant_start_version11);
            rbCurrent.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.shadow_button_notchecked),null,null,null);
            if(rightVarRB != null) {
                rightVarRB.setBackgroundResource(R.drawable.fon_variant_start_version11);
            }

        }
    }

}

/*
 * Main menu screen that opens the game, settings, achievements and help screens, loads a banner
 * ad, and on each resume reads the user's settings and, if sound is on, starts looping background
 * music. The settings read on resume are copied into static fields so other screens can query them
 * through static getters without holding this activity. Saved progress (answered vehicle indices,
 * total right answers and four flags) is read from a private preferences file through the static
 * prefs reference. onCreate or loadPrefs must assign prefs before any progress getter runs, or
 * those getters throw a NullPointerException.
 */
package com.velvanix.expert.expertoncar;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.View;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.StringTokenizer;

public class CarMainActivity extends Activity implements View.OnClickListener{
	/**
	 * Static so the static getters below can read saved progress. This activity's onCreate assigns
	 * it, or loadPrefs for a screen that Android restores without this one.
	 */
	private static SharedPreferences prefs;
	private static SharedPreferences.Editor editor;
	/**
	 * These four fields are copied from the default preferences by SettingsTask on each resume and
	 * keep their Java defaults (false, 0) until the first resume.
	 */
	private static boolean sound;
	private static boolean vibration;
	private static int countQuestions;
	private static boolean showAnswer;
	/**
	 * Name of the private file that holds progress, kept apart from the default preferences file
	 * that holds the user's settings.
	 */
	private static final String PREFS = "prefs";
	/**
	 * Stored as a comma-separated list of integer indices, parsed by getArrayAll.
	 */
	private static final String KEY_ARRAY_ALL = "arrayall";
	private static final String KEY_RIGHT_ANSWER = "right";
	private static final String KEY_TWENTY = "twenty";
	private static final String KEY_FIVE = "five";
	private static final String KEY_TEN = "ten";
	private static final String KEY_FORTY_SET = "fortyset";
	/**
	 * Set only while sound is on; it is released in onStop and before a new one is created in
	 * onPreExecute.
	 */
	private MediaPlayer mp; //Объект для проигрывания мелодии
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		setVolumeControlStream(AudioManager.STREAM_MUSIC); //Громкость как и у мелодии

        // Assigns the static prefs so the static progress getters work while this screen exists;
        // editor comes from the same file.
        prefs = getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        editor = prefs.edit();

        //Запрос к банеру о загрузке рекламы
        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
    }

    /**
     * A new task is created on every resume because an AsyncTask instance can run only once;
     * reading here picks up settings changed in SettingsActivity when the user comes back.
     */
    protected void onResume() { //СОБЫТИЕ РЕЗЮМ
        super.onResume();
        SettingsTask settingsTask = new SettingsTask();
        settingsTask.execute();
    }

    protected void onStop() {//СОБЫТИЕ ОСТАНОВКИ
        super.onStop();
        if (mp != null) //Если мы проиграли фоновую мелодию останавливаем все
            mp.release();
    }

	@Override
	public void onClick(View v) { //Переключатель нажатий
		// Each button starts its screen on top of this one without finishing it, so Back returns
		// here.
		switch (v.getId()){
			case (R.id.playButon): { //Если нажата кнопка начала игры
				Intent intentMilitary = new Intent(this, MilitaryActivity.class);
				startActivity(intentMilitary);
				break;
			}
			case (R.id.settingsButton): { //Если нажата кнопка настроек
				Intent settingsIntent = new Intent(this, SettingsActivity.class);
				startActivity(settingsIntent);
				break;
			}
			case (R.id.achievementsButton): { //Если нажата кнопка достижений
				Intent achievementsIntent = new Intent(this, StatisticsActivity.class);
				startActivity(achievementsIntent);
				break;
			}
            case (R.id.helpButton): { //Если нажата кнопка помощи
                Intent helpIntent = new Intent(this, HelpActivity.class);
                startActivity(helpIntent);
                break;
            }
		}
	}

    /**
     * All the work happens in onPreExecute, which runs on the UI thread; doInBackground does
     * nothing.
     */
    private class SettingsTask extends AsyncTask<Void, Void, Void>{ //АСИНХРОННЫЙ УСТАНОВЩИК ПАРАМЕТРОВ

        @Override
        protected Void doInBackground(Void... params) {
            return null;
        }

        @Override
        protected void onPreExecute() { //Выполняется перед основным процессом асинхронной задачи
            super.onPreExecute();
            //Получаем параметры настроек
            SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(CarMainActivity.this);
            sound = sharedPreferences.getBoolean(getString(R.string.sound),true);
            vibration = sharedPreferences.getBoolean(getString(R.string.vibration),true);
            showAnswer = sharedPreferences.getBoolean(getString(R.string.right_answer),true);
            // The count setting is stored as a string and parsed here; a missing value gives 10,
            // and a non-numeric string throws NumberFormatException.
            countQuestions = Integer.parseInt(sharedPreferences.getString(getString(R.string.count_of_questions),"10"));

            if(isSound()) { //Если звук включен, проигрываем музыку

                // Releases the player left from a previous resume before creating the new looping
                // one.
                if (mp != null) mp.release();
                mp = MediaPlayer.create(CarMainActivity.this,R.raw.fonmusic1);
                mp.setLooping(true); //Зацикливаем музыку
                mp.start();
            }
        }
    }

    public static boolean isSound(){
        return sound;
    }

    public static boolean isVibration(){
        return vibration;
    }

    public static int getCountQuestions(){
        return countQuestions;
    }

    public static boolean isShowAnswer() {
        return showAnswer;
    }

    /**
     * Lets a screen that runs without this activity's onCreate having run, such as one restored by
     * Android, read progress; only prefs is set, not editor.
     */
    static void loadPrefs(Context context) {
        prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static int getRightAnswerAll(){ //МЕТОД ВОЗВРАТА ВСЕХ ПРАВИЛЬНЫХ ОТВЕТОВ
        return prefs.getInt(KEY_RIGHT_ANSWER, 0);
    }

	/**
	 * Returns null, not an empty list, when nothing is saved or the string is empty; "3,51,200"
	 * gives [3, 51, 200]. A token that is not an integer throws NumberFormatException.
	 */
	public static ArrayList<Integer> getArrayAll() { //МЕТОД ВОЗВРАТА СОХРАНЕННОГО СПИСКА
        ArrayList<Integer> arrayAll = null;
        String savedStringArray = prefs.getString(KEY_ARRAY_ALL,null);
        if(savedStringArray!=null&&!TextUtils.isEmpty(savedStringArray)) {
            StringTokenizer st = new StringTokenizer(savedStringArray,",");
            arrayAll = new ArrayList<Integer>(st.countTokens());
            while (st.hasMoreTokens()) {
                arrayAll.add(Integer.parseInt(st.nextToken()));
            }
        }
        return arrayAll;
	}

    /**
     * Four achievement flags, each false until true is stored under its key.
     */
    public static boolean isFifeSet(){
        return prefs.getBoolean(KEY_FIVE, false);
    }
    public static boolean isTenSet(){
        return prefs.getBoolean(KEY_TEN, false);
    }
    public static boolean isTwentySet(){
        return prefs.getBoolean(KEY_TWENTY, false);
    }
    public static boolean isFortySet(){
        return prefs.getBoolean(KEY_FORTY_SET, false);
    }


}

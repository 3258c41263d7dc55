package com.velvanix.expert.expertoncar;

import android.os.Bundle;
import android.preference.PreferenceActivity;

/**
 * Edits the four settings in the default preferences; CarMainActivity reads them when it resumes.
 */
public class SettingsActivity extends PreferenceActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.settings);
    }
}

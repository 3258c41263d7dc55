/*
 * Shows the help layout as a screen of its own and keeps no state.
 */
package com.velvanix.expert.expertoncar;

import android.app.Activity;
import android.os.Bundle;

public class HelpActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.help);
    }
}

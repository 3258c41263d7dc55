/*
 * Drives the main menu under Robolectric through Host. The first test checks the looping
 * background music and that each menu button starts its screen. The second changes two settings on
 * the settings screen and checks that a quiz opened after the menu resumes uses them. Host.next
 * takes each started intent in turn, so every click is followed by one next() before the next
 * click.
 */
package com.velvanix.expert.expertoncar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.media.MediaPlayer;
import android.preference.CheckBoxPreference;
import android.preference.ListPreference;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CarMainActivityTest {

    @Test
    public void menuPlaysMusicAndEachButtonOpensItsScreen() throws Exception {
        List<MediaPlayer> players = new ArrayList<>();
        // Records each MediaPlayer created from here on, so the count below proves the menu makes
        // exactly one.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
        CarMainActivity menu = Host.mainMenu().get();
        assertEquals(1, players.size());
        assertTrue(players.get(0).isPlaying());
        assertTrue(players.get(0).isLooping());

        // Paired by index with screens: a button added here needs its screen at the same position.
        int[] buttons = {R.id.playButon, R.id.settingsButton, R.id.achievementsButton, R.id.helpButton};
        Class<?>[] screens = {MilitaryActivity.class, SettingsActivity.class, StatisticsActivity.class,
                HelpActivity.class};
        for (int i = 0; i < buttons.length; i++) {
            menu.findViewById(buttons[i]).performClick();
            Activity screen = Host.next().setup().get();
            assertEquals(screens[i], screen.getClass());
            if (screen instanceof HelpActivity) {
                ViewGroup content = screen.findViewById(android.R.id.content);
                // Relies on the help layout's root having the text view as its first child.
                TextView help = (TextView) ((ViewGroup) content.getChildAt(0)).getChildAt(0);
                assertEquals(screen.getString(R.string.help_text), help.getText().toString());
            }
        }
    }

    @Test
    public void settingsApplyToTheNextQuizOnceTheMenuResumes() throws Exception {
        ActivityController<CarMainActivity> menu = Host.mainMenu();
        menu.get().findViewById(R.id.settingsButton).performClick();
        SettingsActivity settings = (SettingsActivity) Host.next().setup().get();
        ((ListPreference) settings.findPreference(settings.getString(R.string.count_of_questions))).setValue("15");
        ((CheckBoxPreference) settings.findPreference(settings.getString(R.string.right_answer))).setChecked(false);
        // The menu reads the settings only as it resumes, so it goes through the lifecycle of
        // coming back from the settings screen.
        menu.pause().stop().restart().resume();

        menu.get().findViewById(R.id.playButon).performClick();
        Host.next().setup().get().findViewById(R.id.allMilitaryButton).performClick();
        TestActivity quiz = (TestActivity) Host.next().setup().get();
        assertEquals("1 of 15", Host.text(quiz, R.id.countOf));
        RadioButton right = Host.choice(quiz, true);
        Host.answer(quiz, false);
        // With the right-answer setting off, a wrong answer leaves the right choice unmarked.
        assertNotEquals(R.drawable.fon_variant_right_version11, Host.background(right));
        Host.settle(quiz);
        assertEquals("2 of 15", Host.text(quiz, R.id.countOf));
    }
}

/*
 * Checks the achievements screen: sixteen medals in a grid that stay grey until the saved progress
 * earns them, the totals read from the "prefs" file, and the remark and focus frame a tapped medal
 * gets. Each check reopens the screen through the main menu, so it reads the preferences as they
 * are at that moment.
 */
package com.velvanix.expert.expertoncar;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.widget.GridView;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StatisticsActivityTest {

    /** Main menu, Achievements: the medal grid once laid out. */
    private static StatisticsActivity achievements() throws Exception {
        Host.mainMenu().get().findViewById(R.id.achievementsButton).performClick();
        StatisticsActivity statistics = (StatisticsActivity) Host.next().setup().get();
        GridView grid = statistics.findViewById(R.id.gridView);
        // The grid's cells appear only after layout, so wait for all sixteen before reading any.
        Host.waitFor(() -> grid.getChildCount() == 16);
        return statistics;
    }

    private static int medal(StatisticsActivity statistics, int position) {
        ImageView medal = (ImageView) ((GridView) statistics.findViewById(R.id.gridView)).getChildAt(position);
        // The medal's drawable resource id, compared with medal_grey or a medal's own drawable.
        return shadowOf(medal.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void earnedMedalsShowInColourAndATapShowsTheRemark() throws Exception {
        StatisticsActivity statistics = achievements();
        for (int i = 0; i < 16; i++) assertEquals(R.drawable.medal_grey, medal(statistics, i));

        // Progress as the quiz saves it: a streak of five, 20 right in all, every World War II picture.
        StringBuilder worldWar = new StringBuilder();
        // Writes the numbers 0 to 50, each with a trailing comma: the form a quiz saves, covering
        // the World War II range 0 to 51 of the quiz.
        for (int i = 0; i < 51; i++) worldWar.append(i).append(",");
        statistics.getSharedPreferences("prefs", Context.MODE_PRIVATE).edit().putBoolean("five", true)
                .putInt("right", 20).putInt("notright", 3).putInt("keyscore", 9000).putInt("keymaxscore", 2400)
                .putString("arrayall", worldWar.toString()).commit();
        // Reopened so the screen reads the progress written above.
        statistics = achievements();
        for (int i = 0; i < 16; i++) {
            // With this progress only positions 0, 4 and 10 are expected in colour.
            int earned = i == 0 ? R.drawable.medal0 : i == 4 ? R.drawable.medal4 : i == 10 ? R.drawable.medal10 : 0;
            assertEquals(earned != 0 ? earned : R.drawable.medal_grey, medal(statistics, i));
        }
        assertEquals("Right answers in all:  20", Host.text(statistics, R.id.correctAnswers));
        assertEquals("Wrong answers in all:  3", Host.text(statistics, R.id.incorrectAnswers));
        assertEquals("Total score:  9000", Host.text(statistics, R.id.totalScore));
        assertEquals("Best score:  2400", Host.text(statistics, R.id.maxHighScore));

        GridView grid = statistics.findViewById(R.id.gridView);
        grid.getChildAt(0).performClick();
        assertEquals(statistics.getResources().getStringArray(R.array.achievements_remark)[0],
                Host.text(statistics, R.id.remark_about_achivm));
        assertEquals(R.drawable.focus_medal, Host.background(grid.getChildAt(0)));
        // An unearned medal shows the unachieved remark at its own index, and the medal tapped
        // before loses its focus frame.
        grid.getChildAt(1).performClick();
        assertEquals(statistics.getResources().getStringArray(R.array.achievements_remark_unachieved)[1],
                Host.text(statistics, R.id.remark_about_achivm));
        assertEquals(R.drawable.lostfocus_medal, Host.background(grid.getChildAt(0)));
    }

    @Test
    public void achievementsRestoredInANewProcessShowTheMedals() throws Exception {
        // With CarMainActivity's statics reset, the only check is that the grid still fills;
        // waitFor throws after 15 seconds otherwise.
        Host.newProcess();
        StatisticsActivity statistics = Robolectric.buildActivity(StatisticsActivity.class).setup().get();
        GridView grid = statistics.findViewById(R.id.gridView);
        Host.waitFor(() -> grid.getChildCount() == 16);
    }
}

/*
 * Runs the quiz as the app opens it: main menu, then Play, then a category button. It checks the
 * picture range each category passes, the scoring and streak of a whole run with its result
 * intent, the confirm dialog on Back, and the progress saved in "prefs" on pause. Host.answer taps
 * a choice and Next, and Host.settle waits for the next question, so each answer is read back
 * before the quiz moves on.
 */
package com.velvanix.expert.expertoncar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.RadioButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashSet;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class TestActivityTest {

    /** Main menu, Play, a category button: the quiz as the app opens it. */
    private static ActivityController<TestActivity> quiz(int categoryButton) throws Exception {
        CarMainActivity menu = Host.mainMenu().get();
        menu.findViewById(R.id.playButon).performClick();
        Host.next().setup().get().findViewById(categoryButton).performClick();
        @SuppressWarnings("unchecked")
        ActivityController<TestActivity> quiz = (ActivityController<TestActivity>) Host.next();
        return quiz.setup();
    }

    private static int number(TestActivity quiz) {
        // Picture names are "image" and a number, e.g. image42 gives 42.
        return Integer.parseInt(Host.picture(quiz).substring("image".length()));
    }

    @Test
    public void eachCategoryButtonOpensTheQuizOnItsRange() throws Exception {
        int[] buttons = {R.id.allMilitaryButton, R.id.worldWarButton, R.id.postwarMilitaryButton,
                R.id.modernMilitaryButton, R.id.SUVButton, R.id.LuxuryButton};
        // The lower limit is inclusive and the upper exclusive, as the check below shows, so
        // neighbouring categories share a boundary: picture 51 is postwar, not World War II.
        int[][] ranges = {{0, 222}, {0, 51}, {51, 93}, {93, 137}, {137, 181}, {181, 222}};
        for (int i = 0; i < buttons.length; i++) {
            TestActivity quiz = quiz(buttons[i]).get();
            Intent intent = quiz.getIntent();
            assertEquals(ranges[i][0], intent.getIntExtra("lowerLimit", -1));
            assertEquals(ranges[i][1], intent.getIntExtra("upLimit", -1));
            int n = number(quiz);
            assertTrue(n >= ranges[i][0] && n < ranges[i][1]);
            // Each picture's string array holds the right answer at 0, choice a at 1, choice d at
            // 4 and the author at 5.
            String[] data = quiz.getResources().getStringArray(quiz.getResources()
                    .getIdentifier("image" + n, "array", quiz.getPackageName()));
            assertEquals(data[1], Host.text(quiz, R.id.aVariant));
            assertEquals(data[4], Host.text(quiz, R.id.dVariant));
            assertEquals(data[5], Host.text(quiz, R.id.author));
        }
    }

    @Test
    public void aWholeRunScoresStreaksAndOpensTheResult() throws Exception {
        TestActivity quiz = quiz(R.id.allMilitaryButton).get();
        Context app = RuntimeEnvironment.getApplication();

        // Next with no choice shows the hint and counts nothing.
        quiz.findViewById(R.id.nextButton).performClick();
        assertEquals(app.getString(R.string.select_variant), ShadowToast.getTextOfLatestToast());
        // Idles the main looper once so anything Next posted has run before the counter is
        // checked.
        Host.waitFor(() -> true);
        assertEquals("1 of 10", Host.text(quiz, R.id.countOf));

        boolean[] answers = {true, true, false, true, true, true, true, true, true, false};
        // Each right answer adds 100 times its place in the streak, and a wrong one adds nothing
        // and ends the streak: 100, +200 = 300, wrong 300, then +100 up to +600 = 2400, wrong
        // 2400. Right answers 3 to 8 form the longest streak, 6.
        int[] scores = {100, 300, 300, 400, 600, 900, 1300, 1800, 2400, 2400};
        Set<Integer> seen = new HashSet<>();
        for (int i = 0; i < answers.length; i++) {
            assertTrue("no picture repeats", seen.add(number(quiz)));
            // Both choices are taken before answering, as the next question replaces the texts.
            RadioButton chosen = Host.choice(quiz, answers[i]);
            RadioButton right = Host.choice(quiz, true);
            // Counted before this answer, so only the toasts it causes are compared.
            int toasts = ShadowToast.shownToastCount();
            Host.answer(quiz, answers[i]);
            assertEquals("Score: " + scores[i], Host.text(quiz, R.id.score));
            if (i == 2) {
                // A wrong answer turns red and, with the setting on, marks the right one.
                assertEquals(R.drawable.fon_variant_notright_version11, Host.background(chosen));
                assertEquals(R.drawable.fon_variant_right_version11, Host.background(right));
            } else if (i == 7) {
                // Five right in a row: the first medal's flag and its toast, once.
                assertEquals(toasts + 1, ShadowToast.shownToastCount());
                assertEquals(app.getString(R.string.five_correct_answer_set), ShadowToast.getTextOfLatestToast());
            } else if (i == 8) {
                // The sixth right in a row shows no second toast.
                assertEquals(toasts, ShadowToast.shownToastCount());
            }
            // After the last answer this waits for the result screen's intent instead of a new
            // counter.
            Host.settle(quiz);
        }
        SharedPreferences prefs = app.getSharedPreferences("prefs", Context.MODE_PRIVATE);
        assertTrue(prefs.getBoolean("five", false));

        Intent result = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ResultActivity.class.getName(), result.getComponent().getClassName());
        assertEquals(10, result.getIntExtra("countNumber", 0));
        // 8 right of 10, with the longest streak 6 and the final score 2400 traced above.
        assertEquals(8, result.getIntExtra("rightanswer", 0));
        assertEquals(6, result.getIntExtra("longestSet", 0));
        assertEquals(2400, result.getIntExtra("highScore", 0));
        assertTrue(quiz.isFinishing());
        // In this run's preferences the total and the best score both equal this run's score.
        assertEquals(2400, prefs.getInt("keyscore", 0));
        assertEquals(2400, prefs.getInt("keymaxscore", 0));
    }

    @Test
    public void backAsksToConfirmLeaving() throws Exception {
        TestActivity quiz = quiz(R.id.worldWarButton).get();
        quiz.onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals(quiz.getString(R.string.QuitMessage), shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Delivers the dialog's dismissal before checking that it closed.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertFalse(quiz.isFinishing());
        quiz.onBackPressed();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(quiz.isFinishing());
    }

    @Test
    public void pausingSavesProgressThatTheNextQuizReadsBack() throws Exception {
        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("prefs", Context.MODE_PRIVATE);
        // First quiz: one right, one wrong, then pause, which saves the counts and the number of
        // the rightly answered picture.
        ActivityController<TestActivity> first = quiz(R.id.SUVButton);
        int right = number(first.get());
        Host.answer(first.get(), true);
        Host.settle(first.get());
        Host.answer(first.get(), false);
        Host.settle(first.get());
        first.pause();
        // Saving may finish later, so wait for the wrong count to arrive before checking the rest.
        Host.waitFor(() -> prefs.getInt("notright", 0) == 1);
        assertEquals(1, prefs.getInt("right", 0));
        assertEquals(right + ",", prefs.getString("arrayall", null));

        // A second quiz adds to the saved counts and appends its right picture to the list, with a
        // trailing comma after each number.
        ActivityController<TestActivity> second = quiz(R.id.LuxuryButton);
        int next = number(second.get());
        Host.answer(second.get(), true);
        Host.settle(second.get());
        second.pause();
        // Two entries once the second picture is appended; split drops the trailing empty string.
        Host.waitFor(() -> prefs.getString("arrayall", "").split(",").length == 2);
        assertEquals(2, prefs.getInt("right", 0));
        assertEquals(1, prefs.getInt("notright", 0));
        assertEquals(right + "," + next + ",", prefs.getString("arrayall", null));
    }

    @Test
    public void aQuizRestoredInANewProcessKeepsTheSettings() throws Exception {
        Intent intent = quiz(R.id.worldWarButton).get().getIntent();
        Host.newProcess();
        // Built from the same intent after CarMainActivity's statics are reset, the quiz still
        // counts ten questions.
        TestActivity restored = Robolectric.buildActivity(TestActivity.class, intent).setup().get();
        assertEquals("1 of 10", Host.text(restored, R.id.countOf));
    }
}

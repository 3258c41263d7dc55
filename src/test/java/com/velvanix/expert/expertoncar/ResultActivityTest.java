/*
 * Opens the result screen with run figures passed as intent extras. For five runs it checks the
 * verdict band and the maximum possible score, and for the first run every figure shown.
 */
package com.velvanix.expert.expertoncar;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.RatingBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ResultActivityTest {

    @Test
    public void resultShowsTheRunAndTheVerdictOfItsBand() throws Exception {
        // questions, right, maximum score, verdict: 70%, 0, below half, all right, exactly half
        int[][] runs = {{10, 7, 5500}, {15, 0, 12000}, {20, 9, 21000}, {25, 25, 32500}, {40, 20, 82000}};
        // Row i holds the title, description and recommendation expected for runs[i]. Run 4 shows
        // that exactly half right falls in the upper band, and run 2 that 9 of 20 falls below it.
        int[][] verdicts = {
                {R.string.congratulations, R.string.more_than_half, R.string.for_better_result},
                {R.string.you_lost, R.string.all_wrong, R.string.you_not_know_aircraft},
                {R.string.you_lost, R.string.less_than_half, R.string.practise},
                {R.string.congratulations, R.string.all_answers_is_right, R.string.you_expert},
                {R.string.congratulations, R.string.more_than_half, R.string.for_better_result}};
        for (int i = 0; i < runs.length; i++) {
            // Streak and score are the same for every run and are checked only for the first.
            Intent intent = new Intent().putExtra("countNumber", runs[i][0]).putExtra("rightanswer", runs[i][1])
                    .putExtra("longestSet", 4).putExtra("highScore", 1500);
            ResultActivity result = Robolectric.buildActivity(ResultActivity.class, intent).setup().get();
            // The texts are filled later, so wait until the title shows before reading any of
            // them.
            Host.waitFor(() -> !Host.text(result, R.id.congratulation).isEmpty());
            assertEquals(result.getString(verdicts[i][0]), Host.text(result, R.id.congratulation));
            assertEquals(result.getString(verdicts[i][1]), Host.text(result, R.id.description));
            assertEquals(result.getString(verdicts[i][2]), Host.text(result, R.id.recommendation));
            // The expected maxima equal 100 times 1+2+…+n, the score when every answer extends the
            // streak: for 10 questions 100+200+…+1000 = 5500, for 40 it is 100·820 = 82000.
            assertEquals("Maximum possible score: " + runs[i][2], Host.text(result, R.id.maxPossibleScore));
            if (i == 0) {
                assertEquals(3.5f, ((RatingBar) result.findViewById(R.id.ratingBar)).getRating(), 0f);
                assertEquals("Questions: 10", Host.text(result, R.id.totalQuestions));
                assertEquals("Right: 7 (70%)", Host.text(result, R.id.correctAnswers));
                assertEquals("Wrong: 3 (30%)", Host.text(result, R.id.wrongAnswers));
                assertEquals("Longest streak: 4", Host.text(result, R.id.longestStreak));
                assertEquals("Score: 1500", Host.text(result, R.id.highScore));
            }
        }
    }
}

package com.velvanix.expert.expertoncar;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.function.BooleanSupplier;

/** Robolectric as the app's host: media for the app's sounds, the app's own intents, its pacing. */
final class Host {
    private Host() {
    }

    /** Robolectric's MediaPlayer.create returns null unless the source has media info. */
    static void addMedia() {
        for (int id : new int[] {R.raw.fonmusic1, R.raw.right3, R.raw.notright}) {
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://"
                    + RuntimeEnvironment.getApplication().getPackageName() + "/" + id),
                    new ShadowMediaPlayer.MediaInfo(1000, 0));
        }
    }

    /** Lets the app's background threads run and delivers what they post to the main thread. */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            Thread.sleep(20);
        }
    }

    /** As when Android killed the app in the background: CarMainActivity's statics are back at their defaults. */
    static void newProcess() throws IllegalAccessException {
        for (Field field : CarMainActivity.class.getDeclaredFields()) {
            if (!Modifier.isStatic(field.getModifiers()) || Modifier.isFinal(field.getModifiers())) continue;
            field.setAccessible(true);
            Object initial = field.getType() == boolean.class ? Boolean.FALSE : field.getType() == int.class ? (Object) 0 : null;
            field.set(null, initial);
        }
    }

    /** The next activity the app started, resolved through the manifest as Android does. */
    static ActivityController<? extends Activity> next() throws Exception {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (intent == null) return null;
        String name = RuntimeEnvironment.getApplication().getPackageManager()
                .resolveActivity(intent, 0).activityInfo.name;
        return Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class), intent);
    }

    /** Starts the main menu, as the splash does, with the media it plays. */
    static ActivityController<CarMainActivity> mainMenu() {
        addMedia();
        return Robolectric.buildActivity(CarMainActivity.class,
                new Intent("aircraftname.CarMainActivity")).setup();
    }

    /** The picture the quiz shows, by its resource name, "image" and its number. */
    static String picture(TestActivity quiz) {
        ImageView image = quiz.findViewById(R.id.imageView);
        return quiz.getResources().getResourceEntryName(shadowOf(image.getDrawable()).getCreatedFromResId());
    }

    /** The choice whose text is (or is not) the right answer of the picture shown. */
    static RadioButton choice(TestActivity quiz, boolean right) {
        String answer = quiz.getResources().getStringArray(quiz.getResources()
                .getIdentifier(picture(quiz), "array", quiz.getPackageName()))[0];
        for (int id : new int[] {R.id.aVariant, R.id.bVariant, R.id.cVariant, R.id.dVariant}) {
            RadioButton choice = quiz.findViewById(id);
            if (choice.getText().toString().equals(answer) == right) return choice;
        }
        throw new AssertionError("no such choice");
    }

    /** Taps a choice and Next; the choices stay marked until the next question shows. */
    static void answer(TestActivity quiz, boolean right) {
        choice(quiz, right).performClick();
        quiz.findViewById(R.id.nextButton).performClick();
    }

    /** Waits until the next question shows or the result screen opened. */
    static void settle(TestActivity quiz) throws InterruptedException {
        String before = text(quiz, R.id.countOf);
        waitFor(() -> !text(quiz, R.id.countOf).equals(before) || shadowOf(
                RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
    }

    /** The text a screen's TextView shows. */
    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** The background resource a view shows. */
    static int background(android.view.View view) {
        return shadowOf(view.getBackground()).getCreatedFromResId();
    }
}

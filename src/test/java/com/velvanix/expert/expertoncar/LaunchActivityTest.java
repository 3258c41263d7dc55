/*
 * Checks the splash screen's delayed start of the main menu: once per splash, once also after
 * recreation, and not at all after Back.
 */
package com.velvanix.expert.expertoncar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class LaunchActivityTest {

    @Test
    public void splashOpensTheMainMenuAfterFourSecondsAndFinishes() throws Exception {
        LaunchActivity splash = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        assertFalse(splash.isFinishing());
        // Right after setup nothing has started yet; the menu waits for the delay.
        assertNull(Host.next());
        Host.waitFor(splash::isFinishing);
        Activity main = Host.next().get();
        assertEquals(CarMainActivity.class, main.getClass());
    }

    @Test
    public void aRotatedSplashOpensTheMainMenuOnceAndALeftOneNone() throws Exception {
        ActivityController<LaunchActivity> splash = Robolectric.buildActivity(LaunchActivity.class).setup();
        splash.recreate();
        Host.waitFor(splash.get()::isFinishing);
        // Gives a start left over from the first, recreated instance time to land, so the second
        // next() would catch a duplicate.
        Thread.sleep(500);
        assertNotNull(Host.next());
        assertNull(Host.next());

        splash = Robolectric.buildActivity(LaunchActivity.class).setup();
        splash.get().onBackPressed();
        splash.pause().stop().destroy();
        // Longer than the four-second delay, so a timer that outlived the destroyed splash would
        // have fired by now.
        Thread.sleep(4500);
        assertNull(Host.next());
    }
}

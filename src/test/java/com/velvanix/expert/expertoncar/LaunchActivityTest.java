package com.velvanix.expert.expertoncar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LaunchActivityTest {

    @Test
    public void splashOpensTheMainMenuAfterFourSecondsAndFinishes() throws Exception {
        LaunchActivity splash = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        assertFalse(splash.isFinishing());
        assertNull(Host.next());
        Host.waitFor(splash::isFinishing);
        Activity main = Host.next().get();
        assertEquals(CarMainActivity.class, main.getClass());
    }
}

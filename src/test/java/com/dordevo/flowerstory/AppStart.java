package com.dordevo.flowerstory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The app's start in its host: Robolectric takes U3DActivity through create, start and resume as Android does.
 * Run it with the README's start command; the log shows what reaches the game.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    @Test
    public void start() {
        Robolectric.buildActivity(U3DActivity.class).setup();
    }
}

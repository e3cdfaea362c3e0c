/*
 * Checks the game activity around the Unity player: its view and window flags at launch, a restart
 * message to the game, key and touch forwarding, the settings detour after a permission is denied
 * for good, and moving to the back when the player unloads. The player's actions are read from log
 * output, as the tests look for injectEvent lines and for messages sent to the game.
 */
package com.dordevo.flowerstory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.unity3d.player.UnityPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

/** Launch, lifecycle, input, permissions, unloading. */
@RunWith(RobolectricTestRunner.class)
public class U3DActivityTest {

    @Test
    public void launchShowsUnityPlayerAndKeepsScreenOn() throws Exception {
        U3DActivity activity = TestSupport.launch();
        ViewGroup content = activity.findViewById(android.R.id.content);
        // The player is expected as the first child of the content view.
        assertTrue(content.getChildAt(0) instanceof UnityPlayer);
        assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
        assertTrue(TestSupport.logged("init com.dordevo.flowerstory.U3DActivity"));
    }

    @Test
    public void restartTellsTheGame() throws Exception {
        TestSupport.resetLibrary();
        // Built by hand rather than with launch() so the controller can drive the later lifecycle
        // steps.
        ActivityController<U3DActivity> controller = Robolectric.buildActivity(U3DActivity.class).setup();
        // Create, start and resume send nothing to the game; only the restart after pause and stop
        // sends code 29.
        assertEquals(0, TestSupport.gameMessages().size());
        controller.pause().stop().restart();
        assertEquals("code=29&msg=onRestart", TestSupport.gameMessages().get(0));
    }

    @Test
    public void keyAndTouchReachThePlayer() throws Exception {
        U3DActivity activity = TestSupport.launch();
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A));
        // Each event is expected to be passed on to the player, which logs it as injectEvent.
        assertTrue(TestSupport.logged("injectEvent KeyEvent { action=ACTION_DOWN"));
        activity.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        assertTrue(TestSupport.logged("injectEvent MotionEvent { action=ACTION_DOWN"));
    }

    @Test
    public void deniedForGoodShowsSettingsAndReturningAsksAgain() throws Exception {
        U3DActivity activity = TestSupport.launch();
        String[] permissions = {android.Manifest.permission.WRITE_EXTERNAL_STORAGE};
        // A denial for request 123 with no rationale flag set is treated as final and opens a
        // dialog offering the settings.
        activity.onRequestPermissionsResult(123, permissions, new int[]{PackageManager.PERMISSION_DENIED});

        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity shadow = shadowOf(activity);
        ShadowActivity.IntentForResult settings = shadow.getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.intent.getAction());
        // The settings screen is started for a result with code 4218, so its return can be
        // recognised.
        assertEquals(4218, settings.requestCode);

        // Coming back from settings, even cancelled, asks for the permission again with code 123.
        shadow.receiveResult(settings.intent, Activity.RESULT_CANCELED, new Intent());
        assertEquals(123, shadow.getLastRequestedPermission().requestCode);
    }

    @Test
    public void unloadedPlayerMovesTaskToBack() throws Exception {
        U3DActivity activity = TestSupport.launch();
        // After the player unloads, the activity is expected to move its task to the back.
        activity.onUnityPlayerUnloaded();
        assertTrue(shadowOf(activity).isTaskMovedToBack());
    }
}

/*
 * Covers the library's progress dialog shown through DialogGenerator, and the activity's native
 * share. The dialog tests idle the main looper after each show, click or dismiss, because the
 * generator's work only takes effect once posted tasks run. The share tests read the chooser
 * intent that the activity starts for a result, and the messages logged as sent to the game.
 */
package com.dordevo.flowerstory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Looper;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.dordevo.flowerstory.resources.R;
import com.telleria.library_core.dialog.DialogGenerator;
import com.telleria.library_core.dialog.ProgressBarDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/** The progress dialog, and the native share. */
@RunWith(RobolectricTestRunner.class)
public class DialogAndShareTest {

    /**
     * Runs every task queued on the main looper, so shown dialogs and fragment changes take effect
     * before the assertions.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void progressDialogStylesProgressAndDismiss() throws Exception {
        // Clears the library's singleton from the previous test, since this test builds its own
        // activity instead of calling launch().
        TestSupport.resetLibrary();
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        DialogGenerator generator = new DialogGenerator();
        // The dialog lives in a fragment of the activity, as the fragment count below shows, and
        // is read only after idling.
        generator.show(new ProgressBarDialog(activity, 1), true, 0);
        idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("确认", dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        assertEquals("取消", dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getText().toString());

        // 40 sets both the bar and the percent label in the shown dialog.
        generator.updateProgress(40);
        assertEquals(40, ((ProgressBar) dialog.findViewById(R.id.progress_bar)).getProgress());
        assertEquals("40%", ((TextView) dialog.findViewById(R.id.progress_value)).getText().toString());

        // Showing again while one is up still leaves a single fragment, and one dismissDialog call
        // closes it.
        generator.show(new ProgressBarDialog(activity, 1), true, 0);
        idle();
        assertEquals(1, activity.getSupportFragmentManager().getFragments().size());
        generator.dismissDialog();
        idle();
        assertFalse(dialog.isShowing());

        List<String> clicked = new ArrayList<>();
        ProgressBarDialog withListeners = new ProgressBarDialog(activity, 2);
        withListeners.setPositiveOnClickListener((d, which) -> clicked.add("ok"));
        // Shown with false, the dialog ignores the back key, and the positive listener set before
        // showing receives the click.
        generator.show(withListeners, false, 0);
        idle();
        AlertDialog buttons = (AlertDialog) ShadowDialog.getLatestDialog();
        buttons.onBackPressed();
        idle();
        assertTrue(buttons.isShowing());
        buttons.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(List.of("ok"), clicked);
        generator.dismissDialog();
        idle();

        // Type 3 is expected to fail with IllegalArgumentException once the looper runs the show,
        // not at the call itself.
        generator.show(new ProgressBarDialog(activity, 3), false, 0);
        assertThrows(IllegalArgumentException.class, DialogAndShareTest::idle);
    }

    @Test
    public void nativeTextShareOpensTheShareSheet() throws Exception {
        U3DActivity activity = TestSupport.launch();
        // Type 0 shares text: a chooser wrapping a text/plain send intent, started for a result
        // with request code 120.
        activity.CallNativeShare(0, "");
        ShadowActivity.IntentForResult chooser = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_CHOOSER, chooser.intent.getAction());
        assertEquals(120, chooser.requestCode);
        Intent share = chooser.intent.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("text/plain", share.getType());
    }

    @Test
    public void nativeImageShareSendsTheScreenshotAndReportsOnItsResult() throws Exception {
        U3DActivity activity = TestSupport.launch();
        // The storage permission is granted first so the screenshot can be written; the last test
        // covers the case without it.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        activity.CallNativeShare(1, "");
        ShadowActivity.IntentForResult chooser = shadowOf(activity).getNextStartedActivityForResult();
        Intent share = chooser.intent.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("image/*", share.getType());
        Uri image = share.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("com.dordevo.flowerstory.fileprovider", image.getAuthority());
        // The image is offered through the app's FileProvider from the mime_image folder, named
        // with fourteen digits and a .jpg ending.
        assertTrue(image.getPath().matches(".*/mime_image/socail_img_tmp_\\d{14}\\.jpg"));
        File saved = new File(activity.getExternalFilesDir("mime_image"), image.getLastPathSegment());
        assertTrue(saved.length() > 0);
        // Nothing reaches the game until the share sheet returns.
        assertTrue(TestSupport.gameMessages().isEmpty());

        // RESULT_OK from the chooser sends code 45 to the game.
        shadowOf(activity).receiveResult(chooser.intent, Activity.RESULT_OK, null);
        assertEquals(List.of("code=45&msg=分享成功"), TestSupport.gameMessages());
    }

    @Test
    public void nativeImageShareWithoutPermissionAsksForIt() throws Exception {
        U3DActivity activity = TestSupport.launch();
        // Without the permission a request with code 123 starts, no chooser opens, and the game
        // gets code 46 at once.
        activity.CallNativeShare(1, "picture.png");
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(activity).getNextStartedActivityForResult().intent.getAction());
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
        assertEquals(123, shadowOf(activity).getLastRequestedPermission().requestCode);
        assertEquals(List.of("code=46&msg=分享失败"), TestSupport.gameMessages());
    }
}

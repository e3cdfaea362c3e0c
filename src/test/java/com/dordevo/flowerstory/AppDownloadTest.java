/*
 * Drives the activity's download-link and update-check entry points against a local HTTP server
 * and checks what gets fetched, where the file lands and what the user sees. Each test starts a
 * server over the shared files map, launches the activity and allows package installs; installer()
 * then runs the main looper until an install intent appears. The asked log records every path the
 * server receives, so a test can prove a download happened once or not at all.
 */
package com.dordevo.flowerstory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.math.BigInteger;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** CallDownloadLink and RunCheckUpdate against a local HTTP server. */
@RunWith(RobolectricTestRunner.class)
public class AppDownloadTest {
    private static final String APK = "application/vnd.android.package-archive";
    /**
     * Written on the server's thread and read on the test thread, hence the copy-on-write list
     * from newLog.
     */
    private final List<String> asked = TestSupport.newLog();
    private final Map<String, byte[]> files = new HashMap<>();
    private final byte[] apk = "the new game".getBytes();
    private HttpServer server;
    private U3DActivity activity;
    private Application app;

    @Before
    public void setUp() throws Exception {
        // The server looks paths up in files on each request, so adding the APK after starting it
        // still serves it.
        server = TestSupport.serve(files, asked);
        files.put("/files/game.apk", apk);
        activity = TestSupport.launch();
        app = RuntimeEnvironment.getApplication();
        // Installs are allowed by default; withoutLeaveToInstallNothingIsDownloaded turns this
        // off.
        shadowOf(app.getPackageManager()).setCanRequestPackageInstalls(true);
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    private Intent installer() throws InterruptedException {
        Intent[] started = new Intent[1];
        // The one-element array lets the lambda hand the found intent back; this fails if none
        // starts within about ten seconds.
        assertTrue(TestSupport.waitFor(() -> (started[0] = shadowOf(app).getNextStartedActivity()) != null));
        return started[0];
    }

    private void checkUpdate(int forcedUp, int showProgress, int verCode, String md5) {
        assertFalse(activity.RunCheckUpdate("Update", TestSupport.base(server) + "/files/game.apk", forcedUp,
                showProgress, verCode, "1.1", "12 B", md5, "新关卡"));
    }

    @Test
    public void downloadLinkFetchesNotifiesAndOpensTheInstaller() throws Exception {
        // An empty md5sum still downloads; the saved file is expected in the external cache folder
        // under the URL's last path segment.
        assertTrue(activity.CallDownloadLink("id={7};url={" + TestSupport.base(server) + "/files/game.apk};md5sum={}"));
        Intent install = installer();
        assertEquals(APK, install.getType());
        assertEquals(List.of("/files/game.apk"), asked);
        File saved = new File(app.getExternalCacheDir(), "game.apk");
        assertEquals(apk.length, saved.length());
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(1, shadowOf(nm).getAllNotifications().size());

        // Neither this link to the root path nor the update check below may fetch anything: settle
        // runs the looper long enough for a late request to show up, and asked must still hold
        // only the first path.
        assertFalse(activity.CallDownloadLink("id={8};url={" + TestSupport.base(server) + "/};md5sum={}"));
        assertFalse(activity.RunCheckUpdate("Update", TestSupport.base(server) + "/", 0, 1, 0, "", "", "", ""));
        TestSupport.settle();
        assertEquals(1, asked.size());
    }

    @Test
    public void newerVersionShowsTheUpdateDialogForcedOrNot() throws Exception {
        // 200 is above the version code 105 that AppServicesTest expects, so a dialog appears;
        // forcedUp 0 keeps the cancel button visible.
        checkUpdate(0, 0, 200, "");
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("发现新版本：1.1", shadowOf(dialog).getTitle().toString());
        assertEquals("新版本大小：12 B\n新关卡", shadowOf(dialog).getMessage().toString());
        assertEquals(View.VISIBLE, dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getVisibility());

        checkUpdate(1, 0, 200, "");
        AlertDialog forced = ShadowAlertDialog.getLatestAlertDialog();
        // A forced update hides the cancel button; confirming starts the download and then the
        // installer.
        assertEquals(View.GONE, forced.getButton(AlertDialog.BUTTON_NEGATIVE).getVisibility());
        forced.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertEquals(APK, installer().getType());
        assertEquals(List.of("/files/game.apk"), asked);
    }

    @Test
    public void ownVersionShowsTheLatestVersionToast() throws Exception {
        // Version code 105 equals the app's own, so only a toast appears and no dialog.
        checkUpdate(0, 0, 105, "");
        assertEquals("当前已是最新版本", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void withoutLeaveToInstallNothingIsDownloaded() throws Exception {
        shadowOf(app.getPackageManager()).setCanRequestPackageInstalls(false);
        checkUpdate(0, 1, 0, "");
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("因安卓权限设置本应用被禁止安装APP"));
        TestSupport.settle();
        assertTrue(asked.isEmpty());
    }

    @Test
    public void fileWithTheGivenMd5IsNotFetchedAgain() throws Exception {
        File saved = new File(app.getExternalCacheDir(), "game.apk");
        Files.write(saved.toPath(), apk);
        // %032x pads to 32 hex digits because BigInteger drops leading zeros; a cached file with a
        // matching MD5 is installed without any request.
        String md5 = String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(apk)));
        checkUpdate(0, 1, 0, md5);
        assertEquals(APK, installer().getType());
        assertTrue(asked.isEmpty());
    }
}

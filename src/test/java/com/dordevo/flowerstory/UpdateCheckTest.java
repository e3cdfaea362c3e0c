/*
 * Drives the library core's update check under Robolectric against an HTTP server running in the
 * test JVM. setUp serves the files map and records each requested path in asked, in order, so each
 * test can assert exactly what was fetched. version writes a version document into that map before
 * a check. The "Update" command fetches that document and asks in a dialog before downloading,
 * while "Download" fetches the given APK at once. check grants the storage permission first, and
 * the last test leaves it out.
 */
package com.dordevo.flowerstory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Environment;

import androidx.fragment.app.FragmentActivity;

import com.sun.net.httpserver.HttpServer;
import com.telleria.library_core.LibraryCoreAPI;
import com.telleria.library_core.module.PlatformType;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** LibraryCoreAPI.DoCheckUpdate against a local HTTP server. */
@RunWith(RobolectricTestRunner.class)
public class UpdateCheckTest {
    private final List<String> asked = TestSupport.newLog();
    private final Map<String, byte[]> files = new HashMap<>();
    private HttpServer server;
    private FragmentActivity activity;

    @Before
    public void setUp() throws Exception {
        TestSupport.resetLibrary();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        server = TestSupport.serve(files, asked);
        // The APK is 2048 zero bytes: only whether its path gets requested is checked, never its
        // content.
        files.put("/files/game.apk", new byte[2048]);
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        // A zero-second delay stops the server at once, so each test's server is gone before the
        // next setUp starts another.
        server.stop(0);
    }

    private void version(int verCode) {
        // DownloadURL ends in "/files/" and DownloadName is "game.apk", so a confirmed update is
        // expected to request /files/game.apk, the path setUp serves.
        files.put("/version.json", ("{\"VerCode\":" + verCode + ",\"VerName\":\"1.1\",\"DownloadURL\":\""
                + TestSupport.base(server) + "/files/\",\"DownloadName\":\"game.apk\"}").getBytes());
    }

    private void check(String cmdName, String url) {
        // The permission is granted before each call; without it the check asks for the permission
        // and requests nothing, as withoutPermissionItAsksFirst shows.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        LibraryCoreAPI.get(activity).DoCheckUpdate(activity, PlatformType.UPDATE, cmdName, url, 0, 0);
    }

    @Test
    public void newerVersionAsksThenDownloadsTheApk() throws Exception {
        // 106 is one above 105, the VerCode that sameVersionShowsNoDialog expects to count as
        // current, so this check must prompt.
        version(106);
        check("Update", TestSupport.base(server) + "/version.json");
        assertTrue(TestSupport.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null));
        assertEquals("/version.json", asked.get(0));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("软件更新", shadowOf(dialog).getTitle().toString());

        // Pressing the positive button starts the download; the wait passes only once the APK path
        // has been requested.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertTrue(TestSupport.waitFor(() -> asked.contains("/files/game.apk")));
    }

    @Test
    public void sameVersionShowsNoDialog() throws Exception {
        version(105);
        check("Update", TestSupport.base(server) + "/version.json");
        assertTrue(TestSupport.waitFor(() -> TestSupport.logged("已经是最新版本")));
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        // Only the version document was requested: an equal code ends the flow before any
        // download.
        assertEquals(List.of("/version.json"), asked);
    }

    @Test
    public void downloadStartsAtOnceAndOpensTheInstaller() throws Exception {
        check("Download", TestSupport.base(server) + "/files/game.apk");
        // The one-slot array lets the lambda store the started intent, since a lambda can capture
        // only effectively final locals.
        Intent[] installer = new Intent[1];
        assertTrue(TestSupport.waitFor(() -> (installer[0] = shadowOf(activity).getNextStartedActivity()) != null));
        assertEquals(List.of("/files/game.apk"), asked);
        assertEquals("application/vnd.android.package-archive", installer[0].getType());
    }

    @Test
    public void failedDownloadIsNotReportedAsDone() throws Exception {
        // missing.apk is not in files; the test expects the failure log and, after settling, no
        // toast, so a failed download must not take the completion path.
        check("Download", TestSupport.base(server) + "/files/missing.apk");
        assertTrue(TestSupport.waitFor(() -> TestSupport.logged("下载失败 IO")));
        TestSupport.settle();
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void withoutPermissionItAsksFirst() throws Exception {
        LibraryCoreAPI.get(activity).DoCheckUpdate(activity, PlatformType.UPDATE, "Download",
                TestSupport.base(server) + "/files/game.apk", 0, 0);
        TestSupport.settle();
        // The permission request is expected with request code 123, and asked must stay empty
        // because nothing is fetched before the grant.
        assertEquals(123, shadowOf(activity).getLastRequestedPermission().requestCode);
        assertTrue(asked.isEmpty());
    }
}

/*
 * Tests the core library directly, without the game activity: its API singleton and lifecycle
 * forwarding, the package calls in AppUtils, saved values and number parsing in Utils, the three
 * PermissionHelper outcomes, and the key={value} parsers behind download, app-start and update
 * data. setUp clears the singleton and FileProvider cache and creates the API over a fresh
 * application, so each test starts from an empty library.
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
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.dordevo.flowerstory.data.DownloadDataInfo;
import com.dordevo.flowerstory.data.StartAppDataInfo;
import com.telleria.library_core.LibraryCoreAPI;
import com.telleria.library_core.helper.PermissionHelper;
import com.telleria.library_core.module.PlatformType;
import com.telleria.library_core.updates.UpdateInfoList;
import com.telleria.library_core.utils.AppUtils;
import com.telleria.library_core.utils.Utils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/** The library's API, AppUtils, Utils, the permission helper, the text formats. */
@RunWith(RobolectricTestRunner.class)
public class LibraryCoreTest {
    private Application app;

    @Before
    public void setUp() throws Exception {
        // Must run before LibraryCoreAPI.get, which then builds the API around this test's
        // application.
        TestSupport.resetLibrary();
        app = RuntimeEnvironment.getApplication();
        LibraryCoreAPI.get(app);
    }

    @Test
    public void lifecycleReachesOnlyTheHandlersMade() {
        LibraryCoreAPI api = LibraryCoreAPI.get(app);
        // No handler exists yet, so the result reaches none; getCallbackHandler(UPDATE) creates
        // the update handler, and the same call then logs its request and result codes.
        api.onActivityResult(7, 0, null);
        assertFalse(TestSupport.logged("UpdateHandler -->onActivityResult"));
        api.getCallbackHandler(PlatformType.UPDATE);
        api.onActivityResult(7, 0, null);
        assertTrue(TestSupport.logged("UpdateHandler -->onActivityResult:7 resultCode:0"));
    }

    @Test
    public void appUtilsInstalledLaunchInstallUninstall() throws Exception {
        AppServicesTest.installOther();
        ShadowApplication shadowApp = shadowOf(app);
        assertTrue(AppUtils.isAppInstalled(AppServicesTest.OTHER));
        assertFalse(AppUtils.isAppInstalled("com.example.missing"));
        // A blank package name is expected to fail.
        assertFalse(AppUtils.launchApp(" "));

        File apk = new File(app.getExternalFilesDir(null), "other.apk");
        Files.write(apk.toPath(), new byte[]{1});
        // A null second argument still installs, and the intent carries a content URI rather than
        // a file path; a missing file returns false.
        assertTrue(AppUtils.installApp(apk, null));
        Intent install = shadowApp.getNextStartedActivity();
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals("content", install.getData().getScheme());
        assertFalse(AppUtils.installApp(new File(apk.getParent(), "missing.apk"), null));

        assertTrue(AppUtils.uninstallApp(AppServicesTest.OTHER));
        Intent delete = shadowApp.getNextStartedActivity();
        assertEquals(Intent.ACTION_DELETE, delete.getAction());
        assertEquals("package:" + AppServicesTest.OTHER, delete.getDataString());
    }

    @Test
    public void utilsSavedValuesLoginFileAndParsing() {
        // Int, String and Boolean values round-trip; a double default is expected to throw, and
        // ClearValue sends later reads back to the default.
        Utils.SaveValue("count", 5);
        Utils.SaveValue("name", "ann");
        Utils.SaveValue("sound", true);
        assertEquals(Integer.valueOf(5), Utils.GetValue("count", 0));
        assertEquals("ann", Utils.GetValue("name", ""));
        assertEquals(Boolean.TRUE, Utils.GetValue("sound", false));
        assertThrows(RuntimeException.class, () -> Utils.GetValue("ratio", 1.5d));
        Utils.ClearValue();
        assertEquals(Integer.valueOf(0), Utils.GetValue("count", 0));

        // Login details are kept per key; an unknown key gives null for the user.
        assertTrue(Utils.SaveLoginInfo("game", 1, "ann", "secret"));
        assertEquals("ann", Utils.GetLoginUser("game"));
        assertEquals("secret", Utils.GetLoginPassword("game"));
        assertEquals(1, Utils.GetLoginRemember("game"));
        assertNull(Utils.GetLoginUser("nobody"));

        // Unparsable text gives the default; the expected results read the digits from index 2 of
        // "ab12" and between indexes 1 and 3 of "a12b", while null gives the default.
        assertEquals(12, Utils.parseIntOrDefault("12", 0));
        assertEquals(3, Utils.parseIntOrDefault("x", 3));
        assertEquals(12, Utils.parseIntOrDefault("ab12", 2, 0));
        assertEquals(12, Utils.parseIntOrDefault("a12b", 1, 3, 0));
        assertEquals(-1, Utils.parseIntOrDefault(null, 1, -1));
    }

    @Test
    public void permissionHelperOutcomes() {
        List<String> outcomes = new ArrayList<>();
        // Built for request code 5; each hook records its name so the order of outcomes can be
        // checked.
        PermissionHelper helper = new PermissionHelper(5) {
            @Override
            protected void onAllowed() {
                outcomes.add("allowed");
            }

            @Override
            protected void onFirstDenied() {
                outcomes.add("first denied");
            }

            @Override
            protected void onFinallyDenied() {
                outcomes.add("finally denied");
            }
        };
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        String[] asked = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
        // the wake lock is granted at install and never asks for a rationale
        shadowOf(app).grantPermissions(Manifest.permission.WAKE_LOCK);
        // Marks the storage, location and phone-state permissions as ones whose rationale should
        // be shown.
        for (String permission : new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE}) {
            shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(permission, true);
        }
        int[] denied = {PackageManager.PERMISSION_DENIED};
        // A grant gives allowed, the first denial gives first denied, the second gives finally
        // denied, and a result for code 6 instead of 5 adds nothing.
        helper.onRequestPermissionsResult(activity, 5, asked, new int[]{PackageManager.PERMISSION_GRANTED}, "r", "s", "c", 9);
        helper.onRequestPermissionsResult(activity, 5, asked, denied, "r", "s", "c", 9);
        helper.onRequestPermissionsResult(activity, 5, asked, denied, "r", "s", "c", 9);
        helper.onRequestPermissionsResult(activity, 6, asked, denied, "r", "s", "c", 9);
        assertEquals(List.of("allowed", "first denied", "finally denied"), outcomes);
    }

    @Test
    public void keyValueFormats() {
        // Values sit in braces after key=, with pairs split by ;, and toString gives a string that
        // parses back to the same value.
        DownloadDataInfo download = new DownloadDataInfo("id={7};url={http://h/a.apk};md5sum={abc}");
        assertEquals("7", download.getID());
        assertEquals("http://h/a.apk", download.getUrl());
        assertEquals(download.toString(), new DownloadDataInfo(download.toString()).toString());
        // Absent keys read as empty strings; a value holding a semicolon is expected to read as
        // empty too.
        assertEquals("", new DownloadDataInfo("id={7}").getMd5Sum());
        assertEquals("", new DownloadDataInfo("id={7};url={http://h/a.apk;v=2}").getUrl());

        // A non-numeric type reads as 0, and a missing weburl is empty.
        StartAppDataInfo start = new StartAppDataInfo("type={x};appurl={a://b}");
        assertEquals(0, start.getType());
        assertEquals("a://b", start.getAppUrl());
        assertEquals("", start.getWebUrl());
        assertEquals(2, new StartAppDataInfo("type={2}").getType());
        // An app URL with semicolons inside the braces reads as empty.
        assertEquals("", new StartAppDataInfo("type={1};appurl={intent://open#Intent;scheme=other;end}").getAppUrl());

        // Update data uses the same format: {zz} reads as 0 for showProgress.
        UpdateInfoList update = new UpdateInfoList("runName={Download};downloadLink={http://h/a.apk};forceUpdate={1};showProgress={zz}");
        assertEquals(1, update.getForceUpdate());
        assertEquals(0, update.getShowProgress());
        assertEquals("http://h/a.apk", update.getDownloadURL());
        assertEquals(update.toString(), new UpdateInfoList(update.toString()).toString());
        // Null input leaves the URL null, while a value with no closing brace gives an empty
        // command name.
        assertNull(new UpdateInfoList(null).getDownloadURL());
        assertEquals("", new UpdateInfoList("runName={Upd").getCmdName());
    }
}

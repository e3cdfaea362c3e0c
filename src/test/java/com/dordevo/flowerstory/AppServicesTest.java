/*
 * Checks the activity's bridge to other apps, the clipboard and its own package details under
 * Robolectric. installOther registers a fake package with a launcher activity so StartActivity and
 * CheckActivity have something to find; the data strings use the same key={value} form as the
 * download tests. Each case reads the next started intent, so an empty queue shows that nothing
 * was launched.
 */
package com.dordevo.flowerstory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StyleSpan;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** Opening another app, the clipboard, the app's own information. */
@RunWith(RobolectricTestRunner.class)
public class AppServicesTest {
    static final String OTHER = "com.example.other";

    /** Installs OTHER with a launcher activity and gives that activity's name. */
    static ComponentName installOther() {
        // The shadow package manager lets the test install a package without any APK.
        ShadowPackageManager pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        PackageInfo info = new PackageInfo();
        info.packageName = OTHER;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = OTHER;
        pm.installPackage(info);
        ComponentName main = new ComponentName(OTHER, OTHER + ".Main");
        // The filter with MAIN and LAUNCHER makes this the activity that a launch intent for OTHER
        // resolves to.
        pm.addActivityIfNotPresent(main);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        pm.addIntentFilterForActivity(main, filter);
        return main;
    }

    @Test
    public void startActivityLaunchesOpensOrFallsBack() throws Exception {
        U3DActivity activity = TestSupport.launch();
        ComponentName main = installOther();
        // With the package installed and no appurl, its launcher activity starts.
        activity.StartActivity(OTHER, "Other", "type={1};appurl={};weburl={https://example.invalid/get}");
        assertEquals(main, shadowOf(activity).getNextStartedActivity().getComponent());

        // A non-empty appurl wins over launching the package: a VIEW intent for that URI is
        // expected.
        activity.StartActivity(OTHER, "Other", "type={1};appurl={other://open};weburl={}");
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(Uri.parse("other://open"), view.getData());

        // For a missing package the weburl is opened instead of the appurl.
        activity.StartActivity("com.example.missing", "Missing", "type={1};appurl={other://open};weburl={https://example.invalid/get}");
        assertEquals(Uri.parse("https://example.invalid/get"), shadowOf(activity).getNextStartedActivity().getData());

        // A missing package with empty data starts nothing and shows a toast naming the app to
        // install.
        activity.StartActivity("com.example.missing", "Missing", "");
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
        assertEquals("请先安装Missing应用软件再重试！", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.CheckActivity(OTHER));
        assertFalse(activity.CheckActivity("com.example.missing"));
        // a device below API 24 looks the name up too
        int sdk = Build.VERSION.SDK_INT;
        // SDK_INT is a static field, so it is set back in finally to keep later tests on the real
        // level.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 23);
        try {
            assertFalse(activity.CheckActivity("com.example.missing"));
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
    }

    @Test
    public void clipboardGivesBackWhatWasCopied() throws Exception {
        U3DActivity activity = TestSupport.launch();
        activity.CopyTextToClipboard("邀请码 42");
        assertEquals("邀请码 42", activity.GetTextFromClipboard());

        // another app's styled text comes back as plain text
        SpannableString styled = new SpannableString("bold rose");
        // A bold span over the first four characters makes the clip carry styled text.
        styled.setSpan(new StyleSpan(Typeface.BOLD), 0, 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ClipboardManager cm = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        cm.setPrimaryClip(ClipData.newPlainText("styled", styled));
        // The span is dropped and only the characters come back.
        assertEquals("bold rose", activity.GetTextFromClipboard());
    }

    @Test
    public void appInformation() throws Exception {
        U3DActivity activity = TestSupport.launch();
        // These are the values this build of the app is expected to carry.
        assertEquals(105, activity.GetSysVersionCode());
        assertEquals("1.0.5", activity.GetSysVersionName());
        assertEquals("com.dordevo.flowerstory", activity.GetPackageName());
    }
}

/*
 * Base type for handlers of application and activity lifecycle events, update checks, activity
 * results, new intents, memory pressure and permission results. Every method has an empty body, so
 * a subclass overrides only the events it needs and the rest do nothing. Being abstract, it is
 * only used through subclasses.
 */
package com.telleria.library_core.handlers;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.telleria.library_core.module.PlatformConfig;

public abstract class CallbackHandlers {
    public void onCreate(Context appContext, PlatformConfig.Platform platform) { }

    public void RunCheckUpdate(Activity activity, final String preferredDistribution, final String rootURL, final int checkUpdateState, final int downAPKState) { }

    public void onStart(Activity activity) { }

    public void onResume(Activity activity) { }

    public void onPause(Activity activity) { }

    public void onStop(Activity activity) { }

    public void onDestroy(Activity activity) {}

    public void onRestart(Activity activity) { }

    public void onActivityResult(int requestCode, int resultCode, Intent data) { }

    public void onNewIntent(Intent intent) { }

    public void onTrimMemory(int level) { }

    public void onLowMemory(Activity activity) { }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) { }
}

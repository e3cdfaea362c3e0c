/*
 * Keeps one process-wide entry point that stores the application context and lazily creates a
 * callback handler per PlatformType. DoCheckUpdate gets or creates the handler for a type, calls
 * its onCreate with that type's PlatformConfig, then starts RunCheckUpdate. The on* lifecycle
 * methods forward each host Activity event to every handler created so far, so a handler only
 * receives events after getCallbackHandler or DoCheckUpdate has created it.
 */
package com.telleria.library_core;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.telleria.library_core.handlers.CallbackHandlers;
import com.telleria.library_core.module.PlatformConfig;
import com.telleria.library_core.module.PlatformType;
import com.telleria.library_core.updates.UpdateHandler;
import com.telleria.library_core.utils.LogUtils;

import java.util.HashMap;
import java.util.Map;

public class LibraryCoreAPI {
    private static LibraryCoreAPI mApi;
    /**
     * Holds the application context rather than the Activity passed in, so the stored reference is
     * not tied to one screen; it stays null if the first get call passed null.
     */
    private static Context mContext;
    /**
     * One handler per PlatformType, filled on demand by getCallbackHandler and iterated by every
     * lifecycle method.
     */
    private final Map<PlatformType, CallbackHandlers> mMapHandler = new HashMap<>();
    
    /**
     * Sets mContext only once; later constructions keep the first non-null application context.
     */
    private LibraryCoreAPI(Context context) {
        if (mContext == null) {
            if (context == null) {
                return;
            }
    
            mContext = context.getApplicationContext();
        }
    
    }
    
    /**
     * The context argument matters only on the first call that creates mApi; later calls return
     * the same instance and ignore it.
     */
    public static LibraryCoreAPI get(Context context) {
        if (mApi == null) {
            mApi = new LibraryCoreAPI(context);
        }
    
        return mApi;
    }
    
    public static Context getContext() {
        return mContext;
    }
    
    /**
     * onCreate runs on every call, before RunCheckUpdate, so the handler always has the context
     * and the config for platformType before the check starts.
     */
    public void DoCheckUpdate(Activity activity, PlatformType platformType, String cmdName, String downloadURL, int forceUpdate, int showProgress) {
        LogUtils.d("11>>>>>>>>>>>>>>>DoCheckUpdate");
        CallbackHandlers callbackHandler = this.getCallbackHandler(platformType);
        callbackHandler.onCreate(mContext, PlatformConfig.getPlatformConfig(platformType));
        callbackHandler.RunCheckUpdate(activity, cmdName, downloadURL, forceUpdate, showProgress);
    }
    
    /**
     * Only UPDATE maps to a handler (an UpdateHandler); for any other type nothing is stored and
     * this returns null. Repeat calls for UPDATE return the same instance.
     */
    public CallbackHandlers getCallbackHandler(PlatformType platformType) {
        if (this.mMapHandler.get(platformType) == null) {
            switch (platformType) {
                case UPDATE:
                    this.mMapHandler.put(platformType, new UpdateHandler());
                    break;
                default:
                    break;
            }
        }
    
        return this.mMapHandler.get(platformType);
    }
    
    /**
     * Each lifecycle method passes its arguments unchanged to every handler in the map, in HashMap
     * iteration order; with no handlers created yet, it does nothing.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        for (Map.Entry<PlatformType, CallbackHandlers> entry : this.mMapHandler.entrySet()) {
            entry.getValue().onActivityResult(requestCode, resultCode, data);
        }
    
    }
    
    public void onDestroy(Activity activity) {
        for (Map.Entry<PlatformType, CallbackHandlers> entry : this.mMapHandler.entrySet()) {
            entry.getValue().onDestroy(activity);
        }
    
    }
    
    public void onLowMemory(Activity activity) {
        for (Map.Entry<PlatformType, CallbackHandlers> entry : this.mMapHandler.entrySet()) {
            entry.getValue().onLowMemory(activity);
        }
    
    }
    
    public void onNewIntent(Intent intent) {
        for (Map.Entry<PlatformType, CallbackHandlers> entry : this.mMapHandler.entrySet()) {
            entry.getValue().onNewIntent(intent);
        }
    
    }
    
    public void onPause(Activity activity) {
        for (Map.Entry<PlatformType, CallbackHandlers> entry : this.mMapHandler.entrySet()) {
            entry.getValue().onPause(activity);
        }
    
    }
    
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        for (Map.Entry<PlatformType, CallbackHandlers> entry : this.mMapHandler.entrySet()) {
            entry.getValue().onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    
    }
    
    public void onRestart(Activity activity) {
        for (Map.Entry<PlatformType, CallbackHandlers> entry : this.mMapHandler.entrySet()) {
            entry.getValue().onRestart(activity);
        }
    
    }
    
    public void onResume(Activity activity) {
        for (Map.Entry<PlatformType, CallbackHandlers> entry : this.mMapHandler.entrySet()) {
            entry.getValue().onResume(activity);
        }
        
    }
    
    public void onStart(Activity activity) {
        for (Map.Entry<PlatformType, CallbackHandlers> entry : this.mMapHandler.entrySet()) {
            entry.getValue().onStart(activity);
        }
    
    }
    
    public void onStop(Activity activity) {
        for (Map.Entry<PlatformType, CallbackHandlers> entry : this.mMapHandler.entrySet()) {
            entry.getValue().onStop(activity);
        }
    
    }
    
    public void onTrimMemory(int level) {
        for (Map.Entry<PlatformType, CallbackHandlers> entry : this.mMapHandler.entrySet()) {
            entry.getValue().onTrimMemory(level);
        }
    
    }
}

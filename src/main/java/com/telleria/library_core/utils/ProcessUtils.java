/*
 * Finds a foreground process by its importance in ActivityManager's list of running app processes.
 */
package com.telleria.library_core.utils;

import android.app.ActivityManager;
import android.content.Context;

import com.telleria.library_core.LibraryCoreAPI;

import java.util.List;

/**
 * 进程工具类
 */
public final class ProcessUtils {

    private ProcessUtils() {
    }

    /**
     * 前台进程名，没有时为 null
     */
    public static String getForegroundProcessName() {
        ActivityManager am = (ActivityManager) LibraryCoreAPI.getContext().getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> infos = am.getRunningAppProcesses();
        // The list can be null, which also gives null.
        if (infos != null) {
            for (ActivityManager.RunningAppProcessInfo info : infos) {
                // Returns the first foreground process found; any later ones are ignored.
                if (info.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                    return info.processName;
                }
            }
        }
        return null;
    }
}

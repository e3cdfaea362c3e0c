// Stand-in for a part of the ad SDK that no registry serves: just what b_2, f and d_2 use.
package com.tencent.klevin.base.log;

import android.util.Log;

public class ARMLog {
    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void s(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}

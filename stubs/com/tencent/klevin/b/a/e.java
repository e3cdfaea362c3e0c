// Stand-in for a part of the ad SDK that no registry serves: just what b_2, f and d_2 use.
package com.tencent.klevin.b.a;

import com.tencent.klevin.base.log.ARMLog;

/** The event report: it logs its fields. */
public class e {
    public static void a(String adType, String requestId, String event, int code, String message,
                         String extra, int count, String info, String result, long position, int latency) {
        ARMLog.s("KLEVINSDK_report", "adType=" + adType + " requestId=" + requestId + " event=" + event
                + " code=" + code + " msg=" + message + " extra=" + extra + " count=" + count
                + " info=" + info + " result=" + result + " position=" + position + " latency=" + latency);
    }
}

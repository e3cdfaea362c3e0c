// Stand-in for a part of the ad SDK that no registry serves: just what b_2, f and d_2 use.
package com.tencent.klevin.a.a;

/** The SSP error table: a code (G) and its message (H). */
public enum a {
    AD_REQUEST_INVALID_RESPONSE(2002, "广告请求返回数据无效");

    public final int G;
    public final String H;

    a(int code, String message) {
        this.G = code;
        this.H = message;
    }

    /** The entry of a code, or null when the table lacks it. */
    public static a a(int code) {
        for (a entry : values()) {
            if (entry.G == code) {
                return entry;
            }
        }
        return null;
    }
}

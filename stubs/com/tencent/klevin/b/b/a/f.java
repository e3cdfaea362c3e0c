// Stand-in for a part of the ad SDK that no registry serves: just what b_2, f and d_2 use.
package com.tencent.klevin.b.b.a;

import java.io.IOException;

/** The HTTP response: its status code and its body's bytes. */
public class f {
    private final int mStatusCode;
    private final byte[] mBody;

    public f(int statusCode, byte[] body) {
        this.mStatusCode = statusCode;
        this.mBody = body;
    }

    public int getStatusCode() {
        return mStatusCode;
    }

    public byte[] a() throws IOException {
        if (mBody == null) {
            throw new IOException("no body");
        }
        return mBody;
    }
}

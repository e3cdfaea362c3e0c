// Stand-in for a part of the ad SDK that no registry serves: just what b_2, f and d_2 use.
package com.tencent.klevin.c;

import java.io.File;

/** A material: its URL, its file once downloaded, and its size in bytes (g). */
public class k_2 {
    public final String a;
    public File b;
    public long g;

    k_2(String url) {
        this.a = url;
    }
}

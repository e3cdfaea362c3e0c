// Stand-in for a part of the ad SDK that no registry serves: just what b_2, f and d_2 use.
package com.tencent.klevin.b.b.a;

/** The HTTP call. */
public class e {
}

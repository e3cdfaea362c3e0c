// Stand-in for a part of the ad SDK that no registry serves: just what b_2, f and d_2 use.
package com.tencent.klevin.b.b;

/** The HTTP callback. */
public interface b {
    void a(com.tencent.klevin.b.b.a.e call, com.tencent.klevin.b.b.a.f response);

    void a(Exception e);
}

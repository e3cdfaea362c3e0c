// Stand-in for a part of the ad SDK that no registry serves: just what b_2, f and d_2 use.
package com.tencent.klevin;

import android.os.Handler;
import android.os.Looper;

import com.tencent.klevin.c.k_2;

/** The download callback that f registers: once the material has arrived, d_2 runs on the main looper. */
public class e {
    final f a;

    e(f owner) {
        this.a = owner;
    }

    public void a(k_2 material) {
        new Handler(Looper.getMainLooper()).post(new d_2(this, material));
    }
}

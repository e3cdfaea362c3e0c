// Stand-in for a part of the ad SDK that no registry serves: just what b_2, f and d_2 use.
package com.tencent.klevin.d;

import com.tencent.klevin.c.k_2;
import com.tencent.klevin.e;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Material files and the download callbacks registered by file name. */
public class i {
    private static final Map<String, e> CALLBACKS = new ConcurrentHashMap<>();

    /** Whether the material's file is there. */
    public static boolean a(k_2 material) {
        return material != null && material.b != null && material.b.isFile();
    }

    public static void a(String name, e callback) {
        CALLBACKS.put(name, callback);
    }

    public static void a(String name) {
        CALLBACKS.remove(name);
    }

    public static e b(String name) {
        return CALLBACKS.get(name);
    }
}

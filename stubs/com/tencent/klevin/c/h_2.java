// Stand-in for a part of the ad SDK that no registry serves: just what b_2, f and d_2 use.
package com.tencent.klevin.c;

import com.tencent.klevin.base.log.ARMLog;
import com.tencent.klevin.e;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** The download manager: it keeps the materials it has fetched, by file name. */
public class h_2 {
    private static final h_2 INSTANCE = new h_2();
    private final Map<String, k_2> mMaterials = new ConcurrentHashMap<>();

    public static h_2 b() {
        return INSTANCE;
    }

    /** The material of that name, with its file when it was fetched before. */
    public k_2 b(String url, String name) {
        k_2 material = mMaterials.get(name);
        return material != null ? material : new k_2(url);
    }

    /** Copies the task's URL to its save folder off the main thread, then hands the material to its callback. */
    public void a(final e_2 task) {
        new Thread(() -> {
            k_2 material = new k_2(task.url);
            File file = new File(task.path, task.name);
            try (InputStream in = new URL(task.url).openStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                    material.g += n;
                }
            } catch (Exception ex) {
                ARMLog.e("KLEVINSDK_download", "download failed: " + ex);
                return;
            }
            material.b = file;
            mMaterials.put(task.name, material);
            e callback = com.tencent.klevin.d.i.b(task.name);
            if (callback != null) {
                callback.a(material);
            }
        }).start();
    }
}

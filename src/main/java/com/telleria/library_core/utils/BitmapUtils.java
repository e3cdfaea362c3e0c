/*
 * Captures the current window content into a bitmap and writes bitmaps to JPEG files.
 */
package com.telleria.library_core.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 图片工具类
 */
public final class BitmapUtils {

    private BitmapUtils() {
    }

    /**
     * 截取当前窗口的内容
     */
    public static Bitmap caputureImage(Activity activity) {
        View view = activity.getWindow().getDecorView();
        // Sizes are clamped to at least 1 because createBitmap throws for zero width or height; a
        // view not yet laid out (0×0) gives a blank 1×1 bitmap.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /**
     * 以 JPEG 保存为 dir 下的 name + ".jpg"
     */
    public static boolean saveBitmap(Context context, Bitmap bitmap, File dir, String name) {
        if (!dir.exists()) {
            // The mkdirs result is not checked; if the directory still does not exist, opening the
            // file throws an IOException, which the catch below turns into false.
            dir.mkdirs();
        }
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".jpg"))) {
            // Quality 90 of 100; the result is compress's own success flag, and an existing file
            // with the same name is overwritten.
            return bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            LogUtils.e("saveBitmap:" + e);
            return false;
        }
    }
}

/*
 * Copies text to and reads text from the system clipboard, using the global context from
 * LibraryCoreAPI.
 */
package com.telleria.library_core.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import com.telleria.library_core.LibraryCoreAPI;

/**
 * 剪贴板工具类
 */
public final class ClipboardUtils {

    private ClipboardUtils() {
    }

    public static void copyText(CharSequence text) {
        ClipboardManager cm = (ClipboardManager) LibraryCoreAPI.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        // "text" is only the clip's label; the copied content is the text argument.
        cm.setPrimaryClip(ClipData.newPlainText("text", text));
    }

    /**
     * 剪贴板中的文字（纯文本），没有时为 null
     */
    public static CharSequence getText() {
        Context context = LibraryCoreAPI.getContext();
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = cm.getPrimaryClip();
        if (clip != null && clip.getItemCount() > 0) {
            // Only the first item is read; coerceToText also turns Uri or intent items into text,
            // so non-text clips still give a string.
            return clip.getItemAt(0).coerceToText(context).toString();
        }
        return null;
    }
}

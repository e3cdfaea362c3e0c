/*
 * Callbacks for a download run by AppDownloadManager, each handed back the caller's parameter map;
 * downloading gets bytes written so far and the total, which is -1 without a Content-Length.
 */
package com.telleria.library_core.appupdate.listener;

import java.io.File;
import java.util.Map;

/**
 * 下载过程的回调；parameters 为交给 AppDownloadManager 的参数
 */
public interface OnDownloadListener {
    void start(Map<String, String> parameters);

    void downloading(int currLength, int fileTotalSize);

    void done(Map<String, String> parameters, File file);

    void cancel(Map<String, String> parameters);

    void error(Map<String, String> parameters, Exception e);
}

/*
 * Implements every download callback from the core update library with an empty body. An instance
 * can be passed wherever an OnDownloadListener is required, while start, progress, completion,
 * cancellation and errors are all ignored.
 */
package com.dordevo.flowerstory.listener;

import com.telleria.library_core.appupdate.listener.OnDownloadListener;

import java.io.File;
import java.util.Map;

/**
 * 下载监听事件
 */
public class DownloadListeners implements OnDownloadListener {
    @Override
    public void error(Map<String, String> parameters, Exception e) {

    }

    @Override
    public void cancel(Map<String, String> parameters) {

    }

    @Override
    public void start(Map<String, String> parameters) {

    }

    @Override
    public void downloading(int currLength, int fileTotalSize) {

    }

    @Override
    public void done(Map<String, String> parameters, File file) {

    }
}

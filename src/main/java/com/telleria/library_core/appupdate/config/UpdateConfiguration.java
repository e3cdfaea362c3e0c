/*
 * Holds the switches and the optional listener that AppDownloadManager reads while it checks,
 * downloads and installs an update. Each setter stores one value and returns the same object so
 * settings can be chained. By default logging, jumping to the install page, the notification and
 * the background toast are on, forced upgrade is off and there is no listener.
 */
package com.telleria.library_core.appupdate.config;

import com.telleria.library_core.appupdate.listener.OnDownloadListener;

/**
 * 下载与更新的配置
 */
public class UpdateConfiguration {
    private boolean enableLog = true;
    private boolean jumpInstallPage = true;
    private boolean showNotification = true;
    private boolean showBgdToast = true;
    /**
     * When true, the update dialog gets no cancel button and cannot be dismissed with back or an
     * outside touch, so the update button is the only choice.
     */
    private boolean forcedUpgrade = false;
    /**
     * Null means no callbacks; AppDownloadManager checks for null before each callback.
     */
    private OnDownloadListener onDownloadListener;

    public UpdateConfiguration setEnableLog(boolean enableLog) {
        this.enableLog = enableLog;
        return this;
    }

    public UpdateConfiguration setJumpInstallPage(boolean jumpInstallPage) {
        this.jumpInstallPage = jumpInstallPage;
        return this;
    }

    public UpdateConfiguration setShowNotification(boolean showNotification) {
        this.showNotification = showNotification;
        return this;
    }

    public UpdateConfiguration setShowBgdToast(boolean showBgdToast) {
        this.showBgdToast = showBgdToast;
        return this;
    }

    public UpdateConfiguration setForcedUpgrade(boolean forcedUpgrade) {
        this.forcedUpgrade = forcedUpgrade;
        return this;
    }

    public UpdateConfiguration setOnDownloadListener(OnDownloadListener onDownloadListener) {
        this.onDownloadListener = onDownloadListener;
        return this;
    }

    public boolean isEnableLog() {
        return enableLog;
    }

    public boolean isJumpInstallPage() {
        return jumpInstallPage;
    }

    public boolean isShowNotification() {
        return showNotification;
    }

    public boolean isShowBgdToast() {
        return showBgdToast;
    }

    public boolean isForcedUpgrade() {
        return forcedUpgrade;
    }

    public OnDownloadListener getOnDownloadListener() {
        return onDownloadListener;
    }
}

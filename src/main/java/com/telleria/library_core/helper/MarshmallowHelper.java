/*
 * A PermissionHelper for the update flow. The first denial does nothing, the other denial hooks
 * call finishApp, and onAllowed calls onCreateMain, but both of those are empty, so none of these
 * hooks has any effect.
 */
package com.telleria.library_core.helper;

/**
 * 辅助类 - 判断权限
 */
public class MarshmallowHelper extends PermissionHelper {
    /**
     * 关闭当前应用的处理（空实现）
     */
    private void finishApp() {
    }

    /**
     * 允许后的处理（空实现）
     */
    private void onCreateMain() {
    }

    /**
     * The code given here is used both to send the request and to match its results in
     * PermissionHelper.
     */
    public MarshmallowHelper(int requestCode) {
        super(requestCode);
    }

    @Override
    protected void onFirstDenied() {
        //拒绝一次
    }

    @Override
    protected void onGoSettingDenied() {
        //进入设置时，拒绝
        finishApp();
    }

    @Override
    protected void onExecuteDenied() {
        //弹窗提示，拒绝
        finishApp();
    }

    @Override
    protected void onFinallyDenied() {
        //最终拒绝
        finishApp();
    }

    @Override
    protected void onAllowed() {
        //允许后执行
        onCreateMain();
    }


}

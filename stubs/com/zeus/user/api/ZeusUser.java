// Stand-in for the publisher SDK (no registry serves it): plain behaviour so that the game's calls run.
package com.zeus.user.api;

import android.app.Activity;
import android.util.Log;

import com.zeus.user.api.entity.UserInfo;

public class ZeusUser {
    private static final String TAG = "ZeusUser";
    private static final ZeusUser INSTANCE = new ZeusUser();
    private UserInfo mAccount;

    public static ZeusUser getInstance() {
        return INSTANCE;
    }

    /** The account that login and bindAccount sign in; null signs in nobody. Set by a test or an example. */
    public void setAccount(UserInfo account) {
        mAccount = account;
    }

    public void login(Activity activity, OnLoginListener listener) {
        if (mAccount == null) {
            listener.onLoginFailed(-1, "no account");
        } else {
            listener.onLoginSuccess(mAccount);
        }
    }

    public void bindAccount(Activity activity, OnLoginListener listener) {
        login(activity, listener);
    }

    public boolean isSupportBindAccount() {
        Log.d(TAG, "isSupportBindAccount");
        return true;
    }

    public void leisureGameSubject() {
        Log.d(TAG, "leisureGameSubject");
    }

    public void gameForum() {
        Log.d(TAG, "gameForum");
    }

    public void gameRecommend() {
        Log.d(TAG, "gameRecommend");
    }
}

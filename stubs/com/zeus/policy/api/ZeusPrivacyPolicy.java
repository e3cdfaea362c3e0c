// Stand-in for the publisher SDK (no registry serves it): plain behaviour so that the game's calls run.
package com.zeus.policy.api;

import android.app.Activity;
import android.util.Log;

public class ZeusPrivacyPolicy {
    private static final String TAG = "ZeusPrivacyPolicy";
    private static final ZeusPrivacyPolicy INSTANCE = new ZeusPrivacyPolicy();
    private boolean mAgreed;

    public static ZeusPrivacyPolicy getInstance() {
        return INSTANCE;
    }

    /** Answers with the kept choice: accepted once agreed, refused before. */
    public void showPrivacyPolicy(Activity activity, OnPrivacyPolicyListener listener) {
        Log.d(TAG, "showPrivacyPolicy");
        if (mAgreed) {
            listener.onAccept();
        } else {
            listener.onRefuse();
        }
    }

    public String getUserProtocolUrl() {
        return "";
    }

    public void showUserProtocolDetail(Activity activity) {
        Log.d(TAG, "showUserProtocolDetail");
    }

    public String getPrivacyPolicyUrl() {
        return "";
    }

    public void showPrivacyPolicyDetail(Activity activity) {
        Log.d(TAG, "showPrivacyPolicyDetail");
    }

    public boolean isAgreePolicy() {
        return mAgreed;
    }

    public void setAgreePolicy(boolean agree) {
        mAgreed = agree;
    }

    public void setIsCustomPolicy(boolean isCustomPolicy) {
        Log.d(TAG, "setIsCustomPolicy " + isCustomPolicy);
    }
}

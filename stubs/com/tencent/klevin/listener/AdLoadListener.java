// Stand-in for a part of the ad SDK that no registry serves: just what b_2, f and d_2 use.
package com.tencent.klevin.listener;

public interface AdLoadListener {
    void onAdLoadError(int code, String message);
}

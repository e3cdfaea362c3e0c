// Stand-in for a part of the ad SDK that no registry serves: just what b_2, f and d_2 use.
package com.tencent.klevin.a.a;

/** The ad types. */
public enum b {
    SPLASH_AD, REWARD_AD, INTERSTITIAL_AD
}

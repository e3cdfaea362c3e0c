// Stand-in for the publisher SDK (no registry serves it): plain behaviour so that the game's calls run.
package com.zeus.indulgence.api;

import android.util.Log;

public class ZeusIndulgence {
    private static final ZeusIndulgence INSTANCE = new ZeusIndulgence();
    private boolean mPlaying;

    public static ZeusIndulgence getInstance() {
        return INSTANCE;
    }

    public void setPlayingGame(boolean playing) {
        Log.d("ZeusIndulgence", "setPlayingGame " + playing);
        mPlaying = playing;
    }
}

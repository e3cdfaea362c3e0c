// Stand-in for the publisher SDK (no registry serves it): plain behaviour so that the game's calls run.
package com.zeus.realname.api;

public class ZeusRealNameCertification {
    private static final ZeusRealNameCertification INSTANCE = new ZeusRealNameCertification();

    public static ZeusRealNameCertification getInstance() {
        return INSTANCE;
    }

    /** No certification service here: it always fails. */
    public void realNameCertification(OnRealNameCertificationListener listener) {
        listener.onCertificationFailed();
    }

    public boolean isRealNameCertification() {
        return false;
    }

    public int getAge() {
        return 0;
    }
}

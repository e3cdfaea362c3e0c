// Stand-in for the publisher SDK (no registry serves it): plain behaviour so that the game's calls run.
package com.zeus.realname.api;

public interface OnRealNameCertificationListener {
    void onCertificationSuccess(int age);

    void onCertificationFailed();
}

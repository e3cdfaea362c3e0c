// Stand-in for the publisher SDK (no registry serves it): plain behaviour so that the game's calls run.
package com.zeus.ads.api.plugin;

public enum AdPlatform {
    BLANK
}

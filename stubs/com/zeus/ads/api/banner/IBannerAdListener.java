// Stand-in for the publisher SDK (no registry serves it): plain behaviour so that the game's calls run.
package com.zeus.ads.api.banner;

import com.zeus.ads.api.plugin.IAdListener;

public interface IBannerAdListener extends IAdListener {
}

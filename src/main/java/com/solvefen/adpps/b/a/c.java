package com.solvefen.adpps.b.a;

/**
 * AdMob ad unit ids.
 */
public interface c {
    String bannerKey();

    String interstitialKey();
}

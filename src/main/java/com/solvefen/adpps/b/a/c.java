package com.solvefen.adpps.b.a;

/**
 * Ids de los bloques de anuncios de AdMob.
 */
public interface c {
    String bannerKey();

    String interstitialKey();
}

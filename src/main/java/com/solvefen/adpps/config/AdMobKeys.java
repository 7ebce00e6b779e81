package com.solvefen.adpps.config;

/**
 * Ids de los bloques de anuncios de AdMob.
 */
public interface AdMobKeys {
    String bannerKey();

    String interstitialKey();
}

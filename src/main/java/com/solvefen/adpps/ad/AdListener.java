package com.solvefen.adpps.ad;

/**
 * Events of an interstitial: page loaded, shown, closed by the user, or failed.
 */
public interface AdListener {
    void onAdLoaded();

    void onAdClosed();

    void onAdShown();

    void onAdFailed();
}

package com.solvefen.adpps.ad;

/**
 * Eventos de un intersticial: pagina cargada, mostrada, cerrada por el usuario o fallida.
 */
public interface AdListener {
    void onAdLoaded();

    void onAdClosed();

    void onAdShown();

    void onAdFailed();
}

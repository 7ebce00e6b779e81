package com.solvefen.adpps.config;

/**
 * Clave de la cuenta de Tappx.
 */
public interface TappxKeys {
    String key_tappx();
}

package com.solvefen.adpps.config;

/**
 * Clave del SDK de Tapjoy y su ubicacion.
 */
public interface TapjoyKeys {
    String tapjoy_sdk_key();

    String placement_id();
}

package com.solvefen.adpps.b.a;

/**
 * Clave del SDK de Tapjoy y su ubicacion.
 */
public interface f {
    String tapjoy_sdk_key();

    String placement_id();
}

package com.solvefen.adpps.b.a;

/**
 * Clave de la cuenta de Tappx.
 */
public interface a {
    String key_tappx();
}

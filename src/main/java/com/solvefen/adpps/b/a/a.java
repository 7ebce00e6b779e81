package com.solvefen.adpps.b.a;

/**
 * Tappx account key.
 */
public interface a {
    String key_tappx();
}

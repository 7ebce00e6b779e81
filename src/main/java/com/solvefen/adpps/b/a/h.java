package com.solvefen.adpps.b.a;

/**
 * Store developer id.
 */
public interface h {
    String developerID();
}

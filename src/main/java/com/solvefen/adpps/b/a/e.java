package com.solvefen.adpps.b.a;

/**
 * Application key of the mediation network.
 */
public interface e {
    String applicationKey();
}

package com.solvefen.adpps.b.a;

/**
 * Clave de aplicacion de la red de mediacion.
 */
public interface e {
    String applicationKey();
}

package com.solvefen.adpps.config;

/**
 * Clave de aplicacion de la red de mediacion.
 */
public interface MediationKeys {
    String applicationKey();
}

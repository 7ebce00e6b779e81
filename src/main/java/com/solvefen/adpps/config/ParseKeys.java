package com.solvefen.adpps.config;

/**
 * Claves del servidor Parse de la libreria y la clase que leen sus consultas.
 */
public interface ParseKeys {
    String appID();

    String clientKey();

    String classQuery();
}

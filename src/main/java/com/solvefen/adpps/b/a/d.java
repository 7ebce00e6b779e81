package com.solvefen.adpps.b.a;

/**
 * Claves del servidor Parse de la libreria y la clase que leen sus consultas.
 */
public interface d {
    String appID();

    String clientKey();

    String classQuery();
}

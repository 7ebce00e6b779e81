package com.solvefen.adpps.b.a;

/**
 * Id de desarrollador en la tienda.
 */
public interface h {
    String developerID();
}

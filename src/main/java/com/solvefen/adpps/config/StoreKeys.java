package com.solvefen.adpps.config;

/**
 * Id de desarrollador en la tienda.
 */
public interface StoreKeys {
    String developerID();
}

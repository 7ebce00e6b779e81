package com.solvefen.adpps.b.a;

/**
 * Tapjoy SDK key and placement.
 */
public interface f {
    String tapjoy_sdk_key();

    String placement_id();
}

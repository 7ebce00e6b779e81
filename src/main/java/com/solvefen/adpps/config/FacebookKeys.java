package com.solvefen.adpps.config;

/**
 * Ubicaciones y dispositivo de prueba de Facebook Audience Network.
 */
public interface FacebookKeys {
    String fb_placement_id_interstitial();

    String fb_placement_id_banner();

    String fb_test_device();
}

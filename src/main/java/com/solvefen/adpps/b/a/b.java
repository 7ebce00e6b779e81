package com.solvefen.adpps.b.a;

/**
 * Facebook Audience Network placements and test device.
 */
public interface b {
    String fb_placement_id_interstitial();

    String fb_placement_id_banner();

    String fb_test_device();
}

/*
 * Supplies ADpps with its ad, mediation and store identifiers, each as a fixed string returned
 * from an interface method, so the values are set at compile time and cannot change at runtime.
 */
package com.sylafen.incomingcaller.fullscreen

import com.solvefen.adpps.config.AdMobKeys
import com.solvefen.adpps.config.FacebookKeys
import com.solvefen.adpps.config.MediationKeys
import com.solvefen.adpps.config.ParseKeys
import com.solvefen.adpps.config.StoreKeys
import com.solvefen.adpps.config.TapjoyKeys
import com.solvefen.adpps.config.TappxKeys

/**
 * Each override implements one of the ADpps key interfaces, so a new member needs its matching
 * interface.
 */
class Claves : TappxKeys, FacebookKeys, AdMobKeys, ParseKeys, MediationKeys, TapjoyKeys, StoreKeys {

    override fun key_tappx(): String = "YOUR_TAPPX_KEY"

    /**
     * Facebook uses separate placement ids for interstitial and banner units, just as AdMob has
     * separate bannerKey and interstitialKey.
     */
    override fun fb_placement_id_interstitial(): String = "YOUR_FB_INTERSTITIAL_PLACEMENT_ID"

    override fun fb_placement_id_banner(): String = "YOUR_FB_BANNER_PLACEMENT_ID"

    override fun fb_test_device(): String = ""

    override fun bannerKey(): String = "YOUR_ADMOB_BANNER_UNIT_ID"

    override fun interstitialKey(): String = "YOUR_ADMOB_INTERSTITIAL_UNIT_ID"

    override fun appID(): String = "YOUR_APP_ID"

    override fun clientKey(): String = "YOUR_CLIENT_KEY"

    override fun applicationKey(): String = "YOUR_APPLICATION_KEY"

    /**
     * classQuery returns a name rather than an account key, so changing it changes what is
     * queried, not which account is used.
     */
    override fun classQuery(): String = "v3_7_9Apps"

    override fun tapjoy_sdk_key(): String = "YOUR_TAPJOY_SDK_KEY"

    override fun placement_id(): String = "YOUR_PLACEMENT_ID"

    override fun developerID(): String = "YOUR_DEVELOPER_ID"
}

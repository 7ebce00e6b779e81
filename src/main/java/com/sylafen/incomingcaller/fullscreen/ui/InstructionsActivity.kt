/*
 * Shows the instructions and hands this activity and its banner slot to the ad library. Both the
 * system back and btnBack go to MainMenuActivity through ADpps.onBackActivity without extras, then
 * finish this screen.
 */
package com.sylafen.incomingcaller.fullscreen.ui

import android.os.Bundle

import com.sylafen.incomingcaller.fullscreen.R
import com.sylafen.incomingcaller.fullscreen.utils.onClick
import com.solvefen.adpps.ADpps

import dagger.android.support.DaggerAppCompatActivity

import kotlinx.android.synthetic.main.activity_instructions.*

class InstructionsActivity : DaggerAppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_instructions)

        ADpps.interstitialWithCount(this)
        ADpps.banner(this, hueco_banner)

        btnBack.onClick { onBackPressed() }
    }

    override fun onBackPressed() {
        ADpps.onBackActivity(this, MainMenuActivity::class.java, null)
        // Finishing removes this screen, so back from the menu does not return here.
        finish()
    }

    override fun onDestroy() {
        ADpps.destroy(this)
        super.onDestroy()
    }
}

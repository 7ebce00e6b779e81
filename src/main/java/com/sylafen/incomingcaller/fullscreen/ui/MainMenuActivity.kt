package com.sylafen.incomingcaller.fullscreen.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import com.sylafen.incomingcaller.fullscreen.R
import com.sylafen.incomingcaller.fullscreen.utils.onClick
import com.solvefen.adpps.ADpps

import dagger.android.support.DaggerAppCompatActivity

import kotlinx.android.synthetic.main.activity_main_menu.*

/**
 * Leads to the contacts, the settings and the instructions; their back buttons bring the user
 * back here.
 */
class MainMenuActivity : DaggerAppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main_menu)

        ADpps.interstitialWithCount(this)
        ADpps.banner(this, hueco_banner)

        btnContacts.onClick { open(ContactsListActivity::class.java) }
        btnSettings.onClick { open(SettingsActivity::class.java) }
        btnInstructions.onClick { open(InstructionsActivity::class.java) }
    }

    // The screens route back by starting a new menu, so this one closes when it opens them.
    private fun open(screen: Class<out Activity>) {
        startActivity(Intent(this, screen))
        finish()
    }

    override fun onDestroy() {
        ADpps.destroy(this)
        super.onDestroy()
    }
}

/*
 * Shows the contact that CallReceiver passes under the "Contact" extra. The screen stays open
 * until the user declines, the contact is missing, or the local close broadcast arrives, which
 * CallReceiver sends when the call is answered, ends or is missed. Answering does not finish the
 * screen here; the later off-hook hook closes it.
 */
package com.sylafen.incomingcaller.fullscreen.ui

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Bundle
import android.support.v4.content.LocalBroadcastManager
import android.view.WindowManager

import com.sylafen.incomingcaller.fullscreen.R
import com.sylafen.incomingcaller.fullscreen.db.ContactsEntity
import com.sylafen.incomingcaller.fullscreen.logic.AnswerCall
import com.sylafen.incomingcaller.fullscreen.utils.ProximitySensor
import com.sylafen.incomingcaller.fullscreen.utils.loadImage
import com.sylafen.incomingcaller.fullscreen.utils.onClick

import dagger.android.support.DaggerAppCompatActivity

import kotlinx.android.synthetic.main.activity_incoming_call.*

import javax.inject.Inject

/**
 * The ringing contact full screen, over the lock screen, with answer and decline. The proximity
 * sensor blanks the screen while the phone is at the ear.
 */
class IncomingCallActivity : DaggerAppCompatActivity() {

    @Inject
    lateinit var mAnswerCall: AnswerCall

    @Inject
    lateinit var mProximitySensor: ProximitySensor

    private val closeReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) = finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                or WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
                or WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        setContentView(R.layout.activity_incoming_call)
        // Registered before the contact check, so the early finish still reaches onDestroy with a
        // registration to undo.
        LocalBroadcastManager.getInstance(this).registerReceiver(closeReceiver, IntentFilter(ACTION_CLOSE))

        val contact: ContactsEntity? = intent?.extras?.getParcelable("Contact")
        if (contact == null) {
            finish()
            return
        }
        // An empty photo path leaves the layout's own image, and an empty name falls back to the
        // number.
        if (contact.photoPath.isNotEmpty()) {
            imgFoto.loadImage(Uri.parse(contact.photoPath))
        }
        txtName.text = if (contact.name.isNotEmpty()) contact.name else contact.number

        btnAnswer.onClick { mAnswerCall.answer() }
        btnDecline.onClick {
            mAnswerCall.ignore()
            // This finish does not wait for the close broadcast; if that broadcast comes later, it
            // finds no receiver.
            finish()
        }
    }

    override fun onResume() {
        super.onResume()
        mProximitySensor.register()
    }

    override fun onPause() {
        // Unregistered before super.onPause, mirroring onResume, so the sensor is not left
        // registered while the screen is in the background.
        mProximitySensor.unregister()
        super.onPause()
    }

    override fun onDestroy() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(closeReceiver)
        super.onDestroy()
    }

    companion object {
        private const val ACTION_CLOSE = "com.sylafen.incomingcaller.fullscreen.CLOSE_INCOMING_CALL"

        /** Closes the incoming-call screen, if it shows, once the call is answered or over. */
        fun close(context: Context) {
            // LocalBroadcastManager delivers only within this process; when no screen is
            // registered, the intent is dropped.
            LocalBroadcastManager.getInstance(context).sendBroadcast(Intent(ACTION_CLOSE))
        }
    }
}

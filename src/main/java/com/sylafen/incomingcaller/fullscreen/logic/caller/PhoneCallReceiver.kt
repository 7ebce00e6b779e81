/*
 * Maps each phone-state broadcast to a call state and runs a small state machine over the
 * companion's fields. Ringing starts an incoming call and stores its number. Off-hook right after
 * ringing means answered, and idle right after ringing means missed. Idle after an answered
 * incoming call means ended. An outgoing call goes idle, off-hook, idle and triggers no hook.
 */
package com.sylafen.incomingcaller.fullscreen.logic.caller

import android.content.Context
import android.content.Intent
import android.telephony.TelephonyManager

import com.sylafen.incomingcaller.fullscreen.logic.AnswerCall
import com.sylafen.incomingcaller.fullscreen.logic.Contacts
import com.sylafen.incomingcaller.fullscreen.logic.SpecialAlerts

import dagger.android.DaggerBroadcastReceiver

import javax.inject.Inject

/**
 * Follows the phone-state broadcasts (ringing, off-hook, idle) and hands each incoming call event
 * to the subclass. DaggerBroadcastReceiver injects the fields of the receiving subclass first.
 */
abstract class PhoneCallReceiver : DaggerBroadcastReceiver() {

    @Inject
    lateinit var mSpecialAlerts: SpecialAlerts

    @Inject
    lateinit var mContacts: Contacts

    @Inject
    lateinit var mAnswerCall: AnswerCall

    override fun onReceive(context: Context, intent: Intent) {
        // Injection happens inside super.onReceive, so this call must come before any hook uses
        // the injected fields.
        super.onReceive(context, intent)
        if (intent.action != TelephonyManager.ACTION_PHONE_STATE_CHANGED) return
        val number = intent.getStringExtra(TelephonyManager.EXTRA_INCOMING_NUMBER)
        // A missing or unknown state string counts as idle.
        val state = when (intent.getStringExtra(TelephonyManager.EXTRA_STATE)) {
            TelephonyManager.EXTRA_STATE_RINGING -> TelephonyManager.CALL_STATE_RINGING
            TelephonyManager.EXTRA_STATE_OFFHOOK -> TelephonyManager.CALL_STATE_OFFHOOK
            else -> TelephonyManager.CALL_STATE_IDLE
        }
        // Newer systems send ringing twice, once without the number: the one with it counts.
        if (state == TelephonyManager.CALL_STATE_RINGING && number == null) return
        onCallStateChanged(context, state, number)
    }

    private fun onCallStateChanged(context: Context, state: Int, number: String?) {
        // Repeated broadcasts of an unchanged state are dropped, so each transition fires at most
        // one hook.
        if (state == lastState) return
        when (state) {
            TelephonyManager.CALL_STATE_RINGING -> {
                isIncoming = true
                savedNumber = number
                onIncomingCallStarted(context, number)
            }
            TelephonyManager.CALL_STATE_OFFHOOK ->
                if (lastState == TelephonyManager.CALL_STATE_RINGING) onIncomingCallAnswered(context, savedNumber)
            else -> {
                if (lastState == TelephonyManager.CALL_STATE_RINGING) onMissedCall(context, savedNumber)
                else if (isIncoming) onIncomingCallEnded(context, savedNumber)
                // Cleared on idle, so that hanging up a later outgoing call is not reported as an
                // incoming call ending.
                isIncoming = false
            }
        }
        // Updated only after dispatch, because every branch above compares against the previous
        // state.
        lastState = state
    }

    abstract fun onIncomingCallStarted(context: Context, number: String?)

    abstract fun onIncomingCallAnswered(context: Context, number: String?)

    abstract fun onIncomingCallEnded(context: Context, number: String?)

    abstract fun onMissedCall(context: Context, number: String?)

    /**
     * A new receiver handles each broadcast, so the call's state lives here.
     */
    companion object {
        private var lastState = TelephonyManager.CALL_STATE_IDLE
        private var isIncoming = false
        // Hooks after ringing receive this stored number rather than whatever the off-hook or idle
        // broadcast carries.
        private var savedNumber: String? = null
    }
}

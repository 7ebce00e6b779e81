/*
 * Answers or rejects the ringing call. answer picks a path by API level. From 21 up, it finds the
 * telecom media session and sends it a headset-hook key release. Below 21, it calls the hidden
 * telephony service through reflection, and if that throws, it broadcasts headset-hook press and
 * release intents. ignore ends the call through the same reflected service and logs any failure
 * instead of throwing.
 */
package com.sylafen.incomingcaller.fullscreen.logic

import android.annotation.TargetApi
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.media.session.MediaController
import android.media.session.MediaSessionManager
import android.os.Build
import android.util.Log
import android.view.KeyEvent
import android.telephony.TelephonyManager

import com.android.internal.telephony.ITelephony
import com.sylafen.incomingcaller.fullscreen.logic.caller.NotificationReceiverService
import com.sylafen.incomingcaller.fullscreen.utils.mainThread
import com.solvefen.adpps.util.LogUtils

import dagger.Lazy

import io.reactivex.Observable
import io.reactivex.rxkotlin.subscribeBy

/**
 * The media session manager is Lazy, so it is resolved only when the API 21+ path runs.
 */
class AnswerCall(
        val context: Context,
        val mediaSessionManager: Lazy<MediaSessionManager>,
        val telephonyManager: TelephonyManager
) {
    fun answer() {
        if (Build.VERSION.SDK_INT >= 21) {
            answerCallAboveLollipop()
        } else {
            answerCallPreLollipop()
        }

    }

    fun ignore() {
        try {
            // Reflection reaches the hidden getITelephony method of the runtime TelephonyManager
            // class. Exceptions from the lookup, the cast or endCall are caught below.
            val c = Class.forName(telephonyManager.javaClass.name)
            val m = c.getDeclaredMethod("getITelephony")
            m.setAccessible(true)
            val telephonyService = m.invoke(telephonyManager) as ITelephony
            telephonyService.endCall()
        } catch (e: Exception) {
            LogUtils.getInstance().listener.onLog(e)
        }
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private fun answerCallAboveLollipop() {
        // getActiveSessions needs notification listener access for this component; without it, it
        // throws SecurityException here, outside the Rx chain.
        val componentName = ComponentName(context, NotificationReceiverService::class.java)
        val controllers: Observable<MediaController> = Observable.fromIterable(
                mediaSessionManager.get().getActiveSessions(componentName))
        // If no session belongs to the telecom server, firstOrError signals
        // NoSuchElementException, which is only logged.
        val controller = controllers.filter {
            it.packageName=="com.android.server.telecom"
        }.firstOrError().observeOn(mainThread)
        // The result is observed on mainThread; the returned disposable is not kept.
        controller
                .subscribeBy(
                        onError = {
                            Log.e("adv", "Error: ", it)
                        },
                        onSuccess = {
                            val keyEvent = KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_HEADSETHOOK)
                            it.dispatchMediaButtonEvent(keyEvent)
                            Log.i("adv", "HEADSETHOOK sent to telecom server")
                        }
                )

    }

    private fun answerCallPreLollipop() {
        try {
            // Any exception from the reflected service sends control to the headset broadcast.
            answerPhoneAidl()
        } catch (e1: Exception) {
            Log.w("adv", "Fallo: ", e1)

            // Unable to answer the normal way.  Raise the big guns.
            Log.d("AutoAnswer", "Error trying to answer using telephony service.  Falling back to headset.")

            answerPhoneHeadsethook();

        }
    }

    /**
     * Presses the headset button to answer the call.
     */

    private fun answerPhoneHeadsethook() {
        // Simulate a press of the headset button to pick up the call

        val buttonDown = Intent(Intent.ACTION_MEDIA_BUTTON)
        // The press and release are sent as two broadcasts in that order. Only receivers holding
        // CALL_PRIVILEGED get them.
        buttonDown.putExtra(
                Intent.EXTRA_KEY_EVENT, KeyEvent(
                KeyEvent.ACTION_DOWN,
                KeyEvent.KEYCODE_HEADSETHOOK
        )
        )
        context.sendBroadcast(buttonDown, "android.permission.CALL_PRIVILEGED")

        val buttonUp = Intent(Intent.ACTION_MEDIA_BUTTON)
        buttonUp.putExtra(
                Intent.EXTRA_KEY_EVENT, KeyEvent(
                KeyEvent.ACTION_UP,
                KeyEvent.KEYCODE_HEADSETHOOK
        )
        )
        context.sendBroadcast(buttonUp, "android.permission.CALL_PRIVILEGED")
    }

    /**
     * Answers the phone using a series of binder-exposed interfaces.
     *
     * @throws Exception
     */
    @Throws(Exception::class)
    private fun answerPhoneAidl() {
        // Set up communication with the telephony service
        val c = Class.forName(telephonyManager.javaClass.name)
        val m = c.getDeclaredMethod("getITelephony")
        m.isAccessible = true
        // Uses the same reflection as ignore. The ringer is silenced before answering, and
        // exceptions propagate to answerCallPreLollipop.
        val telephonyService = m.invoke(telephonyManager) as ITelephony

        // Silence the ringer and answer the call!
        telephonyService.silenceRinger()
        telephonyService.answerRingingCall()
    }




}

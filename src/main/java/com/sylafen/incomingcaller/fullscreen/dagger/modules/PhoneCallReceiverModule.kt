/*
 * Gives the call receiver's subcomponent a BroadcastReceiver binding and a SpecialAlerts built on
 * a Context, since this subcomponent has no Activity binding to use.
 */
package com.sylafen.incomingcaller.fullscreen.dagger.modules

import android.content.BroadcastReceiver
import android.content.Context
import android.content.SharedPreferences

import com.sylafen.incomingcaller.fullscreen.logic.SpecialAlerts
import com.sylafen.incomingcaller.fullscreen.logic.caller.PhoneCallReceiver

import dagger.Binds
import dagger.Module
import dagger.Provides

@Module
abstract class PhoneCallReceiverModule {

    /**
     * Anything in this subcomponent that asks for BroadcastReceiver receives the PhoneCallReceiver
     * instance.
     */
    @Binds
    abstract fun receiver(phoneCallReceiver: PhoneCallReceiver): BroadcastReceiver

    @Module
    companion object {

        /**
         * Takes Context where the Activity modules take Activity, so the same SpecialAlerts
         * constructor works outside a screen.
         */
        @Provides
        @JvmStatic
        fun provideSpecialAlerts(
            context: Context,
            sharedPreferences: SharedPreferences
        ): SpecialAlerts = SpecialAlerts(context, sharedPreferences)
    }

}

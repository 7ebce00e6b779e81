/*
 * Gives SettingsActivity's subcomponent the activity as an Activity and a SpecialAlerts built on
 * it with the shared preferences.
 */
package com.sylafen.incomingcaller.fullscreen.dagger.modules

import android.app.Activity
import android.content.SharedPreferences

import com.sylafen.incomingcaller.fullscreen.logic.SpecialAlerts
import com.sylafen.incomingcaller.fullscreen.ui.SettingsActivity

import dagger.Binds
import dagger.Module
import dagger.Provides

@Module
abstract class SettingsActivityModule {

    /**
     * Binds lets the Activity parameter below resolve to the injected SettingsActivity.
     */
    @Binds
    abstract fun activity(settingsActivity: SettingsActivity): Activity

    @Module
    companion object {

        /**
         * JvmStatic makes this a static provider, so the abstract module needs no instance; the
         * result is unscoped and built anew for each request.
         */
        @Provides
        @JvmStatic
        fun provideSpecialAlerts(
            activity: Activity,
            sharedPreferences: SharedPreferences
        ): SpecialAlerts {
            return SpecialAlerts(activity, sharedPreferences)
        }
    }
}

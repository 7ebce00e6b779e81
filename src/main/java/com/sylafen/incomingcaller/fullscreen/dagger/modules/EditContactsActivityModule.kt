/*
 * Gives EditContactsActivity's subcomponent the activity itself as an Activity, plus a
 * SpecialAlerts built on it with the shared preferences.
 */
package com.sylafen.incomingcaller.fullscreen.dagger.modules

import android.app.Activity
import android.content.SharedPreferences

import com.sylafen.incomingcaller.fullscreen.logic.SpecialAlerts
import com.sylafen.incomingcaller.fullscreen.ui.EditContactsActivity

import dagger.Binds
import dagger.Module
import dagger.Provides

@Module
abstract class EditContactsActivityModule {

    /**
     * Binds lets the Activity parameter below resolve to the injected EditContactsActivity without
     * a provider method.
     */
    @Binds
    abstract fun activity(editContactsActivity: EditContactsActivity): Activity

    @Module
    companion object {

        /**
         * JvmStatic in the companion gives Dagger a static provider, so this abstract module never
         * needs an instance.
         */
        @Provides
        @JvmStatic
        fun provideSpecialAlerts(
            activity: Activity,
            sharedPreferences: SharedPreferences
        ): SpecialAlerts = SpecialAlerts(activity, sharedPreferences)
    }

}

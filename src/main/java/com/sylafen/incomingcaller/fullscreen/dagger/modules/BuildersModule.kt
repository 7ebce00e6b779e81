/*
 * Declares which Android classes Dagger can inject: each abstract method generates a subcomponent
 * for its return type, installed under AppComponent, so those objects also see its singletons.
 * Three entries add a module that binds the host as Activity or BroadcastReceiver and provides
 * SpecialAlerts; the rest only get bindings already in AppComponent.
 */
package com.sylafen.incomingcaller.fullscreen.dagger.modules

import com.sylafen.incomingcaller.fullscreen.logic.caller.CallReceiver
import com.sylafen.incomingcaller.fullscreen.ui.ContactsListActivity
import com.sylafen.incomingcaller.fullscreen.ui.EditContactsActivity
import com.sylafen.incomingcaller.fullscreen.ui.IncomingCallActivity
import com.sylafen.incomingcaller.fullscreen.ui.InstructionsActivity
import com.sylafen.incomingcaller.fullscreen.ui.MainActivity
import com.sylafen.incomingcaller.fullscreen.ui.MainMenuActivity
import com.sylafen.incomingcaller.fullscreen.ui.MissedCallActivity
import com.sylafen.incomingcaller.fullscreen.ui.SettingsActivity

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class BuildersModule {

    @ContributesAndroidInjector
    abstract fun mMainActivity(): MainActivity

    @ContributesAndroidInjector
    abstract fun mIncomingCallActivity(): IncomingCallActivity

    @ContributesAndroidInjector
    abstract fun mMissedCallActivity(): MissedCallActivity

    /**
     * SpecialAlerts comes from an unscoped provider in this subcomponent, so each injection point
     * gets a new instance.
     */
    @ContributesAndroidInjector(modules = [SettingsActivityModule::class])
    abstract fun mSettingsActivity(): SettingsActivity

    /**
     * This subcomponent builds SpecialAlerts from a Context rather than an Activity, because
     * PhoneCallReceiverModule asks for Context.
     */
    @ContributesAndroidInjector(modules = [PhoneCallReceiverModule::class])
    abstract fun mCallReceiver(): CallReceiver

    @ContributesAndroidInjector
    abstract fun mContactsListActivity(): ContactsListActivity

    @ContributesAndroidInjector
    abstract fun mMainMenuActivity(): MainMenuActivity

    @ContributesAndroidInjector(modules = [EditContactsActivityModule::class])
    abstract fun mEditContactsActivity(): EditContactsActivity

    @ContributesAndroidInjector
    abstract fun mInstructionsActivity(): InstructionsActivity
}

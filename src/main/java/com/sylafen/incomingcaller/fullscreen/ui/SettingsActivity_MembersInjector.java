/*
 * Injects a SettingsActivity with four values. The two fragment injectors go into its
 * DaggerAppCompatActivity base, and a Contacts and a SpecialAlerts go into the activity's own
 * fields. Providers are stored by the constructor or create and are only read in injectMembers,
 * which writes the base-class fields first and then the two own fields in order.
 */
package com.sylafen.incomingcaller.fullscreen.ui;

import android.support.v4.app.Fragment;

import com.sylafen.incomingcaller.fullscreen.logic.Contacts;
import com.sylafen.incomingcaller.fullscreen.logic.SpecialAlerts;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

public final class SettingsActivity_MembersInjector implements MembersInjector<SettingsActivity> {
  /**
   * Support-library fragment injector provider; the base activity also needs the framework
   * android.app.Fragment injector held in the next field.
   */
  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  private final Provider<DispatchingAndroidInjector<android.app.Fragment>>
      frameworkFragmentInjectorProvider;

  private final Provider<Contacts> mContactsProvider;

  private final Provider<SpecialAlerts> mSpecialAlertsProvider;

  public SettingsActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<Contacts> mContactsProvider,
      Provider<SpecialAlerts> mSpecialAlertsProvider) {
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    this.frameworkFragmentInjectorProvider = frameworkFragmentInjectorProvider;
    this.mContactsProvider = mContactsProvider;
    this.mSpecialAlertsProvider = mSpecialAlertsProvider;
  }

  /**
   * Static factory matching the constructor's parameter order; no provider is called while the
   * injector is built.
   */
  public static MembersInjector<SettingsActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<Contacts> mContactsProvider,
      Provider<SpecialAlerts> mSpecialAlertsProvider) {
    return new SettingsActivity_MembersInjector(
        supportFragmentInjectorProvider,
        frameworkFragmentInjectorProvider,
        mContactsProvider,
        mSpecialAlertsProvider);
  }

  /**
   * A throwing provider stops the sequence, so the fields after it stay unassigned. For example, a
   * failing SpecialAlerts provider leaves mSpecialAlerts unset while mContacts is already written.
   * Each call reads all four providers again.
   */
  @Override
  public final void injectMembers(SettingsActivity instance) {
    DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(
        instance, supportFragmentInjectorProvider.get());
    DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(
        instance, frameworkFragmentInjectorProvider.get());
    injectMContacts(instance, mContactsProvider.get());
    injectMSpecialAlerts(instance, mSpecialAlertsProvider.get());
  }

  /**
   * Direct write of the Contacts field, with no null check.
   */
  public static void injectMContacts(SettingsActivity instance, Contacts mContacts) {
    instance.mContacts = mContacts;
  }

  /**
   * Assigns the given SpecialAlerts as is and replaces any earlier value.
   */
  public static void injectMSpecialAlerts(
      SettingsActivity instance, SpecialAlerts mSpecialAlerts) {
    instance.mSpecialAlerts = mSpecialAlerts;
  }
}

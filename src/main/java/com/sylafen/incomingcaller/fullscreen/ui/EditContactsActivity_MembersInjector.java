/*
 * Injects an EditContactsActivity with four values. The first two are the fragment injectors its
 * DaggerAppCompatActivity base requires; the other two are a Contacts and a SpecialAlerts. The
 * constructor or the static create factory stores the Providers untouched, and they are only read
 * inside injectMembers. That method writes the base-class fields first and the activity's own
 * fields after them.
 */
package com.sylafen.incomingcaller.fullscreen.ui;

import android.support.v4.app.Fragment;

import com.sylafen.incomingcaller.fullscreen.logic.Contacts;
import com.sylafen.incomingcaller.fullscreen.logic.SpecialAlerts;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

public final class EditContactsActivity_MembersInjector
    implements MembersInjector<EditContactsActivity> {
  /**
   * Provider of the support-library fragment injector. It is paired with the framework fragment
   * injector below because the base activity keeps both.
   */
  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  private final Provider<DispatchingAndroidInjector<android.app.Fragment>>
      frameworkFragmentInjectorProvider;

  private final Provider<Contacts> mContactsProvider;

  private final Provider<SpecialAlerts> mSpecialAlertsProvider;

  public EditContactsActivity_MembersInjector(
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
   * Does the same as the constructor, but returns the result typed as the MembersInjector
   * interface. It calls no provider, so building the injector has no side effects from them.
   */
  public static MembersInjector<EditContactsActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<Contacts> mContactsProvider,
      Provider<SpecialAlerts> mSpecialAlertsProvider) {
    return new EditContactsActivity_MembersInjector(
        supportFragmentInjectorProvider,
        frameworkFragmentInjectorProvider,
        mContactsProvider,
        mSpecialAlertsProvider);
  }

  /**
   * Providers are read in the listed order, so a throwing provider leaves every field after it
   * unassigned. For example, if the Contacts provider fails, neither mContacts nor mSpecialAlerts
   * is written, while both fragment injectors already are.
   */
  @Override
  public final void injectMembers(EditContactsActivity instance) {
    DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(
        instance, supportFragmentInjectorProvider.get());
    DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(
        instance, frameworkFragmentInjectorProvider.get());
    injectMContacts(instance, mContactsProvider.get());
    injectMSpecialAlerts(instance, mSpecialAlertsProvider.get());
  }

  public static void injectMContacts(EditContactsActivity instance, Contacts mContacts) {
    instance.mContacts = mContacts;
  }

  /**
   * Writes the field straight through with no null check and overwrites any earlier value.
   */
  public static void injectMSpecialAlerts(
      EditContactsActivity instance, SpecialAlerts mSpecialAlerts) {
    instance.mSpecialAlerts = mSpecialAlerts;
  }
}

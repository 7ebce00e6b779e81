/*
 * Injects a MainActivity with the two fragment injectors of its DaggerAppCompatActivity base, plus
 * a SharedPreferences and a Contacts. All four values come from Providers stored by the
 * constructor or create and are only fetched inside injectMembers. That method fills the
 * base-class fields first, then the activity's own two fields.
 */
package com.sylafen.incomingcaller.fullscreen.ui;

import android.content.SharedPreferences;
import android.support.v4.app.Fragment;

import com.sylafen.incomingcaller.fullscreen.logic.Contacts;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  /**
   * Support-library fragment injector source, matched with the android.app.Fragment injector
   * source in the next field.
   */
  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  private final Provider<DispatchingAndroidInjector<android.app.Fragment>>
      frameworkFragmentInjectorProvider;

  /**
   * Source of the SharedPreferences handed to the activity. Which preferences file it returns is
   * decided by whoever supplies the provider, not by this class.
   */
  private final Provider<SharedPreferences> mSharedPreferencesProvider;

  private final Provider<Contacts> mContactsProvider;

  public MainActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<SharedPreferences> mSharedPreferencesProvider,
      Provider<Contacts> mContactsProvider) {
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    this.frameworkFragmentInjectorProvider = frameworkFragmentInjectorProvider;
    this.mSharedPreferencesProvider = mSharedPreferencesProvider;
    this.mContactsProvider = mContactsProvider;
  }

  /**
   * Static factory with the same parameter order as the constructor; it stores the providers
   * without reading them.
   */
  public static MembersInjector<MainActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<SharedPreferences> mSharedPreferencesProvider,
      Provider<Contacts> mContactsProvider) {
    return new MainActivity_MembersInjector(
        supportFragmentInjectorProvider,
        frameworkFragmentInjectorProvider,
        mSharedPreferencesProvider,
        mContactsProvider);
  }

  /**
   * Order is fixed: base-class fragment injectors, then preferences, then contacts. If the
   * preferences provider throws, mContacts is left unassigned, while both fragment injectors are
   * already written.
   */
  @Override
  public final void injectMembers(MainActivity instance) {
    DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(
        instance, supportFragmentInjectorProvider.get());
    DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(
        instance, frameworkFragmentInjectorProvider.get());
    injectMSharedPreferences(instance, mSharedPreferencesProvider.get());
    injectMContacts(instance, mContactsProvider.get());
  }

  /**
   * Writes the preferences reference directly and replaces any earlier value; a null argument is
   * stored as is.
   */
  public static void injectMSharedPreferences(
      MainActivity instance, SharedPreferences mSharedPreferences) {
    instance.mSharedPreferences = mSharedPreferences;
  }

  /**
   * Direct assignment of the Contacts field with no check.
   */
  public static void injectMContacts(MainActivity instance, Contacts mContacts) {
    instance.mContacts = mContacts;
  }
}

/*
 * Fills a ContactsListActivity's dependencies from three stored Providers in one pass. The two
 * fragment-injector fields belong to its DaggerAppCompatActivity base and are written first,
 * through that library's own static setters. The activity's Contacts field is written after them.
 * The constructor and create only keep the providers; values are resolved inside injectMembers.
 */
package com.sylafen.incomingcaller.fullscreen.ui;

import android.support.v4.app.Fragment;

import com.sylafen.incomingcaller.fullscreen.logic.Contacts;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

public final class ContactsListActivity_MembersInjector
    implements MembersInjector<ContactsListActivity> {
  /**
   * Supplies the injector for support-library fragments, the android.support.v4 Fragment imported
   * above. The next field covers framework android.app.Fragment instances, and the base activity
   * holds one of each kind.
   */
  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  private final Provider<DispatchingAndroidInjector<android.app.Fragment>>
      frameworkFragmentInjectorProvider;

  private final Provider<Contacts> mContactsProvider;

  public ContactsListActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<Contacts> mContactsProvider) {
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    this.frameworkFragmentInjectorProvider = frameworkFragmentInjectorProvider;
    this.mContactsProvider = mContactsProvider;
  }

  public static MembersInjector<ContactsListActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<Contacts> mContactsProvider) {
    return new ContactsListActivity_MembersInjector(
        supportFragmentInjectorProvider, frameworkFragmentInjectorProvider, mContactsProvider);
  }

  /**
   * Each get() runs at injection time, not at construction, so a provider can be wired up before
   * the value it returns exists. A null instance throws NullPointerException in the first
   * base-class setter.
   */
  @Override
  public final void injectMembers(ContactsListActivity instance) {
    DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(
        instance, supportFragmentInjectorProvider.get());
    DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(
        instance, frameworkFragmentInjectorProvider.get());
    injectMContacts(instance, mContactsProvider.get());
  }

  /**
   * Public and static, so this one field can be set without an injector instance. It assigns
   * whatever it is given, including null.
   */
  public static void injectMContacts(ContactsListActivity instance, Contacts mContacts) {
    instance.mContacts = mContacts;
  }
}

/*
 * Fills only the two fragment-injector fields that MissedCallActivity inherits from
 * DaggerAppCompatActivity. The values come from two Providers stored at construction. No field of
 * the activity's own is touched, so this injector has no per-field setters.
 */
package com.sylafen.incomingcaller.fullscreen.ui;

import android.support.v4.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

public final class MissedCallActivity_MembersInjector
    implements MembersInjector<MissedCallActivity> {
  /**
   * Provider of the support-library fragment injector; the framework counterpart is the next
   * field.
   */
  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  private final Provider<DispatchingAndroidInjector<android.app.Fragment>>
      frameworkFragmentInjectorProvider;

  public MissedCallActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>>
          frameworkFragmentInjectorProvider) {
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    this.frameworkFragmentInjectorProvider = frameworkFragmentInjectorProvider;
  }

  /**
   * Equivalent to the constructor; it keeps both providers without calling them, so nothing is
   * resolved until injection.
   */
  public static MembersInjector<MissedCallActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>>
          frameworkFragmentInjectorProvider) {
    return new MissedCallActivity_MembersInjector(
        supportFragmentInjectorProvider, frameworkFragmentInjectorProvider);
  }

  /**
   * The support injector is written before the framework one. Each call fetches both values again
   * and overwrites the fields.
   */
  @Override
  public final void injectMembers(MissedCallActivity instance) {
    DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(
        instance, supportFragmentInjectorProvider.get());
    DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(
        instance, frameworkFragmentInjectorProvider.get());
  }
}

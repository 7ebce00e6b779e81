/*
 * Sets only the two fragment-injector fields that InstructionsActivity inherits from
 * DaggerAppCompatActivity. Each value is taken from a Provider kept since construction. This
 * injector writes no field declared by the activity itself, so it defines no static setters of its
 * own.
 */
package com.sylafen.incomingcaller.fullscreen.ui;

import android.support.v4.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

public final class InstructionsActivity_MembersInjector
    implements MembersInjector<InstructionsActivity> {
  /**
   * Provider of the support-library fragment injector; the next field holds the framework
   * android.app.Fragment one.
   */
  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  private final Provider<DispatchingAndroidInjector<android.app.Fragment>>
      frameworkFragmentInjectorProvider;

  public InstructionsActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>>
          frameworkFragmentInjectorProvider) {
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    this.frameworkFragmentInjectorProvider = frameworkFragmentInjectorProvider;
  }

  /**
   * Mirrors the constructor and returns the result as the MembersInjector interface type; neither
   * provider is called here.
   */
  public static MembersInjector<InstructionsActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>>
          frameworkFragmentInjectorProvider) {
    return new InstructionsActivity_MembersInjector(
        supportFragmentInjectorProvider, frameworkFragmentInjectorProvider);
  }

  /**
   * Both values go through the library's static setters, support first, then framework. Each
   * injection reads both providers again, and a null instance throws NullPointerException.
   */
  @Override
  public final void injectMembers(InstructionsActivity instance) {
    DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(
        instance, supportFragmentInjectorProvider.get());
    DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(
        instance, frameworkFragmentInjectorProvider.get());
  }
}

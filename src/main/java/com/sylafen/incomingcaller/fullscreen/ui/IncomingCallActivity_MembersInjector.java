/*
 * Prepares an IncomingCallActivity by setting its inherited fragment injectors, then its
 * AnswerCall and ProximitySensor fields. Each value comes from a Provider supplied at
 * construction. Of the injectors shown, this is the only one that supplies a ProximitySensor.
 * Values are pulled only when injectMembers runs, with one get() per field per call, and fetching
 * nothing earlier keeps construction free of provider work.
 */
package com.sylafen.incomingcaller.fullscreen.ui;

import android.support.v4.app.Fragment;

import com.sylafen.incomingcaller.fullscreen.logic.AnswerCall;
import com.sylafen.incomingcaller.fullscreen.utils.ProximitySensor;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

public final class IncomingCallActivity_MembersInjector
    implements MembersInjector<IncomingCallActivity> {
  /**
   * Injector source for android.support.v4 fragments. The framework-fragment counterpart follows,
   * and the two are told apart by their generic fragment type.
   */
  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  private final Provider<DispatchingAndroidInjector<android.app.Fragment>>
      frameworkFragmentInjectorProvider;

  private final Provider<AnswerCall> mAnswerCallProvider;

  private final Provider<ProximitySensor> mProximitySensorProvider;

  public IncomingCallActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<AnswerCall> mAnswerCallProvider,
      Provider<ProximitySensor> mProximitySensorProvider) {
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    this.frameworkFragmentInjectorProvider = frameworkFragmentInjectorProvider;
    this.mAnswerCallProvider = mAnswerCallProvider;
    this.mProximitySensorProvider = mProximitySensorProvider;
  }

  /**
   * Static factory that is equivalent to the constructor. It keeps the four providers in the same
   * order and does not call them.
   */
  public static MembersInjector<IncomingCallActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<AnswerCall> mAnswerCallProvider,
      Provider<ProximitySensor> mProximitySensorProvider) {
    return new IncomingCallActivity_MembersInjector(
        supportFragmentInjectorProvider,
        frameworkFragmentInjectorProvider,
        mAnswerCallProvider,
        mProximitySensorProvider);
  }

  /**
   * The two base-class setters run first, then the activity's own fields. Repeated calls read
   * every provider again and overwrite all four fields each time.
   */
  @Override
  public final void injectMembers(IncomingCallActivity instance) {
    DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(
        instance, supportFragmentInjectorProvider.get());
    DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(
        instance, frameworkFragmentInjectorProvider.get());
    injectMAnswerCall(instance, mAnswerCallProvider.get());
    injectMProximitySensor(instance, mProximitySensorProvider.get());
  }

  /**
   * Direct assignment with no check; a null AnswerCall is stored as given.
   */
  public static void injectMAnswerCall(IncomingCallActivity instance, AnswerCall mAnswerCall) {
    instance.mAnswerCall = mAnswerCall;
  }

  /**
   * Plain assignment that replaces any sensor object the activity already held, without doing
   * anything to the old one.
   */
  public static void injectMProximitySensor(
      IncomingCallActivity instance, ProximitySensor mProximitySensor) {
    instance.mProximitySensor = mProximitySensor;
  }
}

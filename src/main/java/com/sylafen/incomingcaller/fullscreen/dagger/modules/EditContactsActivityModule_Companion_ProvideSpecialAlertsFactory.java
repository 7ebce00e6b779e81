/*
 * Supplies SpecialAlerts to Dagger through the companion object of EditContactsActivityModule.
 * get() takes an Activity and then SharedPreferences from their providers and passes them to the
 * companion's provideSpecialAlerts. A sibling factory calls a static provideSpecialAlerts on the
 * module class instead; this one needs the companion instance given to its constructor or to
 * create.
 */
package com.sylafen.incomingcaller.fullscreen.dagger.modules;

import android.app.Activity;
import android.content.SharedPreferences;

import com.sylafen.incomingcaller.fullscreen.logic.SpecialAlerts;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EditContactsActivityModule_Companion_ProvideSpecialAlertsFactory implements Factory<SpecialAlerts> {
  private final EditContactsActivityModule.Companion module;

  private final Provider<Activity> activityProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public EditContactsActivityModule_Companion_ProvideSpecialAlertsFactory(
      EditContactsActivityModule.Companion module, Provider<Activity> activityProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public SpecialAlerts get() {
    return proxyProvideSpecialAlerts(module, activityProvider.get(), sharedPreferencesProvider.get());
  }

  public static EditContactsActivityModule_Companion_ProvideSpecialAlertsFactory create(
      EditContactsActivityModule.Companion module, Provider<Activity> activityProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new EditContactsActivityModule_Companion_ProvideSpecialAlertsFactory(module, activityProvider, sharedPreferencesProvider);
  }

  /**
   * The companion instance is the receiver of the call, so a null instance throws
   * NullPointerException here before the result is checked. A null result fails the check with the
   * message below.
   */
  public static SpecialAlerts proxyProvideSpecialAlerts(EditContactsActivityModule.Companion instance,
      Activity activity, SharedPreferences sharedPreferences) {
    return Preconditions.checkNotNull(instance.provideSpecialAlerts(activity, sharedPreferences), "Cannot return null from a non-@Nullable @Provides method");
  }
}

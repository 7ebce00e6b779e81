/*
 * Supplies SpecialAlerts to Dagger through the companion object of SettingsActivityModule. get()
 * takes an Activity and then SharedPreferences from their providers and hands them to the
 * companion's provideSpecialAlerts. It matches the EditContactsActivityModule companion factory in
 * inputs and output and differs only in which module's companion it calls.
 */
package com.sylafen.incomingcaller.fullscreen.dagger.modules;

import android.app.Activity;
import android.content.SharedPreferences;

import com.sylafen.incomingcaller.fullscreen.logic.SpecialAlerts;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SettingsActivityModule_Companion_ProvideSpecialAlertsFactory implements Factory<SpecialAlerts> {
  private final SettingsActivityModule.Companion module;

  private final Provider<Activity> activityProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public SettingsActivityModule_Companion_ProvideSpecialAlertsFactory(
      SettingsActivityModule.Companion module, Provider<Activity> activityProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  /**
   * No result is cached: each call fetches fresh provider values and asks the companion again.
   */
  @Override
  public SpecialAlerts get() {
    return proxyProvideSpecialAlerts(module, activityProvider.get(), sharedPreferencesProvider.get());
  }

  public static SettingsActivityModule_Companion_ProvideSpecialAlertsFactory create(
      SettingsActivityModule.Companion module, Provider<Activity> activityProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new SettingsActivityModule_Companion_ProvideSpecialAlertsFactory(module, activityProvider, sharedPreferencesProvider);
  }

  /**
   * A null from provideSpecialAlerts becomes a NullPointerException with the message below, so
   * this factory never hands null to an injection site.
   */
  public static SpecialAlerts proxyProvideSpecialAlerts(SettingsActivityModule.Companion instance,
      Activity activity, SharedPreferences sharedPreferences) {
    return Preconditions.checkNotNull(instance.provideSpecialAlerts(activity, sharedPreferences), "Cannot return null from a non-@Nullable @Provides method");
  }
}

/*
 * Supplies SpecialAlerts to Dagger by calling the static
 * SettingsActivityModule.provideSpecialAlerts with an Activity and SharedPreferences from its two
 * providers, and it holds no module instance. Its sibling factory in this package goes through the
 * SettingsActivityModule companion with the same inputs.
 */
package com.sylafen.incomingcaller.fullscreen.dagger.modules;

import android.app.Activity;
import android.content.SharedPreferences;

import com.sylafen.incomingcaller.fullscreen.logic.SpecialAlerts;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SettingsActivityModule_ProvideSpecialAlertsFactory implements Factory<SpecialAlerts> {
  private final Provider<Activity> activityProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public SettingsActivityModule_ProvideSpecialAlertsFactory(Provider<Activity> activityProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.activityProvider = activityProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public SpecialAlerts get() {
    return proxyProvideSpecialAlerts(activityProvider.get(), sharedPreferencesProvider.get());
  }

  public static SettingsActivityModule_ProvideSpecialAlertsFactory create(
      Provider<Activity> activityProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new SettingsActivityModule_ProvideSpecialAlertsFactory(activityProvider, sharedPreferencesProvider);
  }

  /**
   * get() reads the Activity before SharedPreferences because Java evaluates arguments left to
   * right. A null from the module throws NullPointerException with the message below.
   */
  public static SpecialAlerts proxyProvideSpecialAlerts(Activity activity,
      SharedPreferences sharedPreferences) {
    return Preconditions.checkNotNull(SettingsActivityModule.provideSpecialAlerts(activity, sharedPreferences), "Cannot return null from a non-@Nullable @Provides method");
  }
}

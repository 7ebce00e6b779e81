/*
 * Supplies SpecialAlerts to Dagger by calling the static
 * EditContactsActivityModule.provideSpecialAlerts with an Activity and SharedPreferences, taken
 * from the two providers on each get() call. Unlike the companion-based factory beside it, it
 * holds no module instance; both produce the same type from the same two inputs.
 */
package com.sylafen.incomingcaller.fullscreen.dagger.modules;

import android.app.Activity;
import android.content.SharedPreferences;

import com.sylafen.incomingcaller.fullscreen.logic.SpecialAlerts;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EditContactsActivityModule_ProvideSpecialAlertsFactory implements Factory<SpecialAlerts> {
  private final Provider<Activity> activityProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public EditContactsActivityModule_ProvideSpecialAlertsFactory(
      Provider<Activity> activityProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.activityProvider = activityProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public SpecialAlerts get() {
    return proxyProvideSpecialAlerts(activityProvider.get(), sharedPreferencesProvider.get());
  }

  public static EditContactsActivityModule_ProvideSpecialAlertsFactory create(
      Provider<Activity> activityProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new EditContactsActivityModule_ProvideSpecialAlertsFactory(activityProvider, sharedPreferencesProvider);
  }

  /**
   * A null SpecialAlerts from the module makes checkNotNull throw NullPointerException with the
   * message below, so get() never returns null.
   */
  public static SpecialAlerts proxyProvideSpecialAlerts(Activity activity,
      SharedPreferences sharedPreferences) {
    return Preconditions.checkNotNull(EditContactsActivityModule.provideSpecialAlerts(activity, sharedPreferences), "Cannot return null from a non-@Nullable @Provides method");
  }
}

/*
 * Supplies SpecialAlerts to Dagger by calling the static
 * PhoneCallReceiverModule.provideSpecialAlerts with a Context and SharedPreferences from its two
 * providers; no module instance is held. Every get() call runs the module method again, so whether
 * callers share one SpecialAlerts depends on the module or on scoping outside this class.
 */
package com.sylafen.incomingcaller.fullscreen.dagger.modules;

import android.content.Context;
import android.content.SharedPreferences;

import com.sylafen.incomingcaller.fullscreen.logic.SpecialAlerts;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PhoneCallReceiverModule_ProvideSpecialAlertsFactory implements Factory<SpecialAlerts> {
  private final Provider<Context> contextProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public PhoneCallReceiverModule_ProvideSpecialAlertsFactory(Provider<Context> contextProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.contextProvider = contextProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public SpecialAlerts get() {
    return proxyProvideSpecialAlerts(contextProvider.get(), sharedPreferencesProvider.get());
  }

  public static PhoneCallReceiverModule_ProvideSpecialAlertsFactory create(
      Provider<Context> contextProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new PhoneCallReceiverModule_ProvideSpecialAlertsFactory(contextProvider, sharedPreferencesProvider);
  }

  /**
   * Returns the module's result unchanged when it is non-null; a null makes checkNotNull throw
   * NullPointerException with the message below.
   */
  public static SpecialAlerts proxyProvideSpecialAlerts(Context context,
      SharedPreferences sharedPreferences) {
    return Preconditions.checkNotNull(PhoneCallReceiverModule.provideSpecialAlerts(context, sharedPreferences), "Cannot return null from a non-@Nullable @Provides method");
  }
}

/*
 * Supplies SpecialAlerts to Dagger through the companion object of PhoneCallReceiverModule, using
 * a Context rather than an Activity. get() reads a Context and then SharedPreferences from their
 * providers and passes them to the companion's provideSpecialAlerts. The companion instance comes
 * in through the constructor or create and is held for every call.
 */
package com.sylafen.incomingcaller.fullscreen.dagger.modules;

import android.content.Context;
import android.content.SharedPreferences;

import com.sylafen.incomingcaller.fullscreen.logic.SpecialAlerts;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PhoneCallReceiverModule_Companion_ProvideSpecialAlertsFactory implements Factory<SpecialAlerts> {
  private final PhoneCallReceiverModule.Companion module;

  private final Provider<Context> contextProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public PhoneCallReceiverModule_Companion_ProvideSpecialAlertsFactory(
      PhoneCallReceiverModule.Companion module, Provider<Context> contextProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public SpecialAlerts get() {
    return proxyProvideSpecialAlerts(module, contextProvider.get(), sharedPreferencesProvider.get());
  }

  public static PhoneCallReceiverModule_Companion_ProvideSpecialAlertsFactory create(
      PhoneCallReceiverModule.Companion module, Provider<Context> contextProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new PhoneCallReceiverModule_Companion_ProvideSpecialAlertsFactory(module, contextProvider, sharedPreferencesProvider);
  }

  /**
   * Any Context can be passed here. A null instance throws before the module is reached, and a
   * null result from provideSpecialAlerts throws NullPointerException with the message below.
   */
  public static SpecialAlerts proxyProvideSpecialAlerts(PhoneCallReceiverModule.Companion instance,
      Context context, SharedPreferences sharedPreferences) {
    return Preconditions.checkNotNull(instance.provideSpecialAlerts(context, sharedPreferences), "Cannot return null from a non-@Nullable @Provides method");
  }
}

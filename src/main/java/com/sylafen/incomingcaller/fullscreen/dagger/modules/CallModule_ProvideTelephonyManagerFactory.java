/*
 * Supplies a TelephonyManager to Dagger. Each get() call fetches a Context from ctxProvider,
 * passes it with the held CallModule to provideTelephonyManager, and returns a result that must be
 * non-null.
 */
package com.sylafen.incomingcaller.fullscreen.dagger.modules;

import android.content.Context;
import android.telephony.TelephonyManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CallModule_ProvideTelephonyManagerFactory implements Factory<TelephonyManager> {
  private final CallModule module;

  private final Provider<Context> ctxProvider;

  public CallModule_ProvideTelephonyManagerFactory(CallModule module,
      Provider<Context> ctxProvider) {
    this.module = module;
    this.ctxProvider = ctxProvider;
  }

  @Override
  public TelephonyManager get() {
    return proxyProvideTelephonyManager(module, ctxProvider.get());
  }

  public static CallModule_ProvideTelephonyManagerFactory create(CallModule module,
      Provider<Context> ctxProvider) {
    return new CallModule_ProvideTelephonyManagerFactory(module, ctxProvider);
  }

  /**
   * checkNotNull returns the value unchanged when it is present. It throws NullPointerException
   * with the message below when provideTelephonyManager returns null.
   */
  public static TelephonyManager proxyProvideTelephonyManager(CallModule instance, Context ctx) {
    return Preconditions.checkNotNull(instance.provideTelephonyManager(ctx), "Cannot return null from a non-@Nullable @Provides method");
  }
}

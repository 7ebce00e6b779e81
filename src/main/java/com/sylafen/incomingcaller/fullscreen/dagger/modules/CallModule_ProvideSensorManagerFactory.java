/*
 * Supplies a SensorManager to Dagger. On each get() call it passes a Context from ctxProvider and
 * the held CallModule to provideSensorManager, and it keeps no value between calls.
 */
package com.sylafen.incomingcaller.fullscreen.dagger.modules;

import android.content.Context;
import android.hardware.SensorManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CallModule_ProvideSensorManagerFactory implements Factory<SensorManager> {
  private final CallModule module;

  private final Provider<Context> ctxProvider;

  public CallModule_ProvideSensorManagerFactory(CallModule module, Provider<Context> ctxProvider) {
    this.module = module;
    this.ctxProvider = ctxProvider;
  }

  @Override
  public SensorManager get() {
    return proxyProvideSensorManager(module, ctxProvider.get());
  }

  public static CallModule_ProvideSensorManagerFactory create(CallModule module,
      Provider<Context> ctxProvider) {
    return new CallModule_ProvideSensorManagerFactory(module, ctxProvider);
  }

  /**
   * This can be called without a factory instance, given only a module and a Context. A null from
   * provideSensorManager becomes a NullPointerException carrying the message below.
   */
  public static SensorManager proxyProvideSensorManager(CallModule instance, Context ctx) {
    return Preconditions.checkNotNull(instance.provideSensorManager(ctx), "Cannot return null from a non-@Nullable @Provides method");
  }
}

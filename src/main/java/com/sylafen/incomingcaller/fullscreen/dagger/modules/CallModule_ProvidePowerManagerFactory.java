/*
 * Supplies a PowerManager to Dagger. Each get() call takes a Context from ctxProvider and passes
 * it, along with the held CallModule, to providePowerManager, and that result must not be null.
 */
package com.sylafen.incomingcaller.fullscreen.dagger.modules;

import android.content.Context;
import android.os.PowerManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CallModule_ProvidePowerManagerFactory implements Factory<PowerManager> {
  private final CallModule module;

  private final Provider<Context> ctxProvider;

  public CallModule_ProvidePowerManagerFactory(CallModule module,
      Provider<Context> ctxProvider) {
    this.module = module;
    this.ctxProvider = ctxProvider;
  }

  /**
   * No value is cached here, so every call asks the module again.
   */
  @Override
  public PowerManager get() {
    return proxyProvidePowerManager(module, ctxProvider.get());
  }

  public static CallModule_ProvidePowerManagerFactory create(CallModule module,
      Provider<Context> ctxProvider) {
    return new CallModule_ProvidePowerManagerFactory(module, ctxProvider);
  }

  /**
   * Preconditions.checkNotNull returns the module's value unchanged, or throws
   * NullPointerException with the message below when it is null, so get() never hands out null.
   */
  public static PowerManager proxyProvidePowerManager(CallModule instance, Context ctx) {
    return Preconditions.checkNotNull(instance.providePowerManager(ctx), "Cannot return null from a non-@Nullable @Provides method");
  }
}

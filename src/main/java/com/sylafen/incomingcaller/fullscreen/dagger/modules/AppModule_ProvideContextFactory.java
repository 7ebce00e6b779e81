/*
 * Each get resolves the Application from its provider and passes it, with the module, to the
 * static proxy, which calls provideContext and rejects a null result. The constructor and create
 * are two equivalent ways to build the factory.
 */
package com.sylafen.incomingcaller.fullscreen.dagger.modules;

import android.app.Application;
import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies the Context through AppModule.provideContext with the bound Application. This factory
 * does not cache, so each get() calls provideContext again.
 */
public final class AppModule_ProvideContextFactory implements Factory<Context> {
  private final AppModule module;

  private final Provider<Application> applicationProvider;

  public AppModule_ProvideContextFactory(AppModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Context get() {
    return proxyProvideContext(module, applicationProvider.get());
  }

  public static AppModule_ProvideContextFactory create(AppModule module,
      Provider<Application> applicationProvider) {
    return new AppModule_ProvideContextFactory(module, applicationProvider);
  }

  public static Context proxyProvideContext(AppModule instance, Application application) {
    // Preconditions.checkNotNull throws a NullPointerException with this message if provideContext
    // returns null; otherwise the Application itself comes back as the Context.
    return Preconditions.checkNotNull(instance.provideContext(application), "Cannot return null from a non-@Nullable @Provides method");
  }
}

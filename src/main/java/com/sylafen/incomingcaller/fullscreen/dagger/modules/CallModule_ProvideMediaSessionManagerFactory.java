/*
 * Supplies a MediaSessionManager by passing a provided context to CallModule on each get(),
 * without caching the result.
 */
package com.sylafen.incomingcaller.fullscreen.dagger.modules;

import android.content.Context;
import android.media.session.MediaSessionManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CallModule_ProvideMediaSessionManagerFactory implements Factory<MediaSessionManager> {
   private final CallModule module;
   private final Provider<Context> ctxProvider;

   /**
    * The constructor only stores the references; the context is not resolved until get().
    */
   public CallModule_ProvideMediaSessionManagerFactory(CallModule module, Provider<Context> ctxProvider) {
      this.module = module;
      this.ctxProvider = ctxProvider;
   }

   @Override
   public final MediaSessionManager get() {
      // Throws NullPointerException with this message if the module returns null, because the
      // provides method is not marked nullable.
      return Preconditions.checkNotNull(this.module.provideMediaSessionManager(this.ctxProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
   }

   public static CallModule_ProvideMediaSessionManagerFactory create(CallModule module, Provider<Context> ctxProvider) {
      return new CallModule_ProvideMediaSessionManagerFactory(module, ctxProvider);
   }

   /**
    * Bypasses the context provider: the caller passes the module instance and the context
    * directly, and the same null check still applies.
    */
   public static MediaSessionManager proxyProvideMediaSessionManager(CallModule instance, Context ctx) {
      return Preconditions.checkNotNull(instance.provideMediaSessionManager(ctx), "Cannot return null from a non-@Nullable @Provides method");
   }
}

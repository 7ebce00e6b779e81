/*
 * Builds an AnswerCall on demand: it resolves a context and a telephony manager from their
 * providers and gives CallModule a lazy handle to the media session manager. Nothing is cached
 * here, so each get() calls the module again and may return a new AnswerCall.
 */
package com.sylafen.incomingcaller.fullscreen.dagger.modules;

import android.content.Context;
import android.media.session.MediaSessionManager;
import android.telephony.TelephonyManager;

import com.sylafen.incomingcaller.fullscreen.logic.AnswerCall;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CallModule_ProvideAnswerCallFactory implements Factory<AnswerCall> {
   private final CallModule module;
   private final Provider<Context> ctxProvider;
   private final Provider<MediaSessionManager> mediaSessionManagerProvider;
   private final Provider<TelephonyManager> telephonyManagerProvider;

   /**
    * The constructor only stores the references; no provider is queried until get() runs.
    */
   public CallModule_ProvideAnswerCallFactory(CallModule module, Provider<Context> ctxProvider, Provider<MediaSessionManager> mediaSessionManagerProvider, Provider<TelephonyManager> telephonyManagerProvider) {
      this.module = module;
      this.ctxProvider = ctxProvider;
      this.mediaSessionManagerProvider = mediaSessionManagerProvider;
      this.telephonyManagerProvider = telephonyManagerProvider;
   }

   @Override
   public final AnswerCall get() {
      // DoubleCheck.lazy wraps the provider, so the MediaSessionManager is created only when the
      // module first calls Lazy.get() and is then reused by that Lazy. The context and telephony
      // manager are resolved eagerly. A null result throws NullPointerException with this message.
      return Preconditions.checkNotNull(this.module.provideAnswerCall(this.ctxProvider.get(), DoubleCheck.lazy(this.mediaSessionManagerProvider), this.telephonyManagerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
   }

   public static CallModule_ProvideAnswerCallFactory create(CallModule module, Provider<Context> ctxProvider, Provider<MediaSessionManager> mediaSessionManagerProvider, Provider<TelephonyManager> telephonyManagerProvider) {
      return new CallModule_ProvideAnswerCallFactory(module, ctxProvider, mediaSessionManagerProvider, telephonyManagerProvider);
   }

   /**
    * Calls the module directly with arguments the caller has already resolved, skipping the
    * providers but keeping the same null check.
    */
   public static AnswerCall proxyProvideAnswerCall(CallModule instance, Context ctx, Lazy<MediaSessionManager> mediaSessionManager, TelephonyManager telephonyManager) {
      return Preconditions.checkNotNull(instance.provideAnswerCall(ctx, mediaSessionManager, telephonyManager), "Cannot return null from a non-@Nullable @Provides method");
   }
}

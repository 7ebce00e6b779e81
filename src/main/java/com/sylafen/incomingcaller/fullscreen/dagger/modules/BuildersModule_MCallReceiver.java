/*
 * Sets up member injection for the CallReceiver broadcast receiver through dagger.android, using a
 * subcomponent whose builder is bound into the receiver injector map.
 */
package com.sylafen.incomingcaller.fullscreen.dagger.modules;

import android.content.BroadcastReceiver;

import com.sylafen.incomingcaller.fullscreen.logic.caller.CallReceiver;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.BroadcastReceiverKey;
import dagger.multibindings.IntoMap;

@Module(
   subcomponents = {BuildersModule_MCallReceiver.CallReceiverSubcomponent.class}
)
public abstract class BuildersModule_MCallReceiver {
   // Private constructor, because the class is only read as a module declaration and is never
   // instantiated.
   private BuildersModule_MCallReceiver() {
   }

   // Maps the CallReceiver class to this subcomponent's builder, so a dispatching injector can
   // look it up when a CallReceiver is injected.
   @Binds
   @IntoMap
   @BroadcastReceiverKey(CallReceiver.class)
   abstract AndroidInjector.Factory<? extends BroadcastReceiver> bindAndroidInjectorFactory(BuildersModule_MCallReceiver.CallReceiverSubcomponent.Builder builder);

   // PhoneCallReceiverModule's bindings are installed only inside this subcomponent.
   @Subcomponent(
      modules = {PhoneCallReceiverModule.class}
   )
   public interface CallReceiverSubcomponent extends AndroidInjector<CallReceiver> {
      @Subcomponent.Builder
      public abstract static class Builder extends AndroidInjector.Builder<CallReceiver> {
      }
   }
}

/*
 * Sets up member injection for IncomingCallActivity through dagger.android, using a subcomponent
 * whose builder is bound into the activity injector map.
 */
package com.sylafen.incomingcaller.fullscreen.dagger.modules;

import android.app.Activity;

import com.sylafen.incomingcaller.fullscreen.ui.IncomingCallActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(
   subcomponents = {BuildersModule_MIncomingCallActivity.IncomingCallActivitySubcomponent.class}
)
public abstract class BuildersModule_MIncomingCallActivity {
   // Private constructor, because the class only serves as a module declaration.
   private BuildersModule_MIncomingCallActivity() {
   }

   // Maps the IncomingCallActivity class to this builder, so a dispatching injector can find it
   // for that activity.
   @Binds
   @IntoMap
   @ActivityKey(IncomingCallActivity.class)
   abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(BuildersModule_MIncomingCallActivity.IncomingCallActivitySubcomponent.Builder builder);

   // Installs no extra modules, so only parent-component bindings are available.
   @Subcomponent
   public interface IncomingCallActivitySubcomponent extends AndroidInjector<IncomingCallActivity> {
      @Subcomponent.Builder
      public abstract static class Builder extends AndroidInjector.Builder<IncomingCallActivity> {
      }
   }
}

/*
 * Sets up member injection for MissedCallActivity through dagger.android, using a subcomponent
 * whose builder is bound into the activity injector map.
 */
package com.sylafen.incomingcaller.fullscreen.dagger.modules;

import android.app.Activity;

import com.sylafen.incomingcaller.fullscreen.ui.MissedCallActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(
   subcomponents = {BuildersModule_MMissedCallActivity.MissedCallActivitySubcomponent.class}
)
public abstract class BuildersModule_MMissedCallActivity {
   // Private constructor, because the class only serves as a module declaration.
   private BuildersModule_MMissedCallActivity() {
   }

   // Maps the MissedCallActivity class to this builder, so a dispatching injector can find it.
   @Binds
   @IntoMap
   @ActivityKey(MissedCallActivity.class)
   abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(BuildersModule_MMissedCallActivity.MissedCallActivitySubcomponent.Builder builder);

   // Installs no extra modules, so only parent-component bindings are available.
   @Subcomponent
   public interface MissedCallActivitySubcomponent extends AndroidInjector<MissedCallActivity> {
      @Subcomponent.Builder
      public abstract static class Builder extends AndroidInjector.Builder<MissedCallActivity> {
      }
   }
}

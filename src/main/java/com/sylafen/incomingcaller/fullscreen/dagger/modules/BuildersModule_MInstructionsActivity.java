/*
 * Sets up member injection for InstructionsActivity through dagger.android, using a subcomponent
 * whose builder is bound into the activity injector map.
 */
package com.sylafen.incomingcaller.fullscreen.dagger.modules;

import android.app.Activity;

import com.sylafen.incomingcaller.fullscreen.ui.InstructionsActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(
   subcomponents = {BuildersModule_MInstructionsActivity.InstructionsActivitySubcomponent.class}
)
public abstract class BuildersModule_MInstructionsActivity {
   // Private constructor, because the class only serves as a module declaration.
   private BuildersModule_MInstructionsActivity() {
   }

   // Maps the InstructionsActivity class to this builder, so a dispatching injector can find it
   // for that activity.
   @Binds
   @IntoMap
   @ActivityKey(InstructionsActivity.class)
   abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(BuildersModule_MInstructionsActivity.InstructionsActivitySubcomponent.Builder builder);

   // Installs no extra modules, so only parent-component bindings are available.
   @Subcomponent
   public interface InstructionsActivitySubcomponent extends AndroidInjector<InstructionsActivity> {
      @Subcomponent.Builder
      public abstract static class Builder extends AndroidInjector.Builder<InstructionsActivity> {
      }
   }
}

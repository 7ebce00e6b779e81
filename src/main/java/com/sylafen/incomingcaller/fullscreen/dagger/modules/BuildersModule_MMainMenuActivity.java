/*
 * Sets up member injection for MainMenuActivity through dagger.android, using a subcomponent whose
 * builder is bound into the activity injector map.
 */
package com.sylafen.incomingcaller.fullscreen.dagger.modules;

import android.app.Activity;

import com.sylafen.incomingcaller.fullscreen.ui.MainMenuActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(
   subcomponents = {BuildersModule_MMainMenuActivity.MainMenuActivitySubcomponent.class}
)
public abstract class BuildersModule_MMainMenuActivity {
   // Private constructor, because the class only serves as a module declaration.
   private BuildersModule_MMainMenuActivity() {
   }

   // Maps the MainMenuActivity class to this builder, so a dispatching injector can find it.
   @Binds
   @IntoMap
   @ActivityKey(MainMenuActivity.class)
   abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(BuildersModule_MMainMenuActivity.MainMenuActivitySubcomponent.Builder builder);

   // Installs no extra modules, so only parent-component bindings apply.
   @Subcomponent
   public interface MainMenuActivitySubcomponent extends AndroidInjector<MainMenuActivity> {
      @Subcomponent.Builder
      public abstract static class Builder extends AndroidInjector.Builder<MainMenuActivity> {
      }
   }
}

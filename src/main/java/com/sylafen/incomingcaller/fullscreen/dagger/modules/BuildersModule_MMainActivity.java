/*
 * Sets up member injection for MainActivity through dagger.android, using a subcomponent whose
 * builder is bound into the activity injector map.
 */
package com.sylafen.incomingcaller.fullscreen.dagger.modules;

import android.app.Activity;

import com.sylafen.incomingcaller.fullscreen.ui.MainActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(
   subcomponents = {BuildersModule_MMainActivity.MainActivitySubcomponent.class}
)
public abstract class BuildersModule_MMainActivity {
   // Private constructor, because the class only serves as a module declaration.
   private BuildersModule_MMainActivity() {
   }

   // Maps the MainActivity class to this builder, so a dispatching injector can find it.
   @Binds
   @IntoMap
   @ActivityKey(MainActivity.class)
   abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(BuildersModule_MMainActivity.MainActivitySubcomponent.Builder builder);

   // Installs no extra modules, so only parent bindings apply.
   @Subcomponent
   public interface MainActivitySubcomponent extends AndroidInjector<MainActivity> {
      @Subcomponent.Builder
      public abstract static class Builder extends AndroidInjector.Builder<MainActivity> {
      }
   }
}

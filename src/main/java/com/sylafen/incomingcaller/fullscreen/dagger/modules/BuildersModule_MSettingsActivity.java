/*
 * Sets up member injection for SettingsActivity through dagger.android, using a subcomponent whose
 * builder is bound into the activity injector map.
 */
package com.sylafen.incomingcaller.fullscreen.dagger.modules;

import android.app.Activity;

import com.sylafen.incomingcaller.fullscreen.ui.SettingsActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(
   subcomponents = {BuildersModule_MSettingsActivity.SettingsActivitySubcomponent.class}
)
public abstract class BuildersModule_MSettingsActivity {
   // Private constructor, because the class only serves as a module declaration.
   private BuildersModule_MSettingsActivity() {
   }

   // Maps the SettingsActivity class to this builder, so a dispatching injector can find it for
   // that activity.
   @Binds
   @IntoMap
   @ActivityKey(SettingsActivity.class)
   abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(BuildersModule_MSettingsActivity.SettingsActivitySubcomponent.Builder builder);

   // SettingsActivityModule's bindings are visible only inside this subcomponent, alongside the
   // parent's bindings.
   @Subcomponent(
      modules = {SettingsActivityModule.class}
   )
   public interface SettingsActivitySubcomponent extends AndroidInjector<SettingsActivity> {
      @Subcomponent.Builder
      public abstract static class Builder extends AndroidInjector.Builder<SettingsActivity> {
      }
   }
}

/*
 * Sets up member injection for EditContactsActivity through dagger.android, using a subcomponent
 * whose builder is bound into the activity injector map.
 */
package com.sylafen.incomingcaller.fullscreen.dagger.modules;

import android.app.Activity;

import com.sylafen.incomingcaller.fullscreen.ui.EditContactsActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(
   subcomponents = {BuildersModule_MEditContactsActivity.EditContactsActivitySubcomponent.class}
)
public abstract class BuildersModule_MEditContactsActivity {
   // Private constructor, because the class only serves as a module declaration.
   private BuildersModule_MEditContactsActivity() {
   }

   // Maps the EditContactsActivity class to this builder, so a dispatching injector can find it
   // for that activity.
   @Binds
   @IntoMap
   @ActivityKey(EditContactsActivity.class)
   abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(BuildersModule_MEditContactsActivity.EditContactsActivitySubcomponent.Builder builder);

   // EditContactsActivityModule's bindings are visible only inside this subcomponent, alongside
   // the parent's bindings.
   @Subcomponent(
      modules = {EditContactsActivityModule.class}
   )
   public interface EditContactsActivitySubcomponent extends AndroidInjector<EditContactsActivity> {
      @Subcomponent.Builder
      public abstract static class Builder extends AndroidInjector.Builder<EditContactsActivity> {
      }
   }
}

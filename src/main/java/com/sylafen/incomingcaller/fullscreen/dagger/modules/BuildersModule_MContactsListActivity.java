/*
 * Sets up member injection for ContactsListActivity through dagger.android, using a subcomponent
 * whose builder is bound into the activity injector map.
 */
package com.sylafen.incomingcaller.fullscreen.dagger.modules;

import android.app.Activity;

import com.sylafen.incomingcaller.fullscreen.ui.ContactsListActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(
   subcomponents = {BuildersModule_MContactsListActivity.ContactsListActivitySubcomponent.class}
)
public abstract class BuildersModule_MContactsListActivity {
   // Private constructor, because the class only serves as a module declaration.
   private BuildersModule_MContactsListActivity() {
   }

   // Maps the ContactsListActivity class to this builder, so a dispatching injector can find it
   // for that activity.
   @Binds
   @IntoMap
   @ActivityKey(ContactsListActivity.class)
   abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(BuildersModule_MContactsListActivity.ContactsListActivitySubcomponent.Builder builder);

   // Installs no extra modules, so only parent-component bindings are available.
   @Subcomponent
   public interface ContactsListActivitySubcomponent extends AndroidInjector<ContactsListActivity> {
      @Subcomponent.Builder
      public abstract static class Builder extends AndroidInjector.Builder<ContactsListActivity> {
      }
   }
}

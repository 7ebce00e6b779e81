/*
 * Builds and wires the app's object graph. A Builder takes the Application and supplies default
 * modules. The component's initialize then sets up providers for the context, shared preferences,
 * contacts database and contacts, and caches each so one instance is shared across the component.
 * inject(Aplicacion) hands the application dispatching injectors whose activity and receiver maps
 * route each listed class to a builder that makes a per-instance subcomponent. Each subcomponent's
 * inject fills its target's fields: it reads the shared cached values from the outer component and
 * creates call, sensor and alert helpers afresh through the module methods.
 */
package com.sylafen.incomingcaller.fullscreen.dagger.components;

import android.app.Activity;
import android.app.Application;
import android.app.Fragment;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.ContentProvider;
import android.content.Context;
import android.content.SharedPreferences;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.PowerManager;
import android.telephony.TelephonyManager;

import com.sylafen.incomingcaller.fullscreen.Aplicacion;
import com.sylafen.incomingcaller.fullscreen.dagger.modules.AppModule;
import com.sylafen.incomingcaller.fullscreen.dagger.modules.AppModule_ProvideContextFactory;
import com.sylafen.incomingcaller.fullscreen.dagger.modules.AppModule_ProvideSharedPreferencesFactory;
import com.sylafen.incomingcaller.fullscreen.dagger.modules.BuildersModule_MCallReceiver;
import com.sylafen.incomingcaller.fullscreen.dagger.modules.BuildersModule_MContactsListActivity;
import com.sylafen.incomingcaller.fullscreen.dagger.modules.BuildersModule_MEditContactsActivity;
import com.sylafen.incomingcaller.fullscreen.dagger.modules.BuildersModule_MIncomingCallActivity;
import com.sylafen.incomingcaller.fullscreen.dagger.modules.BuildersModule_MInstructionsActivity;
import com.sylafen.incomingcaller.fullscreen.dagger.modules.BuildersModule_MMainActivity;
import com.sylafen.incomingcaller.fullscreen.dagger.modules.BuildersModule_MMainMenuActivity;
import com.sylafen.incomingcaller.fullscreen.dagger.modules.BuildersModule_MMissedCallActivity;
import com.sylafen.incomingcaller.fullscreen.dagger.modules.BuildersModule_MSettingsActivity;
import com.sylafen.incomingcaller.fullscreen.dagger.modules.CallModule;
import com.sylafen.incomingcaller.fullscreen.dagger.modules.CallModule_ProvideAnswerCallFactory;
import com.sylafen.incomingcaller.fullscreen.dagger.modules.CallModule_ProvideMediaSessionManagerFactory;
import com.sylafen.incomingcaller.fullscreen.dagger.modules.CallModule_ProvidePowerManagerFactory;
import com.sylafen.incomingcaller.fullscreen.dagger.modules.CallModule_ProvideProximitySensorFactory;
import com.sylafen.incomingcaller.fullscreen.dagger.modules.CallModule_ProvideSensorManagerFactory;
import com.sylafen.incomingcaller.fullscreen.dagger.modules.CallModule_ProvideSensorProximityFactory;
import com.sylafen.incomingcaller.fullscreen.dagger.modules.CallModule_ProvideTelephonyManagerFactory;
import com.sylafen.incomingcaller.fullscreen.dagger.modules.EditContactsActivityModule_ProvideSpecialAlertsFactory;
import com.sylafen.incomingcaller.fullscreen.dagger.modules.PhoneCallReceiverModule_ProvideSpecialAlertsFactory;
import com.sylafen.incomingcaller.fullscreen.dagger.modules.SettingsActivityModule_ProvideSpecialAlertsFactory;
import com.sylafen.incomingcaller.fullscreen.dagger.modules.StorageModule;
import com.sylafen.incomingcaller.fullscreen.dagger.modules.StorageModule_ProvideDBFactory;
import com.sylafen.incomingcaller.fullscreen.dagger.modules.StorageModule_ProvidesContactsFactory;
import com.sylafen.incomingcaller.fullscreen.db.ContactsDB;
import com.sylafen.incomingcaller.fullscreen.logic.AnswerCall;
import com.sylafen.incomingcaller.fullscreen.logic.Contacts;
import com.sylafen.incomingcaller.fullscreen.logic.SpecialAlerts;
import com.sylafen.incomingcaller.fullscreen.logic.caller.CallReceiver;
import com.sylafen.incomingcaller.fullscreen.logic.caller.PhoneCallReceiver_MembersInjector;
import com.sylafen.incomingcaller.fullscreen.ui.ContactsListActivity;
import com.sylafen.incomingcaller.fullscreen.ui.ContactsListActivity_MembersInjector;
import com.sylafen.incomingcaller.fullscreen.ui.EditContactsActivity;
import com.sylafen.incomingcaller.fullscreen.ui.EditContactsActivity_MembersInjector;
import com.sylafen.incomingcaller.fullscreen.ui.IncomingCallActivity;
import com.sylafen.incomingcaller.fullscreen.ui.IncomingCallActivity_MembersInjector;
import com.sylafen.incomingcaller.fullscreen.ui.InstructionsActivity;
import com.sylafen.incomingcaller.fullscreen.ui.MainActivity;
import com.sylafen.incomingcaller.fullscreen.ui.MainActivity_MembersInjector;
import com.sylafen.incomingcaller.fullscreen.ui.MainMenuActivity;
import com.sylafen.incomingcaller.fullscreen.ui.MissedCallActivity;
import com.sylafen.incomingcaller.fullscreen.ui.SettingsActivity;
import com.sylafen.incomingcaller.fullscreen.ui.SettingsActivity_MembersInjector;
import com.sylafen.incomingcaller.fullscreen.utils.ProximitySensor;

import dagger.android.AndroidInjector;
import dagger.android.DaggerApplication_MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

public final class DaggerAppComponent implements AppComponent {
  /**
   * Wraps the Application given to the builder; every cached provider below starts from it through
   * the context provider.
   */
  private Provider<Application> applicationProvider;
  /**
   * Cached context provider that every CallModule, storage and preference factory reads its
   * context through, so it must be assigned before any of them.
   */
  private Provider<Context> provideContextProvider;
  /**
   * Module instance kept so the get helpers can pass it to the static module proxies each time
   * they build a call or sensor object.
   */
  private CallModule callModule;
  /**
   * Left uncached, so each get asks the module again; getAnswerCall wraps it in a lazy value, so
   * one AnswerCall creates at most one media session manager, and only when it first asks.
   */
  private CallModule_ProvideMediaSessionManagerFactory provideMediaSessionManagerProvider;
  /**
   * Each of these builder providers returns a new subcomponent builder per get, so every injected
   * activity or receiver gets its own builder and its own seed.
   */
  private Provider<BuildersModule_MMainActivity.MainActivitySubcomponent.Builder>
      mainActivitySubcomponentBuilderProvider;
  private Provider<BuildersModule_MInstructionsActivity.InstructionsActivitySubcomponent.Builder>
      instructionsActivitySubcomponentBuilderProvider;
  private Provider<BuildersModule_MMainMenuActivity.MainMenuActivitySubcomponent.Builder>
      mainMenuActivitySubcomponentBuilderProvider;
  private Provider<BuildersModule_MContactsListActivity.ContactsListActivitySubcomponent.Builder>
      contactsListActivitySubcomponentBuilderProvider;
  private Provider<BuildersModule_MEditContactsActivity.EditContactsActivitySubcomponent.Builder>
      editContactsActivitySubcomponentBuilderProvider;
  private Provider<BuildersModule_MSettingsActivity.SettingsActivitySubcomponent.Builder>
      settingsActivitySubcomponentBuilderProvider;
  private Provider<BuildersModule_MIncomingCallActivity.IncomingCallActivitySubcomponent.Builder>
      incomingCallActivitySubcomponentBuilderProvider;
  private Provider<BuildersModule_MMissedCallActivity.MissedCallActivitySubcomponent.Builder>
      missedCallActivitySubcomponentBuilderProvider;
  private Provider<BuildersModule_MCallReceiver.CallReceiverSubcomponent.Builder>
      callReceiverSubcomponentBuilderProvider;
  /**
   * Cached with DoubleCheck: the first get creates the preferences, and later gets from any
   * subcomponent return that same object.
   */
  private Provider<SharedPreferences> provideSharedPreferencesProvider;
  /**
   * Cached database; providesContactsProvider depends on it, so Contacts and its database are each
   * created once per component.
   */
  private Provider<ContactsDB> provideDBProvider;
  private Provider<Contacts> providesContactsProvider;

  /**
   * Private, so instances come only through builder(), whose build checks for the application
   * first.
   */
  private DaggerAppComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Starting point for building the component; the caller must set the application before calling
   * build.
   */
  public static AppComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Builds a new eight-entry map on every call, keyed by activity class. The raw Provider casts
   * are needed because, under Java's invariant generics, a Provider of a concrete subcomponent
   * builder type is not a Provider of AndroidInjector.Factory of any Activity.
   */
  private Map<Class<? extends Activity>, Provider<AndroidInjector.Factory<? extends Activity>>>
      getActivityInjectorMap() {
    return MapBuilder
        .<Class<? extends Activity>,
            Provider<AndroidInjector.Factory<? extends Activity>>>newMapBuilder(8)
        .put(MainActivity.class, (Provider) mainActivitySubcomponentBuilderProvider)
        .put(InstructionsActivity.class, (Provider) instructionsActivitySubcomponentBuilderProvider)
        .put(MainMenuActivity.class, (Provider) mainMenuActivitySubcomponentBuilderProvider)
        .put(
            ContactsListActivity.class,
            (Provider) contactsListActivitySubcomponentBuilderProvider)
        .put(
            EditContactsActivity.class,
            (Provider) editContactsActivitySubcomponentBuilderProvider)
        .put(SettingsActivity.class, (Provider) settingsActivitySubcomponentBuilderProvider)
        .put(
            IncomingCallActivity.class,
            (Provider) incomingCallActivitySubcomponentBuilderProvider)
        .put(MissedCallActivity.class, (Provider) missedCallActivitySubcomponentBuilderProvider)
        .build();
  }

  /**
   * Wraps the activity map in a dispatcher that looks up an activity's class and uses the matching
   * builder to make a subcomponent that injects it; only the eight listed activity classes have
   * entries.
   */
  private DispatchingAndroidInjector<Activity> getActivityInjector() {
    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
        getActivityInjectorMap());
  }

  /**
   * Only CallReceiver is registered, so a singleton map is enough; the same raw cast bridges the
   * generic types as in the activity map.
   */
  private Map<Class<? extends BroadcastReceiver>,
              Provider<AndroidInjector.Factory<? extends BroadcastReceiver>>>
      getBroadcastReceiverInjectorMap() {
    return Collections
        .<Class<? extends BroadcastReceiver>,
            Provider<AndroidInjector.Factory<? extends BroadcastReceiver>>>
                singletonMap(
                    CallReceiver.class, (Provider) callReceiverSubcomponentBuilderProvider);
  }

  /**
   * A new dispatcher over a new receiver map on each call; it is built only once, during the
   * application's injection.
   */
  private DispatchingAndroidInjector<BroadcastReceiver> getBroadcastReceiverInjector() {
    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
        getBroadcastReceiverInjectorMap());
  }

  /**
   * Framework fragments, services and content providers have no bindings, so their dispatchers
   * wrap empty maps; the raw Map cast lets the untyped empty map stand in for the required key and
   * value types.
   */
  private DispatchingAndroidInjector<Fragment> getFragmentInjector() {
    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
        (Map) Collections.emptyMap());
  }

  private DispatchingAndroidInjector<Service> getServiceInjector() {
    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
        (Map) Collections.emptyMap());
  }

  private DispatchingAndroidInjector<ContentProvider> getContentProviderInjector() {
    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
        (Map) Collections.emptyMap());
  }

  /**
   * Support-library fragments likewise get an empty dispatcher, which goes both to the application
   * and to every activity subcomponent below.
   */
  private DispatchingAndroidInjector<android.support.v4.app.Fragment>
      getSupportFragmentInjector() {
    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
        (Map) Collections.emptyMap());
  }

  /**
   * Unscoped: each call asks the module for a TelephonyManager, using the shared cached context.
   */
  private TelephonyManager getTelephonyManager() {
    return CallModule_ProvideTelephonyManagerFactory.proxyProvideTelephonyManager(
        callModule, provideContextProvider.get());
  }

  /**
   * Builds a new AnswerCall per call. The telephony manager is fetched now, while the media
   * session manager is passed as a lazy value that is fetched on its first get and reused by that
   * AnswerCall afterwards. Both the incoming-call activity and the call receiver call this, so
   * they hold separate AnswerCall objects.
   */
  private AnswerCall getAnswerCall() {
    return CallModule_ProvideAnswerCallFactory.proxyProvideAnswerCall(
        callModule,
        provideContextProvider.get(),
        DoubleCheck.lazy(provideMediaSessionManagerProvider),
        getTelephonyManager());
  }

  /**
   * Unscoped, like the other helpers here; each caller gets whatever the module returns for the
   * cached context.
   */
  private SensorManager getSensorManager() {
    return CallModule_ProvideSensorManagerFactory.proxyProvideSensorManager(
        callModule, provideContextProvider.get());
  }

  /**
   * Reads the proximity sensor from a freshly obtained SensorManager, not from one passed in.
   */
  private Sensor getSensor() {
    return CallModule_ProvideSensorProximityFactory.proxyProvideSensorProximity(
        callModule, getSensorManager());
  }

  /**
   * Power manager for the proximity helper, again obtained through the shared context.
   */
  private PowerManager getPowerManager() {
    return CallModule_ProvidePowerManagerFactory.proxyProvidePowerManager(
        callModule, provideContextProvider.get());
  }

  /**
   * Asks for the sensor manager twice, once directly and once inside getSensor, so the module's
   * SensorManager method runs twice for each ProximitySensor built.
   */
  private ProximitySensor getProximitySensor() {
    return CallModule_ProvideProximitySensorFactory.proxyProvideProximitySensor(
        callModule, getSensorManager(), getSensor(), getPowerManager());
  }

  /**
   * Runs once, from the constructor. The anonymous builder providers come first because they
   * capture only the component itself. The remaining assignments follow dependency order because
   * each factory's create stores the provider reference it is given, and a field read before its
   * assignment would still be null.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.mainActivitySubcomponentBuilderProvider =
        new Provider<BuildersModule_MMainActivity.MainActivitySubcomponent.Builder>() {
          @Override
          public BuildersModule_MMainActivity.MainActivitySubcomponent.Builder get() {
            return new MainActivitySubcomponentBuilder();
          }
        };
    this.instructionsActivitySubcomponentBuilderProvider =
        new Provider<
            BuildersModule_MInstructionsActivity.InstructionsActivitySubcomponent.Builder>() {
          @Override
          public BuildersModule_MInstructionsActivity.InstructionsActivitySubcomponent.Builder
              get() {
            return new InstructionsActivitySubcomponentBuilder();
          }
        };
    this.mainMenuActivitySubcomponentBuilderProvider =
        new Provider<BuildersModule_MMainMenuActivity.MainMenuActivitySubcomponent.Builder>() {
          @Override
          public BuildersModule_MMainMenuActivity.MainMenuActivitySubcomponent.Builder get() {
            return new MainMenuActivitySubcomponentBuilder();
          }
        };
    this.contactsListActivitySubcomponentBuilderProvider =
        new Provider<
            BuildersModule_MContactsListActivity.ContactsListActivitySubcomponent.Builder>() {
          @Override
          public BuildersModule_MContactsListActivity.ContactsListActivitySubcomponent.Builder
              get() {
            return new ContactsListActivitySubcomponentBuilder();
          }
        };
    this.editContactsActivitySubcomponentBuilderProvider =
        new Provider<
            BuildersModule_MEditContactsActivity.EditContactsActivitySubcomponent.Builder>() {
          @Override
          public BuildersModule_MEditContactsActivity.EditContactsActivitySubcomponent.Builder
              get() {
            return new EditContactsActivitySubcomponentBuilder();
          }
        };
    this.settingsActivitySubcomponentBuilderProvider =
        new Provider<BuildersModule_MSettingsActivity.SettingsActivitySubcomponent.Builder>() {
          @Override
          public BuildersModule_MSettingsActivity.SettingsActivitySubcomponent.Builder get() {
            return new SettingsActivitySubcomponentBuilder();
          }
        };
    this.incomingCallActivitySubcomponentBuilderProvider =
        new Provider<
            BuildersModule_MIncomingCallActivity.IncomingCallActivitySubcomponent.Builder>() {
          @Override
          public BuildersModule_MIncomingCallActivity.IncomingCallActivitySubcomponent.Builder
              get() {
            return new IncomingCallActivitySubcomponentBuilder();
          }
        };
    this.missedCallActivitySubcomponentBuilderProvider =
        new Provider<
            BuildersModule_MMissedCallActivity.MissedCallActivitySubcomponent.Builder>() {
          @Override
          public BuildersModule_MMissedCallActivity.MissedCallActivitySubcomponent.Builder get() {
            return new MissedCallActivitySubcomponentBuilder();
          }
        };
    this.callReceiverSubcomponentBuilderProvider =
        new Provider<BuildersModule_MCallReceiver.CallReceiverSubcomponent.Builder>() {
          @Override
          public BuildersModule_MCallReceiver.CallReceiverSubcomponent.Builder get() {
            return new CallReceiverSubcomponentBuilder();
          }
        };
    // InstanceFactory hands back the builder's application on every get; build has already
    // rejected a null one.
    this.applicationProvider = InstanceFactory.create(builder.application);
    // Must follow applicationProvider: if this line ran first, the context factory would be
    // created holding a null provider.
    this.provideContextProvider =
        DoubleCheck.provider(AppModule_ProvideContextFactory.create(builder.appModule, applicationProvider));
    this.provideSharedPreferencesProvider =
        DoubleCheck.provider(
            AppModule_ProvideSharedPreferencesFactory.create(builder.appModule, provideContextProvider));
    // The database needs only the context, and must be assigned before the contacts provider that
    // takes it.
    this.provideDBProvider =
        DoubleCheck.provider(
            StorageModule_ProvideDBFactory.create(builder.storageModule, provideContextProvider));
    // Contacts receives both the cached context and the cached database, so all of its users share
    // one database instance.
    this.providesContactsProvider =
        DoubleCheck.provider(
            StorageModule_ProvidesContactsFactory.create(
                builder.storageModule, provideContextProvider, provideDBProvider));
    // Kept for the get helpers, which call the module directly rather than through a stored
    // factory.
    this.callModule = builder.callModule;
    // Not wrapped in DoubleCheck, so any sharing comes from the lazy value in getAnswerCall, not
    // from this provider.
    this.provideMediaSessionManagerProvider =
        CallModule_ProvideMediaSessionManagerFactory.create(builder.callModule, provideContextProvider);
  }

  /**
   * Entry point the application calls on itself; once it returns, the application holds every
   * dispatching injector it needs.
   */
  @Override
  public void inject(Aplicacion app) {
    injectAplicacion(app);
  }

  /**
   * Sets the framework dispatchers first, then marks the instance as injected, then sets the
   * support fragment dispatcher declared on the support DaggerApplication subclass. Each getter
   * builds a new dispatcher, so no two of these fields share one.
   */
  private Aplicacion injectAplicacion(Aplicacion instance) {
    DaggerApplication_MembersInjector.injectActivityInjector(instance, getActivityInjector());
    DaggerApplication_MembersInjector.injectBroadcastReceiverInjector(
        instance, getBroadcastReceiverInjector());
    DaggerApplication_MembersInjector.injectFragmentInjector(instance, getFragmentInjector());
    DaggerApplication_MembersInjector.injectServiceInjector(instance, getServiceInjector());
    DaggerApplication_MembersInjector.injectContentProviderInjector(
        instance, getContentProviderInjector());
    // Records on the application that member injection has run, so DaggerApplication does not
    // inject itself again.
    DaggerApplication_MembersInjector.injectSetInjected(instance);
    dagger.android.support.DaggerApplication_MembersInjector.injectSupportFragmentInjector(
        instance, getSupportFragmentInjector());
    return instance;
  }

  /**
   * Collects the modules and the required Application. Only application has a setter here, so
   * build ends up filling all three modules with new default instances.
   */
  private static final class Builder implements AppComponent.Builder {
    private AppModule appModule;

    private StorageModule storageModule;

    private CallModule callModule;

    private Application application;

    /**
     * Modules left null get default instances. The application has no default, so building without
     * calling application first throws IllegalStateException naming the Application class.
     */
    @Override
    public AppComponent build() {
      if (appModule == null) {
        this.appModule = new AppModule();
      }
      if (storageModule == null) {
        this.storageModule = new StorageModule();
      }
      if (callModule == null) {
        this.callModule = new CallModule();
      }
      if (application == null) {
        throw new IllegalStateException(Application.class.getCanonicalName() + " must be set");
      }
      return new DaggerAppComponent(this);
    }

    /**
     * Rejects null at once through Preconditions.checkNotNull, which throws NullPointerException,
     * instead of failing later in build; returns this for chaining.
     */
    @Override
    public Builder application(Application application) {
      this.application = Preconditions.checkNotNull(application);
      return this;
    }
  }

  /**
   * Holds the activity to inject until build. The component's provider hands out a new builder for
   * each injection, so seeds never carry over between activities; the builders below follow the
   * same rule for their own target class.
   */
  private final class MainActivitySubcomponentBuilder
      extends BuildersModule_MMainActivity.MainActivitySubcomponent.Builder {
    private MainActivity seedInstance;

    @Override
    public BuildersModule_MMainActivity.MainActivitySubcomponent build() {
      // build must follow seedInstance; an unseeded builder throws IllegalStateException naming
      // the activity class.
      if (seedInstance == null) {
        throw new IllegalStateException(MainActivity.class.getCanonicalName() + " must be set");
      }
      return new MainActivitySubcomponentImpl(this);
    }

    /**
     * A null instance fails here with NullPointerException, so build's null check only catches a
     * seedInstance call that never happened.
     */
    @Override
    public void seedInstance(MainActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  private final class InstructionsActivitySubcomponentBuilder
      extends BuildersModule_MInstructionsActivity.InstructionsActivitySubcomponent.Builder {
    private InstructionsActivity seedInstance;

    @Override
    public BuildersModule_MInstructionsActivity.InstructionsActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(
            InstructionsActivity.class.getCanonicalName() + " must be set");
      }
      return new InstructionsActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(InstructionsActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  private final class MainMenuActivitySubcomponentBuilder
      extends BuildersModule_MMainMenuActivity.MainMenuActivitySubcomponent.Builder {
    private MainMenuActivity seedInstance;

    @Override
    public BuildersModule_MMainMenuActivity.MainMenuActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(MainMenuActivity.class.getCanonicalName() + " must be set");
      }
      return new MainMenuActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(MainMenuActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  private final class ContactsListActivitySubcomponentBuilder
      extends BuildersModule_MContactsListActivity.ContactsListActivitySubcomponent.Builder {
    private ContactsListActivity seedInstance;

    @Override
    public BuildersModule_MContactsListActivity.ContactsListActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(
            ContactsListActivity.class.getCanonicalName() + " must be set");
      }
      return new ContactsListActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(ContactsListActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  private final class EditContactsActivitySubcomponentBuilder
      extends BuildersModule_MEditContactsActivity.EditContactsActivitySubcomponent.Builder {
    private EditContactsActivity seedInstance;

    @Override
    public BuildersModule_MEditContactsActivity.EditContactsActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(
            EditContactsActivity.class.getCanonicalName() + " must be set");
      }
      return new EditContactsActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(EditContactsActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  private final class SettingsActivitySubcomponentBuilder
      extends BuildersModule_MSettingsActivity.SettingsActivitySubcomponent.Builder {
    private SettingsActivity seedInstance;

    @Override
    public BuildersModule_MSettingsActivity.SettingsActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(SettingsActivity.class.getCanonicalName() + " must be set");
      }
      return new SettingsActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(SettingsActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  private final class IncomingCallActivitySubcomponentBuilder
      extends BuildersModule_MIncomingCallActivity.IncomingCallActivitySubcomponent.Builder {
    private IncomingCallActivity seedInstance;

    @Override
    public BuildersModule_MIncomingCallActivity.IncomingCallActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(
            IncomingCallActivity.class.getCanonicalName() + " must be set");
      }
      return new IncomingCallActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(IncomingCallActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  private final class MissedCallActivitySubcomponentBuilder
      extends BuildersModule_MMissedCallActivity.MissedCallActivitySubcomponent.Builder {
    private MissedCallActivity seedInstance;

    @Override
    public BuildersModule_MMissedCallActivity.MissedCallActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(
            MissedCallActivity.class.getCanonicalName() + " must be set");
      }
      return new MissedCallActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(MissedCallActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Same seeding rule as the activity builders, but its target is a BroadcastReceiver, reached
   * through the receiver map rather than the activity map.
   */
  private final class CallReceiverSubcomponentBuilder
      extends BuildersModule_MCallReceiver.CallReceiverSubcomponent.Builder {
    private CallReceiver seedInstance;

    @Override
    public BuildersModule_MCallReceiver.CallReceiverSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(CallReceiver.class.getCanonicalName() + " must be set");
      }
      return new CallReceiverSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(CallReceiver instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Ignores its builder because everything it injects comes from the outer component's providers.
   */
  private final class MainActivitySubcomponentImpl
      implements BuildersModule_MMainActivity.MainActivitySubcomponent {
    private MainActivitySubcomponentImpl(MainActivitySubcomponentBuilder builder) {}

    @Override
    public void inject(MainActivity activity) {
      injectMainActivity(activity);
    }

    /**
     * Fills the base-class fragment injectors first, then the preferences and Contacts; both are
     * the same cached objects every MainActivity instance receives while this component lives.
     */
    private MainActivity injectMainActivity(MainActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(
          instance, getSupportFragmentInjector());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(
          instance, getFragmentInjector());
      MainActivity_MembersInjector.injectMSharedPreferences(
          instance, provideSharedPreferencesProvider.get());
      MainActivity_MembersInjector.injectMContacts(
          instance, providesContactsProvider.get());
      return instance;
    }
  }

  /**
   * This subcomponent, like the main-menu and missed-call ones, sets only the two fragment
   * injectors its base activity class declares.
   */
  private final class InstructionsActivitySubcomponentImpl
      implements BuildersModule_MInstructionsActivity.InstructionsActivitySubcomponent {
    private InstructionsActivitySubcomponentImpl(InstructionsActivitySubcomponentBuilder builder) {
    }

    @Override
    public void inject(InstructionsActivity activity) {
      injectInstructionsActivity(activity);
    }

    private InstructionsActivity injectInstructionsActivity(InstructionsActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(
          instance, getSupportFragmentInjector());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(
          instance, getFragmentInjector());
      return instance;
    }
  }

  private final class MainMenuActivitySubcomponentImpl
      implements BuildersModule_MMainMenuActivity.MainMenuActivitySubcomponent {
    private MainMenuActivitySubcomponentImpl(MainMenuActivitySubcomponentBuilder builder) {}

    @Override
    public void inject(MainMenuActivity activity) {
      injectMainMenuActivity(activity);
    }

    private MainMenuActivity injectMainMenuActivity(MainMenuActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(
          instance, getSupportFragmentInjector());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(
          instance, getFragmentInjector());
      return instance;
    }
  }

  private final class ContactsListActivitySubcomponentImpl
      implements BuildersModule_MContactsListActivity.ContactsListActivitySubcomponent {
    private ContactsListActivitySubcomponentImpl(ContactsListActivitySubcomponentBuilder builder) {}

    @Override
    public void inject(ContactsListActivity activity) {
      injectContactsListActivity(activity);
    }

    /**
     * Receives the same cached Contacts that every other screen and the call receiver get.
     */
    private ContactsListActivity injectContactsListActivity(ContactsListActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(
          instance, getSupportFragmentInjector());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(
          instance, getFragmentInjector());
      ContactsListActivity_MembersInjector.injectMContacts(
          instance, providesContactsProvider.get());
      return instance;
    }
  }

  /**
   * Keeps the seeded activity because its SpecialAlerts factory takes the activity as an argument.
   */
  private final class EditContactsActivitySubcomponentImpl
      implements BuildersModule_MEditContactsActivity.EditContactsActivitySubcomponent {
    private EditContactsActivity seedInstance;

    private EditContactsActivitySubcomponentImpl(EditContactsActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    /**
     * Creates a new SpecialAlerts on each call from the seeded activity and the shared
     * preferences; injectEditContactsActivity calls it once per injection.
     */
    @SuppressWarnings("unchecked")
    private SpecialAlerts getSpecialAlerts() {
      return EditContactsActivityModule_ProvideSpecialAlertsFactory.proxyProvideSpecialAlerts(
          seedInstance, provideSharedPreferencesProvider.get());
    }

    /**
     * Copies the seed from the builder, whose build has already checked that it is non-null.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final EditContactsActivitySubcomponentBuilder builder) {
      this.seedInstance = builder.seedInstance;
    }

    @Override
    public void inject(EditContactsActivity activity) {
      injectEditContactsActivity(activity);
    }

    /**
     * Sets fields in order: fragment injectors, the cached Contacts, then a SpecialAlerts built
     * from the stored seed rather than from the instance passed here.
     */
    @SuppressWarnings("unchecked")
    private EditContactsActivity injectEditContactsActivity(EditContactsActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(
          instance, getSupportFragmentInjector());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(
          instance, getFragmentInjector());
      EditContactsActivity_MembersInjector.injectMContacts(
          instance, providesContactsProvider.get());
      EditContactsActivity_MembersInjector.injectMSpecialAlerts(instance, getSpecialAlerts());
      return instance;
    }
  }

  /**
   * Same shape as the edit-contacts subcomponent, but its SpecialAlerts comes from the settings
   * module, with the settings activity as the seed.
   */
  private final class SettingsActivitySubcomponentImpl
      implements BuildersModule_MSettingsActivity.SettingsActivitySubcomponent {
    private SettingsActivity seedInstance;

    private SettingsActivitySubcomponentImpl(SettingsActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    /**
     * A fresh SpecialAlerts per call, tied to this subcomponent's seeded settings activity.
     */
    @SuppressWarnings("unchecked")
    private SpecialAlerts getSpecialAlerts() {
      return SettingsActivityModule_ProvideSpecialAlertsFactory.proxyProvideSpecialAlerts(
          seedInstance, provideSharedPreferencesProvider.get());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final SettingsActivitySubcomponentBuilder builder) {
      this.seedInstance = builder.seedInstance;
    }

    @Override
    public void inject(SettingsActivity activity) {
      injectSettingsActivity(activity);
    }

    private SettingsActivity injectSettingsActivity(SettingsActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(
          instance, getSupportFragmentInjector());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(
          instance, getFragmentInjector());
      SettingsActivity_MembersInjector.injectMContacts(instance, providesContactsProvider.get());
      SettingsActivity_MembersInjector.injectMSpecialAlerts(instance, getSpecialAlerts());
      return instance;
    }
  }

  /**
   * Needs no seed: its call and sensor helpers are built from the outer component's context alone.
   */
  private final class IncomingCallActivitySubcomponentImpl
      implements BuildersModule_MIncomingCallActivity.IncomingCallActivitySubcomponent {
    private IncomingCallActivitySubcomponentImpl(IncomingCallActivitySubcomponentBuilder builder) {
    }

    @Override
    public void inject(IncomingCallActivity activity) {
      injectIncomingCallActivity(activity);
    }

    /**
     * Each injection gets a new AnswerCall and a new ProximitySensor, so two IncomingCallActivity
     * instances never share these helpers, unlike Contacts.
     */
    private IncomingCallActivity injectIncomingCallActivity(IncomingCallActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(
          instance, getSupportFragmentInjector());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(
          instance, getFragmentInjector());
      IncomingCallActivity_MembersInjector.injectMAnswerCall(instance, getAnswerCall());
      IncomingCallActivity_MembersInjector.injectMProximitySensor(
          instance, getProximitySensor());
      return instance;
    }
  }

  /**
   * Only the base-class fragment injectors are set for this activity.
   */
  private final class MissedCallActivitySubcomponentImpl
      implements BuildersModule_MMissedCallActivity.MissedCallActivitySubcomponent {
    private MissedCallActivitySubcomponentImpl(MissedCallActivitySubcomponentBuilder builder) {}

    @Override
    public void inject(MissedCallActivity activity) {
      injectMissedCallActivity(activity);
    }

    private MissedCallActivity injectMissedCallActivity(MissedCallActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(
          instance, getSupportFragmentInjector());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(
          instance, getFragmentInjector());
      return instance;
    }
  }

  /**
   * Injects the call receiver; unlike the activities, it gets no fragment injectors.
   */
  private final class CallReceiverSubcomponentImpl
      implements BuildersModule_MCallReceiver.CallReceiverSubcomponent {
    private CallReceiverSubcomponentImpl(CallReceiverSubcomponentBuilder builder) {}

    /**
     * Unlike the activity versions, builds SpecialAlerts from the application context rather than
     * from the seeded receiver, which is why the builder's seed is not kept.
     */
    @SuppressWarnings("unchecked")
    private SpecialAlerts getSpecialAlerts() {
      return PhoneCallReceiverModule_ProvideSpecialAlertsFactory.proxyProvideSpecialAlerts(
          provideContextProvider.get(), provideSharedPreferencesProvider.get());
    }

    @Override
    public void inject(CallReceiver receiver) {
      injectCallReceiver(receiver);
    }

    /**
     * Sets a new SpecialAlerts, then the shared Contacts, then its own AnswerCall, which is
     * separate from the one any IncomingCallActivity holds.
     */
    @SuppressWarnings("unchecked")
    private CallReceiver injectCallReceiver(CallReceiver instance) {
      PhoneCallReceiver_MembersInjector.injectMSpecialAlerts(instance, getSpecialAlerts());
      PhoneCallReceiver_MembersInjector.injectMContacts(instance, providesContactsProvider.get());
      PhoneCallReceiver_MembersInjector.injectMAnswerCall(instance, getAnswerCall());
      return instance;
    }
  }
}

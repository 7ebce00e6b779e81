/*
 * Builds a ProximitySensor for Dagger from three dependencies. get() reads a SensorManager, a
 * Sensor and a PowerManager from their providers, in that order because Java evaluates arguments
 * left to right. It then passes them with the held CallModule to provideProximitySensor. A null
 * result makes get() throw instead of returning.
 */
package com.sylafen.incomingcaller.fullscreen.dagger.modules;

import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.PowerManager;

import com.sylafen.incomingcaller.fullscreen.utils.ProximitySensor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CallModule_ProvideProximitySensorFactory implements Factory<ProximitySensor> {
  private final CallModule module;

  private final Provider<SensorManager> sensorManagerProvider;

  private final Provider<Sensor> sensorProvider;

  private final Provider<PowerManager> powerManagerProvider;

  public CallModule_ProvideProximitySensorFactory(CallModule module,
      Provider<SensorManager> sensorManagerProvider, Provider<Sensor> sensorProvider,
      Provider<PowerManager> powerManagerProvider) {
    this.module = module;
    this.sensorManagerProvider = sensorManagerProvider;
    this.sensorProvider = sensorProvider;
    this.powerManagerProvider = powerManagerProvider;
  }

  @Override
  public ProximitySensor get() {
    return proxyProvideProximitySensor(module, sensorManagerProvider.get(), sensorProvider.get(), powerManagerProvider.get());
  }

  public static CallModule_ProvideProximitySensorFactory create(CallModule module,
      Provider<SensorManager> sensorManagerProvider, Provider<Sensor> sensorProvider,
      Provider<PowerManager> powerManagerProvider) {
    return new CallModule_ProvideProximitySensorFactory(module, sensorManagerProvider, sensorProvider, powerManagerProvider);
  }

  /**
   * The Sensor argument is not null-checked here, so a null from sensorProvider reaches
   * provideProximitySensor as it is. Only the returned ProximitySensor is checked, and a null one
   * raises NullPointerException with the message below.
   */
  public static ProximitySensor proxyProvideProximitySensor(CallModule instance,
      SensorManager sensorManager, Sensor sensor, PowerManager powerManager) {
    return Preconditions.checkNotNull(instance.provideProximitySensor(sensorManager, sensor, powerManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}

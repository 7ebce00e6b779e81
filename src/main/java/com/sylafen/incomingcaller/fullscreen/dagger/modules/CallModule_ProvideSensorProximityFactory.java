package com.sylafen.incomingcaller.fullscreen.dagger.modules;

import android.hardware.Sensor;
import android.hardware.SensorManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies the Sensor that the proximity factory consumes. It resolves SensorManager first and
 * passes it to CallModule.provideSensorProximity.
 */
public final class CallModule_ProvideSensorProximityFactory implements Factory<Sensor> {
  private final CallModule module;

  private final Provider<SensorManager> sensorManagerProvider;

  public CallModule_ProvideSensorProximityFactory(CallModule module,
      Provider<SensorManager> sensorManagerProvider) {
    this.module = module;
    this.sensorManagerProvider = sensorManagerProvider;
  }

  @Override
  public Sensor get() {
    return proxyProvideSensorProximity(module, sensorManagerProvider.get());
  }

  public static CallModule_ProvideSensorProximityFactory create(CallModule module,
      Provider<SensorManager> sensorManagerProvider) {
    return new CallModule_ProvideSensorProximityFactory(module, sensorManagerProvider);
  }

  /**
   * The module must return a non-null Sensor. A null result throws NullPointerException here, not
   * later at the point of use.
   */
  public static Sensor proxyProvideSensorProximity(CallModule instance,
      SensorManager sensorManager) {
    return Preconditions.checkNotNull(instance.provideSensorProximity(sensorManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}

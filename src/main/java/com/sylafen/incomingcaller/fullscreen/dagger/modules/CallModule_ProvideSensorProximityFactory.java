/*
 * Supplies the proximity Sensor to Dagger: get() takes a SensorManager from sensorManagerProvider
 * and returns whatever provideSensorProximity gives back. Unlike the other CallModule factories
 * here, it has no Preconditions check, so get() may return null and its consumers must handle
 * that.
 */
package com.sylafen.incomingcaller.fullscreen.dagger.modules;

import android.hardware.Sensor;
import android.hardware.SensorManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.jetbrains.annotations.Nullable;

public final class CallModule_ProvideSensorProximityFactory implements Factory<Sensor> {
  private final CallModule module;

  private final Provider<SensorManager> sensorManagerProvider;

  public CallModule_ProvideSensorProximityFactory(CallModule module,
      Provider<SensorManager> sensorManagerProvider) {
    this.module = module;
    this.sensorManagerProvider = sensorManagerProvider;
  }

  @Override
  @Nullable
  public Sensor get() {
    return proxyProvideSensorProximity(module, sensorManagerProvider.get());
  }

  public static CallModule_ProvideSensorProximityFactory create(CallModule module,
      Provider<SensorManager> sensorManagerProvider) {
    return new CallModule_ProvideSensorProximityFactory(module, sensorManagerProvider);
  }

  /**
   * The module returns null on a device without a proximity sensor.
   */
  @Nullable
  public static Sensor proxyProvideSensorProximity(CallModule instance,
      SensorManager sensorManager) {
    return instance.provideSensorProximity(sensorManager);
  }
}

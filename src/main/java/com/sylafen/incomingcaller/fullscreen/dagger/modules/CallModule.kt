/*
 * Gets telephony, media session, sensor and power services from the Context and builds
 * ProximitySensor and AnswerCall from them. None of these providers is scoped, so every injection
 * calls them again and gets a new ProximitySensor or AnswerCall.
 */
package com.sylafen.incomingcaller.fullscreen.dagger.modules

import android.annotation.TargetApi
import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorManager
import android.media.session.MediaSessionManager
import android.os.PowerManager
import android.telephony.TelephonyManager

import com.sylafen.incomingcaller.fullscreen.logic.AnswerCall
import com.sylafen.incomingcaller.fullscreen.utils.ProximitySensor

import dagger.Lazy
import dagger.Module
import dagger.Provides

@Module
class CallModule {

    @Provides
    fun provideTelephonyManager(ctx: Context): TelephonyManager =
        ctx.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager

    /**
     * MEDIA_SESSION_SERVICE only exists from API 21, and TargetApi only silences lint. AnswerCall
     * receives this service as a Lazy, so the provider runs only when get() is called.
     */
    @Provides
    @TargetApi(21)
    fun provideMediaSessionManager(ctx: Context): MediaSessionManager =
        ctx.getSystemService(Context.MEDIA_SESSION_SERVICE) as MediaSessionManager

    @Provides
    fun provideSensorManager(ctx: Context): SensorManager =
        ctx.getSystemService(Context.SENSOR_SERVICE) as SensorManager

    @Provides
    fun providePowerManager(ctx: Context): PowerManager =
        ctx.getSystemService(Context.POWER_SERVICE) as PowerManager

    /**
     * getDefaultSensor returns null when the device has no proximity sensor, which is why this is
     * nullable and ProximitySensor takes a Sensor?.
     */
    @Provides
    fun provideSensorProximity(sensorManager: SensorManager): Sensor? =
        sensorManager.getDefaultSensor(Sensor.TYPE_PROXIMITY)

    @Provides
    fun provideProximitySensor(
        sensorManager: SensorManager,
        sensor: Sensor?,
        powerManager: PowerManager)
            : ProximitySensor = ProximitySensor(sensorManager, sensor, powerManager)

    @Provides
    fun provideAnswerCall(
        ctx: Context,
        mediaSessionManager: Lazy<MediaSessionManager>,
        telephonyManager: TelephonyManager)
            : AnswerCall = AnswerCall(ctx, mediaSessionManager, telephonyManager)

}

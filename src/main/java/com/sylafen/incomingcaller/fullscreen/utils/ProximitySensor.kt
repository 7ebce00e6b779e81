package com.sylafen.incomingcaller.fullscreen.utils

import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.PowerManager

/**
 * While registered, an object near the sensor (the ear) turns the screen off through a proximity
 * wake lock, and moving away turns it back on.
 */
class ProximitySensor(
        val sensorManager: SensorManager,
        val sensor: Sensor?,
        powerManager: PowerManager
) : SensorEventListener {

    private val wakeLock: PowerManager.WakeLock =
            powerManager.newWakeLock(PowerManager.PROXIMITY_SCREEN_OFF_WAKE_LOCK, "fullscreen:proximity")

    fun register() {
        sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_NORMAL)
    }

    fun unregister() {
        sensorManager.unregisterListener(this)
        if (wakeLock.isHeld) wakeLock.release()
    }

    override fun onSensorChanged(event: SensorEvent) {
        // Near is any distance below the sensor's range; many sensors only report 0 or the maximum.
        val near = event.values[0] < event.sensor.maximumRange
        if (near && !wakeLock.isHeld) {
            wakeLock.acquire()
        } else if (!near && wakeLock.isHeld) {
            wakeLock.release()
        }
    }

    override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) {}
}

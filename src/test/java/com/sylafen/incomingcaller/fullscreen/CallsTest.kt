/*
 * The tests drive the device phone (DevicePhone) with incoming calls from the numbers of three
 * stored contacts, then check what the app does. Before each test, telephony is installed, every
 * permission in MainActivity.PERMISSIONS is granted and the contacts are stored. After each test,
 * any call is ended. A call from the blocked contact is hung up. An enabled contact gets
 * IncomingCallActivity, whose buttons answer or decline. An unanswered call leads to
 * MissedCallActivity, and an unknown number starts nothing. The last two tests exercise
 * ProximitySensor on the call screen.
 */
package com.sylafen.incomingcaller.fullscreen

import android.content.Intent
import android.hardware.Sensor
import android.hardware.SensorManager
import android.net.Uri
import android.telephony.TelephonyManager
import android.view.View
import android.widget.TextView

import com.android.phone.DevicePhone
import com.sylafen.incomingcaller.fullscreen.Phone.app
import com.sylafen.incomingcaller.fullscreen.Phone.nextStartedActivity
import com.sylafen.incomingcaller.fullscreen.db.ContactsEntity
import com.sylafen.incomingcaller.fullscreen.ui.IncomingCallActivity
import com.sylafen.incomingcaller.fullscreen.ui.MainActivity
import com.sylafen.incomingcaller.fullscreen.ui.MissedCallActivity

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowPowerManager

@RunWith(PhoneTestRunner::class)
class CallsTest {

    /**
     * The first three arguments are the id, name and number. Bruno differs from Ana only in the
     * last flag, and his calls are hung up. Carla has an empty name, so her screens fall back to
     * the number.
     */
    private val ana = ContactsEntity(1, "Ana", "600 111 111", "", true, false)
    private val bruno = ContactsEntity(2, "Bruno", "600 222 222", "", true, true)
    private val carla = ContactsEntity(3, "", "600 333 333", "", true, false)
    private lateinit var phone: DevicePhone

    @Before
    fun phone() {
        phone = Phone.installTelephony()
        shadowOf(app).grantPermissions(*MainActivity.PERMISSIONS)
        Phone.store(Phone.contacts(), ana, bruno, carla)
    }

    @After
    fun hangUp() {
        phone.endCall()
        Phone.settle()
    }

    /**
     * Settling lets the app's call-state handling run before the test checks the result.
     */
    private fun ring(number: String) {
        phone.ring(number)
        Phone.settle()
    }

    private fun click(activity: android.app.Activity, id: Int) {
        activity.findViewById<View>(id).performClick()
        Phone.settle()
    }

    @Test
    fun blockedCallerIsHungUp() {
        // The rung number has no spaces, yet it matches Bruno's stored "600 222 222".
        ring("600222222")

        assertEquals(TelephonyManager.CALL_STATE_IDLE, phone.callState)
        assertNull(shadowOf(app).nextStartedActivity)
    }

    @Test
    fun enabledCallerShowsFullScreenAndAnswerPicksUpThroughTheTelecomSession() {
        ring("600111111")
        val screen = nextStartedActivity()
        assertEquals(IncomingCallActivity::class.java.name, screen.component!!.className)
        val incoming = Phone.start(screen)
        assertEquals("Ana", incoming.findViewById<TextView>(R.id.txtName).text.toString())

        click(incoming, R.id.btnAnswer)

        // OFFHOOK means the call was picked up. The screen finishes and starts nothing else.
        assertEquals(TelephonyManager.CALL_STATE_OFFHOOK, phone.callState)
        assertTrue(incoming.isFinishing)
        assertNull(shadowOf(app).nextStartedActivity)
    }

    @Test
    fun declineHangsUp() {
        ring("600111111")
        val incoming = Phone.start(nextStartedActivity())

        click(incoming, R.id.btnDecline)

        assertEquals(TelephonyManager.CALL_STATE_IDLE, phone.callState)
        assertTrue(incoming.isFinishing)
    }

    @Test
    fun unansweredCallShowsTheMissedCallScreenWhichCallsBack() {
        ring("600333333")
        val incoming = Phone.start(nextStartedActivity())
        // The caller hangs up before any answer, which both closes the incoming screen and starts
        // the missed-call screen.
        phone.endCall()
        Phone.settle()
        assertTrue(incoming.isFinishing)

        val screen = nextStartedActivity()
        assertEquals(MissedCallActivity::class.java.name, screen.component!!.className)
        val missed = Phone.start(screen)
        // Carla's name is empty, so the number as stored, with spaces, is shown instead.
        assertEquals("600 333 333", missed.findViewById<TextView>(R.id.txtName).text.toString())

        click(missed, R.id.btnCallback)

        val call = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_CALL, call.action)
        // The callback dials the stored form of the number, spaces included.
        assertEquals(Uri.parse("tel:600 333 333"), call.data)
        assertTrue(missed.isFinishing)
    }

    @Test
    fun unknownNumberIsLeftAlone() {
        // The number matches no stored contact, so neither ringing nor hanging up starts a screen.
        ring("699999999")
        phone.endCall()
        Phone.settle()

        assertNull(shadowOf(app).nextStartedActivity)
    }

    @Test
    fun proximitySensorBlanksTheScreenWhileNear() {
        // Starts the call screen directly with a contact extra, without ringing, so that only the
        // sensor handling is exercised.
        val incoming = Phone.start(Intent(app, IncomingCallActivity::class.java).putExtra("Contact", ana))
        val sensors = app.getSystemService(SensorManager::class.java)
        val proximity = sensors.getDefaultSensor(Sensor.TYPE_PROXIMITY)

        // A reading of 0 is below the sensor's maximum range, so it counts as near and the
        // proximity wake lock is acquired.
        shadowOf(sensors).sendSensorEventToListeners(
                SensorEventBuilder.newBuilder().setSensor(proximity).setValues(floatArrayOf(0f)).build())
        assertTrue(ShadowPowerManager.getLatestWakeLock().isHeld)

        // The assertion expects 5 to be at or above the shadow sensor's maximum range, which
        // counts as far and releases the lock.
        shadowOf(sensors).sendSensorEventToListeners(
                SensorEventBuilder.newBuilder().setSensor(proximity).setValues(floatArrayOf(5f)).build())
        assertFalse(ShadowPowerManager.getLatestWakeLock().isHeld)

        // Finishing the screen lets it unregister the sensor listener.
        incoming.finish()
    }

    @Test
    fun withoutAProximitySensorTheCallScreenStillAnswers() {
        val sensors = app.getSystemService(SensorManager::class.java)
        // With no proximity sensor, ProximitySensor receives a null sensor. Answering must still
        // work.
        shadowOf(sensors).removeSensor(sensors.getDefaultSensor(Sensor.TYPE_PROXIMITY))
        ring("600111111")
        val incoming = Phone.start(nextStartedActivity())

        click(incoming, R.id.btnAnswer)

        assertEquals(TelephonyManager.CALL_STATE_OFFHOOK, phone.callState)
    }
}

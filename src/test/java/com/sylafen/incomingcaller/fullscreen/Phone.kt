package com.sylafen.incomingcaller.fullscreen

import android.app.Activity
import android.content.ComponentName
import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.hardware.Sensor
import android.hardware.SensorManager
import android.media.session.MediaSessionManager
import android.net.Uri
import android.os.IInterface
import android.os.Looper
import android.provider.ContactsContract
import android.provider.Settings
import android.telephony.TelephonyManager
import android.view.ViewGroup

import com.android.internal.telephony.ITelephony
import com.android.phone.DevicePhone
import com.android.providers.contacts.DeviceContactsProvider
import com.sylafen.incomingcaller.fullscreen.db.ContactsEntity
import com.sylafen.incomingcaller.fullscreen.logic.Contacts
import com.sylafen.incomingcaller.fullscreen.logic.caller.NotificationReceiverService
import com.sylafen.incomingcaller.fullscreen.ui.ContactsListActivity
import com.theartofdev.edmodo.cropper.CropImage
import com.theartofdev.edmodo.cropper.CropImageActivity

import dagger.android.AndroidInjection

import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers

import org.junit.Assert.assertEquals

import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSensor
import org.robolectric.shadows.ShadowServiceManager

import java.io.File
import java.io.FileOutputStream

/**
 * What the tests and the start command need of the phone (its contacts, telephony, notification
 * access and image picker) and of the app (its stored contacts), and waiting for the app's
 * background work (Room, the contacts import) to reach the main thread.
 */
object Phone {

    val app get() = RuntimeEnvironment.getApplication()

    fun installContactsProvider() {
        Robolectric.setupContentProvider(DeviceContactsProvider::class.java, ContactsContract.AUTHORITY)
    }

    fun addContact(name: String?, vararg numbers: String, visible: Boolean = true, photo: String? = null): Long {
        val contact = ContentValues()
        contact.put(ContactsContract.Contacts.DISPLAY_NAME, name)
        contact.put(ContactsContract.Contacts.PHOTO_URI, photo)
        contact.put(ContactsContract.Contacts.IN_VISIBLE_GROUP, if (visible) 1 else 0)
        val id = ContentUris.parseId(app.contentResolver.insert(ContactsContract.Contacts.CONTENT_URI, contact)!!)
        for (number in numbers) {
            val phone = ContentValues()
            phone.put(ContactsContract.CommonDataKinds.Phone.CONTACT_ID, id)
            phone.put(ContactsContract.CommonDataKinds.Phone.NUMBER, number)
            app.contentResolver.insert(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, phone)
        }
        return id
    }

    /** Lets background work finish and runs what it posted to the main thread. */
    fun settle() {
        repeat(10) {
            Thread.sleep(30)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    fun nextStartedActivity(): Intent {
        repeat(100) {
            shadowOf(app).nextStartedActivity?.let { return it }
            settle()
        }
        throw AssertionError("No activity was started")
    }

    /** Starts the activity that the intent names, as the system would. */
    fun start(intent: Intent): Activity {
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        val activity = Robolectric.buildActivity(type, intent).setup().get()
        settle()
        return activity
    }

    fun launcherIntent(): Intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!

    fun stored(contacts: Contacts): List<ContactsEntity> = contacts.loadContactsList().toList().blockingGet()

    /** The app's Contacts, injected by its own component into a screen that is not started. */
    fun contacts(): Contacts {
        val activity = Robolectric.buildActivity(ContactsListActivity::class.java).get()
        AndroidInjection.inject(activity)
        return activity.mContacts
    }

    fun store(contacts: Contacts, vararg entities: ContactsEntity) {
        Completable.fromAction { entities.forEach { contacts.mContactsDB.contactsDAO().insertContact(it) } }
                .subscribeOn(Schedulers.io()).blockingAwait()
    }

    /**
     * The phone's telephony, telecom media session and proximity sensor, registered with
     * Robolectric. Needs PhoneTestRunner, whose ITelephony is the app's.
     */
    fun installTelephony(): DevicePhone {
        val phone = DevicePhone(app)
        TelephonyManager.disableServiceHandleCaching()
        @Suppress("UNCHECKED_CAST")
        ShadowServiceManager.addBinderService(Context.TELEPHONY_SERVICE, ITelephony::class.java as Class<out IInterface>, phone)
        val telecom = phone.telecomSession()
        shadowOf(telecom).setPackageName(DevicePhone.TELECOM_PACKAGE)
        shadowOf(app.getSystemService(MediaSessionManager::class.java)).addController(telecom)
        val proximity = ShadowSensor.newInstance(Sensor.TYPE_PROXIMITY)
        shadowOf(proximity).setMaximumRange(5f)
        shadowOf(app.getSystemService(SensorManager::class.java)).addSensor(proximity)
        return phone
    }

    fun grantNotificationAccess() {
        Settings.Secure.putString(app.contentResolver, "enabled_notification_listeners",
                ComponentName(app, NotificationReceiverService::class.java).flattenToString())
    }

    /** A width x height picture in the app's files, as the image picker would return it. */
    fun picture(width: Int, height: Int): Uri {
        val file = File(app.filesDir, "picked.png")
        FileOutputStream(file).use {
            Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it)
        }
        return Uri.fromFile(file)
    }

    /**
     * Answers the activity's image picker (request 200) with the picture, confirms the crop screen
     * that this opens (request 203) and hands its result back: returns the cropped picture's uri.
     */
    fun pickAndCrop(activity: Activity, picture: Uri): Uri {
        val pick = shadowOf(activity).nextStartedActivityForResult
        assertEquals(CropImage.PICK_IMAGE_CHOOSER_REQUEST_CODE, pick.requestCode)
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(picture))
        val crop = shadowOf(activity).nextStartedActivityForResult
        assertEquals(CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE, crop.requestCode)
        val cropScreen = Robolectric.buildActivity(CropImageActivity::class.java, crop.intent).setup().get()
        val layout = cropScreen.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup
        layout.getChildAt(1).performClick()
        val result = shadowOf(cropScreen).resultIntent
        shadowOf(activity).receiveResult(crop.intent, shadowOf(cropScreen).resultCode, result)
        settle()
        return CropImage.getActivityResult(result).uri
    }
}

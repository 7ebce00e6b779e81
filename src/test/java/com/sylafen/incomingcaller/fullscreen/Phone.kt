package com.sylafen.incomingcaller.fullscreen

import android.app.Activity
import android.content.ContentUris
import android.content.ContentValues
import android.content.Intent
import android.os.Looper
import android.provider.ContactsContract

import com.android.providers.contacts.DeviceContactsProvider
import com.sylafen.incomingcaller.fullscreen.db.ContactsEntity
import com.sylafen.incomingcaller.fullscreen.logic.Contacts

import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * What the tests and the start command need of the phone: its contacts provider, and waiting for
 * the app's background work (Room, the contacts import) to reach the main thread.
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
}

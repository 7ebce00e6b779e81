/*
 * Tests the settings screen's bulk actions against the app's own stored contacts. Before each
 * test, three contacts are stored through the injected Contacts, with only the first enabled and
 * only the first holding a photo. Each test starts SettingsActivity, clicks one button, waits with
 * Phone.settle, and reads the enabled flags or photo paths back in stored order.
 */
package com.sylafen.incomingcaller.fullscreen

import android.app.Activity
import android.content.Intent
import android.view.View

import com.sylafen.incomingcaller.fullscreen.Phone.app
import com.sylafen.incomingcaller.fullscreen.db.ContactsEntity
import com.sylafen.incomingcaller.fullscreen.logic.Contacts
import com.sylafen.incomingcaller.fullscreen.ui.SettingsActivity

import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

@RunWith(PhoneTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SettingsTest {

    private lateinit var contacts: Contacts

    @Before
    fun storeContacts() {
        contacts = Phone.contacts()
        Phone.store(contacts,
                ContactsEntity(1, "Ana", "600 111 111", "content://photos/1", true, false),
                ContactsEntity(2, "Bruno", "600 222 222", "", false, false),
                ContactsEntity(3, "Carla", "600 333 333", "", false, true))
    }

    private fun settings() = Phone.start(Intent(app, SettingsActivity::class.java))

    private fun click(activity: Activity, id: Int) {
        activity.findViewById<View>(id).performClick()
        Phone.settle()
    }

    private fun enabled() = Phone.stored(contacts).map { it.enabled }

    private fun photos() = Phone.stored(contacts).map { it.photoPath }

    @Test
    fun enableAllAsksForNotificationAccessThenDisablesAllWhileAnyIsOnElseEnablesAll() {
        val settings = settings()

        click(settings, R.id.btnEnabledAllContacts)
        // Without notification access, the first click only asks for it (request 321). No contact
        // changes yet, so the flags still read true, false, false.
        val access = shadowOf(settings).nextStartedActivityForResult
        assertEquals(321, access.requestCode)
        assertEquals(listOf(true, false, false), enabled())

        Phone.grantNotificationAccess()
        // Once access is granted, even a cancelled result goes ahead with the pending action.
        // Because the first contact is on, that action turns all three off.
        shadowOf(settings).receiveResult(access.intent, Activity.RESULT_CANCELED, null)
        Phone.settle()
        assertEquals(listOf(false, false, false), enabled())

        // With every contact off and access granted, the same button now turns all three on.
        click(settings, R.id.btnEnabledAllContacts)
        assertEquals(listOf(true, true, true), enabled())
    }

    @Test
    fun defaultPictureGoesOnlyToContactsWithoutOne() {
        val settings = settings()
        click(settings, R.id.btnSetDefaultPicture)

        val cropped = Phone.pickAndCrop(settings, Phone.picture(300, 300)).toString()

        // The first contact keeps its own photo, while both empty paths take the cropped file's
        // uri.
        assertEquals(listOf("content://photos/1", cropped, cropped), photos())
    }

    @Test
    fun deleteAllPicturesEmptiesEveryPhoto() {
        click(settings(), R.id.btnDeleteAllPictures)
        assertEquals(listOf("", "", ""), photos())
    }
}

/*
 * Tests EditContactsActivity against the app's stored contacts. Before each test Ana is stored.
 * The editor then opens on a copy of her, and click presses a control and waits for background
 * work. storedAna reads back the one stored row. The tests cover the full-screen and block
 * toggles, the notification-access detour, picking and cropping a photo, a database write that
 * fails, and an editor opened with no contact.
 */
package com.sylafen.incomingcaller.fullscreen

import android.app.Activity
import android.content.Intent
import android.graphics.BitmapFactory
import android.view.View

import com.sylafen.incomingcaller.fullscreen.Phone.app
import com.sylafen.incomingcaller.fullscreen.db.ContactsEntity
import com.sylafen.incomingcaller.fullscreen.logic.Contacts
import com.sylafen.incomingcaller.fullscreen.ui.EditContactsActivity

import io.reactivex.plugins.RxJavaPlugins

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

import java.io.FileInputStream

/**
 * Native graphics makes bitmaps real, so the cropped picture's size can be measured.
 */
@RunWith(PhoneTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class EditContactsTest {

    private val ana = ContactsEntity(1, "Ana", "600 111 222", "", false, false)
    /**
     * Stores and reads go through the same Contacts instance and so the same database.
     */
    private lateinit var contacts: Contacts

    @Before
    fun storeAna() {
        contacts = Phone.contacts()
        Phone.store(contacts, ana)
    }

    // A copy, as the system would parcel it: the screen changes its own entity, never `ana`.
    private fun editor() = Phone.start(Intent(app, EditContactsActivity::class.java).putExtra("contact", ana.copy()))

    /**
     * single() fails unless exactly one row exists, which catches an edit saved as a new row.
     */
    private fun storedAna() = Phone.stored(contacts).single()

    private fun click(activity: Activity, id: Int) {
        activity.findViewById<View>(id).performClick()
        // Waiting after each click lets the database write finish before anything is asserted.
        Phone.settle()
    }

    @Test
    fun blockAndFullScreenToggleAndPersist() {
        // With access already granted, the switch turns on directly with no settings detour.
        Phone.grantNotificationAccess()
        val editor = editor()

        click(editor, R.id.swFullScreen)
        click(editor, R.id.btnBlockContact)
        assertEquals(ana.copy(enabled = true, blocked = true), storedAna())

        click(editor, R.id.swFullScreen)
        click(editor, R.id.btnBlockContact)
        // The second pair of clicks switches both flags off again, bringing back the original
        // entity.
        assertEquals(ana, storedAna())
    }

    @Test
    fun fullScreenWithoutNotificationAccessAsksForItAndTurnsOnOnceGranted() {
        val editor = editor()

        // Without access, the click opens the notification listener settings for a result and
        // stores nothing.
        click(editor, R.id.swFullScreen)
        val access = shadowOf(editor).nextStartedActivityForResult
        assertEquals("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS", access.intent.action)
        assertEquals(321, access.requestCode)
        assertEquals(ana, storedAna())

        // A cancelled return while access is still missing leaves the flag off.
        shadowOf(editor).receiveResult(access.intent, Activity.RESULT_CANCELED, null)
        Phone.settle()
        assertEquals(ana, storedAna())

        click(editor, R.id.swFullScreen)
        Phone.grantNotificationAccess()
        // The result is CANCELED again, but access is now granted, so enabling depends on the
        // setting rather than on the result code.
        shadowOf(editor).receiveResult(shadowOf(editor).nextStartedActivityForResult.intent, Activity.RESULT_CANCELED, null)
        Phone.settle()
        assertEquals(ana.copy(enabled = true), storedAna())
    }

    @Test
    fun newPictureIsPickedCroppedToTheScreenShapeAndSaved() {
        val editor = editor()
        click(editor, R.id.btnEditPicture)

        // The picture is 400 wide by 200 high.
        val cropped = Phone.pickAndCrop(editor, Phone.picture(400, 200))

        assertEquals(ana.copy(photoPath = cropped.toString()), storedAna())
        val picture = FileInputStream(cropped.path).use { BitmapFactory.decodeStream(it) }
        val screen = app.resources.displayMetrics
        assertEquals(200, picture.height)
        // Height stays at 200 and width follows the screen's ratio with integer division: on a
        // 320x470 screen, 200*320/470 gives 136.
        assertEquals(200 * screen.widthPixels / screen.heightPixels, picture.width)
    }

    @Test
    fun aPictureThatCannotBeSavedLeavesTheStoredContactWithoutACrash() {
        // On the phone an error that reaches no handler ends the app; here it is recorded.
        val crashes = ArrayList<Throwable>()
        // Errors that reach RxJava's global handler are collected here.
        RxJavaPlugins.setErrorHandler { crashes.add(it) }
        // The trigger aborts every UPDATE on the contacts table, so saving the photo path fails.
        contacts.mContactsDB.openHelper.writableDatabase.execSQL(
                "CREATE TRIGGER full_disk BEFORE UPDATE ON contacts BEGIN SELECT RAISE(ABORT, 'disk full'); END")
        try {
            val editor = editor()
            click(editor, R.id.btnEditPicture)

            Phone.pickAndCrop(editor, Phone.picture(400, 200))

            assertEquals(ana, storedAna())
            assertEquals(emptyList<Throwable>(), crashes)
        } finally {
            // Resetting the handler keeps the collector out of later tests.
            RxJavaPlugins.setErrorHandler(null)
        }
    }

    @Test
    fun withoutAContactNoButtonGetsAClickHandler() {
        // The intent carries no "contact" extra.
        val editor = Phone.start(Intent(app, EditContactsActivity::class.java))
        for (id in intArrayOf(R.id.swFullScreen, R.id.btnBlockContact, R.id.btnEditPicture)) {
            assertFalse(editor.findViewById<View>(id).hasOnClickListeners())
        }
    }
}

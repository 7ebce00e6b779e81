package com.sylafen.incomingcaller.fullscreen

import android.Manifest
import android.app.Activity
import android.content.ContentValues
import android.content.ContentUris
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.provider.ContactsContract
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.android.providers.contacts.DeviceContactsProvider

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

import java.io.File
import java.io.FileOutputStream

/**
 * The README's start command, not a test: Robolectric creates the Application from the manifest,
 * a phone with three contacts grants READ_CONTACTS, and the launcher starts. Each screen it leads
 * to (launcher, main menu, contacts list) is printed with its view ids and texts and saved as a
 * PNG under target/screens.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {

    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun start() {
        Robolectric.setupContentProvider(DeviceContactsProvider::class.java, ContactsContract.AUTHORITY)
        addContact("Marta Ruiz", "+34 600 111 222")
        addContact("alberto Gil", "+34 600 333 444")
        addContact("Carmen Vega", "+34 600 555 666")
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS)

        var activity: Activity = show(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
        activity = show(nextStartedActivity())
        activity.findViewById<View>(R.id.btnContacts).performClick()
        show(nextStartedActivity())
    }

    private fun addContact(name: String, number: String) {
        val contact = ContentValues()
        contact.put(ContactsContract.Contacts.DISPLAY_NAME, name)
        val id = ContentUris.parseId(app.contentResolver.insert(ContactsContract.Contacts.CONTENT_URI, contact)!!)
        val phone = ContentValues()
        phone.put(ContactsContract.CommonDataKinds.Phone.CONTACT_ID, id)
        phone.put(ContactsContract.CommonDataKinds.Phone.NUMBER, number)
        app.contentResolver.insert(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, phone)
    }

    private fun show(intent: Intent): Activity {
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        val activity = Robolectric.buildActivity(type, intent).setup().get()
        settle()
        val root = activity.window.decorView
        println("== " + type.simpleName)
        print(activity.findViewById(android.R.id.content), "  ")
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val file = File(System.getProperty("screens.dir", "target/screens"), type.simpleName + ".png")
        file.parentFile.mkdirs()
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("  screenshot: " + file.absolutePath)
        return activity
    }

    private fun print(view: View, indent: String) {
        if (view.visibility != View.VISIBLE) return
        val id = if (view.id != View.NO_ID) app.resources.getResourceEntryName(view.id) else null
        val text = (view as? TextView)?.text?.toString()
        if (id != null || !text.isNullOrEmpty()) {
            println(indent + view.javaClass.simpleName + (id?.let { " #$it" } ?: "") + (text?.let { " \"$it\"" } ?: ""))
        }
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) print(view.getChildAt(i), "$indent  ")
        }
    }

    /** Lets the background work (database, contacts import) finish and its results arrive. */
    private fun settle() {
        repeat(20) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    private fun nextStartedActivity(): Intent {
        repeat(100) {
            shadowOf(app).nextStartedActivity?.let { return it }
            settle()
        }
        throw AssertionError("No screen was started")
    }
}

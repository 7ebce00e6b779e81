package com.sylafen.incomingcaller.fullscreen

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.sylafen.incomingcaller.fullscreen.Phone.app
import com.sylafen.incomingcaller.fullscreen.Phone.nextStartedActivity
import com.sylafen.incomingcaller.fullscreen.ui.MainActivity

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

import java.io.File
import java.io.FileOutputStream

/**
 * The README's start command, not a test: Robolectric creates the Application from the manifest,
 * a phone with three contacts grants the launcher's permissions, and the launcher starts. Each
 * screen it leads to (launcher, main menu, contacts list) is printed with its view ids and texts
 * and saved as a PNG under target/screens.
 */
@RunWith(PhoneTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {

    @Test
    fun start() {
        Phone.installContactsProvider()
        Phone.addContact("Marta Ruiz", "+34 600 111 222")
        Phone.addContact("alberto Gil", "+34 600 333 444")
        Phone.addContact("Carmen Vega", "+34 600 555 666")
        shadowOf(app).grantPermissions(*MainActivity.PERMISSIONS)

        show(Phone.start(Phone.launcherIntent()))
        val menu = Phone.start(nextStartedActivity())
        show(menu)
        menu.findViewById<View>(R.id.btnContacts).performClick()
        show(Phone.start(nextStartedActivity()))
    }

    private fun show(activity: Activity) {
        val name = activity.javaClass.simpleName
        println("== $name")
        print(activity.findViewById(android.R.id.content), "  ")
        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val file = File(System.getProperty("screens.dir", "target/screens"), "$name.png")
        file.parentFile.mkdirs()
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("  screenshot: " + file.absolutePath)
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
}

package com.sylafen.incomingcaller.fullscreen

import android.widget.TextView

import com.sylafen.incomingcaller.fullscreen.ui.MainActivity

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    @Test
    fun launcherStartsFromTheManifestWithItsInjectedFields() {
        val app = RuntimeEnvironment.getApplication()
        assertTrue(app is Aplicacion)
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        assertEquals(MainActivity::class.java.name, launch.component!!.className)

        val activity = Robolectric.buildActivity(MainActivity::class.java, launch).setup().get()

        assertEquals(app.getSharedPreferences(app.packageName + "_preferences", 0), activity.mSharedPreferences)
        assertEquals(app, activity.mContacts.mContext)
        assertEquals(app.getString(R.string.importing_contacts),
                activity.findViewById<TextView>(R.id.txtStatus).text.toString())
    }
}

/*
 * The tests launch the app the way the system does, through the manifest's launcher intent, on top
 * of a contacts provider that each test fills. They check that the injected fields are in place
 * and which permissions are requested. They also check which contacts the first start imports, and
 * that the import flag stops later starts from importing again. Denials are played by calling
 * onRequestPermissionsResult directly with the request the activity last made.
 */
package com.sylafen.incomingcaller.fullscreen

import android.Manifest
import android.content.pm.PackageManager
import android.preference.PreferenceManager
import android.widget.TextView

import com.sylafen.incomingcaller.fullscreen.Phone.app
import com.sylafen.incomingcaller.fullscreen.Phone.nextStartedActivity
import com.sylafen.incomingcaller.fullscreen.db.ContactsEntity
import com.sylafen.incomingcaller.fullscreen.ui.MainActivity
import com.sylafen.incomingcaller.fullscreen.ui.MainMenuActivity

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

@RunWith(PhoneTestRunner::class)
class AppStartTest {

    @Before
    fun phone() {
        // Each test gets a contacts provider before it adds contacts or starts the activity.
        Phone.installContactsProvider()
    }

    @Test
    fun launcherStartsFromTheManifestWithItsInjectedFields() {
        // The Application under test is Aplicacion, which supplies the injection for the
        // activities.
        assertTrue(app is Aplicacion)
        val launch = Phone.launcherIntent()
        assertEquals(MainActivity::class.java.name, launch.component!!.className)

        val activity = Phone.start(launch) as MainActivity

        assertEquals(PreferenceManager.getDefaultSharedPreferences(app), activity.mSharedPreferences)
        assertEquals(app, activity.mContacts.mContext)
        // With no permission granted the activity stays on its own screen, showing the importing
        // status while the request is pending.
        assertEquals(app.getString(R.string.importing_contacts),
                activity.findViewById<TextView>(R.id.txtStatus).text.toString())
        // The request lists all four in the order of MainActivity.PERMISSIONS.
        assertEquals(listOf(Manifest.permission.READ_CONTACTS, Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.READ_CALL_LOG, Manifest.permission.CALL_PHONE),
                shadowOf(activity).lastRequestedPermission.requestedPermissions.toList())
    }

    @Test
    fun firstStartImportsTheVisibleContactsThenOpensTheMenu() {
        // Ana has two numbers and a photo, Hidden is not visible, and the third contact has no
        // name.
        val ana = Phone.addContact("Ana", "600 111 222", "600 999 999", photo = "content://photos/7")
        Phone.addContact("Hidden", "600 333 444", visible = false)
        val unnamed = Phone.addContact(null)
        shadowOf(app).grantPermissions(*MainActivity.PERMISSIONS)

        val main = Phone.start(Phone.launcherIntent()) as MainActivity

        assertEquals(MainMenuActivity::class.java.name, nextStartedActivity().component!!.className)
        // Hidden is left out. Ana keeps only her first number and the photo URI, and the nameless
        // contact is stored with empty strings and both flags false.
        assertEquals(listOf(
                ContactsEntity(unnamed, "", "", "", false, false),
                ContactsEntity(ana, "Ana", "600 111 222", "content://photos/7", false, false)),
                Phone.stored(main.mContacts))
    }

    @Test
    fun laterStartsGoStraightToTheMenuWithoutImportingAgain() {
        Phone.addContact("Ana", "600 111 222")
        shadowOf(app).grantPermissions(*MainActivity.PERMISSIONS)
        Phone.start(Phone.launcherIntent())
        nextStartedActivity()
        // Added after the first import. The flag is set by then, so the second start must not
        // store Bruno.
        Phone.addContact("Bruno", "600 333 444")

        val main = Phone.start(Phone.launcherIntent()) as MainActivity

        assertEquals(MainMenuActivity::class.java.name, nextStartedActivity().component!!.className)
        assertEquals(listOf("Ana"), Phone.stored(main.mContacts).map { it.name })
    }

    @Test
    fun onlyMissingPermissionsAreAskedAndRefusingThePhoneOnesStillImports() {
        Phone.addContact("Ana", "600 111 222")
        // Only READ_CONTACTS is granted up front, so the request holds just the three phone
        // permissions.
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS)
        val main = Phone.start(Phone.launcherIntent()) as MainActivity
        val request = shadowOf(main).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_CALL_LOG,
                Manifest.permission.CALL_PHONE), request.requestedPermissions.toList())
        // Drops anything started so far, so the next started activity is the one caused by the
        // permission result.
        shadowOf(app).clearNextStartedActivities()

        // All three are denied, but MainActivity checks READ_CONTACTS itself, so the import still
        // runs.
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                IntArray(3) { PackageManager.PERMISSION_DENIED })
        assertEquals(MainMenuActivity::class.java.name, nextStartedActivity().component!!.className)
        assertEquals(listOf("Ana"), Phone.stored(main.mContacts).map { it.name })
    }

    @Test
    fun refusedPermissionIsReportedToCrashlyticsAndTheMenuStillOpens() {
        Phone.addContact("Ana", "600 111 222")
        val main = Phone.start(Phone.launcherIntent()) as MainActivity
        val request = shadowOf(main).lastRequestedPermission

        // A single denied result is enough. The activity reads the granted state, not the array,
        // and READ_CONTACTS was never granted.
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                intArrayOf(PackageManager.PERMISSION_DENIED))

        assertEquals(MainMenuActivity::class.java.name, nextStartedActivity().component!!.className)
        // The SecurityException from onImportFailed must reach the log through the LogUtils
        // listener.
        assertTrue(ShadowLog.getLogsForTag("Crashlytics").any { it.throwable is SecurityException })
        assertTrue(Phone.stored(main.mContacts).isEmpty())
        // The failed start leaves the flag unset, so the next launch asks again.
        assertFalse(main.mSharedPreferences.getBoolean(MainActivity.CONTACTS_IMPORTED, false))
    }
}

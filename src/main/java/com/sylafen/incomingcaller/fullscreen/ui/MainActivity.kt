/*
 * Whether the contacts were already imported is kept as a flag in the injected SharedPreferences,
 * and it decides each start. With the flag set, the activity goes straight to the menu. Otherwise
 * it asks only for the missing permissions and waits for onRequestPermissionsResult, or imports at
 * once if none are missing. The import sets the flag only on success. Success, a failed import and
 * a refused READ_CONTACTS all end in openMenu, which also finishes this activity.
 */
package com.sylafen.incomingcaller.fullscreen.ui

import android.Manifest
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.os.Bundle
import android.support.v4.app.ActivityCompat
import android.support.v4.content.ContextCompat
import android.widget.Toast

import com.sylafen.incomingcaller.fullscreen.R
import com.sylafen.incomingcaller.fullscreen.logic.Contacts
import com.sylafen.incomingcaller.fullscreen.utils.mainThread
import com.solvefen.adpps.util.LogUtils

import dagger.android.support.DaggerAppCompatActivity

import io.reactivex.rxkotlin.subscribeBy

import javax.inject.Inject

/**
 * The launcher. The first start asks for the permissions that the app needs and imports the phone's
 * contacts into the database once READ_CONTACTS is granted; every start then goes on to the main menu.
 */
class MainActivity : DaggerAppCompatActivity() {

    /**
     * DaggerAppCompatActivity injects both fields inside super.onCreate, so they must not be read
     * before that call.
     */
    @Inject
    lateinit var mSharedPreferences: SharedPreferences

    @Inject
    lateinit var mContacts: Contacts

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)

        // The flag is written only after a successful import, so a refused permission or a failed
        // import makes the next start try again.
        if (mSharedPreferences.getBoolean(CONTACTS_IMPORTED, false)) return openMenu()
        // Only permissions that are not yet granted are requested. For example, with READ_CONTACTS
        // already granted, the request lists just the other three.
        val missing = PERMISSIONS.filter {
            ContextCompat.checkSelfPermission(this, it) != PackageManager.PERMISSION_GRANTED
        }
        // With all four granted, no dialog is shown and the import starts in this same onCreate.
        if (missing.isEmpty()) importContacts()
        else ActivityCompat.requestPermissions(this, missing.toTypedArray(), PERMISSIONS_REQUEST)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode != PERMISSIONS_REQUEST) return
        // The result arrays are not read. READ_CONTACTS alone decides, so refusing the phone
        // permissions still imports, and any result whose READ_CONTACTS is not granted counts as a
        // failure.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_CONTACTS)
                == PackageManager.PERMISSION_GRANTED) {
            importContacts()
        } else {
            onImportFailed(SecurityException("READ_CONTACTS refused"))
        }
    }

    private fun importContacts() {
        // toList makes the stream succeed once, after every item has been emitted, and observeOn
        // moves that result to the main thread before the preferences write and the activity
        // start. An error skips the flag.
        mContacts.saveContacts().toList().observeOn(mainThread).subscribeBy(
                onError = { onImportFailed(it) },
                onSuccess = {
                    mSharedPreferences.edit().putBoolean(CONTACTS_IMPORTED, true).apply()
                    openMenu()
                }
        )
    }

    /**
     * The error goes to the LogUtils listener when one is set. The flag stays unset, and the user
     * still reaches the menu.
     */
    private fun onImportFailed(error: Throwable) {
        LogUtils.getInstance().listener?.onLog(error)
        Toast.makeText(this, R.string.import_failed, Toast.LENGTH_LONG).show()
        openMenu()
    }

    private fun openMenu() {
        startActivity(Intent(this, MainMenuActivity::class.java))
        // Finishing removes the launcher from the back stack, so leaving the menu does not come
        // back here.
        finish()
    }

    companion object {
        const val CONTACTS_IMPORTED = "contactsImported"
        /**
         * onRequestPermissionsResult ignores results for any other request code.
         */
        const val PERMISSIONS_REQUEST = 1

        /** What the import and the call screens need: the contacts, the call state, the call log and calling. */
        val PERMISSIONS = arrayOf(Manifest.permission.READ_CONTACTS, Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.READ_CALL_LOG, Manifest.permission.CALL_PHONE)
    }
}

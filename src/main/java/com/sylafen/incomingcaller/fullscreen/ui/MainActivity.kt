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

import kotlinx.android.synthetic.main.activity_main.*

import javax.inject.Inject

/**
 * The launcher. The first start imports the phone's contacts into the database; every start then
 * goes on to the main menu.
 */
class MainActivity : DaggerAppCompatActivity() {

    @Inject
    lateinit var mSharedPreferences: SharedPreferences

    @Inject
    lateinit var mContacts: Contacts

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)

        when {
            mSharedPreferences.getBoolean(CONTACTS_IMPORTED, false) -> openMenu()
            ContextCompat.checkSelfPermission(this, Manifest.permission.READ_CONTACTS)
                    == PackageManager.PERMISSION_GRANTED -> importContacts()
            else -> ActivityCompat.requestPermissions(
                    this, arrayOf(Manifest.permission.READ_CONTACTS), READ_CONTACTS_REQUEST)
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode != READ_CONTACTS_REQUEST) return
        if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            importContacts()
        } else {
            onImportFailed(SecurityException("READ_CONTACTS refused"))
        }
    }

    private fun importContacts() {
        mContacts.saveContacts().toList().observeOn(mainThread).subscribeBy(
                onError = { onImportFailed(it) },
                onSuccess = {
                    mSharedPreferences.edit().putBoolean(CONTACTS_IMPORTED, true).apply()
                    openMenu()
                }
        )
    }

    private fun onImportFailed(error: Throwable) {
        LogUtils.getInstance().listener?.onLog(error)
        txtStatus.setText(R.string.import_failed)
        Toast.makeText(this, R.string.import_failed, Toast.LENGTH_LONG).show()
        openMenu()
    }

    private fun openMenu() {
        startActivity(Intent(this, MainMenuActivity::class.java))
        finish()
    }

    companion object {
        const val CONTACTS_IMPORTED = "contactsImported"
        const val READ_CONTACTS_REQUEST = 1
    }
}

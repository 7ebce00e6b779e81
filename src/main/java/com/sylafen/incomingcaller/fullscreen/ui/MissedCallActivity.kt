/*
 * Shows a missed-call screen for a contact passed in the launching intent, with actions to call
 * back or dismiss. onCreate stores the "Contact" extra in mContactsEntity, then loadContact fills
 * the photo and name from it, or finishes the screen when it is missing. The button handlers read
 * the same field afterwards. Back presses are ignored, so the buttons are the in-screen way out.
 */
package com.sylafen.incomingcaller.fullscreen.ui

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.sylafen.incomingcaller.fullscreen.R
import com.sylafen.incomingcaller.fullscreen.db.ContactsEntity
import com.sylafen.incomingcaller.fullscreen.utils.loadImage
import com.sylafen.incomingcaller.fullscreen.utils.onClick
import dagger.android.support.DaggerAppCompatActivity
import kotlinx.android.synthetic.main.activity_missed_call.*

class MissedCallActivity : DaggerAppCompatActivity() {
    var mContactsEntity : ContactsEntity? = null

    /** Called when the activity is first created. */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_missed_call)

        // retrieve data from Intent
        // Without a "Contact" extra this stays null and loadContact finishes the activity.
        mContactsEntity = intent?.extras?.getParcelable("Contact")
        loadContact()

        btnCallback.onClick { onClickRecall() }
        btnDecline.onClick { onClickDecline() }
    }

    // The empty body swallows Back, so it neither finishes nor pops this activity.
    override fun onBackPressed() {

    }

    private fun loadContact() {
        if (mContactsEntity != null) {
            if(mContactsEntity!!.photoPath.isNotEmpty()) {
                imgFoto.loadImage(Uri.parse(mContactsEntity!!.photoPath))
            }

            // An entity with an empty name falls back to its number, so a stranger's call shows
            // the digits instead of a blank label.
            txtName.text = if(mContactsEntity!!.name.isNotEmpty()) mContactsEntity!!.name else mContactsEntity!!.number
        }
        else {
            finish()
        }
    }

    fun onClickRecall() {
        // With no contact the tap does nothing, leaving the screen open.
        if (mContactsEntity != null) {
            // do call via intent
            val intCall = Intent(Intent.ACTION_CALL)
            intCall.data = Uri.parse("tel:" + mContactsEntity!!.number)
            // ACTION_CALL dials at once rather than opening the dialer; without the CALL_PHONE
            // permission startActivity throws a SecurityException.
            startActivity(intCall)
            finish()
        }
    }

    fun onClickDecline() {
        finish()
    }
}

/*
 * Settings screen that changes every saved contact at once: it turns all contacts on or off,
 * clears every contact's picture, or sets a cropped picture on each contact that has none. Button
 * taps start the work; contacts are read through mContacts.loadContactsList and written back one
 * by one with saveContact. Picking a picture happens in two steps, a picker and then a crop
 * screen, and both results arrive in onActivityResult. Turning contacts on first needs
 * notification access through mSpecialAlerts, which may send the user away and bring the flow back
 * later through onActivityResult.
 */
package com.sylafen.incomingcaller.fullscreen.ui

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log

import com.sylafen.incomingcaller.fullscreen.R
import com.sylafen.incomingcaller.fullscreen.logic.Contacts
import com.sylafen.incomingcaller.fullscreen.logic.SpecialAlerts
import com.sylafen.incomingcaller.fullscreen.utils.loadImage
import com.sylafen.incomingcaller.fullscreen.utils.mainThread
import com.sylafen.incomingcaller.fullscreen.utils.onClick
import com.solvefen.adpps.ADpps
import com.theartofdev.edmodo.cropper.CropImage
import com.theartofdev.edmodo.cropper.CropImageView

import dagger.android.support.DaggerAppCompatActivity

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.subscribeBy

import kotlinx.android.synthetic.main.activity_settings.*

import javax.inject.Inject

class SettingsActivity : DaggerAppCompatActivity() {

    @Inject
    lateinit var mSpecialAlerts: SpecialAlerts

    @Inject
    lateinit var mContacts: Contacts

    /**
     * Holds only the subscriptions made in loadButtonEnabled, which onDestroy disposes; it must be
     * created in onCreate before loadButtonEnabled runs, or the add call is skipped on null.
     */
    var compositeDisposable: CompositeDisposable? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_settings)
        compositeDisposable = CompositeDisposable()
        loadButtonEnabled()
        btnEnabledAllContacts.onClick {
            onEnabledAllContacts()
        }
        btnSetDefaultPicture.onClick {
            onDefPictureClick()
        }
        btnDeleteAllPictures.onClick {
            onDeleteAllPics()
        }
        btnBack.onClick {
            onBackPressed()
        }
        ADpps.interstitialWithCount(this)
        ADpps.banner(this, hueco_banner)
    }

    private fun loadButtonEnabled() {
        // Counts the enabled contacts and picks the toggle's icon. Any enabled contact shows the
        // disabled icon, because the next tap would turn everyone off; with none enabled it shows
        // the enabled icon.
        compositeDisposable?.add(mContacts.loadContactsList().filter { it.enabled }.count().observeOn(mainThread).subscribeBy(
                onError = {
                    Log.e("adv", "Error:", it)
                },
                onSuccess = {
                    if (it > 0)
                        btnEnabledAllContacts.loadImage(R.drawable.disabled)
                    else
                        btnEnabledAllContacts.loadImage(R.drawable.enabled)
                }
        ))
    }

    private fun onEnabledAllContacts() {
        // Enabling needs notification access, so the user is sent to grant it first. The result
        // branch for NOTIFICATION_ACCESS_REQUEST calls this method again once access is granted.
        if (!mSpecialAlerts.isNotificationsEnabled()) {
            mSpecialAlerts.openNotificationAccess()
            return
        }

        // Counts the enabled contacts once, then walks the whole list again and saves each
        // contact. The icon is refreshed only after every save completes.
        mContacts.loadContactsList().filter { it.enabled }.count().flatMapCompletable { count ->
            mContacts.loadContactsList().flatMapCompletable {
                // Every contact gets the same value. With 3 contacts of which 1 is enabled, count
                // is 1, so all three are saved as disabled; with 0 enabled, all three become
                // enabled.
                it.enabled = if (count > 0) false else true
                mContacts.saveContact(it)
            }
        }.observeOn(mainThread).subscribeBy(
                onError = {
                    Log.e("adv", "Error:", it)
                },
                onComplete = {
                    loadButtonEnabled()
                }
        )
    }

    private fun onDefPictureClick() {
        // Opens the image picker; its result returns to onActivityResult as
        // PICK_IMAGE_CHOOSER_REQUEST_CODE.
        CropImage.startPickImageActivity(this)
    }

    private fun onDeleteAllPics() {
        // Clears the stored path on every contact and saves each one separately. Contacts cleared
        // here then match the crop branch's filter, so a later default picture reaches all of
        // them.
        mContacts.loadContactsList().map {
            it.photoPath = ""
            it
        }.observeOn(mainThread).subscribeBy(
                onNext = {
                    mContacts.saveContact(it).subscribeBy(
                            onError = {
                                Log.e("adv", "Error:", it)
                            },
                            onComplete = {
                                Log.e("adv", "Saved!")
                            }
                    )
                }
        )
    }

    private fun cropImage(uri: Uri) {
        // The crop frame takes the screen's proportions, for example 1080 by 1920 pixels, so the
        // picture has the same shape as the display. The crop result comes back as
        // CROP_IMAGE_ACTIVITY_REQUEST_CODE.
        CropImage.activity(uri)
            .setGuidelines(CropImageView.Guidelines.ON)
            .setAspectRatio(
                resources.displayMetrics.widthPixels,
                resources.displayMetrics.heightPixels
            )
            .start(this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // A successful pick leads straight into cropping. A cancelled pick or crop falls through
        // every branch and changes nothing.
        if (requestCode == CropImage.PICK_IMAGE_CHOOSER_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            val imageUri = CropImage.getPickImageResultUri(this, data)
            cropImage(imageUri)
        } else if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            val result = CropImage.getActivityResult(data)
            // Only contacts with an empty photoPath receive the cropped image's URI, so contacts
            // that already have their own picture keep it.
            mContacts.loadContactsList().filter {
                it.photoPath == ""
            }.map {
                it.photoPath = result.uri.toString()
                it
            }.observeOn(mainThread).subscribeBy(
                    onNext = {
                        mContacts.saveContact(it).subscribeBy(
                                onError = {
                                    Log.e("adv", "Error:", it)
                                },
                                onComplete = {
                                    Log.e("adv", "Saved!")
                                }
                        )
                    }
            )
        } else if (requestCode == SpecialAlerts.NOTIFICATION_ACCESS_REQUEST) {
            // Back from the notification access screen
            if (mSpecialAlerts.isNotificationsEnabled())
                onEnabledAllContacts()
        }
    }


    override fun onBackPressed() {
        // Passes MainMenuActivity to the ADpps call, then finishes this screen, so the back button
        // does not simply return to the previous entry in the stack.
        ADpps.onBackActivity(this, MainMenuActivity::class.java, null)
        finish()
    }

    override fun onDestroy() {
        // Disposing only cancels the icon-count queries; the saves started by the other handlers
        // are not held here.
        compositeDisposable?.let {
            if (!it.isDisposed)
                it.dispose()
        }
        ADpps.destroy(this)
        super.onDestroy()
    }
}

/*
 * Shows one contact passed in the launching Intent under "contact" and lets the user toggle its
 * full-screen flag and its blocked flag, or replace its photo, saving each change through
 * Contacts.saveContact. The toggles change the entity and the icon at once, then undo both if the
 * save reports an error. A photo change goes through the picker, then onActivityResult, then
 * cropImage, then the crop result, and only then is it saved. Turning the full-screen switch needs
 * notification access; without it the access screen opens, and onActivityResult repeats the toggle
 * once access is granted. All handlers share and change the one contactsEntity in place.
 */
package com.sylafen.incomingcaller.fullscreen.ui

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.sylafen.incomingcaller.fullscreen.R
import com.sylafen.incomingcaller.fullscreen.db.ContactsEntity
import com.sylafen.incomingcaller.fullscreen.logic.Contacts
import com.sylafen.incomingcaller.fullscreen.logic.SpecialAlerts
import com.sylafen.incomingcaller.fullscreen.utils.loadImage
import com.sylafen.incomingcaller.fullscreen.utils.mainThread
import com.sylafen.incomingcaller.fullscreen.utils.onClick
import com.solvefen.adpps.ADpps
import com.theartofdev.edmodo.cropper.CropImage
import com.theartofdev.edmodo.cropper.CropImageView

import dagger.android.support.DaggerAppCompatActivity

import io.reactivex.rxkotlin.subscribeBy

import javax.inject.Inject

import kotlinx.android.synthetic.main.activity_edit_contacts.*

class EditContactsActivity : DaggerAppCompatActivity() {
    @Inject
    lateinit var mContacts: Contacts
    
    @Inject
    lateinit var mSpecialAlerts: SpecialAlerts
    
    // Stays null when the Intent has no "contact" extra; every handler then does nothing.
    var contactsEntity: ContactsEntity? = null
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_edit_contacts)
        ADpps.interstitialWithCount(this)
        ADpps.banner(this, hueco_banner)
        // Must be read before loadResources, which binds the views from it.
        contactsEntity = intent?.extras?.getParcelable("contact")
        loadResources()
        
    }
    
    // Click listeners are attached only inside the let block, so without a contact the buttons
    // stay inert.
    fun loadResources() {
        contactsEntity?.let {
            txtName.text = it.name
            
            Glide.with(this)
                    .load(Uri.parse(it.photoPath))
                    .apply(RequestOptions().placeholder(R.drawable.imagen_base))
                    .into(imgContact)
            
            // The switch icon mirrors the stored flag: enable_yes when enabled, enable_no
            // otherwise.
            Glide.with(this).load(
                    if (it.enabled) R.drawable.enable_yes
                    else R.drawable.enable_no
            ).into(swFullScreen)
            swFullScreen.onClick { onClickSwitch() }
            
            Glide.with(this).load(
                    if (it.blocked) R.drawable.unblock
                    else R.drawable.block
            ).into(btnBlockContact)
            btnBlockContact.onClick { onClickBlock() }
            
            btnEditPicture.onClick { onClickEditImage() }
        }
        
        
    }
    
    fun onClickSwitch()  {
        if (!mSpecialAlerts.isNotificationsEnabled) {
            // The switch is toggled again once notification access comes back
            mSpecialAlerts.openNotificationAccess()
            return
        }
        contactsEntity?.let { cont ->
            Glide.with(this).load(
                    if (cont.enabled) R.drawable.enable_no
                    else R.drawable.enable_yes
            ).into(swFullScreen)
            // The entity is flipped before saving; if the save fails, it and the switch flip back.
            cont.enabled = !cont.enabled
            mContacts.saveContact(cont)
                    .observeOn(mainThread)
                    .subscribeBy({
                        // observeOn(mainThread) makes this error callback run on the main thread,
                        // so it can reset the entity and redraw the icon from the restored value.
                        Log.e("adv", "Error: ", it)
                        cont.enabled = !cont.enabled
                        Glide.with(this).load(if (cont.enabled) R.drawable.enable_yes else R.drawable.enable_no).into(swFullScreen)
                    }, { Log.e("adv", "Saved!") })
        }
        
    }
    
    // Follows the same flip, save and undo-on-error steps as onClickSwitch, but needs no
    // notification access.
    fun onClickBlock() {
        contactsEntity?.let { cont ->
            Glide.with(this).load(
                    if (cont.blocked) R.drawable.block
                    else R.drawable.unblock
            ).into(btnBlockContact)
            cont.blocked = !cont.blocked
            mContacts.saveContact(cont)
                    .observeOn(mainThread)
                    .subscribeBy({
                        Log.e("adv", "Error: ", it)
                        cont.blocked = !cont.blocked
                        Glide.with(this).load(if (cont.blocked) R.drawable.unblock else R.drawable.block).into(btnBlockContact)
                    }, { Log.e("adv", "Saved!") })
        }
        
    }
    
    fun onClickEditImage() {
        CropImage.startPickImageActivity(this)
    }
    
    // Uses the screen's pixel size as the crop ratio; on a 1080 by 1920 screen the crop box keeps
    // those proportions.
    fun cropImage(uri: Uri) {
        CropImage.activity(uri)
                .setGuidelines(CropImageView.Guidelines.ON)
                .setAspectRatio(resources.displayMetrics.widthPixels, resources.displayMetrics.heightPixels)
                .start(this)
    }
    
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // A cancelled pick or crop leaves the photo unchanged.
        if (requestCode == CropImage.PICK_IMAGE_CHOOSER_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            // The picked image is sent straight to cropping; it is not saved yet.
            val imageUri = CropImage.getPickImageResultUri(this, data)
            
            cropImage(imageUri)
        } else if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            val result = CropImage.getActivityResult(data)
            contactsEntity?.let { cont ->
                cont.photoPath = result.uri.toString()
                mContacts.saveContact(cont)
                        .observeOn(mainThread)
                        .subscribeBy(
                                onError = { Log.e("adv", "Error: ", it) },
                                onComplete = {
                                    imgContact.loadImage(Uri.parse(cont.photoPath))
                                }
                        )
            }
            
        }else if(requestCode == SpecialAlerts.NOTIFICATION_ACCESS_REQUEST) {
            // The result code is not checked; access is tested again, and only if it is now
            // granted does onClickSwitch run and flip the switch.
            if (mSpecialAlerts.isNotificationsEnabled) {
                onClickSwitch()
            }
        }
        
    }
    
    override fun onBackPressed() {
        // Navigation goes through ADpps.onBackActivity, and the activity then finishes itself
        // instead of calling super.onBackPressed.
        ADpps.onBackActivity(this, ContactsListActivity::class.java, null)
        finish()
    }
    
    override fun onDestroy() {
        // ADpps is released before super.onDestroy runs.
        ADpps.destroy(this)
        super.onDestroy()
    }
}

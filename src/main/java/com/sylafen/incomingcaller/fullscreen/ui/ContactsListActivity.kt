/*
 * Streams contacts from the injected Contacts source into a list and shows them in a RecyclerView
 * once loading completes. Tapping a row opens the editor and closes this screen. ADpps calls run
 * at creation, on back navigation and on destruction. The load subscription is kept so that
 * onDestroy can dispose it.
 */
package com.sylafen.incomingcaller.fullscreen.ui

import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.util.Log
import android.view.View
import com.sylafen.incomingcaller.fullscreen.R
import com.sylafen.incomingcaller.fullscreen.db.ContactsEntity
import com.sylafen.incomingcaller.fullscreen.logic.Contacts
import com.sylafen.incomingcaller.fullscreen.utils.mainThread
import com.sylafen.incomingcaller.fullscreen.utils.onClick
import com.sylafen.incomingcaller.fullscreen.views.ContactsListAdapter
import com.solvefen.adpps.ADpps
import dagger.android.support.DaggerAppCompatActivity
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy
import kotlinx.android.synthetic.main.activity_list_contacts.*
import javax.inject.Inject

class ContactsListActivity : DaggerAppCompatActivity() {
    
    /**
     * Filled one item per onNext. The adapter is built only on completion, so the progress bar
     * stays up until the whole list is read.
     */
    var contactsEntities: ArrayList<ContactsEntity>? = null
    var contactsListAdapter: ContactsListAdapter? = null
    private var loading: Disposable? = null

    @Inject
    lateinit var mContacts: Contacts

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_list_contacts)

        ADpps.interstitialWithCount(this)
        ADpps.banner(this, this.hueco_banner)

        contactsEntities = ArrayList()

        // Results are observed on the main thread so the callbacks can touch the list and views.
        // On error, the failure is only logged and onComplete never runs, so the progress bar
        // stays visible.
        loading = mContacts.loadContactsList().observeOn(mainThread).subscribeBy(
            onNext = { contactsEntity ->
                contactsEntities?.add(contactsEntity)
            },
            onError = { error ->
                Log.e("adv", "Error al leer: ", error)
            },
            onComplete = {
                contactsEntities?.let {
                    contactsListAdapter = ContactsListAdapter(it){ p -> onItemListenerAdapter(p) }
                    rcvContacts.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
                    rcvContacts.adapter = contactsListAdapter
                    pbLoading.visibility = View.GONE
                    rcvContacts.visibility = View.VISIBLE
                }
            }
        )



        btnBack.onClick { onBackPressed() }

    }

// listener adapter

    fun onItemListenerAdapter(contactsEntity: ContactsEntity){
        val intent = Intent(this, EditContactsActivity::class.java)
        // The tapped entity is passed under the "contact" key, and finish() drops this screen from
        // the back stack.
        intent.putExtra("contact", contactsEntity)
        startActivity(intent)
        finish()
    }


    /**
     * Back goes to MainMenuActivity through ADpps instead of the default pop, then this activity
     * finishes.
     */
    override fun onBackPressed() {
        ADpps.onBackActivity(this, MainMenuActivity::class.java, null)
        finish()
    }

    override fun onDestroy() {
        // Disposing stops a still-running load from calling back into a destroyed activity's
        // views.
        loading?.dispose()
        ADpps.destroy(this)
        super.onDestroy()
    }
}

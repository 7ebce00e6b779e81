/*
 * Wraps a contacts DAO in RxJava streams: stored contacts are read on ioThread, and a single
 * contact is updated inside a Completable. An import fetches device contacts through RxContacts,
 * keeps only those in a visible group, converts each to a ContactsEntity and inserts it. No work
 * happens until a caller subscribes.
 */
package com.sylafen.incomingcaller.fullscreen.logic

import android.content.Context
import com.sylafen.incomingcaller.fullscreen.db.ContactsDB
import com.sylafen.incomingcaller.fullscreen.db.ContactsEntity
import com.sylafen.incomingcaller.fullscreen.utils.ioThread
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import ir.mirrajabi.rxcontacts.RxContacts

class Contacts(val mContext: Context, val mContactsDB : ContactsDB) {
    /**
     * Flattening the fetched list emits each stored contact separately, so an empty table emits
     * nothing.
     */
    fun loadContactsList(): Observable<ContactsEntity> = mContactsDB.contactsDAO().getAllContacts()
        .subscribeOn(ioThread).toObservable().flatMapIterable { list -> list }

    fun getContact(id : Long): Maybe<ContactsEntity> = mContactsDB.contactsDAO().getContactById(id)
        .subscribeOn(ioThread)

    fun saveContact(contactsEntity : ContactsEntity): Completable = Completable.create { emitter ->
        mContactsDB.contactsDAO().updateContact(contactsEntity)
        // Completion is signalled only after updateContact has returned.
        emitter.onComplete() }.subscribeOn(ioThread)

    /**
     * A missing name becomes "", only the first phone number is kept, the photo is stored as its
     * string or "", both flags start false, and each emitted Long is the insert call's result.
     */
    fun saveContacts(): Observable<Long> = RxContacts.fetch(mContext)
        .subscribeOn(Schedulers.io())
        .filter { it.inVisibleGroup == 1 }
        .map { contact ->
            ContactsEntity(
                contact.id, contact.displayName?:"",
                contact.phoneNumbers.run { if (isEmpty()) "" else this[0] },
                contact.photo.run { if (this == null) "" else this.toString() },
                false,
                false
            )
        }
        .map { mContactsDB.contactsDAO().insertContact(it) }
}

/*
 * Declares the Room queries and writes for the contacts table; each call runs against
 * ContactsEntity rows keyed by their id.
 */
package com.sylafen.incomingcaller.fullscreen.db

import android.arch.persistence.room.Dao
import android.arch.persistence.room.Delete
import android.arch.persistence.room.Insert
import android.arch.persistence.room.OnConflictStrategy
import android.arch.persistence.room.Query
import android.arch.persistence.room.Update

import io.reactivex.Maybe

@Dao
interface ContactsDAO {

    /**
     * Names are compared with NOCASE, so for example "alice" and "Bob" sort as alice, Bob.
     */
    @Query("SELECT * FROM contacts ORDER BY name COLLATE NOCASE ASC")
    fun getAllContacts(): Maybe<List<ContactsEntity>>

    /**
     * The Maybe completes without a value when no row has this id.
     */
    @Query("SELECT * FROM contacts WHERE id = :id")
    fun getContactById(id: Long): Maybe<ContactsEntity>

    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun updateContact(contact: ContactsEntity)

    @Delete
    fun deleteContact(contact: ContactsEntity)

    /**
     * Because ids are not generated, a row whose id already exists is skipped and the call returns
     * -1.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertContact(contact: ContactsEntity): Long

}

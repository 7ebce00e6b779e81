/*
 * Provides the Room database and the Contacts object built on it, both singletons, so the whole
 * graph shares one ContactsDB instance.
 */
package com.sylafen.incomingcaller.fullscreen.dagger.modules

import android.arch.persistence.room.Room
import android.content.Context

import com.sylafen.incomingcaller.fullscreen.db.ContactsDB
import com.sylafen.incomingcaller.fullscreen.logic.Contacts

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
class StorageModule {

    @Provides
    @Singleton
    fun provideDB(context: Context): ContactsDB = Room.databaseBuilder(context, ContactsDB::class.java, "contactsDB").build()

    @Provides
    @Singleton
    fun providesContacts(context: Context, contactsDB: ContactsDB): Contacts = Contacts(context, contactsDB)

}

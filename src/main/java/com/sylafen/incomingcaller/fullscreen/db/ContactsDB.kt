/*
 * Room database holding the single contacts table and exposing its DAO.
 */
package com.sylafen.incomingcaller.fullscreen.db

import android.arch.persistence.room.Database
import android.arch.persistence.room.RoomDatabase

/**
 * Changing the entity's columns needs a higher version and a migration.
 */
@Database(entities = [ContactsEntity::class], version = 1)
abstract class ContactsDB : RoomDatabase() {

    abstract fun contactsDAO(): ContactsDAO

}

/*
 * Defines a stored contact row that can also be passed between Android components as a Parcelable.
 * The Parcel constructor and writeToParcel must handle the fields in the same order and with the
 * same types. The CREATOR companion lets Android rebuild instances from a parcel.
 */
package com.sylafen.incomingcaller.fullscreen.db

import android.arch.persistence.room.Entity
import android.arch.persistence.room.PrimaryKey
import android.os.Parcel
import android.os.Parcelable

/**
 * The caller must supply the id, since autoGenerate is false.
 */
@Entity(tableName = "contacts")
data class ContactsEntity(
        @PrimaryKey(autoGenerate = false)
        val id: Long,
        var name: String = "",
        var number: String = "",
        var photoPath: String = "",
        var enabled: Boolean,
        var blocked: Boolean
) : Parcelable {

    /**
     * Reads fields in exactly the order writeToParcel writes them. A null string in the parcel
     * throws here because of the non-null assertions.
     */
    constructor(parcel: Parcel) : this(
            parcel.readLong(),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readByte() != 0.toByte(),
            parcel.readByte() != 0.toByte()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(name)
        parcel.writeString(number)
        parcel.writeString(photoPath)
        // Booleans travel as one byte each, with 1 for true and 0 for false.
        parcel.writeByte(if (enabled) 1 else 0)
        parcel.writeByte(if (blocked) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Parcelable code looks up this static field by name, so the companion is named CREATOR.
     */
    companion object CREATOR : Parcelable.Creator<ContactsEntity> {
        override fun createFromParcel(parcel: Parcel): ContactsEntity {
            return ContactsEntity(parcel)
        }

        override fun newArray(size: Int): Array<ContactsEntity?> {
            return arrayOfNulls(size)
        }
    }
}

/*
 * Carries a hold value with its owner id and a random UUID id, and makes it an Android Parcelable
 * through the CREATOR companion.
 */
package com.tallaza.breathholdbe.domain.relations

import android.os.Parcel
import android.os.Parcelable
import java.util.UUID

data class WonkaCycle(val hold: Long, val wonkaOwnerId: String, val id: String = UUID.randomUUID().toString()) :
    Parcelable {
    /**
     * Reads the fields in the same order writeToParcel writes them, so changing either order
     * breaks round trips, and the !! calls throw on a null string.
     */
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readString()!!,
        parcel.readString()!!,
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(hold)
        parcel.writeString(wonkaOwnerId)
        parcel.writeString(id)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<WonkaCycle> {
        override fun createFromParcel(parcel: Parcel): WonkaCycle {
            return WonkaCycle(parcel)
        }

        override fun newArray(size: Int): Array<WonkaCycle?> {
            return arrayOfNulls(size)
        }
    }
}

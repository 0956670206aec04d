/*
 * Breathing pattern with a color and duration for each of inhale, retain, exhale and sustain, plus
 * totals, cycles and category. As a Parcelable, writeToParcel flattens the fields and CREATOR
 * rebuilds them in the same fixed order.
 */
package com.tallaza.breathholdbe.domain.workout

import android.os.Parcel
import android.os.Parcelable
import java.util.UUID

data class Breathing(
    var name: String,
    var inhaleColor: Int,
    var retainColor: Int,
    var exhaleColor: Int,
    var sustainColor: Int,
    var inhaleTime: Long,
    var retainTime: Long,
    var exhaleTime: Long,
    var sustainTime: Long,
    var totalTime: Long,
    var cycles: Int,
    var categoryOwnerId: String,
    var categoryName: String,
    var isComplex: Boolean = false,
    override var id: String = UUID.randomUUID().toString()
) : Exercisable, Parcelable {

    /**
     * The reader is positional, so any field added, removed or reordered here must be mirrored in
     * createFromParcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeInt(inhaleColor)
        parcel.writeInt(retainColor)
        parcel.writeInt(exhaleColor)
        parcel.writeInt(sustainColor)
        parcel.writeLong(inhaleTime)
        parcel.writeLong(retainTime)
        parcel.writeLong(exhaleTime)
        parcel.writeLong(sustainTime)
        parcel.writeLong(totalTime)
        parcel.writeInt(cycles)
        parcel.writeString(categoryOwnerId)
        parcel.writeString(categoryName)
        // Sent as an int, 1 for true and 0 for false; the reader treats any nonzero value as true.
        parcel.writeInt(if (isComplex) 1 else 0)
        parcel.writeString(id)
    }

    /**
     * Returning 0 reports no special contents such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Breathing> {
        override fun createFromParcel(parcel: Parcel): Breathing {
            // Arguments follow the constructor order, which matches the write order; each !!
            // throws if a string comes back null.
            return Breathing(
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readLong(),
                parcel.readLong(),
                parcel.readLong(),
                parcel.readLong(),
                parcel.readLong(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<Breathing?> {
            return arrayOfNulls(size)
        }
    }
}

/*
 * Holds one saved table-based breath-hold result and lets it cross Android component boundaries as
 * a Parcelable. writeToParcel flattens every constructor field into a Parcel. The nested Creator
 * rebuilds an instance by reading the same fields back in the same order. CREATOR exposes that
 * Creator to the platform.
 */
package com.tallaza.breathholdbe.domain.history

import android.os.Parcel
import android.os.Parcelable
import java.util.Calendar
import java.util.Date
import java.util.UUID

data class TableBestTimeHistory(
    override val totalHoldTime: Long,
    val contractionStartedInMillis: Long,
    val recordType: String,
    override val totalTime: Long,
    val color: Int = -1,
    override val name: String = "",
    override var quality: Int = -1,
    override var note: String = "",
    override val dateCreated: Date = Calendar.getInstance().time,
    override var minHr: Int? = null,
    override var maxHr: Int? = null,
    override var averageHr: Int? = null,
    override var hrValues: String? = null,
    override val id: String = UUID.randomUUID().toString()
) : Parcelable, BaseHistory {

    /**
     * Field order here is a contract with createFromParcel. Reordering, adding or removing a write
     * without the matching read shifts every later value into the wrong field.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            writeLong(totalHoldTime)
            writeLong(contractionStartedInMillis)
            writeString(recordType)
            writeLong(totalTime)
            writeInt(color)
            writeString(name)
            writeInt(quality)
            writeString(note)
            // The Date goes through Java serialization, so createFromParcel must read it with
            // readSerializable and cast it back to Date.
            writeSerializable(dateCreated)
            // Nullable heart rate values are written as a presence flag followed by the value
            if (minHr != null) {
                writeInt(1)
                writeInt(minHr!!)
            } else {
                writeInt(0)
            }
            if (maxHr != null) {
                writeInt(1)
                writeInt(maxHr!!)
            } else {
                writeInt(0)
            }
            if (averageHr != null) {
                writeInt(1)
                writeInt(averageHr!!)
            } else {
                writeInt(0)
            }
            // hrValues is nullable and relies on writeString storing null, while id is never null
            // and is read back with a non-null assertion.
            writeString(hrValues)
            writeString(id)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<TableBestTimeHistory> {
        override fun createFromParcel(parcel: Parcel): TableBestTimeHistory {
            return TableBestTimeHistory(
                parcel.readLong(),
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readLong(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readSerializable() as Date,
                parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
                parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
                parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
                parcel.readString(),
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<TableBestTimeHistory?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TableBestTimeHistory> = Creator()
    }
}

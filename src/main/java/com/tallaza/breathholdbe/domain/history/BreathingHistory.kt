/*
 * Holds one breathing session with its four phase durations, category, workout link and optional
 * heart-rate data, and makes it Parcelable. writeToParcel and Creator.createFromParcel share one
 * fixed field order, so they must change together. New records default to quality -1, an empty
 * note, the current time and a random UUID id.
 */
package com.tallaza.breathholdbe.domain.history

import android.os.Parcel
import android.os.Parcelable

import java.util.Calendar
import java.util.Date
import java.util.UUID

data class BreathingHistory(
    override val name: String,
    override val totalHoldTime: Long,
    var inhaleMillis: Long,
    var retainMillis: Long,
    var exhaleMillis: Long,
    var sustainMillis: Long,
    val category: String,
    val categoryColor: Int,
    override val totalTime: Long,
    var workoutId: String,
    override var quality: Int = -1,
    override var note: String = "",
    override val dateCreated: Date = Calendar.getInstance().time,
    override var minHr: Int? = null,
    override var maxHr: Int? = null,
    override var averageHr: Int? = null,
    override var hrValues: String? = null,
    override val id: String = UUID.randomUUID().toString()
) : BaseHistory, Parcelable {

    /**
     * Each write here must match the read at the same position in createFromParcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeLong(totalHoldTime)
        parcel.writeLong(inhaleMillis)
        parcel.writeLong(retainMillis)
        parcel.writeLong(exhaleMillis)
        parcel.writeLong(sustainMillis)
        parcel.writeString(category)
        parcel.writeInt(categoryColor)
        parcel.writeLong(totalTime)
        parcel.writeString(workoutId)
        parcel.writeInt(quality)
        parcel.writeString(note)
        parcel.writeSerializable(dateCreated)
        // A nullable Int is written as a flag (1 for present, 0 for absent), and the value follows
        // only when present. For example, minHr = 58 writes 1 then 58, while null writes just 0.
        if (minHr != null) {
            parcel.writeInt(1)
            parcel.writeInt(minHr!!)
        } else {
            parcel.writeInt(0)
        }
        if (maxHr != null) {
            parcel.writeInt(1)
            parcel.writeInt(maxHr!!)
        } else {
            parcel.writeInt(0)
        }
        if (averageHr != null) {
            parcel.writeInt(1)
            parcel.writeInt(averageHr!!)
        } else {
            parcel.writeInt(0)
        }
        // hrValues may be null and is written without a flag; the reader keeps it nullable, unlike
        // the other strings, which it reads with !!.
        parcel.writeString(hrValues)
        parcel.writeString(id)
    }

    override fun describeContents(): Int {
        return 0

    }

    class Creator : Parcelable.Creator<BreathingHistory> {
        override fun createFromParcel(parcel: Parcel): BreathingHistory {

            // Arguments are positional. For each heart-rate field, a second readInt runs only when
            // the flag read first is non-zero.
            return BreathingHistory(
                parcel.readString()!!,
                parcel.readLong(),
                parcel.readLong(),
                parcel.readLong(),
                parcel.readLong(),
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readSerializable() as Date,
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<BreathingHistory?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BreathingHistory> = Creator()
    }
}

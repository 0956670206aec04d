/*
 * History holds one breath-hold session record: hold and total times, averages, optional
 * heart-rate figures, user quality and note, and links to a workout and a breathing entry. It
 * implements Parcelable so Android can pass it between components. writeToParcel writes the fields
 * in a fixed order and CREATOR reads them back in that same order, so adding or reordering a field
 * means changing both together.
 */
package com.tallaza.breathholdbe.domain.history

import android.os.Parcel
import android.os.Parcelable
import java.util.Calendar
import java.util.Date
import java.util.UUID

/**
 * By default dateCreated is the construction time and id is a fresh random UUID, so two records
 * built from the same values still differ in id.
 */
data class History(
    override val name: String,
    override val totalHoldTime: Long,
    val averageContractionStarted: Long,
    val averageHoldTime: Long,
    val singleLongestHoldTime: Long,
    override val totalTime: Long,
    val historyType: String,
    var workoutId: String,
    val breathingId: String,
    override val dateCreated: Date = Calendar.getInstance().time,
    override var quality: Int = -1,
    override var note: String = "",
    override var minHr: Int? = null,
    override var maxHr: Int? = null,
    override var averageHr: Int? = null,
    override var hrValues: String? = null,
    override var id: String = UUID.randomUUID().toString()
) : BaseHistory, Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeLong(totalHoldTime)
        parcel.writeLong(averageContractionStarted)
        parcel.writeLong(averageHoldTime)
        parcel.writeLong(singleLongestHoldTime)
        parcel.writeLong(totalTime)
        parcel.writeString(historyType)
        parcel.writeString(workoutId)
        parcel.writeString(breathingId)
        // The Date goes through Java serialization, and createFromParcel casts it back to Date.
        parcel.writeSerializable(dateCreated)
        parcel.writeInt(quality)
        parcel.writeString(note)
        // Nullable ints are written as a presence flag followed by the value
        if (minHr != null) { parcel.writeInt(1); parcel.writeInt(minHr!!) } else parcel.writeInt(0)
        if (maxHr != null) { parcel.writeInt(1); parcel.writeInt(maxHr!!) } else parcel.writeInt(0)
        if (averageHr != null) { parcel.writeInt(1); parcel.writeInt(averageHr!!) } else parcel.writeInt(0)
        // hrValues is the only string read back without !!, so it is the only one that can come
        // back null.
        parcel.writeString(hrValues)
        parcel.writeString(id)
    }

    /**
     * Zero means the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<History> {
        override fun createFromParcel(parcel: Parcel): History {
            // Arguments are positional and must follow the write order, and each nullable
            // heart-rate value reads its flag first and only then its int.
            return History(
                parcel.readString()!!,
                parcel.readLong(),
                parcel.readLong(),
                parcel.readLong(),
                parcel.readLong(),
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readSerializable() as Date,
                parcel.readInt(),
                parcel.readString()!!,
                if (parcel.readInt() != 0) parcel.readInt() else null,
                if (parcel.readInt() != 0) parcel.readInt() else null,
                if (parcel.readInt() != 0) parcel.readInt() else null,
                parcel.readString(),
                parcel.readString()!!
            )
        }

        /**
         * This lets Android build typed arrays when unparcelling lists of History.
         */
        override fun newArray(size: Int): Array<History?> {
            return arrayOfNulls(size)
        }
    }
}

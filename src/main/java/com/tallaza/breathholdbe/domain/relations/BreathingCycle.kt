/*
 * Holds the four phase durations of one breathing cycle in milliseconds and makes the cycle
 * Parcelable, so it can be written to and rebuilt from an Android Parcel. writeToParcel and
 * createFromParcel must handle the six fields in the same order.
 */
package com.tallaza.breathholdbe.domain.relations

import android.os.Parcel
import android.os.Parcelable
import java.util.UUID

data class BreathingCycle(
    var inhaleMillis: Long,
    var retainMillis: Long,
    var exhaleMillis: Long,
    var sustainMillis: Long,
    val breathingOwnerId: String,
    val cycleId: String = UUID.randomUUID().toString()
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<BreathingCycle> {
        /**
         * Reads the fields in the order writeToParcel writes them; the !! throws if either string
         * comes back null.
         */
        override fun createFromParcel(parcel: Parcel) = BreathingCycle(
            inhaleMillis = parcel.readLong(),
            retainMillis = parcel.readLong(),
            exhaleMillis = parcel.readLong(),
            sustainMillis = parcel.readLong(),
            breathingOwnerId = parcel.readString()!!,
            cycleId = parcel.readString()!!
        )
        override fun newArray(size: Int) = arrayOfNulls<BreathingCycle>(size)
    }
    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeLong(inhaleMillis)
        writeLong(retainMillis)
        writeLong(exhaleMillis)
        writeLong(sustainMillis)
        writeString(breathingOwnerId)
        writeString(cycleId)
    }
}

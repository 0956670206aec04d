/*
 * Pairs a Wonka with every WonkaCycle whose wonkaOwnerId equals its id, as Room loads them, and
 * makes the pair writable to a Parcel.
 */
package com.tallaza.breathholdbe.domain.workout

import android.os.Parcelable
import androidx.room.Embedded
import androidx.room.Relation
import com.tallaza.breathholdbe.domain.relations.WonkaCycle
import kotlinx.android.parcel.Parcelize

@Parcelize
class WonkaAndCycles(
    @Embedded val wonka: Wonka,
    @Relation(
        parentColumn = "id",
        entityColumn = "wonkaOwnerId"
    )
    val wonkaCycles: List<WonkaCycle>
): Parcelable

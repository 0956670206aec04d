/*
 * Describes a Wonka workout's timing, cycle and step settings as a Parcelable value that satisfies
 * Exercisable.
 */
package com.tallaza.breathholdbe.domain.workout

import android.os.Parcelable
import androidx.room.PrimaryKey
import kotlinx.android.parcel.Parcelize
import java.util.UUID

/**
 * Each instance built without an explicit id gets a new random UUID string as its primary key.
 */
@Parcelize
data class Wonka(
    val name: String,
    val preparationTime:Long,
    val firstHold : Long,
    val cycles: Int,
    val everyCycle: Int,
    val sign: String,
    val bySecond: Int,
    var breathingId : String = "-1",
    @PrimaryKey
    override var id: String = UUID.randomUUID().toString()
) :Exercisable, Parcelable

package com.tallaza.breathholdbe.domain.workout

import androidx.room.Embedded
import androidx.room.Relation
import com.tallaza.breathholdbe.domain.relations.O2Cycle

/**
 * Room fills o2Cycles with every O2Cycle row whose o2OwnerId matches this O2's id.
 */
data class O2AndCycles(
    @Embedded val o2: O2,
    @Relation(
        parentColumn = "id",
        entityColumn  = "o2OwnerId"
    )
    val o2Cycles: List<O2Cycle>,
)

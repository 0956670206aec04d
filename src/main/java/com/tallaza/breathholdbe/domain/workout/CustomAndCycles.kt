package com.tallaza.breathholdbe.domain.workout

import androidx.room.Embedded
import androidx.room.Relation
import com.tallaza.breathholdbe.domain.relations.CustomCycle

/**
 * Room loads the Custom row plus every CustomCycle whose customOwnerId equals its id.
 */
data class CustomAndCycles(
    @Embedded val custom: Custom,
    @Relation(
        parentColumn = "id",
        entityColumn = "customOwnerId"
    )
    val customCycles: List<CustomCycle>
)

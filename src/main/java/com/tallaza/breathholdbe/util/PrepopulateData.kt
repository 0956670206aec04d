/*
 * Declares fixed lists of workout records, their per-cycle rows, sound sets and quotes, built only
 * from constructors and a few generator calls. Child lists link to parents by list index, copying
 * id and sometimes name or totalTime from entries such as categories[1] or breathings[2]. Kotlin
 * initializes a file's top-level properties in textual order, so each list must stay below the
 * lists its initializer reads. Durations are milliseconds. Each header's totalTime and cycles are
 * written by hand to match the rows that carry its id, so an edit must change both.
 */
package com.tallaza.breathholdbe.util

import com.tallaza.breathholdbe.R
import com.tallaza.breathholdbe.customclasses.SoundResources
import com.tallaza.breathholdbe.domain.relations.BreathHoldCycle
import com.tallaza.breathholdbe.domain.relations.BreathingCategory
import com.tallaza.breathholdbe.domain.relations.BreathingCycle
import com.tallaza.breathholdbe.domain.relations.WonkaCycle
import com.tallaza.breathholdbe.domain.reminder.Message
import com.tallaza.breathholdbe.domain.workout.BreathHold
import com.tallaza.breathholdbe.domain.workout.Breathing
import com.tallaza.breathholdbe.domain.workout.CO2AndCycles
import com.tallaza.breathholdbe.domain.workout.O2AndCycles
import com.tallaza.breathholdbe.domain.workout.Wonka

/**
 * Six categories. Breathings pick a category by list index: indexes 1 to 5 are used here, and no
 * breathing uses index 0. Inserting or reordering entries therefore moves workouts into other
 * categories. Each color literal exceeds Int.MAX_VALUE and is therefore a Long. toInt() keeps its
 * low 32 bits, which gives the negative Int form of the packed ARGB color Android uses, with ff as
 * a fully opaque alpha byte.
 */
val categories = listOf(
    BreathingCategory(name = "Uncategorized", color = 0xff00b8d4.toInt()),
    BreathingCategory(name = "Table Assist", color = 0xfff424d8.toInt()),
    BreathingCategory(name = "Hold Assist", color = 0xff304ffe.toInt()),
    BreathingCategory(name = "Relax", color = 0xff54d798.toInt()),
    BreathingCategory(name = "Balance", color = 0xffffea00.toInt()),
    BreathingCategory(name = "Energize", color = 0xffd50000.toInt())
)

/**
 * Seventeen breathing workouts, all with the same four phase colors. totalTime equals inhale +
 * retain + exhale + sustain summed over the workout's rows in breathingCycles, and cycles equals
 * the row count. For example, Box Breathing is 10 × 16000 + 10 × 20000 + 10 × 24000 = 600000 over
 * 30 rows. Header phase times equal the first row. isComplex = true is set on exactly the entries
 * whose rows differ from the header times, through a changed final cycle, later blocks or per-row
 * steps. The rest repeat the header values on every row and leave isComplex to its default.
 * categoryOwnerId and categoryName always come from the same categories index.
 */
val breathings = listOf(
    //  inhale hold prep
    Breathing(
        name = "Inhale Hold Prep",
        inhaleColor = 0xff00b8d4.toInt(),
        retainColor = 0xff00c853.toInt(),
        exhaleColor = 0xff0091ea.toInt(),
        sustainColor = 0xffffd600.toInt(),
        inhaleTime = 2500L,
        retainTime = 1000L,
        exhaleTime = 3500L,
        sustainTime = 1000L,
        totalTime = 60500L,
        cycles = 8,
        categoryOwnerId = categories[1].id,
        categoryName = categories[1].name,
        isComplex = true
    ),
    //  exhale hold prep
    Breathing(
        name = "Exhale Hold Prep",
        inhaleColor = 0xff00b8d4.toInt(),
        retainColor = 0xff00c853.toInt(),
        exhaleColor = 0xff0091ea.toInt(),
        sustainColor = 0xffffd600.toInt(),
        inhaleTime = 2500L,
        retainTime = 1000L,
        exhaleTime = 3500L,
        sustainTime = 1000L,
        totalTime = 61500L,
        cycles = 8,
        categoryOwnerId = categories[1].id,
        categoryName = categories[1].name,
        isComplex = true
    ),
    
    //  BOF slow
    Breathing(
        name = "Breath of Fire Slow",
        inhaleColor = 0xff00b8d4.toInt(),
        retainColor = 0xff00c853.toInt(),
        exhaleColor = 0xff0091ea.toInt(),
        sustainColor = 0xffffd600.toInt(),
        inhaleTime = 2000L,
        retainTime = 0L,
        exhaleTime = 1800L,
        sustainTime = 0L,
        totalTime = 138100L,
        cycles = 35,
        categoryOwnerId = categories[2].id,
        categoryName = categories[2].name,
        isComplex = true
    
    ),
    //  BOF normal
    Breathing(
        name = "Breath of Fire",
        inhaleColor = 0xff00b8d4.toInt(),
        retainColor = 0xff00c853.toInt(),
        exhaleColor = 0xff0091ea.toInt(),
        sustainColor = 0xffffd600.toInt(),
        inhaleTime = 1400L,
        retainTime = 0L,
        exhaleTime = 1700L,
        sustainTime = 0L,
        totalTime = 130500L,
        cycles = 40,
        categoryOwnerId = categories[2].id,
        categoryName = categories[2].name,
        isComplex = true
    ),
    //  BOF fast
    Breathing(
        name = "Breath of Fire Fast",
        inhaleColor = 0xff00b8d4.toInt(),
        retainColor = 0xff00c853.toInt(),
        exhaleColor = 0xff0091ea.toInt(),
        sustainColor = 0xffffd600.toInt(),
        inhaleTime = 1200L,
        retainTime = 0L,
        exhaleTime = 1500L,
        sustainTime = 0L,
        totalTime = 115300L,
        cycles = 40,
        categoryOwnerId = categories[2].id,
        categoryName = categories[2].name,
        isComplex = true
    ),
    //  Buteyko
    Breathing(
        name = "Buteyko",
        inhaleColor = 0xff00b8d4.toInt(),
        retainColor = 0xff00c853.toInt(),
        exhaleColor = 0xff0091ea.toInt(),
        sustainColor = 0xffffd600.toInt(),
        inhaleTime = 3000L,
        retainTime = 1000L,
        exhaleTime = 4000L,
        sustainTime = 7000L,
        totalTime = 441500L,
        cycles = 25,
        categoryOwnerId = categories[4].id,
        categoryName = categories[4].name,
        isComplex = true
    ),
    //  Exercise Recovery
    Breathing(
        name = "Exercise Recovery",
        inhaleColor = 0xff00b8d4.toInt(),
        retainColor = 0xff00c853.toInt(),
        exhaleColor = 0xff0091ea.toInt(),
        sustainColor = 0xffffd600.toInt(),
        inhaleTime = 2000L,
        retainTime = 0L,
        exhaleTime = 2000L,
        sustainTime = 0L,
        totalTime = 440000L,
        cycles = 48,
        categoryOwnerId = categories[4].id,
        categoryName = categories[4].name,
        isComplex = true
    ),
    //  Exercise Preparation
    Breathing(
        name = "Exercise Preparation",
        inhaleColor = 0xff00b8d4.toInt(),
        retainColor = 0xff00c853.toInt(),
        exhaleColor = 0xff0091ea.toInt(),
        sustainColor = 0xffffd600.toInt(),
        inhaleTime = 3000L,
        retainTime = 6000L,
        exhaleTime = 6000L,
        sustainTime = 3000L,
        totalTime = 450000L,
        cycles = 25,
        categoryOwnerId = categories[5].id,
        categoryName = categories[5].name
    ),
    //  Relax
    Breathing(
        name = "Relax",
        inhaleColor = 0xff00b8d4.toInt(),
        retainColor = 0xff00c853.toInt(),
        exhaleColor = 0xff0091ea.toInt(),
        sustainColor = 0xffffd600.toInt(),
        inhaleTime = 3000L,
        retainTime = 0L,
        exhaleTime = 6000L,
        sustainTime = 6000L,
        totalTime = 450000L,
        cycles = 30,
        categoryOwnerId = categories[3].id,
        categoryName = categories[3].name
    ),
    //  Full Yogic Breath
    Breathing(
        name = "Full Yogic Breath",
        inhaleColor = 0xff00b8d4.toInt(),
        retainColor = 0xff00c853.toInt(),
        exhaleColor = 0xff0091ea.toInt(),
        sustainColor = 0xffffd600.toInt(),
        inhaleTime = 8000L,
        retainTime = 4000L,
        exhaleTime = 8000L,
        sustainTime = 2000L,
        totalTime = 440000L,
        cycles = 20,
        categoryOwnerId = categories[4].id,
        categoryName = categories[4].name
    ),
    //  Harmony
    Breathing(
        name = "Harmony",
        inhaleColor = 0xff00b8d4.toInt(),
        retainColor = 0xff00c853.toInt(),
        exhaleColor = 0xff0091ea.toInt(),
        sustainColor = 0xffffd600.toInt(),
        inhaleTime = 3000L,
        retainTime = 9000L,
        exhaleTime = 6000L,
        sustainTime = 3000L,
        totalTime = 420000L,
        cycles = 20,
        categoryOwnerId = categories[4].id,
        categoryName = categories[4].name
    ),
    //  Resonant
    Breathing(
        name = "Resonant",
        inhaleColor = 0xff00b8d4.toInt(),
        retainColor = 0xff00c853.toInt(),
        exhaleColor = 0xff0091ea.toInt(),
        sustainColor = 0xffffd600.toInt(),
        inhaleTime = 5000L,
        retainTime = 0L,
        exhaleTime = 5000L,
        sustainTime = 0L,
        totalTime = 400000L,
        cycles = 40,
        categoryOwnerId = categories[3].id,
        categoryName = categories[3].name
    ),
    //  Pursed Lip
    Breathing(
        name = "Pursed Lip",
        inhaleColor = 0xff00b8d4.toInt(),
        retainColor = 0xff00c853.toInt(),
        exhaleColor = 0xff0091ea.toInt(),
        sustainColor = 0xffffd600.toInt(),
        inhaleTime = 2000L,
        retainTime = 0L,
        exhaleTime = 4000L,
        sustainTime = 0L,
        totalTime = 360000L,
        cycles = 60,
        categoryOwnerId = categories[3].id,
        categoryName = categories[3].name
    ),
    //  Humming
    Breathing(
        name = "Humming",
        inhaleColor = 0xff00b8d4.toInt(),
        retainColor = 0xff00c853.toInt(),
        exhaleColor = 0xff0091ea.toInt(),
        sustainColor = 0xffffd600.toInt(),
        inhaleTime = 3500L,
        retainTime = 1500L,
        exhaleTime = 15000L,
        sustainTime = 1500L,
        totalTime = 322500L,
        cycles = 15,
        categoryOwnerId = categories[4].id,
        categoryName = categories[4].name
    ),
    //  Lymphatic
    Breathing(
        name = "Lymphatic",
        inhaleColor = 0xff00b8d4.toInt(),
        retainColor = 0xff00c853.toInt(),
        exhaleColor = 0xff0091ea.toInt(),
        sustainColor = 0xffffd600.toInt(),
        inhaleTime = 2000L,
        retainTime = 8000L,
        exhaleTime = 4000L,
        sustainTime = 0L,
        totalTime = 420000L,
        cycles = 20,
        categoryOwnerId = categories[3].id,
        categoryName = categories[3].name,
        isComplex = true
    ),
    //  4-7-8
    Breathing(
        name = "4-7-8",
        inhaleColor = 0xff00b8d4.toInt(),
        retainColor = 0xff00c853.toInt(),
        exhaleColor = 0xff0091ea.toInt(),
        sustainColor = 0xffffd600.toInt(),
        inhaleTime = 4000L,
        retainTime = 7000L,
        exhaleTime = 8000L,
        sustainTime = 0L,
        totalTime = 475000L,
        cycles = 25,
        categoryOwnerId = categories[3].id,
        categoryName = categories[3].name
    ),
    //  Box Breathing
    Breathing(
        name = "Box Breathing",
        inhaleColor = 0xff00b8d4.toInt(),
        retainColor = 0xff00c853.toInt(),
        exhaleColor = 0xff0091ea.toInt(),
        sustainColor = 0xffffd600.toInt(),
        inhaleTime = 4000L,
        retainTime = 4000L,
        exhaleTime = 4000L,
        sustainTime = 4000L,
        totalTime = 600000L,
        cycles = 30,
        categoryOwnerId = categories[3].id,
        categoryName = categories[3].name,
        isComplex = true
    )
)

/**
 * Phase rows for every breathing, in breathings order, each tagged with its owner's id taken by
 * index. The spread operator flattens each generator's array into this one list. Positional order
 * is inhale, retain, exhale, sustain. The rows sum to the owner's totalTime and their count equals
 * its cycles: Breath of Fire Slow gives 33 × 3800 + 8000 + 4700 = 138100 over 35 rows. In
 * ten-argument calls each phase has a start and a per-row step, with the first row unchanged.
 * Buteyko's blocks give 119700 + 104700 + 89000 + 72600 + 55500 = 441500 over 7+6+5+4+3 = 25 rows.
 */
val breathingCycles = listOf(
    //  inhale hold prep
    *generateSimpleBreathingCycles(2500L, 1000L, 3500L, 1000L, 7, breathings[0].id),
    BreathingCycle(4500L, 0L, 0L, 0L, breathings[0].id),
    //  exhale hold prep
    *generateSimpleBreathingCycles(2500L, 1000L, 3500L, 1000L, 7, breathings[1].id),
    BreathingCycle(2500L, 1000L, 2000L, 0L, breathings[1].id),
    //  BOF slow
    *generateSimpleBreathingCycles(2000L, 0L, 1800L, 0L, 33, breathings[2].id),
    BreathingCycle(3000L, 0L, 5000L, 0L, breathings[2].id),
    BreathingCycle(3000L, 0L, 1700L, 0L, breathings[2].id),
    //  BOF normal
    *generateSimpleBreathingCycles(1400L, 0L, 1700L, 0L, 38, breathings[3].id),
    BreathingCycle(3000L, 0L, 5000L, 0L, breathings[3].id),
    BreathingCycle(3000L, 0L, 1700L, 0L, breathings[3].id),
    //  BOF fast
    *generateSimpleBreathingCycles(1200L, 0L, 1500L, 0L, 38, breathings[4].id),
    BreathingCycle(3000L, 0L, 5000L, 0L, breathings[4].id),
    BreathingCycle(3000L, 0L, 1700L, 0L, breathings[4].id),
    //  Buteyko
    *generateComplexBreathingCycles(3000L, -300L, 1000L, 0L, 4000L, 500L, 7000L, 500L, 7, breathings[5].id),
    *generateComplexBreathingCycles(2700L, -300L, 1000L, 0L, 4500L, 500L, 7500L, 500L, 6, breathings[5].id),
    *generateComplexBreathingCycles(2400L, -300L, 1000L, 0L, 5000L, 500L, 8000L, 500L, 5, breathings[5].id),
    *generateComplexBreathingCycles(2100L, -300L, 1000L, 0L, 5500L, 500L, 8500L, 500L, 4, breathings[5].id),
    *generateComplexBreathingCycles(1800L, -300L, 1000L, 0L, 6000L, 500L, 9000L, 500L, 3, breathings[5].id),
    //  Exercise Recovery: the final hold grows by one second each block
    *generateComplexBreathingCycles(2000L, 0L, 0L, 0L, 2000L, 1000L, 0L, 0L, 2, breathings[6].id),
    BreathingCycle(2000L, 0L, 4000L, 5000L, breathings[6].id),
    *generateComplexBreathingCycles(2000L, 0L, 0L, 0L, 2000L, 1000L, 0L, 0L, 2, breathings[6].id),
    BreathingCycle(2000L, 0L, 4000L, 6000L, breathings[6].id),
    *generateComplexBreathingCycles(2000L, 0L, 0L, 0L, 2000L, 1000L, 0L, 0L, 2, breathings[6].id),
    BreathingCycle(2000L, 0L, 4000L, 7000L, breathings[6].id),
    *generateComplexBreathingCycles(2000L, 0L, 0L, 0L, 2000L, 1000L, 0L, 0L, 2, breathings[6].id),
    BreathingCycle(2000L, 0L, 4000L, 8000L, breathings[6].id),
    *generateComplexBreathingCycles(2000L, 0L, 0L, 0L, 2000L, 1000L, 0L, 0L, 2, breathings[6].id),
    BreathingCycle(2000L, 0L, 4000L, 9000L, breathings[6].id),
    *generateComplexBreathingCycles(2000L, 0L, 0L, 0L, 2000L, 1000L, 0L, 0L, 2, breathings[6].id),
    BreathingCycle(2000L, 0L, 4000L, 10000L, breathings[6].id),
    *generateComplexBreathingCycles(2000L, 0L, 0L, 0L, 2000L, 1000L, 0L, 0L, 2, breathings[6].id),
    BreathingCycle(2000L, 0L, 4000L, 11000L, breathings[6].id),
    *generateComplexBreathingCycles(2000L, 0L, 0L, 0L, 2000L, 1000L, 0L, 0L, 2, breathings[6].id),
    BreathingCycle(2000L, 0L, 4000L, 12000L, breathings[6].id),
    *generateComplexBreathingCycles(2000L, 0L, 0L, 0L, 2000L, 1000L, 0L, 0L, 2, breathings[6].id),
    BreathingCycle(2000L, 0L, 4000L, 13000L, breathings[6].id),
    *generateComplexBreathingCycles(2000L, 0L, 0L, 0L, 2000L, 1000L, 0L, 0L, 2, breathings[6].id),
    BreathingCycle(2000L, 0L, 4000L, 14000L, breathings[6].id),
    *generateComplexBreathingCycles(2000L, 0L, 0L, 0L, 2000L, 1000L, 0L, 0L, 2, breathings[6].id),
    BreathingCycle(2000L, 0L, 4000L, 15000L, breathings[6].id),
    *generateComplexBreathingCycles(2000L, 0L, 0L, 0L, 2000L, 1000L, 0L, 0L, 2, breathings[6].id),
    BreathingCycle(2000L, 0L, 4000L, 16000L, breathings[6].id),
    *generateComplexBreathingCycles(2000L, 0L, 0L, 0L, 2000L, 1000L, 0L, 0L, 2, breathings[6].id),
    BreathingCycle(2000L, 0L, 4000L, 17000L, breathings[6].id),
    *generateComplexBreathingCycles(2000L, 0L, 0L, 0L, 2000L, 1000L, 0L, 0L, 2, breathings[6].id),
    BreathingCycle(2000L, 0L, 4000L, 18000L, breathings[6].id),
    *generateComplexBreathingCycles(2000L, 0L, 0L, 0L, 2000L, 1000L, 0L, 0L, 2, breathings[6].id),
    BreathingCycle(2000L, 0L, 4000L, 19000L, breathings[6].id),
    *generateComplexBreathingCycles(2000L, 0L, 0L, 0L, 2000L, 1000L, 0L, 0L, 2, breathings[6].id),
    BreathingCycle(2000L, 0L, 4000L, 20000L, breathings[6].id),
    //  Exercise Preparation
    *generateSimpleBreathingCycles(3000L, 6000L, 6000L, 3000L, 25, breathings[7].id),
    //  Relax
    *generateSimpleBreathingCycles(3000L, 0L, 6000L, 6000L, 30, breathings[8].id),
    //  Full Yogic Breath
    *generateSimpleBreathingCycles(8000L, 4000L, 8000L, 2000L, 20, breathings[9].id),
    //  Harmony
    *generateSimpleBreathingCycles(3000L, 9000L, 6000L, 3000L, 20, breathings[10].id),
    //  Resonant
    *generateSimpleBreathingCycles(5000L, 0L, 5000L, 0L, 40, breathings[11].id),
    //  Pursed Lip
    *generateSimpleBreathingCycles(2000L, 0L, 4000L, 0L, 60, breathings[12].id),
    //  Humming
    *generateSimpleBreathingCycles(3500L, 1500L, 15000L, 1500L, 15, breathings[13].id),
    //  Lymphatic
    *generateSimpleBreathingCycles(2000L, 8000L, 4000L, 0L, 10, breathings[14].id),
    *generateSimpleBreathingCycles(4000L, 16000L, 8000L, 0L, 10, breathings[14].id),
    //  4-7-8
    *generateSimpleBreathingCycles(4000L, 7000L, 8000L, 0L, 25, breathings[15].id),
    //  Box Breathing
    *generateSimpleBreathingCycles(4000L, 4000L, 4000L, 4000L, 10, breathings[16].id),
    *generateSimpleBreathingCycles(5000L, 5000L, 5000L, 5000L, 10, breathings[16].id),
    *generateSimpleBreathingCycles(6000L, 6000L, 6000L, 6000L, 10, breathings[16].id)
)


/**
 * Three breath-hold workouts. Each points by index at a Breath of Fire breathing and copies its
 * id, name and totalTime, so reordering breathings changes them. totalTime is cycles ×
 * (breathingTime + hold + recovery), with the hold grown where a step is set. Mood Booster: 3 ×
 * (138100 + 90000 + 15000) = 729300. Wim Hof, Fixed uses sign "+", bySecond 30 and everyCycle 1,
 * so it holds 90000, 120000 and 150000, giving 3 × 130500 + 360000 + 45000 = 796500. Wim Hof, Free
 * sets no cycles, hold or total, takes those from constructor defaults, and has no rows in
 * breathHoldCycles.
 */
val breathHolds = listOf(
    BreathHold(
        name = "Mood Booster",
        recovery = 15000L,
        breathingId = breathings[2].id, // breath of fire slow
        breathingName = breathings[2].name, // breath of fire slow
        breathingTime = breathings[2].totalTime,
        cycles = 3,
        holdTime = 90000L,
        totalTime = 729300L
    ),
    BreathHold(
        name = "Wim Hof, Free",
        recovery = 15000L,
        breathingId = breathings[3].id, // breath of fire normal
        breathingName = breathings[3].name, // breath of fire normal
        breathingTime = breathings[3].totalTime
    ),
    BreathHold(
        name = "Wim Hof, Fixed",
        recovery = 15000L,
        breathingId = breathings[3].id, // breath of fire normal
        breathingName = breathings[3].name, // breath of fire normal
        breathingTime = breathings[3].totalTime,
        cycles = 3,
        holdTime = 90000L,
        totalTime = 796500L,
        everyCycle = 1,
        sign = "+",
        bySecond = 30
    )
)

/**
 * One row per hold cycle, with positional values for breathing time, hold and recovery. These
 * match the owner's breathingTime, stepped hold and recovery. The Wim Hof, Fixed rows (index 2)
 * come first and show the +30000 ms step, then three identical Mood Booster rows (index 0). Each
 * row carries its owner's id, and the rows do not follow breathHolds order. The values are written
 * out rather than read from breathHolds or breathings. A change to a hold's times, or to its
 * breathing's totalTime, must therefore be copied here by hand.
 */
val breathHoldCycles = listOf(
    BreathHoldCycle(130500L, 90000L, 15000L, breathHolds[2].id),
    BreathHoldCycle(130500L, 120000L, 15000L, breathHolds[2].id),
    BreathHoldCycle(130500L, 150000L, 15000L, breathHolds[2].id),
    BreathHoldCycle(138100L, 90000L, 15000L, breathHolds[0].id),
    BreathHoldCycle(138100L, 90000L, 15000L, breathHolds[0].id),
    BreathHoldCycle(138100L, 90000L, 15000L, breathHolds[0].id)
)


/**
 * Both table lists come from generator calls rather than literal rows, and both get the same 90000
 * ms value and the name "Example". A top-level val initializer runs once, so these lists are
 * computed a single time, in file order after the lists above.
 */
val o2sAndCycles: List<O2AndCycles> = generateO2Tables(90000L, "Example")
/**
 * The explicit element type, as on o2sAndCycles, turns any change in the generator's return type
 * into a compile error on this line.
 */
val co2sAndCycles: List<CO2AndCycles> = generateCo2Tables(90000L, "Example")

/**
 * A single Wonka workout built on Breath of Fire Slow. Its preparationTime of 138100 equals
 * breathings[2].totalTime but is written as a literal, so it does not follow edits to that
 * breathing, unlike breathingId. The hold starts at firstHold, 15000 ms. With sign "-", bySecond 5
 * and everyCycle 1, it drops 5000 ms on each of the 3 cycles, which gives the rows in wonkaCycles.
 */
val wonkas = listOf(
    Wonka(
        name = "Wonka Example",
        preparationTime = 138100L,
        firstHold = 15000L,
        cycles = 3,
        everyCycle = 1,
        sign = "-",
        bySecond = 5,
        breathingId = breathings[2].id
    )
)

/**
 * Hold per Wonka cycle in order: 15000, 10000 and 5000 ms, each being firstHold minus 5000 per
 * earlier cycle. All three rows belong to wonkas[0] by index, and the row count matches its cycles
 * = 3.
 */
val wonkaCycles = listOf(
    WonkaCycle(15000L, wonkas[0].id),
    WonkaCycle(10000L, wonkas[0].id),
    WonkaCycle(5000L, wonkas[0].id)
)

/**
 * Nine sound sets, each listing four raw resources numbered 01 to 04 under the set's own prefix.
 * R.raw fields are generated from the app's raw resource files, so a reference to a file that does
 * not exist fails at compile time rather than at runtime. Adding a set here means adding four
 * files. breathingHoldSounds, metronomeSounds and endSounds hold one resource per set, while every
 * set here holds four.
 */
val breathingAssistSounds = listOf(
    SoundResources(
        name = "Lark",
        resources = listOf(
            R.raw.lark_01,
            R.raw.lark_02,
            R.raw.lark_03,
            R.raw.lark_04
        )
    ),
    SoundResources(
        name = "Birds",
        resources = listOf(
            R.raw.birds_01,
            R.raw.birds_02,
            R.raw.birds_03,
            R.raw.birds_04
        )
    ),
    SoundResources(
        name = "Chants",
        resources = listOf(
            R.raw.chants_01,
            R.raw.chants_02,
            R.raw.chants_03,
            R.raw.chants_04
        )
    ),
    SoundResources(
        name = "Om",
        resources = listOf(
            R.raw.om_01,
            R.raw.om_02,
            R.raw.om_03,
            R.raw.om_04
        )
    ),
    SoundResources(
        name = "Earth",
        resources = listOf(
            R.raw.earth_01,
            R.raw.earth_02,
            R.raw.earth_03,
            R.raw.earth_04
        )
    ),
    SoundResources(
        name = "Rain",
        resources = listOf(
            R.raw.rain_01,
            R.raw.rain_02,
            R.raw.rain_03,
            R.raw.rain_04
        )
    ),
    SoundResources(
        name = "Waves",
        resources = listOf(
            R.raw.waves_01,
            R.raw.waves_02,
            R.raw.waves_03,
            R.raw.waves_04
        )
    ),
    SoundResources(
        name = "Serenity",
        resources = listOf(
            R.raw.serenity_01,
            R.raw.serenity_02,
            R.raw.serenity_03,
            R.raw.serenity_04
        )
    ),
    SoundResources(
        name = "Piano",
        resources = listOf(
            R.raw.piano_01,
            R.raw.piano_02,
            R.raw.piano_03,
            R.raw.piano_04
        )
    )
)

/**
 * Twenty-seven Message entries, each wrapping one quote string with its attribution after a dash.
 * No list in this file refers to them by index, so their order and count can change without
 * touching the other lists here.
 */
val messages = listOf(
    Message("Just breathe mother f****. – Wim Hof"),
    Message("Breathe. Let go. And remind yourself that this very moment is the only one you know you have for sure. – Oprah Winfrey"),
    Message("Inhale the future, exhale the past. – Author Unknown"),
    Message("Prayer heals, especially when it’s practiced at 5.5 breaths a minute. - James Nestor"),
    Message("The calmer and quieter you breathe, the larger your blood vessels open, enabling better circulation and distribution of oxygen throughout the body, including the brain. Oxygenate the brain — breathe less. - Patrick McKeown"),
    Message("The nose is for breathing, the mouth is for eating. – Proverb"),
    Message("All chronic pain, suffering, and diseases are caused by a lack of oxygen at the cell level. – Dr. Arthur C. Guyton"),
    Message("The trick to life is to just keep breathing. – Johnny Lung"),
    Message("Learn how to exhale, the inhale will take care of itself. – Carla Melucci Ardito"),
    Message("Breathe in deeply to bring your mind home to your body. – Thich Nhat Hanh"),
    Message("Without full awareness of breathing, there can be no development of meditative stability and understanding. – Thich Nhat Hanh"),
    Message("For breath is life, so if you breathe well you will live long on earth. – Sanskrit Proverb"),
    Message("Conscious breathing heightens awareness and deepens relaxation. – Dan Brule"),
    Message("Your breath is your anchor. – Author Unknown"),
    Message("Breath is the link between mind and body. – Dan Brule"),
    Message("There is one way of breathing that is shameful and constricted. Then there’s another way; a breath of love that takes you all the way to infinity. – Rumi"),
    Message("Breathing control gives man strength, vitality, inspiration, and magic powers. – Zhuangzi"),
    Message("A healthy mind has an easy breath. – Author Unknown"),
    Message("I love to breathe. Oxygen is sexy! – Kris Carr"),
    Message("Focusing on the act of breathing clears the mind of all daily distractions and clears our energy enabling us to better connect with the Spirit within. – Author Unknown"),
    Message("Breathing dreams like air. – F. Scott Fitzgerald"),
    Message("Spiritual Breathing teaches us that we are all connected in love. – Dan Brule"),
    Message("Regulate the breathing, and thereby control the mind. – B.K.S. Iyengar"),
    Message("Change your breathing, change your life. – Author Unknown"),
    Message("Breathe it all in. Love it all out. – Author Unknown"),
    Message("When you own your breath, nobody can steal your peace. – Author Unknown"),
    Message("Remember to breathe. It is after all, the secret of life. - Gregory Maguire")
    
)

/**
 * Seventeen sets, each wrapping a single raw resource. The name string and the resource id are
 * independent values, so renaming a set does not rename its file, and the reverse is also true.
 */
val breathingHoldSounds = listOf(
    SoundResources(
        name = "Waves",
        resources = listOf(
            R.raw.waves
        )
    ),
    SoundResources(
        name = "Om",
        resources = listOf(
            R.raw.om
        )
    ),
    SoundResources(
        name = "Handpan 1",
        resources = listOf(
            R.raw.handpan_01
        )
    ),
    SoundResources(
        name = "Handpan 2",
        resources = listOf(
            R.raw.handpan_02
        )
    ),
    SoundResources(
        name = "Handpan 3",
        resources = listOf(
            R.raw.handpan_03
        )
    ),
    SoundResources(
        name = "Handpan 4",
        resources = listOf(
            R.raw.handpan_04
        )
    ),
    SoundResources(
        name = "Handpan 5",
        resources = listOf(
            R.raw.handpan_05
        )
    ),
    SoundResources(
        name = "Vadjraghanta 1",
        resources = listOf(
            R.raw.vadjraghanta_01
        )
    ),
    SoundResources(
        name = "Vadjraghanta 2",
        resources = listOf(
            R.raw.vadjraghanta_02
        )
    ),
    SoundResources(
        name = "Vadjraghanta 3",
        resources = listOf(
            R.raw.vadjraghanta_03
        )
    ),
    SoundResources(
        name = "Vadjraghanta 4",
        resources = listOf(
            R.raw.vadjraghanta_04
        )
    ),
    SoundResources(
        name = "Vadjraghanta 5",
        resources = listOf(
            R.raw.vadjraghanta_05
        )
    ),
    SoundResources(
        name = "Vadjraghanta 6",
        resources = listOf(
            R.raw.vadjraghanta_06
        )
    ),
    SoundResources(
        name = "Vadjraghanta 7",
        resources = listOf(
            R.raw.vadjraghanta_07
        )
    ),
    SoundResources(
        name = "Vadjraghanta 8",
        resources = listOf(
            R.raw.vadjraghanta_08
        )
    ),
    SoundResources(
        name = "Vadjraghanta 9",
        resources = listOf(
            R.raw.vadjraghanta_09
        )
    ),
    SoundResources(
        name = "Vadjraghanta 10",
        resources = listOf(
            R.raw.vadjraghanta_10
        )
    )
)

/**
 * Five sets with one raw resource each, numbered in step with their names, from Metronome 1 /
 * metronome_01 to Metronome 5 / metronome_05.
 */
val metronomeSounds = listOf(
    SoundResources(
        name = "Metronome 1",
        resources = listOf(
            R.raw.metronome_01
        )
    ),
    SoundResources(
        name = "Metronome 2",
        resources = listOf(
            R.raw.metronome_02
        )
    ),
    SoundResources(
        name = "Metronome 3",
        resources = listOf(
            R.raw.metronome_03
        )
    ),
    SoundResources(
        name = "Metronome 4",
        resources = listOf(
            R.raw.metronome_04
        )
    ),
    SoundResources(
        name = "Metronome 5",
        resources = listOf(
            R.raw.metronome_05
        )
    )
)

/**
 * Nine sets with one raw resource each, following the same numbered one-to-one pattern as
 * metronomeSounds, from End Sound 1 / endsound_01 to End Sound 9 / endsound_09.
 */
val endSounds = listOf(
    SoundResources(
        name = "End Sound 1",
        resources = listOf(
            R.raw.endsound_01
        )
    ),
    SoundResources(
        name = "End Sound 2",
        resources = listOf(
            R.raw.endsound_02
        )
    ),
    SoundResources(
        name = "End Sound 3",
        resources = listOf(
            R.raw.endsound_03
        )
    ),
    SoundResources(
        name = "End Sound 4",
        resources = listOf(
            R.raw.endsound_04
        )
    ),
    SoundResources(
        name = "End Sound 5",
        resources = listOf(
            R.raw.endsound_05
        )
    ),
    SoundResources(
        name = "End Sound 6",
        resources = listOf(
            R.raw.endsound_06
        )
    ),
    SoundResources(
        name = "End Sound 7",
        resources = listOf(
            R.raw.endsound_07
        )
    ),
    SoundResources(
        name = "End Sound 8",
        resources = listOf(
            R.raw.endsound_08
        )
    ),
    SoundResources(
        name = "End Sound 9",
        resources = listOf(
            R.raw.endsound_09
        )
    )
)

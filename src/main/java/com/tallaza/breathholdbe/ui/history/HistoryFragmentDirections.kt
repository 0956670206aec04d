/*
 * Builds the navigation directions for actions that leave the history screen. Callers use only the
 * companion factory functions, because the class has a private constructor and the
 * argument-carrying direction types are private. Actions with no arguments return a plain
 * ActionOnlyNavDirections. Actions with arguments wrap their string ids in a small data class
 * whose getArguments packs each id into a new Bundle under a fixed literal key. Those key strings,
 * not the Kotlin property names, are what a reader of the Bundle sees, so renaming a property
 * leaves the key unchanged.
 */
package com.tallaza.breathholdbe.ui.history

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.tallaza.breathholdbe.R

/**
 * The class is never instantiated and only groups the companion functions and the private
 * direction types.
 */
class HistoryFragmentDirections private constructor() {
    /**
     * Being a data class gives value equality, so two instances built from the same wonkaId and
     * breathingId compare equal.
     */
    private data class ActionHistoryFragmentToWonkaTrainingFragment(
        val wonkaId: String,
        val breathingId: String
    ) : NavDirections {
        /**
         * This resource id is the action that the navigation controller looks up when these
         * directions are used.
         */
        override fun getActionId(): Int = R.id.action_historyFragment_to_wonkaTrainingFragment

        /**
         * A fresh Bundle is built on each call, so changing one returned Bundle does not affect
         * the next call's result.
         */
        override fun getArguments(): Bundle {
            val result = Bundle()
            result.putString("wonkaId", this.wonkaId)
            result.putString("breathingId", this.breathingId)
            return result
        }
    }

    /**
     * Carries only a breathing id, stored under the key "breathingId".
     */
    private data class ActionHistoryFragmentToBreathingTrainingFragment(
        val breathingId: String
    ) : NavDirections {
        override fun getActionId(): Int =
            R.id.action_historyFragment_to_breathingTrainingFragment

        override fun getArguments(): Bundle {
            val result = Bundle()
            result.putString("breathingId", this.breathingId)
            return result
        }
    }

    /**
     * The hold id and breath id go under the keys "holdId" and "breathId", which differ from the
     * "breathingId" key used by the breathing actions.
     */
    private data class ActionHistoryFragmentToBreathHoldTrainingFragment(
        val holdId: String,
        val breathId: String
    ) : NavDirections {

        override fun getActionId(): Int =
            R.id.action_historyFragment_to_breathHoldTrainingFragment

        override fun getArguments(): Bundle {
            val result = Bundle()
            result.putString("holdId", this.holdId)
            result.putString("breathId", this.breathId)
            return result
        }
    }

    /**
     * Same two-key pattern as the hold action, with the first id stored under "customId".
     */
    private data class ActionHistoryFragmentToCustomTrainingFragment(
        val customId: String,
        val breathId: String
    ) : NavDirections {

        override fun getActionId(): Int =
            R.id.action_historyFragment_to_customTrainingFragment

        override fun getArguments(): Bundle {
            val result = Bundle()
            result.putString("customId", this.customId)
            result.putString("breathId", this.breathId)
            return result
        }
    }

    /**
     * Stores its ids under "o2Id" and "breathId".
     */
    private data class ActionHistoryFragmentToO2TrainingFragment(
        val o2Id: String,
        val breathId: String
    ) : NavDirections {
        override fun getActionId(): Int =
            R.id.action_historyFragment_to_o2TrainingFragment

        override fun getArguments(): Bundle {
            val result = Bundle()
            result.putString("o2Id", this.o2Id)
            result.putString("breathId", this.breathId)
            return result
        }
    }

    /**
     * Stores its ids under "co2Id" and "breathId".
     */
    private data class ActionHistoryFragmentToCO2TrainingFragment(
        val co2Id: String,
        val breathId: String
    ) : NavDirections {
        override fun getActionId(): Int =
            R.id.action_historyFragment_to_CO2TrainingFragment

        override fun getArguments(): Bundle {
            val result = Bundle()
            result.putString("co2Id", this.co2Id)
            result.putString("breathId", this.breathId)
            return result
        }
    }

    /**
     * The pager and premium actions pass no arguments, while each training action takes its ids as
     * parameters and forwards them unchanged.
     */
    companion object {
        /**
         * ActionOnlyNavDirections supplies only the action id and no argument values.
         */
        fun actionHistoryFragmentToBestTimePagerFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_historyFragment_to_bestTimePagerFragment)

        fun actionHistoryFragmentToBreathPagerFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_historyFragment_to_breathPagerFragment)

        fun actionHistoryFragmentToWonkaPagerFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_historyFragment_to_wonkaPagerFragment)

        fun actionHistoryFragmentToBreathHoldPagerFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_historyFragment_to_breathHoldPagerFragment)

        fun actionHistoryFragmentToO2PagerFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_historyFragment_to_o2PagerFragment)

        fun actionHistoryFragmentToCO2PagerFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_historyFragment_to_CO2PagerFragment)

        fun actionHistoryFragmentToCustomPagerFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_historyFragment_to_customPagerFragment)

        /**
         * Both ids are required non-null Strings, so a caller cannot build these directions
         * without them.
         */
        fun actionHistoryFragmentToWonkaTrainingFragment(
            wonkaId: String,
            breathingId: String
        ): NavDirections =
            ActionHistoryFragmentToWonkaTrainingFragment(wonkaId, breathingId)

        fun actionHistoryFragmentToBreathingTrainingFragment(breathingId: String): NavDirections =
            ActionHistoryFragmentToBreathingTrainingFragment(breathingId)

        fun actionHistoryFragmentToBreathHoldTrainingFragment(
            holdId: String,
            breathId: String
        ): NavDirections =
            ActionHistoryFragmentToBreathHoldTrainingFragment(holdId, breathId)

        fun actionHistoryFragmentToCustomTrainingFragment(
            customId: String,
            breathId: String
        ): NavDirections =
            ActionHistoryFragmentToCustomTrainingFragment(customId, breathId)

        fun actionHistoryFragmentToO2TrainingFragment(
            o2Id: String,
            breathId: String
        ): NavDirections =
            ActionHistoryFragmentToO2TrainingFragment(o2Id, breathId)

        fun actionHistoryFragmentToCO2TrainingFragment(
            co2Id: String,
            breathId: String
        ): NavDirections =
            ActionHistoryFragmentToCO2TrainingFragment(co2Id, breathId)

        /**
         * Like the pager actions, this one carries no arguments.
         */
        fun actionHistoryFragmentToPremiumFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_historyFragment_to_premiumFragment)
    }
}

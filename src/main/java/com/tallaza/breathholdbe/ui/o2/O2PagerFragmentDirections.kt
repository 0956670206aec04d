/*
 * Builds the navigation actions that lead from the O2 pager screen to four destinations: add/edit,
 * training, details and chart history. Each action pairs a fixed action id from R.id with a Bundle
 * of arguments. The companion functions are the only way to get these actions, because the outer
 * constructor and every action class are private. Arguments are packed only when getArguments is
 * called, so a bad argument type fails at navigation time rather than when the action is built.
 */
package com.tallaza.breathholdbe.ui.o2

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.tallaza.breathholdbe.R
import com.tallaza.breathholdbe.domain.history.History
import com.tallaza.breathholdbe.enums.WorkoutHistoryType
import java.io.Serializable

/**
 * The private constructor means this class is never instantiated and serves only as a holder for
 * the factories.
 */
class O2PagerFragmentDirections private constructor() {
    companion object {
        /**
         * o2Id may be null, and putString then stores "o2Id" with a null value, so the key is
         * always present.
         */
        fun actionO2PagerFragmentToO2AddEditFragment(o2Id: String?): NavDirections =
                ActionO2PagerFragmentToO2AddEditFragment(o2Id)

        fun actionO2PagerFragmentToO2TrainingFragment(o2Id: String, breathId: String): NavDirections =
                ActionO2PagerFragmentToO2TrainingFragment(o2Id, breathId)

        fun actionO2PagerFragmentToO2DetailsFragment(history: History): NavDirections =
                ActionO2PagerFragmentToO2DetailsFragment(history)

        /**
         * Callers that omit fromNav get false written into the bundle.
         */
        fun actionO2PagerFragmentToChartHistoryFragment(type: WorkoutHistoryType, fromNav: Boolean = false): NavDirections =
                ActionO2PagerFragmentToChartHistoryFragment(type, fromNav)
    }

    private data class ActionO2PagerFragmentToO2AddEditFragment(
        public val o2Id: String?
    ) : NavDirections {
        public override fun getActionId(): Int =
            R.id.action_o2PagerFragment_to_o2AddEditFragment
        public override fun getArguments(): Bundle {
                val result = Bundle()
                // The bundle keys must match the argument names the destination reads, so renaming
                // one side alone breaks argument lookup.
                result.putString("o2Id", this.o2Id)
                return result
            }
    }

    private data class ActionO2PagerFragmentToO2TrainingFragment(
        public val o2Id: String,
        public val breathId: String
    ) : NavDirections {
        public override fun getActionId(): Int =
            R.id.action_o2PagerFragment_to_o2TrainingFragment
        public override fun getArguments(): Bundle {
                val result = Bundle()
                result.putString("o2Id", this.o2Id)
                result.putString("breathId", this.breathId)
                return result
            }
    }

    private data class ActionO2PagerFragmentToO2DetailsFragment(
        public val history: History
    ) : NavDirections {
        public override fun getActionId(): Int =
            R.id.action_o2PagerFragment_to_o2DetailsFragment
        public override fun getArguments(): Bundle {
                val result = Bundle()
                // Parcelable is tested before Serializable, so a type that implements both is
                // stored as a Parcelable. The test looks at the declared class, not the instance,
                // so every call takes the same branch.
                if (Parcelable::class.java.isAssignableFrom(History::class.java)) {
                    result.putParcelable("history", this.history as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(History::class.java)) {
                    result.putSerializable("history", this.history as Serializable)
                } else {
                    // This is thrown from getArguments, so creating the action succeeds and only
                    // packing its arguments fails.
                    throw UnsupportedOperationException(History::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    private data class ActionO2PagerFragmentToChartHistoryFragment(
        public val type: WorkoutHistoryType,
        public val fromNav: Boolean = false
    ) : NavDirections {
        public override fun getActionId(): Int =
            R.id.action_o2PagerFragment_to_chartHistoryFragment
        public override fun getArguments(): Bundle {
                val result = Bundle()
                // The same Parcelable-then-Serializable order used for History decides how the
                // type argument is stored.
                if (Parcelable::class.java.isAssignableFrom(WorkoutHistoryType::class.java)) {
                    result.putParcelable("type", this.type as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(WorkoutHistoryType::class.java)) {
                    result.putSerializable("type", this.type as Serializable)
                } else {
                    throw UnsupportedOperationException(WorkoutHistoryType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // fromNav is written even when false, so the destination always finds an explicit
                // value under "fromNav".
                result.putBoolean("fromNav", this.fromNav)
                return result
            }
    }
}

/*
 * Builds the navigation actions that leave the breath-hold pager screen. Each action is a private
 * data class that pairs a destination action id with a Bundle of its arguments. Callers get them
 * only as NavDirections from the companion factories, so the argument keys and the way they are
 * stored stay inside this class. getArguments builds a new Bundle on each call. Object arguments
 * are stored as Parcelable or Serializable, chosen at run time.
 */
package com.tallaza.breathholdbe.ui.breathhold

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.tallaza.breathholdbe.R
import com.tallaza.breathholdbe.domain.history.History
import com.tallaza.breathholdbe.enums.WorkoutHistoryType
import java.io.Serializable

/**
 * The private constructor prevents instances; only the companion factories are used.
 */
class BreathHoldPagerFragmentDirections private constructor() {
  /**
   * As a data class, two actions with the same id argument compare equal.
   */
  private data class ActionBreathHoldPagerFragmentToBreathHoldAddEditFragment(
    public val holdBreathId: String?,
  ) : NavDirections {
    public override fun getActionId(): Int =
        R.id.action_breathHoldPagerFragment_to_breathHoldAddEditFragment

    public override fun getArguments(): Bundle {
        val result = Bundle()
        // putString accepts null, so a null holdBreathId is stored as a null value under the key.
        // The key must match the name the destination reads.
        result.putString("holdBreathId", this.holdBreathId)
        return result
      }
  }

  private data class ActionBreathHoldPagerFragmentToBreathHoldTrainingFragment(
    public val holdId: String,
    public val breathId: String,
  ) : NavDirections {
    public override fun getActionId(): Int =
        R.id.action_breathHoldPagerFragment_to_breathHoldTrainingFragment

    public override fun getArguments(): Bundle {
        val result = Bundle()
        result.putString("holdId", this.holdId)
        result.putString("breathId", this.breathId)
        return result
      }
  }

  private data class ActionBreathHoldPagerFragmentToBreathHoldDetailsFragment(
    public val history: History,
  ) : NavDirections {
    public override fun getActionId(): Int =
        R.id.action_breathHoldPagerFragment_to_breathHoldDetailsFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    public override fun getArguments(): Bundle {
        val result = Bundle()
        // The check runs on History's class at run time. Parcelable is tried first, then
        // Serializable. A type that is neither throws only when getArguments is called, during
        // navigation, not when the action is created.
        if (Parcelable::class.java.isAssignableFrom(History::class.java)) {
          result.putParcelable("history", this.history as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(History::class.java)) {
          result.putSerializable("history", this.history as Serializable)
        } else {
          throw UnsupportedOperationException(History::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  private data class ActionBreathHoldPagerFragmentToChartHistoryFragment(
    public val type: WorkoutHistoryType,
    public val fromNav: Boolean = false,
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.action_breathHoldPagerFragment_to_chartHistoryFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    public override fun getArguments(): Bundle {
        val result = Bundle()
        // The same run-time choice as for history, applied to WorkoutHistoryType under the "type"
        // key.
        if (Parcelable::class.java.isAssignableFrom(WorkoutHistoryType::class.java)) {
          result.putParcelable("type", this.type as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(WorkoutHistoryType::class.java)) {
          result.putSerializable("type", this.type as Serializable)
        } else {
          throw UnsupportedOperationException(WorkoutHistoryType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // fromNav is always written, so the destination receives an explicit false when the caller
        // leaves it out.
        result.putBoolean("fromNav", this.fromNav)
        return result
      }
  }

  public companion object {
    public fun actionBreathHoldPagerFragmentToBreathHoldAddEditFragment(holdBreathId: String?):
        NavDirections = ActionBreathHoldPagerFragmentToBreathHoldAddEditFragment(holdBreathId)

    /**
     * Both ids are non-null here, unlike the add/edit action, which allows a null id.
     */
    public fun actionBreathHoldPagerFragmentToBreathHoldTrainingFragment(holdId: String,
        breathId: String): NavDirections =
        ActionBreathHoldPagerFragmentToBreathHoldTrainingFragment(holdId, breathId)

    public fun actionBreathHoldPagerFragmentToBreathHoldDetailsFragment(history: History):
        NavDirections = ActionBreathHoldPagerFragmentToBreathHoldDetailsFragment(history)

    /**
     * This default mirrors the data class default; for example, the pager passes only BREATHEHOLD
     * and gets fromNav = false.
     */
    public fun actionBreathHoldPagerFragmentToChartHistoryFragment(type: WorkoutHistoryType,
        fromNav: Boolean = false): NavDirections =
        ActionBreathHoldPagerFragmentToChartHistoryFragment(type, fromNav)
  }
}

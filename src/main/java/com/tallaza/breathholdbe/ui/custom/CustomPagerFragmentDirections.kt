/*
 * Builds the navigation actions that lead from the custom pager screen to the add/edit, training,
 * details and chart-history destinations. Each companion factory wraps its arguments in a private
 * data class implementing NavDirections. That class pairs a fixed action id with a Bundle built
 * fresh on each getArguments call. Callers pass the returned NavDirections to navigation, which
 * reads both the id and the Bundle, so the string keys used here are the names under which each
 * destination receives its values.
 */
package com.tallaza.breathholdbe.ui.custom

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.tallaza.breathholdbe.domain.history.History
import com.tallaza.breathholdbe.enums.WorkoutHistoryType
import java.io.Serializable

/**
 * The private constructor leaves the companion factories as the only way to obtain these
 * directions.
 */
class CustomPagerFragmentDirections private constructor() {
  public companion object {
    public fun actionCustomPagerFragmentToCustomAddEditFragment(customId: String?): NavDirections =
        ActionCustomPagerFragmentToCustomAddEditFragment(customId)

    public fun actionCustomPagerFragmentToCustomTrainingFragment(customId: String, breathId: String):
        NavDirections = ActionCustomPagerFragmentToCustomTrainingFragment(customId, breathId)

    public fun actionCustomPagerFragmentToCustomDetailsFragment(history: History): NavDirections =
        ActionCustomPagerFragmentToCustomDetailsFragment(history)

    public fun actionCustomPagerFragmentToChartHistoryFragment(type: WorkoutHistoryType, fromNav:
        Boolean = false): NavDirections =
        ActionCustomPagerFragmentToChartHistoryFragment(type, fromNav)
  }

  /**
   * Being a data class, two instances with the same customId compare equal and share a hash code.
   */
  private data class ActionCustomPagerFragmentToCustomAddEditFragment(
    public val customId: String?
  ) : NavDirections {
    public override fun getActionId(): Int =
      com.tallaza.breathholdbe.R.id.action_customPagerFragment_to_customAddEditFragment

    public override fun getArguments(): Bundle {
        val result = Bundle()
        // customId may be null, in which case the key is still stored, holding a null value.
        result.putString("customId", this.customId)
        return result
      }
  }

  private data class ActionCustomPagerFragmentToCustomTrainingFragment(
    public val customId: String,
    public val breathId: String
  ) : NavDirections {
    public override fun getActionId(): Int =
      com.tallaza.breathholdbe.R.id.action_customPagerFragment_to_customTrainingFragment

    public override fun getArguments(): Bundle {
        val result = Bundle()
        result.putString("customId", this.customId)
        result.putString("breathId", this.breathId)
        return result
      }
  }

  private data class ActionCustomPagerFragmentToCustomDetailsFragment(
    public val history: History
  ) : NavDirections {
    public override fun getActionId(): Int =
      com.tallaza.breathholdbe.R.id.action_customPagerFragment_to_customDetailsFragment

    public override fun getArguments(): Bundle {
        val result = Bundle()
        // Parcelable is tested first, so a type implementing both interfaces is stored as
        // Parcelable. The type check runs on every call, so an unsupported type fails only here,
        // not when the direction is created.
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

  private data class ActionCustomPagerFragmentToChartHistoryFragment(
    public val type: WorkoutHistoryType,
    public val fromNav: Boolean = false
  ) : NavDirections {
    public override fun getActionId(): Int =
      com.tallaza.breathholdbe.R.id.action_customPagerFragment_to_chartHistoryFragment

    public override fun getArguments(): Bundle {
        val result = Bundle()
        // The same Parcelable-then-Serializable choice applies to WorkoutHistoryType, under the
        // key "type".
        if (Parcelable::class.java.isAssignableFrom(WorkoutHistoryType::class.java)) {
          result.putParcelable("type", this.type as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(WorkoutHistoryType::class.java)) {
          result.putSerializable("type", this.type as Serializable)
        } else {
          throw UnsupportedOperationException(WorkoutHistoryType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // fromNav is always written, so a caller that omits it still sends false rather than
        // leaving the key absent.
        result.putBoolean("fromNav", this.fromNav)
        return result
      }
  }
}

/*
 * Builds the navigation requests that leave the wonka pager, with one private data class per
 * destination action. Each class carries that action's arguments and turns them into a Bundle.
 * Callers only use the companion factory functions, which return the plain NavDirections type, and
 * the navigator then reads getActionId and getArguments. Arguments are written under fixed string
 * keys, which the receiving screens must read with the same names.
 */
package com.tallaza.breathholdbe.ui.wonka

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.tallaza.breathholdbe.R
import com.tallaza.breathholdbe.domain.history.History
import com.tallaza.breathholdbe.enums.WorkoutHistoryType
import java.io.Serializable

/**
 * The private constructor leaves the companion as the only entry point.
 */
class WonkaPagerFragmentDirections private constructor() {
  /**
   * Because these are data classes, two requests with equal arguments compare equal.
   */
  private data class ActionWonkaPagerFragmentToWonkaAddEditFragment(
    public val wonkaId: String?
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.action_wonkaPagerFragment_to_wonkaAddEditFragment

    public override fun getArguments(): Bundle {
        val result = Bundle()
        // A null wonkaId is stored as a null value, so the key is still present in the Bundle.
        result.putString("wonkaId", this.wonkaId)
        return result
      }
  }

  /**
   * Both ids are non-null here, unlike in the add/edit action.
   */
  private data class ActionWonkaPagerFragmentToWonkaTrainingFragment(
    public val wonkaId: String,
    public val breathingId: String
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.action_wonkaPagerFragment_to_wonkaTrainingFragment

    public override fun getArguments(): Bundle {
        val result = Bundle()
        result.putString("wonkaId", this.wonkaId)
        result.putString("breathingId", this.breathingId)
        return result
      }
  }

  private data class ActionWonkaPagerFragmentToWonkaDetailsFragment(
    public val history: History
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.action_wonkaPagerFragment_to_wonkaDetailsFragment

    public override fun getArguments(): Bundle {
        val result = Bundle()
        // The check runs by reflection on the declared class each time. Parcelable wins when a
        // type implements both interfaces, and a type with neither makes getArguments throw rather
        // than the factory call.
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

  private data class ActionWonkaPagerFragmentToChartHistoryFragment(
    public val type: WorkoutHistoryType,
    public val fromNav: Boolean = false
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.action_wonkaPagerFragment_to_chartHistoryFragment

    public override fun getArguments(): Bundle {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(WorkoutHistoryType::class.java)) {
          result.putParcelable("type", this.type as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(WorkoutHistoryType::class.java)) {
          result.putSerializable("type", this.type as Serializable)
        } else {
          throw UnsupportedOperationException(WorkoutHistoryType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // fromNav is always written, so the receiver sees false when the caller gave no value.
        result.putBoolean("fromNav", this.fromNav)
        return result
      }
  }

  public companion object {
    public fun actionWonkaPagerFragmentToWonkaAddEditFragment(wonkaId: String?): NavDirections =
        ActionWonkaPagerFragmentToWonkaAddEditFragment(wonkaId)

    public fun
        actionWonkaPagerFragmentToWonkaTrainingFragment(wonkaId: String, breathingId: String): NavDirections =
        ActionWonkaPagerFragmentToWonkaTrainingFragment(wonkaId, breathingId)

    public fun
        actionWonkaPagerFragmentToWonkaDetailsFragment(history: History): NavDirections =
        ActionWonkaPagerFragmentToWonkaDetailsFragment(history)

    public fun
        /**
         * fromNav defaults to false here too, so callers can pass the type alone.
         */
        actionWonkaPagerFragmentToChartHistoryFragment(type: WorkoutHistoryType,
        fromNav: Boolean = false): NavDirections = ActionWonkaPagerFragmentToChartHistoryFragment(type,
        fromNav)
  }
}

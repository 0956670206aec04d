/*
 * Builds the navigation requests that lead from the CO2 pager screen to four destinations:
 * add/edit, details, training and chart history. Each private data class pairs one action id with
 * its arguments, and packs those arguments into a fresh Bundle under fixed keys whenever
 * getArguments is called. Callers can only reach these classes through the companion factory
 * functions, which return the plain NavDirections interface. The private constructor keeps the
 * outer class from ever being instantiated.
 */
package com.tallaza.breathholdbe.ui.co2

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.tallaza.breathholdbe.R
import com.tallaza.breathholdbe.domain.history.History
import com.tallaza.breathholdbe.enums.WorkoutHistoryType
import java.io.Serializable

class CO2PagerFragmentDirections private constructor() {
  private data class ActionCO2PagerFragmentToCO2AddEditFragment(
    public val co2Id: String?
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.action_CO2PagerFragment_to_CO2AddEditFragment

    public override fun getArguments(): Bundle {
        val result = Bundle()
        // A null co2Id is still stored, so the destination finds the "co2Id" key present but
        // holding null.
        result.putString("co2Id", this.co2Id)
        return result
      }
  }

  private data class ActionCO2PagerFragmentToCO2DetailsFragment(
    public val history: History
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.action_CO2PagerFragment_to_CO2DetailsFragment

    public override fun getArguments(): Bundle {
        val result = Bundle()
        // The check runs on the History class rather than the instance, so the branch taken is
        // fixed per type, and Parcelable wins if both interfaces are implemented. If neither is
        // implemented, the failure surfaces only when getArguments runs, not when the directions
        // object is built.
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

  private data class ActionCO2PagerFragmentToCO2TrainingFragment(
    public val co2Id: String,
    public val breathId: String
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.action_CO2PagerFragment_to_CO2TrainingFragment

    public override fun getArguments(): Bundle {
        val result = Bundle()
        // These keys must match the argument names the training destination reads.
        result.putString("co2Id", this.co2Id)
        result.putString("breathId", this.breathId)
        return result
      }
  }

  private data class ActionCO2PagerFragmentToChartHistoryFragment(
    public val type: WorkoutHistoryType,
    public val fromNav: Boolean = false
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.action_CO2PagerFragment_to_chartHistoryFragment

    public override fun getArguments(): Bundle {
        val result = Bundle()
        // Kotlin enums extend java.lang.Enum, which is Serializable, so the Serializable branch
        // applies unless WorkoutHistoryType also implements Parcelable.
        if (Parcelable::class.java.isAssignableFrom(WorkoutHistoryType::class.java)) {
          result.putParcelable("type", this.type as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(WorkoutHistoryType::class.java)) {
          result.putSerializable("type", this.type as Serializable)
        } else {
          throw UnsupportedOperationException(WorkoutHistoryType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // The matching factory gives fromNav a default of false, so callers that leave it out send
        // false.
        result.putBoolean("fromNav", this.fromNav)
        return result
      }
  }

  public companion object {
    /**
     * Data classes compare by value, so two directions built from equal arguments are equal.
     */
    public fun actionCO2PagerFragmentToCO2AddEditFragment(co2Id: String?): NavDirections =
        ActionCO2PagerFragmentToCO2AddEditFragment(co2Id)

    public fun actionCO2PagerFragmentToCO2DetailsFragment(history: History): NavDirections =
        ActionCO2PagerFragmentToCO2DetailsFragment(history)

    public fun actionCO2PagerFragmentToCO2TrainingFragment(co2Id: String, breathId: String):
        NavDirections = ActionCO2PagerFragmentToCO2TrainingFragment(co2Id, breathId)

    public
        fun actionCO2PagerFragmentToChartHistoryFragment(type: WorkoutHistoryType,
            fromNav: Boolean = false): NavDirections = ActionCO2PagerFragmentToChartHistoryFragment(type,
        fromNav)
  }
}

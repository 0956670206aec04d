/*
 * Builds the navigation requests for the three actions that leave the breathing pager screen. Each
 * private data class pairs one action id with a Bundle that carries its single argument. The
 * companion functions are the only way to create these classes from outside, and they return each
 * one as a plain NavDirections. A NavController then reads getActionId and getArguments from that
 * object.
 */
package com.tallaza.breathholdbe.ui.breathing

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.tallaza.breathholdbe.R
import com.tallaza.breathholdbe.domain.history.BreathingHistory
import java.io.Serializable

class BreathingPagerFragmentDirections private constructor() {
  private data class ActionBreathingPagerFragmentToBreathingTrainingFragment(
    public val breathingId: String
  ) : NavDirections {
    /**
     * The id must match an action defined in the navigation resources, or navigating with this
     * object fails.
     */
    public override fun getActionId(): Int =
        R.id.action_breathingPagerFragment_to_breathingTrainingFragment

    @SuppressLint("RestrictedApi")
    public override fun getArguments(): Bundle {
        val result = Bundle()
        // The Bundle key is the argument name that the destination screen reads, so renaming it on
        // only one side loses the value.
        result.putString("breathingId", this.breathingId)
        return result
      }
  }

  private data class ActionBreathingPagerFragmentToBreathingDetailsFragment(
    public val history: BreathingHistory
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.action_breathingPagerFragment_to_breathingDetailsFragment

    @SuppressLint("RestrictedApi")
    public override fun getArguments(): Bundle {
        val result = Bundle()
        // The checks test the declared class, not the runtime object, so the same branch is taken
        // on every call. Parcelable is tried first, so a type that implements both interfaces is
        // stored as a Parcelable. If it implements neither, the exception is thrown when the
        // arguments are built during navigation, not when the object is created.
        if (Parcelable::class.java.isAssignableFrom(BreathingHistory::class.java)) {
          result.putParcelable("history", this.history as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(BreathingHistory::class.java)) {
          result.putSerializable("history", this.history as Serializable)
        } else {
          throw UnsupportedOperationException(BreathingHistory::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  private data class ActionBreathingPagerFragmentToAddEditBreathing(
    public val breathingId: String?
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.action_breathingPagerFragment_to_addEditBreathing

    @SuppressLint("RestrictedApi")
    public override fun getArguments(): Bundle {
        val result = Bundle()
        // breathingId is nullable, and a null is stored in the Bundle as it is, so the destination
        // must accept a missing id.
        result.putString("breathingId", this.breathingId)
        return result
      }
  }

  public companion object {
    public fun actionBreathingPagerFragmentToBreathingTrainingFragment(breathingId: String):
        NavDirections = ActionBreathingPagerFragmentToBreathingTrainingFragment(breathingId)

    public fun actionBreathingPagerFragmentToBreathingDetailsFragment(history: BreathingHistory):
        NavDirections = ActionBreathingPagerFragmentToBreathingDetailsFragment(history)

    public fun actionBreathingPagerFragmentToAddEditBreathing(breathingId: String?): NavDirections =
        ActionBreathingPagerFragmentToAddEditBreathing(breathingId)
  }
}

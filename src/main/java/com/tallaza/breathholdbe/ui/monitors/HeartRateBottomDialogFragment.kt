/*
 * Shows a bottom sheet that lists devices from the passed-in adapter under a status text whose
 * trailing dots appear one at a time. onCreateView binds the list and animates the searching text.
 * invalidate swaps in the connecting text, hides the list and shows a progress bar. Both texts
 * share the single animator field, whose listeners are removed before it is replaced and when the
 * view is destroyed.
 */
package com.tallaza.breathholdbe.ui.monitors

import android.animation.ValueAnimator
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.tallaza.breathholdbe.R
import com.tallaza.breathholdbe.databinding.HeartrateBottomFragmentBinding
import com.tallaza.breathholdbe.util.closeIfRebuilt

class HeartRateBottomDialogFragment(private val adapter: ArrayAdapter<*>?) :
    BottomSheetDialogFragment() {
    /** The system rebuilds a shown sheet through this, when the scan's device list is gone. */
    constructor() : this(null)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        closeIfRebuilt(savedInstanceState)
    }

    private var _binding: HeartrateBottomFragmentBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; calling invalidate outside that window
     * throws.
     */
    private val binding get() = _binding!!
    private var animator: ValueAnimator? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = HeartrateBottomFragmentBinding.inflate(inflater)
        binding.lvAdapter.adapter = adapter
        val loadingText = SpannableString(getString(R.string.searching))
        loadingAnimation(loadingText, binding.tvSearchingConnecting,
                loadingText.indexOf("."), loadingText.length)
        return binding.root
    }

    // Hides the trailing dots and reveals them one by one
    private fun loadingAnimation(loadingText: SpannableString, view: TextView, beginIndex: Int, endIndex: Int) {

        // Each run covers values 0 to 4 in one second, and repeatCount 10 gives eleven runs. For a
        // text of length 12 with its first dot at index 9, value 0 makes indices 9 to 12
        // transparent and 1 shows one dot. Value 3 makes an empty span, so all dots show, and
        // value 4 leaves that state.
        animator = ValueAnimator.ofInt(0, 4)
        animator?.repeatCount = 10
        animator?.duration = 1000
        animator?.addUpdateListener {
            val animatedInt = it.animatedValue as Int
            if (animatedInt < 4) {
                // Resetting the text on each tick drops the previous span before the new one is
                // added. Colour 0 is fully transparent.
                view.setText(loadingText, TextView.BufferType.SPANNABLE)
                (view.text as Spannable).setSpan(ForegroundColorSpan(0), beginIndex + animatedInt,
                        endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
        animator?.start()
    }

    fun invalidate() {
        // Otherwise the old listener would keep writing the searching text over the connecting
        // one.
        animator?.removeAllUpdateListeners()

        val loadingText = SpannableString(getString(R.string.connecting))
        loadingAnimation(loadingText, binding.tvSearchingConnecting,
                loadingText.indexOf("."), loadingText.length)
        binding.lvAdapter.visibility = View.GONE
        binding.pbConnecting.visibility = View.VISIBLE
    }

    override fun onDestroyView() {
        super.onDestroyView()
        animator?.removeAllUpdateListeners()

        _binding = null
    }
}

/*
 * Shows the premium upgrade screen: it sets the price button's text from the host activity's
 * billing entry point and wires the toolbar back arrow and the purchase button. The host activity
 * must implement GogglePlayBillingAccessPoint, because both the price lookup and the purchase
 * click cast requireActivity() to it.
 */
package com.tallaza.breathholdbe.ui.premium

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.tallaza.breathholdbe.GogglePlayBillingAccessPoint
import com.tallaza.breathholdbe.databinding.PremiumFragmentBinding

class PremiumFragment : Fragment() {

    private var _binding: PremiumFragmentBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView, because _binding is null outside that
     * window and the !! throws.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        _binding = PremiumFragmentBinding.inflate(inflater)
        setViewArgs()
        setClickListeners()
        return binding.root
    }

    private fun setClickListeners() {
        binding.topMaterialToolbar.setNavigationOnClickListener {
            findNavController().navigateUp()
        }

        binding.efabPrice.setOnClickListener {
            (requireActivity() as GogglePlayBillingAccessPoint).onPurchaseClicked()
        }
    }

    private fun setViewArgs() {
        setPrice()
    }

    private fun setPrice() {
        val skuDetailsList =
            (requireActivity() as GogglePlayBillingAccessPoint).getSkuItems()

        // Uses the first entry's price; an empty list puts the literal "Network error" text on the
        // button instead.
        val skuPrice = if (skuDetailsList.isNotEmpty()) {
            skuDetailsList.first().price
        } else {
            "Network error"
        }

        binding.efabPrice.text = skuPrice
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}

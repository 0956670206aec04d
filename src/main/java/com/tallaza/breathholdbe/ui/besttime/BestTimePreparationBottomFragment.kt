/*
 * Shows a bottom sheet where the user prepares a best-time attempt, either by setting a
 * preparation time on minute and second pickers or by choosing a breathing assist from a spinner.
 * onCreateView sets up the pickers, asks the shared view model to load the assists, and observes
 * them so that each new list rebuilds the spinner. Choosing a spinner row writes that assist's id
 * into the view model. The Ready button reads this state and the pickers, navigates to the attempt
 * screen and closes the sheet. The binding exists only while the view does and is cleared in
 * onDestroyView.
 */
package com.tallaza.breathholdbe.ui.besttime

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.tallaza.breathholdbe.R
import com.tallaza.breathholdbe.databinding.BestTimePreparationTimeBinding
import com.tallaza.breathholdbe.domain.workout.Breathing
import com.tallaza.breathholdbe.repository.HoldsRepository
import com.tallaza.breathholdbe.ui.besttime.viewmodel.BestTimeHistoryViewModel
import com.tallaza.breathholdbe.ui.besttime.viewmodel.BestTimeHistoryViewModelFactory
import com.tallaza.breathholdbe.util.millisToStringDateFormat
import com.tallaza.breathholdbe.util.setMsNumberPicker

class BestTimePreparationBottomFragment :
    BottomSheetDialogFragment() {
    // The best-time screens' shared view model, which a sheet rebuilt by the system finds again.
    private val viewModel: BestTimeHistoryViewModel by navGraphViewModels(R.id.bestTimeHistory) {
        BestTimeHistoryViewModelFactory(HoldsRepository.getRepository(requireActivity().application))
    }

    private var _binding: BestTimePreparationTimeBinding? = null

    // This property is only valid between onCreateView and
    // onDestroyView.
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = BestTimePreparationTimeBinding.inflate(inflater)
        setViewArgs()
        setClickListeners()
        // The observer is tied to viewLifecycleOwner, so it stops once the view is destroyed and
        // the binding is null; LiveData also sends its latest value when observing starts, so the
        // assists requested just before are not missed.
        setObservables()
        return binding.root
    }

    private fun setObservables() {
        viewModel.breathingAssists.observe(viewLifecycleOwner, { breathingAssistLiveData ->
            setSpinnerValues(breathingAssistLiveData)
        })
    }

    private fun setClickListeners() {

        // Checked means assist mode, which shows the spinner panel; unchecked means time mode,
        // which shows the pickers; the switch label names the current mode.
        binding.smTimeAssist.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                binding.clTime.visibility = View.GONE
                binding.clAssist.visibility = View.VISIBLE
                binding.smTimeAssist.text = getString(R.string.assist)
            } else {
                binding.clTime.visibility = View.VISIBLE
                binding.clAssist.visibility = View.GONE
                binding.smTimeAssist.text = getString(R.string.time)
            }
        }

        binding.mbReady.setOnClickListener {
            // In time mode, any id picked earlier in the spinner is replaced with "-1", so the
            // attempt screen does not receive a stale assist.
            if (!binding.smTimeAssist.isChecked) viewModel.breathingId = "-1"
            // attemptType must hold a value before Ready is pressed, or the !! throws; the
            // preparation time is still taken from the pickers in assist mode.
            findNavController().navigate(
                BestTimePagerFragmentDirections.actionBestTimePagerFragmentToBestTimeAttemptFragment(
                    viewModel.breathingId,
                    getPrepTimeInMillis(),
                    viewModel.attemptType.value!!,
                    viewModel.bestTimeInMillis
                )
            )
            // The sheet is dismissed after navigate has been called.
            dismiss()
        }
    }

    private fun setViewArgs() {
        setMsNumberPicker(binding.pickerMinutes, binding.pickerSeconds)
        viewModel.getBreathingAssists_2()
    }

    private fun setSpinnerValues(list: List<Breathing>) {
        // Each label is the assist's name, " / " and its total time formatted by
        // millisToStringDateFormat, in list order.
        val spinnerItems = list.map {
            it.name + " / " + it.totalTime.millisToStringDateFormat()
        }
        val adapter =
            ArrayAdapter(requireContext(), android.R.layout.simple_spinner_item, spinnerItems)
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        binding.spBreathAssist.adapter = adapter
        // The listener captures this list, so a spinner position is an index into the same list
        // that built the labels.
        binding.spBreathAssist.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?, view: View?,
                position: Int, id: Long
            ) {
                viewModel.breathingId = list[position].id
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }
    }

    private fun getPrepTimeInMillis(): Long {
        // Turns the picker values into milliseconds; for example, 2 minutes and 30 seconds gives
        // (2*60 + 30) * 1000 = 150000.
        return ((binding.pickerMinutes.value * 60) + binding.pickerSeconds.value) * 1000L
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}

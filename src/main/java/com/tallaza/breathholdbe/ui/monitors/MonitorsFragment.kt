/*
 * Shows the heart-rate monitor screen, driven by connection and heart-rate LiveData in
 * HrmCallbackMethodsSingleton. Tapping the card checks for BLE support. It then requests location
 * permission and asks for Bluetooth to be enabled, and scans only once both are in place. While a
 * monitor is connected, the card ignores taps. If the screen was opened from training, it
 * navigates back as soon as a connection is reported.
 */
package com.tallaza.breathholdbe.ui.monitors

import android.Manifest
import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import com.tallaza.breathholdbe.R
import com.tallaza.breathholdbe.databinding.MonitorsFragmentBinding
import com.tallaza.breathholdbe.handler.hrm.HrmCallbackMethodsSingleton
import com.tallaza.breathholdbe.handler.hrm.HrmHandler
import com.tallaza.breathholdbe.ui.elements.BottomNavigationDrawerFragment

/**
 * Request codes passed with the Bluetooth-enable intent and the location permission request.
 */
private const val REQUEST_ENABLE_BT = 1
private const val LOCATION_PERMISSION_REQUEST_CODE = 2


class MonitorsFragment : Fragment() {
    private var _binding: MonitorsFragmentBinding? = null
    private val binding get() = _binding!!

    /**
     * isFromTraining is false when the navigation bundle lacks it.
     */
    private val args: MonitorsFragmentArgs by navArgs()
    private var hrmHandler: HrmHandler? = null
    private var bluetoothManager: BluetoothManager? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {

        // Inflate the layout for this fragment
        _binding = MonitorsFragmentBinding.inflate(inflater)

        // setViewArgs runs first, so hrmHandler and bluetoothManager exist before any tap reaches
        // prepareAndScan.
        setViewArgs()
        setClickListeners()
        // Because this runs after setClickListeners, the connection observer's card listener
        // replaces the one set there whenever a value is delivered.
        setObservables()
        return binding.root
    }

    private fun setObservables() {
        HrmCallbackMethodsSingleton.deviceConnected.observe(viewLifecycleOwner) { connected ->
            if (connected) {
                binding.tvBpmText.visibility = View.VISIBLE
                binding.mcvHr.setOnClickListener(null) // disable
                if (args.isFromTraining)
                    findNavController().navigateUp()
            } else {
                binding.tvBpmText.visibility = View.INVISIBLE
                // This listener calls prepareAndScan directly, without the BLE feature check.
                binding.mcvHr.setOnClickListener { prepareAndScan() }
            }
        }

        // The observed value is shown through toString, with no formatting.
        HrmCallbackMethodsSingleton.hrValue.observe(viewLifecycleOwner) { hrvValue ->
            binding.tvHrValue.text = hrvValue.toString()
        }
    }

    private fun setViewArgs() {
        bluetoothManager = ContextCompat.getSystemService(requireContext(),
                BluetoothManager::class.java)
        hrmHandler = HrmHandler(requireActivity(), HrmCallbackMethodsSingleton, this)
    }

    private fun setClickListeners() {
        binding.topMaterialToolbar.setNavigationOnClickListener {
            findNavController().navigateUp()
        }
        binding.bottomAppBar.setNavigationOnClickListener {
            val bottomDrawer = BottomNavigationDrawerFragment(getString(R.string.monitors))
            bottomDrawer.show(parentFragmentManager, bottomDrawer.tag)
        }

        binding.mcvHr.setOnClickListener {
            if (!requireActivity().packageManager.hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE)) {
                Toast.makeText(requireContext(), R.string.ble_not_supported,
                        Toast.LENGTH_SHORT).show()
            } else {
                prepareAndScan()
            }
        }
    }

    // region Necessary function below for find HRM nearby
    fun prepareAndScan(){
        // Both requests are made before the check below, so the first tap brings up the prompts. A
        // later tap, made after both are granted, starts the scan.
        requestLocationPermission()
        turnBluetoothIfNot()
        // The scan waits for the next tap while either request is still unanswered.
        if (!isLocationPermissionGranted() || bluetoothManager?.adapter?.isEnabled != true) return
        hrmHandler?.scan()
    }

    private fun requestLocationPermission() {
        if (isLocationPermissionGranted()) {
            return
        }
        // The permission request is posted to the UI thread. If the caller is already on it, the
        // request runs at once.
        requireActivity().runOnUiThread {
            requestPermission(requireActivity(),
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    LOCATION_PERMISSION_REQUEST_CODE)
        }
    }

    private fun isLocationPermissionGranted(): Boolean {
        return hasPermission(requireContext(), Manifest.permission.ACCESS_FINE_LOCATION)
    }

    private fun hasPermission(context: Context, permissionType: String): Boolean {
        return ContextCompat.checkSelfPermission(context, permissionType) ==
                PackageManager.PERMISSION_GRANTED
    }

    private fun requestPermission(activity: Activity, permission: String, requestCode: Int) {
        ActivityCompat.requestPermissions(activity, arrayOf(permission), requestCode)
    }

    private fun turnBluetoothIfNot() {
        val adapter = bluetoothManager?.adapter
        // A null adapter also leads to the enable request, just as a disabled one does.
        if (adapter == null || !adapter.isEnabled) {
            val intent = Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE)
            ActivityCompat.startActivityForResult(requireActivity(), intent, REQUEST_ENABLE_BT, null)
        }
    }
    //endregion

    override fun onDestroyView() {
        super.onDestroyView()
        // The observers are bound to viewLifecycleOwner, so they stop before the binding becomes
        // null.
        _binding = null
    }
}

/*
 * Runs a Bluetooth LE heart-rate monitor session: scan() opens a device list dialog and starts a
 * filtered scan that stops itself after a set time, and tapping a row calls connect(). The GATT
 * callback then discovers services, enables measurement notifications and forwards each decoded
 * value. Scan and GATT callbacks add to the shared devices and adapter lists and update the gatt
 * field, while every report to HrmCallbackMethods and the dialog is posted to the main thread.
 */
package com.tallaza.breathholdbe.handler.hrm.manager

import android.annotation.SuppressLint
import android.app.Activity
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCallback
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import android.bluetooth.BluetoothManager
import android.bluetooth.BluetoothProfile
import android.bluetooth.le.ScanCallback
import android.bluetooth.le.ScanFilter
import android.bluetooth.le.ScanResult
import android.bluetooth.le.ScanSettings
import android.os.Handler
import android.os.Looper
import android.os.ParcelUuid
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import com.tallaza.breathholdbe.handler.hrm.HrmCallbackMethods
import com.tallaza.breathholdbe.ui.monitors.HeartRateBottomDialogFragment
import com.tallaza.breathholdbe.ui.monitors.MonitorsFragment
import com.tallaza.breathholdbe.util.convertFromInteger
import com.tallaza.breathholdbe.util.decode

/**
 * Scan length in milliseconds: 10000 ms stops the scan 10 seconds after it starts.
 */
private const val SCAN_PERIOD = 10000L
/**
 * Short Bluetooth numbers for the heart-rate service, its measurement characteristic and the
 * client configuration descriptor, passed through convertFromInteger to get the UUIDs used for
 * filtering and lookup below.
 */
private val HEART_RATE_SERVICE = convertFromInteger(0x180D)
private val HEART_RATE_MEASUREMENT = convertFromInteger(0x2A37)
private val CLIENT_CHARACTERISTIC_CONFIG = convertFromInteger(0x2902)

/**
 * Bluetooth LE heart-rate monitor: scans for devices offering the heart-rate service, lists them in
 * [HeartRateBottomDialogFragment], connects to the one picked and reports its values on the main thread.
 */
@SuppressLint("MissingPermission")
class HrmManagerImpl(
    private val activity: Activity,
    private val callbackMethods: HrmCallbackMethods?,
    private val fragment: MonitorsFragment
) : HrmManager, HrmConnection {

    // GATT callbacks arrive off the main thread; work that touches the UI or the callbacks is
    // posted through this handler.
    private val handler = Handler(Looper.getMainLooper())
    private val bluetoothAdapter = activity.getSystemService(BluetoothManager::class.java)?.adapter
    // Kept index-aligned with the adapter rows: both are added to together in onScanResult and
    // cleared together in scan(), so row i connects to devices[i].
    private val devices = mutableListOf<BluetoothDevice>()
    private var dialogCallback: HrmConnection.DialogCallback? = null
    private var gatt: BluetoothGatt? = null
    private var scanning = false

    // Each row connects to its device when tapped
    private val adapter = object : ArrayAdapter<String>(activity, android.R.layout.simple_list_item_1) {
        // Rows can be reused, so the listener is set again on every call to bind it to the current
        // position.
        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            val view = super.getView(position, convertView, parent)
            view.setOnClickListener { connect(devices[position]) }
            return view
        }
    }

    private val stopScanRunnable = Runnable { stopScan() }

    private val scanCallback = object : ScanCallback() {
        override fun onScanResult(callbackType: Int, result: ScanResult) {
            val device = result.device
            // A device is reported many times while scanning; the address check keeps one row per
            // device. Rows without a name show only the address.
            if (devices.none { it.address == device.address }) {
                devices.add(device)
                adapter.add(if (device.name == null) device.address else "${device.name}\n${device.address}")
            }
        }
    }

    private val gattCallback = object : BluetoothGattCallback() {
        // A new connection must discover services before the measurement characteristic can be
        // looked up.
        override fun onConnectionStateChange(gatt: BluetoothGatt, status: Int, newState: Int) {
            if (newState == BluetoothProfile.STATE_CONNECTED) {
                gatt.discoverServices()
            } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                gatt.close()
                // The field is cleared only if it still holds this connection, so a closing old
                // connection cannot wipe one that connect() opened since.
                if (this@HrmManagerImpl.gatt == gatt) this@HrmManagerImpl.gatt = null
                handler.post {
                    dialogCallback?.close()
                    callbackMethods?.onDeviceDisconnected()
                }
            }
        }

        override fun onServicesDiscovered(gatt: BluetoothGatt, status: Int) {
            val characteristic = gatt.getService(HEART_RATE_SERVICE)?.getCharacteristic(HEART_RATE_MEASUREMENT)
            val descriptor = characteristic?.getDescriptor(CLIENT_CHARACTERISTIC_CONFIG)
            // A failed discovery or a device lacking the heart-rate descriptor is reported as
            // unsupported; the connection is then dropped, which leads to the disconnected branch
            // above.
            if (status != BluetoothGatt.GATT_SUCCESS || descriptor == null) {
                handler.post { callbackMethods?.deviceNotSupported() }
                gatt.disconnect()
                return
            }
            // Notifications need both the local enable and the descriptor write to the device;
            // without the write no measurements arrive.
            gatt.setCharacteristicNotification(characteristic, true)
            descriptor.value = BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE
            gatt.writeDescriptor(descriptor)
            handler.post {
                dialogCallback?.close()
                callbackMethods?.onDeviceConnected()
            }
        }

        override fun onCharacteristicChanged(gatt: BluetoothGatt, characteristic: BluetoothGattCharacteristic) {
            // Only heart-rate measurement changes are decoded and passed on; others are ignored.
            if (characteristic.uuid != HEART_RATE_MEASUREMENT) return
            val value = decode(characteristic.value)
            handler.post { callbackMethods?.setHeartRateValue(value) }
        }
    }

    override fun scan() {
        // No Bluetooth adapter on the device is reported as unsupported.
        if (bluetoothAdapter == null) {
            callbackMethods?.deviceNotSupported()
            return
        }
        val scanner = bluetoothAdapter.bluetoothLeScanner ?: return // Bluetooth is off
        // Stops any earlier scan and its pending timeout before the device and row lists are
        // emptied for the new one.
        stopScan()
        devices.clear()
        adapter.clear()

        val dialog = HeartRateBottomDialogFragment(adapter)
        // The dialog callback lets connect() refresh the dialog and the GATT callbacks dismiss it
        // once connected or disconnected.
        addDialogCallback(object : HrmConnection.DialogCallback {
            override fun connectionRequest() {
                dialog.invalidate()
            }

            override fun close() {
                if (dialog.isAdded) dialog.dismissAllowingStateLoss()
            }
        })
        dialog.show(fragment.parentFragmentManager, dialog.tag)

        val filters = listOf(ScanFilter.Builder().setServiceUuid(ParcelUuid(HEART_RATE_SERVICE)).build())
        val settings = ScanSettings.Builder().setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY).build()
        scanner.startScan(filters, settings, scanCallback)
        scanning = true
        // Schedules the automatic stop; stopScan removes it again if the scan ends early.
        handler.postDelayed(stopScanRunnable, SCAN_PERIOD)
    }

    private fun stopScan() {
        // Removing the pending runnable first keeps an old timeout from stopping a later scan.
        handler.removeCallbacks(stopScanRunnable)
        // The flag makes repeated calls harmless: the scanner is only told to stop once per
        // started scan.
        if (scanning) {
            scanning = false
            bluetoothAdapter?.bluetoothLeScanner?.stopScan(scanCallback)
        }
    }

    private fun connect(device: BluetoothDevice) {
        stopScan()
        dialogCallback?.connectionRequest()
        callbackMethods?.onConnectionRequest()
        // A device without a name is reported with an empty name.
        callbackMethods?.setHeartRateMonitorName(device.name ?: "")
        callbackMethods?.setHeartRateMonitorAddress(device.address)
        // Any previous connection is closed before the new one replaces it, so only one GATT link
        // is kept open.
        gatt?.close()
        gatt = device.connectGatt(activity, false, gattCallback, BluetoothDevice.TRANSPORT_LE)
    }

    override fun getAdapter(): ArrayAdapter<*> = adapter

    override fun addDialogCallback(callback: HrmConnection.DialogCallback) {
        // Only one dialog callback is kept; each call replaces the last.
        dialogCallback = callback
    }

    override fun disconnect() {
        // Only requests the disconnect; closing the connection and notifying listeners happen in
        // onConnectionStateChange.
        stopScan()
        gatt?.disconnect()
    }
}

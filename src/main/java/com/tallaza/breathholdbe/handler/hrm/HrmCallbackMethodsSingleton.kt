/*
 * A process-wide object that implements the heart rate callbacks. Of these, only readings and
 * connection state are republished, through read-only LiveData. Name, address, provider, battery,
 * unsupported-device and connection-request calls are accepted and dropped.
 */
package com.tallaza.breathholdbe.handler.hrm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

object HrmCallbackMethodsSingleton : HrmCallbackMethods {
    private val _hrValue = MutableLiveData<Int>()
    val hrValue: LiveData<Int>
        get() = _hrValue

    private val _deviceConnected = MutableLiveData<Boolean>()
    val deviceConnected : LiveData<Boolean> get() = _deviceConnected

    override fun setHeartRateValue(value: Int) {
        // LiveData's value setter must be called on the main thread; a call from another thread
        // throws.
        _hrValue.value = value
    }
    override fun setHeartRateMonitorName(name: String) {}

    override fun setHeartRateMonitorAddress(address: String) {}

    override fun setHeartRateMonitorProviderName(providerName: String) {}

    override fun setBatteryLevel(level: Int) {}

    override fun onDeviceConnected() {
        _deviceConnected.value = true
    }

    override fun onDeviceDisconnected() {
        _deviceConnected.value = false
    }

    override fun deviceNotSupported() {}

    override fun onConnectionRequest() {}
}

/*
 * Callbacks through which heart rate readings, device name, address, provider name, battery level,
 * connection events, unsupported devices and connection requests are reported.
 */
package com.tallaza.breathholdbe.handler.hrm

interface HrmCallbackMethods {
    fun setHeartRateValue(value: Int)
    fun setHeartRateMonitorName(name: String)
    fun setHeartRateMonitorAddress(address: String)
    fun setHeartRateMonitorProviderName(providerName: String)
    fun setBatteryLevel(level: Int)
    fun onDeviceConnected()
    fun onDeviceDisconnected()
    fun deviceNotSupported()
    fun onConnectionRequest()
}

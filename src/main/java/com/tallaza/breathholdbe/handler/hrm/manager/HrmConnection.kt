/*
 * Contract for a connection that exposes an ArrayAdapter for list display, accepts a
 * DialogCallback for connection requests and close events, and can disconnect.
 */
package com.tallaza.breathholdbe.handler.hrm.manager

import android.widget.ArrayAdapter

interface HrmConnection {

    interface DialogCallback {
        fun connectionRequest()
        fun close()
    }

    fun getAdapter(): ArrayAdapter<*>

    // Manage Communication
    fun addDialogCallback(callback: DialogCallback)

    fun disconnect()
}

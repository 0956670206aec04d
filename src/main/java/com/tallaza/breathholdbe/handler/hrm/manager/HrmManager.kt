/*
 * Contract with two no-argument calls, scan and disconnect, whose behavior is left to
 * implementers.
 */
package com.tallaza.breathholdbe.handler.hrm.manager

interface HrmManager {

    fun scan()

    fun disconnect()
}

/*
 * Exposes only the HrmManager interface. Scanning and disconnecting go to an HrmManagerImpl built
 * from the given activity, optional callbacks and monitors fragment.
 */
package com.tallaza.breathholdbe.handler.hrm

import android.app.Activity
import com.tallaza.breathholdbe.handler.hrm.manager.HrmManager
import com.tallaza.breathholdbe.handler.hrm.manager.HrmManagerImpl
import com.tallaza.breathholdbe.ui.monitors.MonitorsFragment

class HrmHandler constructor(
    activity: Activity,
    callbackMethods: HrmCallbackMethods? = null,
    fragment: MonitorsFragment
) : HrmManager {
    /**
     * Built once per handler, so scan and disconnect always reach the same instance.
     */
    private val universalHrmImplementation: HrmManagerImpl =
        HrmManagerImpl(activity, callbackMethods, fragment)

    override fun scan() {
        universalHrmImplementation.scan()
    }

    override fun disconnect() {
        universalHrmImplementation.disconnect()
    }
}

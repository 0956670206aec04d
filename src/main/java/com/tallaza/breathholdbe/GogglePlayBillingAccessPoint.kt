/*
 * Declares what screens need from the host: the offered billing SKU details and starting a
 * purchase.
 */
package com.tallaza.breathholdbe

import com.android.billingclient.api.SkuDetails

interface GogglePlayBillingAccessPoint {
    fun getSkuItems(): List<SkuDetails>
    fun onPurchaseClicked()
}

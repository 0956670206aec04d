/*
 * Connects to Google Play Billing when constructed. Once setup succeeds, it both reads the past
 * in-app purchases and fetches product details for the single product id. The purchase history
 * sets a stored premium flag through PrefUtil: any record sets it true, and an empty or null list
 * sets it false. Fetched details collect in skuItems, which launchBillingFlow reads, so a purchase
 * can start only after the detail query has returned. New purchases arrive in onPurchasesUpdated
 * and are acknowledged; a successful acknowledgment shows a toast and notifies the listener.
 */
package com.tallaza.breathholdbe.handler

import android.app.Activity
import android.content.Context
import android.widget.Toast
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.AcknowledgePurchaseResponseListener
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchaseHistoryRecord
import com.android.billingclient.api.PurchaseHistoryResponseListener
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.tallaza.breathholdbe.util.PrefUtil

class GogglePlayBillingHandler(
    private val context: Context,
    private val listener: OnPurchaseDoneListener
) : PurchasesUpdatedListener, PurchaseHistoryResponseListener {


    private lateinit var billingClient: BillingClient
    private val productIdsList: List<String> =
        listOf(PRO_VERSION)

    /**
     * Appended to on every successful setup, so a reconnect that completes setup again adds the
     * same details again; launchBillingFlow only takes the first entry.
     */
    val skuItems: MutableList<SkuDetails> = ArrayList()

    init {
        billingClient =
            BillingClient.newBuilder(context).setListener(this@GogglePlayBillingHandler)
                .enablePendingPurchases().build()
        // The connection starts straight from init, so the history and detail queries begin as
        // soon as the handler exists.
        startConnection()
    }

    private fun startConnection() {
        billingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    loadProducts()
                    querySkuDetails()
                }
            }

            // Reconnects at once with no delay or retry limit; each successful setup after this
            // reruns both queries.
            override fun onBillingServiceDisconnected() {
                startConnection()
            }
        })
    }


    private fun loadProducts() {
        billingClient.queryPurchaseHistoryAsync(BillingClient.SkuType.INAPP, this)
    }

    private fun querySkuDetails() {
        if (productIdsList.isEmpty()) {
            return
        }

        val skuDetailsParams = SkuDetailsParams
            .newBuilder()
            .setSkusList(productIdsList)
            .setType(BillingClient.SkuType.INAPP)
            .build()

        // A failed or empty response leaves skuItems unchanged, so launchBillingFlow stays a
        // no-op.
        billingClient.querySkuDetailsAsync(skuDetailsParams) { billingResult, skuDetailsList ->
            if (BillingClient.BillingResponseCode.OK != billingResult.responseCode) {
            } else {
                if (!skuDetailsList.isNullOrEmpty()) {
                    for ((index, skuDetails) in skuDetailsList.withIndex()) {
                        skuItems.add(skuDetails)
                    }

                }
            }
        }
    }


    /**
     * Does nothing while skuItems is empty, for example before the detail query returns or after
     * it failed.
     */
    fun launchBillingFlow() {
        skuItems.firstOrNull()?.let {
            val billingFlowParams =
                BillingFlowParams.newBuilder()
                    .setSkuDetails(it)
                    .build()
            // The cast throws ClassCastException unless the handler was built with an Activity as
            // its context.
            billingClient.launchBillingFlow(context as Activity, billingFlowParams)
        }
    }


    /**
     * Only OK is acted on; a user cancel and every other code are ignored, and a null purchase
     * list is skipped.
     */
    override fun onPurchasesUpdated(
        billingResult: BillingResult,
        purchases: MutableList<Purchase>?
    ) {
        when (billingResult.responseCode) {
            BillingClient.BillingResponseCode.OK -> {
                if (purchases != null) {
                    for (purchase in purchases) {
                        handlePurchase(purchase)
                    }
                }
            }
            BillingClient.BillingResponseCode.USER_CANCELED -> {}
            else -> {
            }
        }
    }

    private fun handlePurchase(purchase: Purchase) {
        // Pending or other states are not acknowledged and do not reach the listener.
        if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
            val acknowledgePurchaseParams =
                AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.purchaseToken)
                    .build()
            billingClient.acknowledgePurchase(acknowledgePurchaseParams,
                AcknowledgePurchaseResponseListener { billingResult: BillingResult ->
                    if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                        // Grant entitlement to the user.
                        Toast.makeText(context, "Thank you!", Toast.LENGTH_SHORT).show()
                        // Runs only after the acknowledgment returns OK.
                        listener.purchaseDone()
                    }
                })
        }
    }

    interface OnPurchaseDoneListener {
        fun purchaseDone()
    }

    override fun onPurchaseHistoryResponse(
        billingResult: BillingResult,
        purchaseHistoryList: MutableList<PurchaseHistoryRecord>?
    ) {
        // A non-OK history response leaves the stored premium flag as it was.
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            if (!purchaseHistoryList.isNullOrEmpty()) {
                // Writes true once for each record without checking its contents, so one record is
                // enough.
                for (history in purchaseHistoryList) {
                    PrefUtil.setHavePremiumVersion(context, true)
                }
            } else {
                PrefUtil.setHavePremiumVersion(context, false)
            }
        }
    }

    companion object {

        /**
         * The only id queried for details, so it is the only product that skuItems can hold.
         */
        private const val PRO_VERSION = "pro_version_v1.1"
    }
}

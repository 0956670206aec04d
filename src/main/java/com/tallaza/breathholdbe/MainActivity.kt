/*
 * Hosts the navigation screens, sets up the notification channel on startup, and passes billing
 * requests to a GogglePlayBillingHandler it creates once in onCreate. Screens call getSkuItems and
 * onPurchaseClicked through the access-point interface. When the handler reports a finished
 * purchase through its listener, the activity navigates back one step.
 */
package com.tallaza.breathholdbe

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.os.Build
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.findNavController
import com.android.billingclient.api.SkuDetails
import com.tallaza.breathholdbe.handler.GogglePlayBillingHandler

class MainActivity : AppCompatActivity(), GogglePlayBillingAccessPoint,
    GogglePlayBillingHandler.OnPurchaseDoneListener {

    /**
     * Set in onCreate; before that, onPurchaseClicked does nothing.
     */
    private var gpbh: GogglePlayBillingHandler? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)

        val channelId = getString(R.string.apnea_notification_channel_id)
        val channelName = getString(R.string.apnea_notification_channel_name)

        createChannel(channelId, channelName)

        gpbh = GogglePlayBillingHandler(this, this)

    }


    private fun createChannel(channelId: String, channelName: String) {
        // Notification channels exist only from API 26 (O); on older versions the channel is not
        // created.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            val notificationChannel = NotificationChannel(
                channelId,
                channelName,
                NotificationManager.IMPORTANCE_HIGH
            )

            notificationChannel.setShowBadge(false)

            notificationChannel.setLockscreenVisibility(
                Notification.VISIBILITY_PUBLIC
            )

            notificationChannel.description = getString(R.string.notif_desc)

            val notificationManager =
                this.getSystemService(NotificationManager::class.java)

            notificationManager.createNotificationChannel(notificationChannel)


        }
    }

    override fun onPurchaseClicked() {
        gpbh?.launchBillingFlow()
    }

    override fun getSkuItems(): List<SkuDetails> {
        val listSku = gpbh?.skuItems
        // toList returns a new list, so callers cannot change the handler's own collection.
        return listSku!!.toList()
    }

    /**
     * The handler calls this when a purchase completes; it returns from the purchase screen to the
     * previous destination.
     */
    override fun purchaseDone() {
        findNavController(R.id.nav_host_fragment).navigateUp()
    }


}

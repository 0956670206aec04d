/*
 * Runs the app's heart-rate monitor flows under Robolectric against a simulated Bluetooth LE
 * device: the checks made before scanning, the scan, connecting, the live bpm display,
 * disconnection, and a breath-hold training that saves the bpm it receives. Each test launches the
 * app, navigates by clicking real views, then plays the device's side with advertise, accept and
 * beat. Those helpers must run in that order, because accept and beat act on the newest GATT
 * connection, and that connection only exists once pickMonitor has tapped the device's row. The
 * two shadow classes at the end make sound loads report success and keep every sound from looping.
 */
package com.tallaza.breathholdbe.monitors

import android.Manifest
import android.animation.ValueAnimator
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import android.bluetooth.BluetoothGattService
import android.bluetooth.BluetoothManager
import android.bluetooth.le.ScanRecord
import android.bluetooth.le.ScanResult
import android.content.Context
import android.content.pm.PackageManager
import android.media.MediaPlayer
import android.media.SoundPool
import android.os.Handler
import android.os.Looper
import android.os.Looper.getMainLooper
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.github.mikephil.charting.data.Entry
import com.google.android.material.bottomappbar.BottomAppBar
import com.google.android.material.navigation.NavigationView
import com.google.gson.Gson
import com.tallaza.breathholdbe.AppTest
import com.tallaza.breathholdbe.MainActivity
import com.tallaza.breathholdbe.R
import com.tallaza.breathholdbe.enums.WorkoutHistoryType
import com.tallaza.breathholdbe.ui.elements.BottomNavigationDrawerFragment
import com.tallaza.breathholdbe.ui.elements.WorkoutMenuFragment
import com.tallaza.breathholdbe.ui.monitors.HeartRateBottomDialogFragment
import java.time.Duration
import java.util.UUID
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowBluetoothDevice
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowSoundPool
import org.robolectric.shadows.ShadowToast

/**
 * The heart-rate monitor is a Bluetooth LE device played by Robolectric's Bluetooth shadows. The training's
 * view model reads System.currentTimeMillis: instrumented, it reads the device's clock.
 */
@Config(shadows = [LoadedSoundPool::class, OnceMediaPlayer::class],
    instrumentedPackages = ["com.tallaza.breathholdbe.ui.breathhold.viewmodels"])
class MonitorsTest : AppTest() {

    /**
     * Builds a full UUID from a 16-bit Bluetooth short id by writing it as four hex digits into
     * the Bluetooth base UUID; uuid(0x180D) gives 0000180d-0000-1000-8000-00805f9b34fb.
     */
    private fun uuid(short: Int) = UUID.fromString(String.format("0000%04x-0000-1000-8000-00805f9b34fb", short))
    /**
     * A getter, so each use asks the BluetoothManager for the adapter again instead of holding
     * one.
     */
    private val adapter: BluetoothAdapter get() = app.getSystemService(BluetoothManager::class.java).adapter
    /**
     * Shared by every test: pickMonitor expects this device's name in the sheet's row, and accept
     * and the drop-out pass its address to the shadow GATT.
     */
    private val monitor: BluetoothDevice = ShadowBluetoothDevice.newInstance("C4:7C:8D:6A:3E:01")
    /**
     * The notify characteristic that beat pushes values through; the first test expects the
     * notification-enable bytes to be written to its 0x2902 descriptor.
     */
    private val measurement = BluetoothGattCharacteristic(uuid(0x2A37), BluetoothGattCharacteristic.PROPERTY_NOTIFY, 0)
        .apply { addDescriptor(BluetoothGattDescriptor(uuid(0x2902), BluetoothGattDescriptor.PERMISSION_WRITE)) }
    /**
     * The service offered by accept(heartRate); its UUID is the only scan filter the first test
     * expects.
     */
    private val heartRate = BluetoothGattService(uuid(0x180D), BluetoothGattService.SERVICE_TYPE_PRIMARY)
        .apply { addCharacteristic(measurement) }

    @Before
    fun device() {
        // A device's frames take no clock time of their own and its animations are off.
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(1))
        // setDurationScale is not public API, so it is reached by reflection; the null receiver
        // works because the method is static, and a scale of 0 makes animators finish at once.
        ValueAnimator::class.java.getMethod("setDurationScale", Float::class.javaPrimitiveType).invoke(null, 0f)
        shadowOf(monitor).setName("Polar H10")
        // The BLE feature, the location permission and an enabled adapter are what the monitors
        // screen checks before scanning; the second test turns each one off in turn.
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true)
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        shadowOf(adapter).setEnabled(true)
    }

    /** The monitor advertises the heart-rate service to any scan. */
    private fun advertise() {
        // The raw advertisement bytes are parsed into the record attached to the scan result; -60
        // and 0 are the result's signal strength and timestamp, which no test reads.
        val record = ScanRecord.parseFromBytes(byteArrayOf(3, 0x03, 0x0D, 0x18))
        shadowOf(adapter.bluetoothLeScanner).addScanResult(ScanResult(monitor, record, -60, 0))
    }

    /**
     * last() picks the newest connection, so after the third test reconnects, accept and the
     * closed check act on the second GATT and not on the closed first one.
     */
    private fun gatt(): BluetoothGatt = shadowOf(monitor).bluetoothGatts.last()

    /** The monitor accepts the connection and offers [services]. */
    private fun accept(vararg services: BluetoothGattService) {
        // Services and notification permission are set before notifyConnection, so they are in
        // place when the app reacts to the connection; idle() then runs whatever the connection
        // posted to the main looper.
        services.forEach { shadowOf(gatt()).addDiscoverableService(it) }
        shadowOf(gatt()).allowCharacteristicNotification(measurement)
        shadowOf(gatt()).notifyConnection(monitor.address)
        idle()
    }

    /** One heart-rate measurement notification (flags byte: 8-bit value). */
    private fun beat(bpm: Int) {
        // Byte 0 is the flags byte. The bpm goes in as a signed byte, so 181 becomes -75, and the
        // first test's check for "181" holds only if the reader treats the byte as unsigned.
        val value = byteArrayOf(0, bpm.toByte())
        measurement.value = value
        // The GATT callback is called directly, as the stack would call it on a notification; 20
        // ms of main-looper time then lets the posted UI update run.
        shadowOf(gatt()).gattCallback.onCharacteristicChanged(gatt(), measurement, value)
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(20))
    }

    private fun openMonitorsFromDrawer(activity: MainActivity) {
        // The bottom bar's navigation click opens the drawer as a fragment beside the current one,
        // so it is looked up in the current fragment's parent manager; single() fails if there are
        // none or several.
        clickNavigation(activity.findViewById<BottomAppBar>(R.id.bottom_app_bar))
        currentFragment(activity).parentFragmentManager.fragments.filterIsInstance<BottomNavigationDrawerFragment>()
            .single().requireView().findViewById<NavigationView>(R.id.navigationView).menu
            .performIdentifierAction(R.id.monitor, 0)
        idle()
        // The !! fails the test if no destination is current.
        assertEquals(R.id.monitorsFragment, nav(activity).currentDestination!!.id)
    }

    /**
     * Returns null once the sheet is dismissed; the tests take that null as proof the sheet closed
     * after a connection or a failure.
     */
    private fun deviceSheet(activity: MainActivity) = currentFragment(activity).parentFragmentManager.fragments
        .filterIsInstance<HeartRateBottomDialogFragment>().singleOrNull()

    /** Taps the monitor's row in the device sheet. */
    private fun pickMonitor(activity: MainActivity) {
        val list = deviceSheet(activity)!!.requireView().findViewById<ListView>(R.id.lv_adapter)
        // Exactly one row, for the one advertised device; its only text must begin with the device
        // name, and more text may follow the name.
        assertEquals(1, list.adapter.count)
        val row = list.getChildAt(0)
        assertTrue(texts(row).single().startsWith("Polar H10"))
        row.performClick()
        idle()
    }

    @Test
    fun monitorsScreenFindsConnectsAndShowsTheLiveBpm() {
        val activity = launch()
        openMonitorsFromDrawer(activity)
        advertise()
        // The filter is checked before idle(), so the click itself must have started the scan,
        // with the heart-rate service as its only filter.
        activity.findViewById<View>(R.id.mcv_hr).performClick()
        assertEquals(listOf(uuid(0x180D)), shadowOf(adapter.bluetoothLeScanner).activeScans.single()
            .scanFilters().map { it.serviceUuid!!.uuid })
        idle()
        pickMonitor(activity)
        // After a pick, the sheet stays open and shows Connecting... until the device accepts.
        assertTrue(texts(deviceSheet(activity)!!.requireView()).contains("Connecting..."))

        accept(heartRate)
        // The last bytes written to the GATT must be the notification-enable value, so turning
        // notifications on is the final write of the connection.
        assertArrayEquals(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE, shadowOf(gatt()).latestWrittenBytes)
        // A good connection closes the sheet and shows the bpm label before any beat arrives.
        assertEquals(null, deviceSheet(activity))
        assertTrue(activity.findViewById<View>(R.id.tv_bpm_text).isShown)
        beat(72)
        assertEquals("72", activity.findViewById<TextView>(R.id.tv_hr_value).text.toString())
        beat(181)
        assertEquals("181", activity.findViewById<TextView>(R.id.tv_hr_value).text.toString())
    }

    private fun startedActions(activity: MainActivity) =
        generateSequence { shadowOf(activity).nextStartedActivityForResult }.map { it.intent.action }.toList()

    @Test
    fun monitorsScreenChecksBluetoothLeLocationAndBluetoothBeforeScanning() {
        // Round one: without BLE the app only shows a toast, and no sheet opens.
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, false)
        val activity = launch()
        openMonitorsFromDrawer(activity)
        val card = activity.findViewById<View>(R.id.mcv_hr)
        card.performClick()
        idle()
        assertEquals(app.getString(R.string.ble_not_supported), ShadowToast.getTextOfLatestToast())
        assertEquals(null, deviceSheet(activity))

        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true)
        // Round two: the permission is denied, the adapter is off and always-on scanning is off;
        // the click must request the location permission and ask to enable Bluetooth, and it still
        // opens no sheet.
        shadowOf(app).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        shadowOf(adapter).setEnabled(false)
        shadowOf(adapter).setBleScanAlwaysAvailable(false)
        card.performClick()
        idle()
        assertEquals(listOf(Manifest.permission.ACCESS_FINE_LOCATION),
            shadowOf(activity).lastRequestedPermission.requestedPermissions.toList())
        assertTrue(startedActions(activity).contains(BluetoothAdapter.ACTION_REQUEST_ENABLE))
        assertEquals(null, deviceSheet(activity))

        // Round three: every check passes, so nothing is started and the sheet opens.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        shadowOf(adapter).setEnabled(true)
        card.performClick()
        idle()
        assertEquals(emptyList<String>(), startedActions(activity))
        assertTrue(deviceSheet(activity) != null)
    }

    @Test
    fun aMonitorWithoutHeartRateOrThatDropsOutIsDisconnected() {
        val activity = launch()
        openMonitorsFromDrawer(activity)
        advertise()
        val card = activity.findViewById<View>(R.id.mcv_hr)
        card.performClick()
        idle()
        pickMonitor(activity)
        // The device offers only 0x180F and not 0x180D, so the app must close the connection, drop
        // the sheet and leave the bpm label invisible (not gone).
        accept(BluetoothGattService(uuid(0x180F), BluetoothGattService.SERVICE_TYPE_PRIMARY))
        assertTrue(shadowOf(gatt()).isClosed)
        assertEquals(null, deviceSheet(activity))
        assertEquals(View.INVISIBLE, activity.findViewById<View>(R.id.tv_bpm_text).visibility)

        card.performClick()
        idle()
        pickMonitor(activity)
        accept(heartRate)
        assertTrue(activity.findViewById<View>(R.id.tv_bpm_text).isShown)
        // Drop-out after a good connection: the second GATT is closed and the label goes back to
        // INVISIBLE.
        shadowOf(gatt()).notifyDisconnection(monitor.address)
        idle()
        assertTrue(shadowOf(gatt()).isClosed)
        assertEquals(View.INVISIBLE, activity.findViewById<View>(R.id.tv_bpm_text).visibility)
    }

    /** The innermost list row under [root] that shows [text]. */
    private fun row(root: View, text: String): View? =
        (root as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { row(group.getChildAt(it), text) } }
            ?: root.takeIf { it.parent is RecyclerView && texts(it).contains(text) }

    private fun secondsUntil(condition: () -> Boolean) {
        // Advances the clock in one-second steps, up to 120 of them, and stops advancing once the
        // condition holds (later repeats only check again); the final assert fails if 120 seconds
        // were not enough.
        repeat(120) { if (!condition()) shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1)) }
        assertTrue(condition())
    }

    @Test
    fun aTrainingConnectsFromItsMonitorButtonAndRecordsTheBpm() {
        val activity = launch()
        // Waits until the seeded breath holds are all stored, so the workout list can show the row
        // picked below.
        waitUntil("seed") { runOnIo { db().breathHoldDao.getAllBreathHoldsList() }.size == 3 }
        activity.findViewById<View>(R.id.efab_workouts).performClick()
        idle()
        currentFragment(activity).parentFragmentManager.fragments.filterIsInstance<WorkoutMenuFragment>().single()
            .requireView().findViewById<View>(R.id.breath_holding).performClick()
        waitUntil("workouts") { row(activity.window.decorView, "Wim Hof, Free") != null }
        row(activity.window.decorView, "Wim Hof, Free")!!.performClick()
        idle()
        assertEquals(R.id.breathHoldTrainingFragment, nav(activity).currentDestination!!.id)

        advertise()
        activity.findViewById<View>(R.id.monitors_button).performClick()
        idle()
        assertEquals(R.id.monitorsFragment, nav(activity).currentDestination!!.id)
        activity.findViewById<View>(R.id.mcv_hr).performClick()
        idle()
        pickMonitor(activity)
        accept(heartRate)
        // Connecting from the training returns to the training instead of staying on the monitors
        // screen.
        assertEquals(R.id.breathHoldTrainingFragment, nav(activity).currentDestination!!.id)
        val start = activity.findViewById<View>(R.id.mb_start)
        waitUntil("start enabled") { start.isEnabled }
        assertTrue(activity.findViewById<View>(R.id.tv_hr_value).isShown)

        ShadowChoreographer.setPaused(true) // frames come as the clock moves, not for every timer tick
        start.performClick()
        // One beat per second after start, so the saved entries have x = 1, 2, 3, 4 seconds and y
        // = bpm, as the history check below expects.
        for (bpm in listOf(70, 84, 95, 77)) {
            shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1))
            beat(bpm)
        }
        // The training screen adds the unit, unlike the monitors screen's bare number.
        assertEquals("77 bpm", activity.findViewById<TextView>(R.id.tv_hr_value).text.toString())
        // Ten rounds of breathing let the hold start early; a tap ends the free hold, then recovery runs.
        secondsUntil { activity.findViewById<View>(R.id.tv_contraction_instructions).isShown }
        activity.findViewById<View>(R.id.ll_breath_container).performClick()
        secondsUntil { activity.findViewById<View>(R.id.contraction_button).isEnabled }
        activity.findViewById<View>(R.id.ll_breath_container).performClick()
        val finish = activity.findViewById<View>(R.id.mb_finish)
        secondsUntil { finish.isShown }
        finish.performClick()
        // With frames paused, each try moves the clock 100 ms itself until the done screen
        // appears.
        waitUntil("done screen") {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100))
            nav(activity).currentDestination!!.id == R.id.breathHoldDoneFragment
        }
        // single(): finishing must save exactly one breath-hold history row.
        val saved = runOnIo { db().historyDao.getAllHistoryByType(WorkoutHistoryType.BREATHEHOLD.name) }.single()
        assertEquals(listOf(1f to 70f, 2f to 84f, 3f to 95f, 4f to 77f),
            Gson().fromJson(saved.hrValues, Array<Entry>::class.java).map { it.x to it.y })
        // Min 70 and max 95 of the four beats; the average is 326 / 4 = 81.5, and it is stored as
        // 81, so the fraction is dropped.
        assertEquals(listOf(70, 95, 81), listOf(saved.minHr, saved.maxHr, saved.averageHr))
    }
}

/** A device's SoundPool reports each sound loaded (the breathing assist waits for it). */
@Implements(SoundPool::class)
class LoadedSoundPool : ShadowSoundPool() {
    /**
     * The loaded callback is posted instead of called inline, so it arrives after load has
     * returned the id the caller keeps.
     */
    @Implementation
    override fun load(context: Context, resId: Int, priority: Int): Int = super.load(context, resId, priority)
        .also { Handler(Looper.getMainLooper()).post { notifyResourceLoaded(resId, true) } }
}

/** Robolectric re-arms a looping sound more on every loop; here each sound plays once. */
@Implements(MediaPlayer::class)
class OnceMediaPlayer : ShadowMediaPlayer() {
    /**
     * Any request to loop is passed on as looping off.
     */
    @Implementation
    override fun setLooping(looping: Boolean) = super.setLooping(false)
}

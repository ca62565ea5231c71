/*
 * Shows a hard-coded list of TV brands and records the one the user taps. onCreate fills the
 * lateinit devices list first, then builds a DeviceAdapter with this activity as the click
 * listener and attaches it to the RecyclerView. onClick reads the tapped row's index from the view
 * tag and compares that row's manufacturer with AdConfig.manufacturer. On a match it stores the
 * device in RemoteSetup, calls showAds and finishes. On a mismatch it shows a dialog and stays
 * open.
 */
package com.veltavo.view

import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.veltavo.R
import com.veltavo.adapter.DeviceAdapter
import ads.remote.AdConfig
import ads.remote.RemoteSetup
import app.dialog.DialogUtils
import java.util.Locale
import kupnp.controlpoint.Device
import kupnp.controlpoint.DeviceDescription

/**
 * Lets the user pick a TV brand from a fixed list. Picking a brand other than
 * AdConfig.manufacturer opens a store prompt and selects nothing.
 */
class SelectActivity : MasterSearchActivity(), View.OnClickListener {

    /**
     * Created in onCreate only after devices is filled, because the adapter needs the list;
     * touching it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var adapter: DeviceAdapter
    /**
     * List order sets the positions that onClick reads back from view.tag, so reordering entries
     * changes which brand each tag selects.
     */
    private lateinit var devices: List<DeviceDescription>

    /**
     * friendlyName is the shown label and manufacturer is the key later compared with
     * AdConfig.manufacturer, so some labels carry a manufacturer string unlike the brand name.
     * Example: "GRUNDIG TV" is matched as "ultralogic".
     */
    private fun initDeviceList() {
        devices = arrayOf(
                DeviceDescription(device = Device(friendlyName = "SAMSUNG TV", manufacturer = "samsung")),
                DeviceDescription(device = Device(friendlyName = "PANASONIC TV", manufacturer = "panasonic")),
                DeviceDescription(device = Device(friendlyName = "TELEFUNKEN TV", manufacturer = "access")),
                DeviceDescription(device = Device(friendlyName = "PHILIPS TV", manufacturer = "philips")),
                DeviceDescription(device = Device(friendlyName = "SONY TV", manufacturer = "sony")),
                DeviceDescription(device = Device(friendlyName = "LG TV", manufacturer = "lg")),
                DeviceDescription(device = Device(friendlyName = "TOSHIBA TV", manufacturer = "toshiba")),
                DeviceDescription(device = Device(friendlyName = "GRUNDIG TV", manufacturer = "ultralogic")),
                DeviceDescription(device = Device(friendlyName = "TCL TV", manufacturer = "tcl"))
        ).toList()
    }

    /**
     * A view with a null tag is ignored. A non-null tag must be an Int row index or the cast
     * throws. Example: tag 5 resolves to "LG TV" with manufacturer "lg".
     */
    override fun onClick(view: View) {
        if (view.tag != null) {
            val position = view.tag as Int
            val device = devices[position].device
            if (device != null) {
                // Locale.US keeps lowercasing independent of the device locale, so letters such as
                // "I" do not turn into locale-specific forms and break the comparison below.
                val manufacturerName = device.manufacturer?.lowercase(Locale.US)
                // Null when the device has no manufacturer, in which case the dialog receives a
                // null package.
                val remotePackage = device.manufacturer?.let { AdConfig.controller.getRemotePackage(it, device.modelName) }
                val deviceManufacturer = device.manufacturer?.lowercase(Locale.US)

                // A device from another manufacturer needs its own app
                if (AdConfig.manufacturer != deviceManufacturer) {
                    // Reached when the brands differ. Example: AdConfig.manufacturer "lg" and a
                    // tap on SAMSUNG gives "samsung" != "lg". The early return keeps the activity
                    // open and leaves RemoteSetup unchanged.
                    val dialogUtils = DialogUtils(this)
                    dialogUtils.showAppUpdateDialog(brand = manufacturerName, packageName = remotePackage)
                    return
                }
                // Only a device whose lowercased manufacturer equals AdConfig.manufacturer is
                // stored.
                RemoteSetup.INSTANCE.setDevice(device)
            }

            // Also reached when the row's device is null, so the screen closes without storing
            // anything.
            showAds(AdConfig.getAdsAllowed())
            finish()
        }
    }

    /**
     * Reuses the search screen layout; the progress bar is hidden because the list is static and
     * nothing is loading.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.search)

        val progress = findViewById<ProgressBar>(R.id.progress_bar)
        progress.visibility = View.GONE
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        toolbar.title = getString(R.string.header_select_ir)
        // Must run before the adapter is created on the next line, which reads devices.
        initDeviceList()

        adapter = DeviceAdapter(devices, this)

        findViewById<RecyclerView>(R.id.device_recycler_view).apply {
            layoutManager = LinearLayoutManager(this@SelectActivity)
            // The qualified reference is needed because inside apply a bare adapter would name the
            // RecyclerView's own property.
            adapter = this@SelectActivity.adapter
        }

        //Toolbar
        setSupportActionBar(toolbar)
        // The !! relies on setSupportActionBar having just installed the toolbar. Without that
        // call it would throw a NullPointerException.
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
    }

}

/*
 * Shows the TVs found on the local network and lets the user pick one as the remote target.
 * onCreate builds the list and adapter, adds an optional manually entered IP, then calls
 * performDiscovery. That runs an SSDP search and also starts a Philips subnet sweep and a Freebox
 * probe, and all three add entries to the shared devices list and refresh the adapter. Every scan
 * is kept in scans so onDestroy can stop them together, and the reload menu item clears the list
 * and restarts discovery.
 */
package com.veltavo.view

import android.content.Context
import android.net.wifi.WifiManager
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.ProgressBar

import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.veltavo.R
import com.veltavo.adapter.DeviceAdapter
import ads.remote.AdConfig
import ads.remote.RemoteSetup
import ads.remote.SamsungApi
import com.veltavo.app.FreeboxService
import app.dialog.DialogUtils

import java.net.Inet4Address
import java.net.InetAddress
import java.util.Locale
import java.util.concurrent.TimeUnit

import kupnp.SSDPService
import kupnp.controlpoint.getDeviceService
import kupnp.controlpoint.Device
import kupnp.controlpoint.DeviceDescription

import okhttp3.HttpUrl

import retrofit2.Retrofit
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory

import rx.Observable
import rx.Subscription
import rx.subscriptions.CompositeSubscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class SearchActivity : MasterSearchActivity(), View.OnClickListener {
    /**
     * The current SSDP search, assigned by performDiscovery; the reload item reads isUnsubscribed
     * to tell whether it has ended.
     */
    private lateinit var ssdpSearch: Subscription
    // Every scan of this screen, ended when the screen is destroyed.
    private val scans = CompositeSubscription()
    internal lateinit var progress: ProgressBar
    /**
     * Backing list of the adapter; onClick treats a row's tag as an index into this list.
     */
    internal lateinit var devices: MutableList<DeviceDescription>
    internal lateinit var adapter: DeviceAdapter

    /**
     * Adds an entry with no description URL for the given IP. Its manufacturer is
     * AdConfig.manufacturer, so onClick's manufacturer check always accepts it.
     */
    private fun addManualTv(ip: String) {
        val device = Device()
        device.friendlyName = "Manually TV Added"
        device.host = ip
        device.manufacturer = AdConfig.manufacturer

        val deviceDesc = DeviceDescription(null, device)

        devices.add(deviceDesc)
        runOnUiThread { adapter.notifyDataSetChanged() }
    }

    // Wi-Fi IPv4 address without its last octet, ending with a dot
    private val wifiSubnet: String
        get() {

            val manager = applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager

            val ip = ByteArray(4)

            for (i in 0..4 - 1) {
                ip[i] = (manager.connectionInfo.ipAddress shr i * 8 and 0xFF).toByte()
            }

            var address = (InetAddress.getByAddress(ip) as Inet4Address).hostAddress
            // An all-zero address, as when there is no Wi-Fi connection, falls back to a fixed /24
            // prefix; cutting after its last dot returns that prefix unchanged.
            if (address == "0.0.0.0") {
                address = "192.168.1."
            }
            return address.substringBeforeLast(".") + "."
        }

    private fun performDiscovery() {
        progress.visibility = View.VISIBLE

        lateinit var host: String

        // Each SSDP reply becomes one description request, handled in order. A reply without a
        // parsable LOCATION, or whose request times out after one second or throws, yields
        // nothing, so one bad device does not end the search.
        ssdpSearch = SSDPService.msearch()
                .concatMap { ssdpMessage ->
                    val location = ssdpMessage.headers["LOCATION"] as String? ?: ""
                    val baseUrl = HttpUrl.parse(location)?.newBuilder()?.encodedPath("/")?.build()

                    return@concatMap if (baseUrl != null) {
                        // Remembered here and written onto the parsed description in doOnNext.
                        host = baseUrl.host()
                        getDeviceService(baseUrl).getDeviceDescription(location).timeout(1, TimeUnit.SECONDS).onExceptionResumeNext(Observable.empty())
                    } else Observable.empty<Any>()
                }
                .doOnNext { next ->
                    val deviceDescription = next as DeviceDescription
                    deviceDescription.device?.host = host
                    // The support check gives the starting verdict; the rules below can only turn
                    // it off.
                    var deviceAccept = RemoteSetup.INSTANCE.isSupportedDevice(deviceDescription.device)

                    // A missing device, deviceType or manufacturer matches none of these rules.
                    if (deviceDescription.device?.deviceType.equals("gateway", ignoreCase = true)) {
                        deviceAccept = false
                    }
                    if (deviceDescription.device?.deviceType.equals("wfadevice", ignoreCase = true)) {
                        deviceAccept = false
                    }
                    if (deviceDescription.device?.serviceList.toString().equals("orange", ignoreCase = true)) {
                        deviceAccept = false
                    }

                    // A Samsung device stays only if its deviceType is exactly dialreceiver or
                    // remotecontrolreceiver, ignoring case.
                    if (deviceDescription.device?.manufacturer?.contains("samsung", ignoreCase = true) == true) {
                        if (!deviceDescription.device!!.deviceType.equals("dialreceiver", ignoreCase = true)) {
                            if (!deviceDescription.device!!.deviceType.equals("remotecontrolreceiver", ignoreCase = true)) {
                                    deviceAccept = false
                            }
                        }
                    }
                    // An LG device is kept only when it reports a model description.
                    if (deviceDescription.device?.manufacturer.equals("lg", ignoreCase = true)) {
                        if(deviceDescription.device!!.modelDescription == null ){
                            deviceAccept = false
                        }
                    }

                    // The list is changed on the main thread only, where the adapter reads it.
                    runOnUiThread {
                        // True when this host is already listed: entries are deduplicated by host.
                        val tvAlreadyAdded = devices.any { it.device?.host == deviceDescription.device?.host }

                        if (!tvAlreadyAdded && deviceAccept) {
                            devices.add(deviceDescription)
                            adapter.notifyDataSetChanged()
                        }
                    }
                }
                .doOnCompleted {
                    // Hides the spinner when the SSDP stream completes; the Philips and Freebox
                    // scans do not affect it.
                    runOnUiThread {
                        progress.visibility = View.GONE
                    }
                }
                .subscribe({ }) { e -> e.printStackTrace() }
        scans.add(ssdpSearch)
        // The Philips and Freebox probes start right after the SSDP subscription and run alongside
        // it.
        performScanPhilips()
        performScanFreebox()
    }

    private fun performScanFreebox() {
        val retrofit = Retrofit.Builder()
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .baseUrl("http://" + System.getProperty("tvremote.freebox.host", "hd1.freebox.fr"))
                .build()

        // Any HTTP response other than 404 within one second adds one entry. A timeout or error
        // becomes null, which gives code 0, and that is skipped.
        scans.add(retrofit.create(FreeboxService::class.java).scan()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .timeout(1, TimeUnit.SECONDS)
                .onErrorReturn { null }
                .doOnError { e -> e.printStackTrace() }
                .subscribe { response ->
                    val code = response?.code() ?: 0
                    if (code != 0 && code != 404) {
                        val device = Device()
                        device.friendlyName = "Freebox TV"
                        // The entry's host is the same configured host the request was sent to.
                        device.host = System.getProperty("tvremote.freebox.host", "hd1.freebox.fr")
                        device.manufacturer = "Free"
                        val deviceDesc = DeviceDescription(null, device)
                        devices.add(deviceDesc)
                        runOnUiThread {
                            adapter.notifyDataSetChanged()
                        }
                    }
                })
    }

    private fun performScanPhilips() {
        val philipsRetrofit: Retrofit.Builder = Retrofit.Builder()
        // The setting tvremote.philips.subnet (e.g. "127.0.0.") replaces the Wi-Fi /24.
        val subnet = System.getProperty("tvremote.philips.subnet") ?: wifiSubnet
        for (i in 1..255) {
            scans.add(philipsRetrofit.baseUrl("http://" + subnet + i + ":1925")
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .build()
                    .create(SamsungApi::class.java)
                    .scan()
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnNext {
                        // Any value from a host adds it once. onErrorReturn sits after doOnNext,
                        // so failed or refused hosts add nothing.
                        if (!devices.any { it.device?.host == subnet + i }) {
                            val device = Device()
                            device.friendlyName = "Philips TV"
                            device.host = subnet + i
                            device.manufacturer = "Philips"
                            val deviceDesc = DeviceDescription(null, device)
                            devices.add(deviceDesc)
                            runOnUiThread { adapter.notifyDataSetChanged() }
                        }
                    }
                    .subscribeOn(Schedulers.io())
                    .onErrorReturn { null }
                    .subscribe())
        }

    }

    override fun onClick(v: View) {
        // Rows without a tag are ignored.
        if (v.tag != null) {

            val tv = devices[v.tag as Int]
            val device = tv.device

            if (device != null) {
                val brand = AdConfig.controller.getBrand(device.manufacturer!!, device.modelName)
                val pkgName = AdConfig.controller.getRemotePackage(device.manufacturer!!, device.modelName)


                // A device whose manufacturer does not contain AdConfig.manufacturer gets the
                // app-update dialog for its brand and package, and this screen stays open;
                // otherwise it becomes the RemoteSetup device.
                if (!device.manufacturer!!.lowercase(Locale.US).contains(AdConfig.manufacturer, true)) {
                    DialogUtils(this).showAppUpdateDialog(brand, pkgName)
                    return
                }

                RemoteSetup.INSTANCE.setDevice(device)
            }

            // Also reached when the tagged entry has no device, in which case nothing is set
            // before the screen closes.
            showAds(AdConfig.getAdsAllowed())
            finish()
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.search)

        devices = ArrayList()

        adapter = DeviceAdapter(devices, this)

        progress = findViewById(R.id.progress_bar)

        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        toolbar.title = getString(R.string.header_select_wifi)

        val recyclerView = findViewById<RecyclerView>(R.id.device_recycler_view)
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = adapter

        setSupportActionBar(toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)

        val extras = intent.extras

        if (extras != null) {
            // An IP passed under the "IP" extra is listed before discovery starts, so the SSDP and
            // Philips host checks already see it.
            val ip = extras.getString("IP")
            if (ip != null)
                addManualTv(ip)
        }

        performDiscovery()
    }

    override fun onDestroy() {
        // Stops the SSDP, Philips and Freebox subscriptions; after this the composite unsubscribes
        // anything added to it at once.
        scans.unsubscribe()
        super.onDestroy()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.toolbar_main, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean =
            when (item.itemId) {
                R.id.reload -> {
                    // Restarts only when the previous SSDP search has ended, so two SSDP searches
                    // never overlap; otherwise the tap is consumed with no effect.
                    if (ssdpSearch.isUnsubscribed) {
                        devices.clear()
                        adapter.notifyDataSetChanged()
                        performDiscovery()
                    }
                    true
                }
                else -> super.onOptionsItemSelected(item)
            }
}

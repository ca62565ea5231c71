/*
 * Keeps one shared selection, made of a discovered device, the command object built for it and a
 * display name, and rebuilds the last two from the device's manufacturer and model fields. A
 * caller sets device and then calls initRemote. The IR path matches the lowercased manufacturer
 * exactly. The network path matches by substring, and for two branches it first probes the device
 * over HTTP and decides in a callback on the main thread. Results go out as in-process
 * LocalBroadcastManager intents, usually REMOTE_INITIALIZED, and clear resets all three fields and
 * sends REMOTE_CLEARED.
 */
package com.veltavo.app

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import android.content.Context
import android.content.Intent

import com.veltavo.R
import com.veltavo.dialog.DialogSamsung
import com.veltavo.dialog.DialogSony
import com.veltavo.ir.CommandIR
import com.veltavo.wifi.CommandContinental
import com.veltavo.wifi.CommandEmpty
import com.veltavo.wifi.CommandFree
import com.veltavo.wifi.CommandGrundig
import com.veltavo.wifi.CommandLG
import com.veltavo.wifi.CommandLGWebOs
import com.veltavo.wifi.CommandLivebox
import com.veltavo.wifi.CommandPanasonic
import com.veltavo.wifi.CommandPhilips
import com.veltavo.wifi.CommandPhilipsAndroid
import com.veltavo.wifi.CommandRoku
import com.veltavo.wifi.CommandSamsung
import com.veltavo.wifi.CommandSamsungHJ
import com.veltavo.wifi.CommandSamsungOld
import com.veltavo.wifi.CommandSony
import com.veltavo.wifi.CommandSonyAndroid
import com.veltavo.wifi.CommandTCL
import com.veltavo.wifi.CommandTelefunken

import java.net.HttpURLConnection
import java.util.Locale

import retrofit2.Retrofit
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory

import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

object Device {

    /**
     * Selected device; initRemote does nothing while it is null, and the probe callbacks read it
     * again, so a clear during a probe keeps them from assigning a command.
     */
    var device: kupnp.controlpoint.Device? = null
    /**
     * Starts as CommandEmpty and clear resets it to that, but a branch that finds no match leaves
     * whatever command was assigned before.
     */
    var command: Command = CommandEmpty()
    /**
     * The setter is private, so only clear and the init methods change it; a lookup with no match
     * stores the localized Not_connected string.
     */
    var name: String? = null
        private set

    /**
     * Lowercasing with Locale.US keeps the match independent of the phone's locale. A null device
     * gives an empty manufacturer and then a null service list, whose toString is "null", so the
     * result is false.
     */
    fun isCompatibleDevice(device: kupnp.controlpoint.Device?): Boolean {
        val manufacturer = device?.manufacturer?.lowercase(Locale.US) ?: ""

        return when {

            manufacturer.contains("samsung") -> true

            manufacturer.contains("panasonic") ||
            manufacturer.contains("access") ||
            manufacturer.contains("philips") ||
            manufacturer.contains("sony") -> true

            manufacturer.contains("lg") ||
            manufacturer.contains("free") ||
            manufacturer.contains("ultralogic") -> true

            manufacturer.contains("roku") ||
            manufacturer.contains("tcl") ||
            manufacturer.contains("continental") -> true

            // Checked last and against the whole service-list text, so any manufacturer match
            // above wins first.
            device?.serviceList.toString().contains("orange") -> true

            else -> false
        }
    }

    /**
     * Called only from clear, before the fields are reset.
     */
    private fun closeDialog() {
        DialogSony.closeDialog()
        DialogSamsung.closeAllDialog()
    }

    /**
     * Dialogs are closed before the fields are nulled, and REMOTE_CLEARED is sent last, after the
     * reset is complete.
     */
    fun clear(context: Context) {
        closeDialog()
        device = null
        name = null
        command = CommandEmpty()
        LocalBroadcastManager.getInstance(context).sendBroadcast(Intent("com.remote.universal.REMOTE_CLEARED"))
    }

    /**
     * With no device it returns at once, changes nothing and sends no broadcast, so a listener
     * waiting for REMOTE_INITIALIZED hears nothing.
     */
    fun initRemote(context: Context, ir: Boolean) {
        if(device == null) return
        if(ir) {
            initRemoteIR(context)
        } else {
            initRemoteWifi(context)
        }
    }

    /**
     * Because the lowercased value must equal a key, a manufacturer with any extra word, such as a
     * suffix, lands in else. That sets Not_connected but keeps the previous command.
     * REMOTE_INITIALIZED is sent in every case.
     */
    private fun initRemoteIR(context: Context) {
        val manufacturer = device?.manufacturer?.lowercase(Locale.US) ?: ""

        // IR remotes need an exact manufacturer match
        when (manufacturer) {
            "panasonic" -> {
                name = "PANASONIC"
                command = CommandIR(context, R.raw.panasonic1)
            }
            "access" -> {
                name = "TELEFUNKEN"
                command = CommandIR(context, R.raw.funken1)
            }
            "toshiba" -> {
                name = "TOSHIBA"
                command = CommandIR(context, R.raw.toshiba1)
            }
            "philips" -> {
                name = "PHILIPS"
                command = CommandIR(context, R.raw.philips1)
            }
            "lg" -> {
                name = "LG"
                command = CommandIR(context, R.raw.lg1)
            }
            "tcl" -> {
                name = "TCL"
                command = CommandIR(context, R.raw.tcl1)
            }
            "sony" -> {
                name = "SONY"
                command = CommandIR(context, R.raw.sony1)
            }
            "samsung" -> {
                name = "SAMSUNG"
                command = CommandIR(context, R.raw.samsung1)
            }
            "ultralogic" -> {
                name = "GRUNDIG"
                command = CommandIR(context, R.raw.grundig1)
            }
            else -> {
                name = context.getString(R.string.Not_connected)
            }
        }
        LocalBroadcastManager.getInstance(context).sendBroadcast(Intent("com.remote.universal.REMOTE_INITIALIZED"))
    }

    /**
     * The first branch whose key appears in the manufacturer wins, so a string holding two keys
     * takes the earlier branch. Most branches need device.host. When host is null, name is still
     * set (except in the first branch), but command stays as it was and no broadcast is sent.
     */
    private fun initRemoteWifi(context: Context) {
        val manufacturer = device?.manufacturer?.lowercase(Locale.US) ?: ""

        when {
            manufacturer.contains("samsung") -> {
                // Each known platform string assigns its command, broadcasts and returns at once,
                // so the code after this when runs only for a null model name or an unknown
                // platform.
                device?.host?.let {
                    name = "SAMSUNG"
                    when(device?.modelName?.let { modelName -> SamsungPlateform.getSamsungPlatform(modelNumber = modelName) }) {
                        "SAMSUNG_OS" -> {
                            command = CommandSamsungOld(context, it)
                            LocalBroadcastManager.getInstance(context).sendBroadcast(Intent("com.remote.universal.REMOTE_INITIALIZED"))
                            return
                        }
                        "TYZEN_OS" -> {
                            command = CommandSamsung(it)
                            LocalBroadcastManager.getInstance(context).sendBroadcast(Intent("com.remote.universal.REMOTE_INITIALIZED"))
                            return
                        }
                        "TRANSITION_OS" -> {
                            command = CommandSamsungHJ(it)
                            // Queued before REMOTE_INITIALIZED, so receivers get this action
                            // first.
                            LocalBroadcastManager.getInstance(context).sendBroadcast(Intent("com.remote.universal.INIT_SAMSUNG_HJ"))
                            LocalBroadcastManager.getInstance(context).sendBroadcast(Intent("com.remote.universal.REMOTE_INITIALIZED"))
                            return
                        }
                    }
                    // Reached only when no platform matched; command keeps its previous value.
                    name = context.getString(R.string.Not_connected)
                    LocalBroadcastManager.getInstance(context).sendBroadcast(Intent("com.remote.universal.REMOTE_INITIALIZED"))
                }
            }
            manufacturer.contains("panasonic") -> {
                name = "PANASONIC"
                device?.host?.let { host ->
                    command = CommandPanasonic(host)
                    LocalBroadcastManager.getInstance(context).sendBroadcast(Intent("com.remote.universal.REMOTE_INITIALIZED"))
                }
            }
            manufacturer.contains("access") -> {
                name = "TELEFUNKEN"
                device?.host?.let { host ->
                    command = CommandTelefunken(host)
                    LocalBroadcastManager.getInstance(context).sendBroadcast(Intent("com.remote.universal.REMOTE_INITIALIZED"))
                }
            }
            manufacturer.contains("philips") -> {
                name = "PHILIPS"
                // The probe answers asynchronously, so name is set now while command holds the old
                // value until the callback runs on the main thread. The callback reads host again
                // and does nothing if clear ran meanwhile.
                device?.host?.let { isPhilipsNew(it) { responseCode ->
                    device?.host?.let { host ->
                        if (responseCode != HttpURLConnection.HTTP_OK) {
                            // Reached for any status other than 200, including 0 from a failed
                            // probe; only 200 selects the command below.
                            command = CommandPhilipsAndroid(host)
                            LocalBroadcastManager.getInstance(context).sendBroadcast(Intent("com.remote.universal.INIT_PHILIPS_ANDROID"))
                        } else {
                            command = CommandPhilips(host)
                            LocalBroadcastManager.getInstance(context).sendBroadcast(Intent("com.remote.universal.REMOTE_INITIALIZED"))
                        }
                    }
                } }
            }
            manufacturer.contains("sony") -> {
                name = "SONY"
                device?.host?.let { isSonyNew(it) { responseCode ->
                    device?.host?.let { host ->
                        if (responseCode != HttpURLConnection.HTTP_NOT_FOUND) {
                            // Any status except 404 lands here, so both 200 and 0 from a failed
                            // probe choose this command; only 404 selects the one below.
                            command = CommandSonyAndroid(host)
                            // This path sends isFirstTest set to true and no REMOTE_INITIALIZED.
                            LocalBroadcastManager.getInstance(context).sendBroadcast(Intent("com.remote.universal.INIT_SONY_ANDROID").putExtra("isFirstTest", true))
                        } else {
                            command = CommandSony(host)
                            LocalBroadcastManager.getInstance(context).sendBroadcast(Intent("com.remote.universal.REMOTE_INITIALIZED"))
                        }
                    }
                } }
            }
            manufacturer.contains("lg") -> {
                name = "LG"
                device?.host?.let { host ->
                    if(device?.modelDescription?.contains("webos", ignoreCase = true) == true) {
                        // A null modelDescription makes the comparison with true false, so it
                        // takes the else branch.
                        command = CommandLGWebOs(host)
                        LocalBroadcastManager.getInstance(context).sendBroadcast(Intent("com.remote.universal.INIT_LG_WEBOS"))
                        LocalBroadcastManager.getInstance(context).sendBroadcast(Intent("com.remote.universal.REMOTE_INITIALIZED"))
                    } else {
                        // This path sends only INIT_LG, not REMOTE_INITIALIZED.
                        command = CommandLG(context, host)
                        LocalBroadcastManager.getInstance(context).sendBroadcast(Intent("com.remote.universal.INIT_LG"))
                    }
                }
            }
            manufacturer.contains("free") -> {
                name = "FREE"
                // Needs no host, so it is assigned even when device.host is null, and only
                // INIT_FREE is sent.
                command = CommandFree(context)
                LocalBroadcastManager.getInstance(context).sendBroadcast(Intent("com.remote.universal.INIT_FREE"))
            }
            manufacturer.contains("ultralogic") -> {
                name = "GRUNDIG"
                device?.host?.let { host ->
                    command = CommandGrundig(host)
                    LocalBroadcastManager.getInstance(context).sendBroadcast(Intent("com.remote.universal.REMOTE_INITIALIZED"))
                }
            }
            manufacturer.contains("roku") -> {
                name = "ROKU"
                device?.host?.let { host ->
                    command = CommandRoku(host)
                    LocalBroadcastManager.getInstance(context).sendBroadcast(Intent("com.remote.universal.REMOTE_INITIALIZED"))
                }
            }
            manufacturer.contains("tcl") -> {
                name = "TCL"
                device?.host?.let { host ->
                    command = CommandTCL(host)
                    LocalBroadcastManager.getInstance(context).sendBroadcast(Intent("com.remote.universal.REMOTE_INITIALIZED"))
                }
            }
            manufacturer.contains("continental") -> {
                name = "CONTINENTAL"
                device?.host?.let { host ->
                    command = CommandContinental(host)
                    LocalBroadcastManager.getInstance(context).sendBroadcast(Intent("com.remote.universal.REMOTE_INITIALIZED"))
                }
            }
            // A null serviceList stringifies to "null" and falls to else.
            device?.serviceList.toString().contains("orange") -> {
                name = "LIVEBOX"
                device?.host?.let { host ->
                    command = CommandLivebox(host)
                    LocalBroadcastManager.getInstance(context).sendBroadcast(Intent("com.remote.universal.REMOTE_INITIALIZED"))
                }
            }
            else -> {
                name = context.getString(R.string.Not_connected)
                // The !! relies on initRemote having returned early for a null device.
                Utils.sendNotConnectedEvent(device!!)
                LocalBroadcastManager.getInstance(context).sendBroadcast(Intent("com.remote.universal.REMOTE_INITIALIZED"))
            }
        }
    }

    // Reports the HTTP status of the probe, or 0 when the request failed
    private fun isPhilipsNew(host: String, completion: (Int) -> Unit) {
        // Builds a new Retrofit client on port 1925 for each probe. The request runs on the io
        // scheduler and the completion runs on the main thread. doOnError logs the failure before
        // onErrorReturn turns it into null, so subscribe never receives an error.
        Retrofit.Builder()
            .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
            .baseUrl("http://$host:1925")
            .build()
            .create(PhilipsService::class.java)
            .callIsNew()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .doOnError{ it.printStackTrace() }
            .onErrorReturn { null }
            .subscribe { response -> completion(response?.code() ?: 0) }
    }

    // Reports the HTTP status of the probe, or 0 when the request failed
    private fun isSonyNew(host: String, completion: (Int) -> Unit) {
        // Same probe pattern, but against the host's default HTTP port 80. A failure yields 0,
        // which the caller treats like any code other than 404.
        Retrofit.Builder()
            .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
            .baseUrl("http://$host")
            .build()
            .create(SonyService::class.java)
            .callIsNew()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .doOnError{ it.printStackTrace() }
            .onErrorReturn { null }
            .subscribe { response -> completion(response?.code() ?: 0) }
    }
}

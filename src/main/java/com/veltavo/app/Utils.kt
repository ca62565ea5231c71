package com.veltavo.app

import android.annotation.SuppressLint
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.os.Bundle
import android.os.VibrationEffect
import android.os.Vibrator
import b.a.a.e.a_2
import b.a.a.e.b_2
import b.a.a.e.c_2
import com.veltavo.R
import com.veltavo.dialog.DialogUtils
import java.security.SecureRandom
import java.security.cert.X509Certificate
import java.util.concurrent.ConcurrentHashMap
import javax.net.ssl.HostnameVerifier
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManager
import javax.net.ssl.X509TrustManager
import okhttp3.OkHttpClient

object Utils {

    private fun isEmulator(): Boolean {
        return Build.FINGERPRINT.startsWith("generic")
                || Build.FINGERPRINT.startsWith("unknown")
                || Build.MODEL.contains("google_sdk")
                || Build.MODEL.contains("Emulator")
                || Build.MODEL.contains("Android SDK built for x86")
                || Build.MANUFACTURER.contains("Genymotion")
                || Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic")
                || "google_sdk" == Build.PRODUCT
    }

    private fun isWifiConnected(context: Context): Boolean {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val network = connectivityManager.activeNetwork ?: return false
            val networkCapabilities = connectivityManager.getNetworkCapabilities(network) ?: return false
            return when {
                networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> true
                networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> false
                networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> false
                networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH) -> false
                else -> false
            }
        }
        else {
            @Suppress("DEPRECATION")
            return connectivityManager.activeNetworkInfo?.isConnected == true
        }
    }

    @Suppress("DEPRECATION")
    private fun vibratePhone(context: Context?) {
        val v = context?.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            v.vibrate(VibrationEffect.createOneShot(20, VibrationEffect.DEFAULT_AMPLITUDE))
        }
        else {
            v.vibrate(20)
        }
    }

    fun isConnected(context: Context?): Boolean {
        return Device.name.isNullOrEmpty() != true && Device.name.equals(context?.getString(R.string.Not_connected), true) != true
    }

    fun isReachable(context: Context?, vibration: Boolean): Boolean {
        if (vibration) vibratePhone(context)

        if (isWifiConnected(context!!) != true && isEmulator() != true && Infrared.hasIrEmitter != true) {
            DialogUtils(context).openFailedWifi()
            return false
        }

        if (Device.name.isNullOrEmpty() != true && Device.name.equals(context.getString(R.string.Not_connected), true) != true) {
            return true
        }

        DialogUtils(context).openFailedConnexion()
        return false
    }

    fun isWifiReachable(context: Context?): Boolean {
        if (isWifiConnected(context!!) != true && isEmulator() != true) {
            DialogUtils(context).openFailedWifi()
            return false
        }

        return true
    }

    fun readToken(): String {
        return CustomApp.prefHelper.getString("token" + Device.device?.modelName, "") ?: ""
    }

    fun saveToken(token: String) {
        CustomApp.prefHelper.edit()?.putString("token" + Device.device?.modelName, token)?.apply()
    }

    fun sendNotConnectedEvent(device: syvevio.controlpoint.Device) {
        val model = device.manufacturer + ";" + device.modelDescription + ";" + device.friendlyName + ";" + device.host
        val bundle = Bundle()
        bundle.putString("search_term", model)
    }

    @JvmOverloads
    fun getUnsafeOkHttpClient(user: String = "", password: String = ""): OkHttpClient {
        try {
            // Create a trust manager that does not validate certificate chains
            val trustAllCerts: Array<TrustManager> = arrayOf(object : X509TrustManager {

                @SuppressLint("TrustAllX509TrustManager")
                override fun checkClientTrusted(chain: Array<X509Certificate>, authType: String) {

                }

                @SuppressLint("TrustAllX509TrustManager")
                override fun checkServerTrusted(
                    chain: Array<X509Certificate>,
                    authType: String
                ) {

                }

                @SuppressLint("TrustAllX509TrustManager")
                override fun getAcceptedIssuers(): Array<X509Certificate> {
                    return arrayOf()
                }

            })

            // Install the all-trusting trust manager
            val sslContext: SSLContext = SSLContext.getInstance("SSL")
            sslContext.init(null, trustAllCerts, SecureRandom())

            // Create an ssl socket factory with our all-trusting manager
            val sslSocketFactory: SSLSocketFactory = sslContext.socketFactory
            val builder: OkHttpClient.Builder = OkHttpClient.Builder()

            // auth
            if (user != "" && password != "") {
                val credentials = b_2(user, password)
                val authHeader = c_2(credentials)
                val authCache = ConcurrentHashMap<String, a_2>()
                builder.authenticator(b.a.a.c_2(authHeader, authCache))
                    .addInterceptor(b.a.a.a_2(authCache))
            }

            builder.sslSocketFactory(sslSocketFactory, trustAllCerts[0] as X509TrustManager)
            builder.hostnameVerifier(HostnameVerifier { hostname, session ->
                true
            })
            val okHttpClient: OkHttpClient = builder.build()
            return okHttpClient
        } catch (e: Exception) {
            throw RuntimeException(e)
        }
    }
}

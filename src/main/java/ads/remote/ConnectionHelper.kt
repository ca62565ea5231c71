/*
 * Runs the checks needed before the remote screen sends a key or a device search starts: Wi-Fi
 * state, an emulator guess and whether RemoteSetup holds a usable brand. When a check fails it
 * opens a DialogUtils prompt and returns false, so callers only need the boolean. It also keeps a
 * token in AdConfig preferences under a key built from the current device's model name. It builds
 * OkHttpClient instances, with cached digest authentication when credentials are given.
 */
package ads.remote

import android.annotation.SuppressLint
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.os.Bundle
import android.os.VibrationEffect
import android.os.Vibrator
import app.dialog.DialogUtils
import app.res.StringRes
import com.burgstaller.okhttp.AuthenticationCacheInterceptor
import com.burgstaller.okhttp.CachingAuthenticatorDecorator
import com.burgstaller.okhttp.digest.CachingAuthenticator
import com.burgstaller.okhttp.digest.Credentials
import com.burgstaller.okhttp.digest.DigestAuthenticator
import java.security.SecureRandom
import java.security.cert.X509Certificate
import java.util.concurrent.ConcurrentHashMap
import javax.net.ssl.HostnameVerifier
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManager
import javax.net.ssl.X509TrustManager
import okhttp3.OkHttpClient

object ConnectionHelper {

    /**
     * Any single test makes this true. The brand and device tests only count together, because &&
     * binds tighter than ||.
     */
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
        // From API 23 the active network's transports decide. Only a Wi-Fi transport gives true,
        // so cellular, Ethernet, Bluetooth, any other transport or no active network all give
        // false.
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
            // Older releases only ask whether the active network is connected, so any connected
            // network type counts as Wi-Fi here.
            @Suppress("DEPRECATION")
            return connectivityManager.activeNetworkInfo?.isConnected == true
        }
    }

    @Suppress("DEPRECATION")
    private fun vibratePhone(context: Context?) {
        // Sends one 20 ms pulse at default strength, through VibrationEffect from API 26 and
        // through the plain duration call before that.
        val vibrator = context?.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibrator.vibrate(VibrationEffect.createOneShot(20, VibrationEffect.DEFAULT_AMPLITUDE))
        }
        else {
            vibrator.vibrate(20)
        }
    }

    fun isConnected(context: Context?): Boolean {
        // True when a brand name is set and differs, ignoring case, from the unknown-brand string.
        // With a null context the comparison is against null, so a non-empty brand alone gives
        // true.
        return RemoteSetup.INSTANCE.brandName.isNullOrEmpty() != true && RemoteSetup.INSTANCE.brandName.equals(context?.getString(StringRes.unknown_brand), true) != true
    }

    fun checkAndVibrate(context: Context?, vibration: Boolean): Boolean {
        // The vibration comes first, so it fires even when the checks below fail.
        if (vibration) vibratePhone(context)

        // The Wi-Fi prompt is skipped on an emulator or when IrCodeSender reports ready, so
        // infrared sending goes ahead without Wi-Fi.
        if (isWifiConnected(context!!) != true && isEmulator() != true && IrCodeSender.INSTANCE.isReady() != true) {
            DialogUtils(context).showWifiSettingsPrompt()
            return false
        }

        // This is the same test as isConnected. With connectivity in place but no usable brand,
        // the caller gets false and the other prompt.
        if (RemoteSetup.INSTANCE.brandName.isNullOrEmpty() != true && RemoteSetup.INSTANCE.brandName.equals(context.getString(StringRes.unknown_brand), true) != true) {
            return true
        }

        DialogUtils(context).showWifiPrompt()
        return false
    }

    fun canStartSearch(context: Context?): Boolean {
        // Unlike checkAndVibrate, IR readiness does not count here: a search needs Wi-Fi unless it
        // runs on an emulator.
        if (isWifiConnected(context!!) != true && isEmulator() != true) {
            DialogUtils(context).showWifiSettingsPrompt()
            return false
        }

        return true
    }

    fun readToken(): String {
        // The key is "token" plus the model name, so each model keeps its own token. With no
        // device the key ends in "null", and a missing entry yields an empty string.
        return AdConfig.getPrefs().getString("token" + RemoteSetup.INSTANCE.device?.modelName, "") ?: ""
    }

    fun saveToken(token: String) {
        // Written with apply: the preferences in memory change at once, so readToken sees the new
        // value right away, while the disk write happens later.
        AdConfig.getPrefs().edit()?.putString("token" + RemoteSetup.INSTANCE.device?.modelName, token)?.apply()
    }

    fun sendNotConnectedEvent(device: kupnp.controlpoint.Device) {
        val searchTerm = device.manufacturer + ";" + device.modelDescription + ";" + device.friendlyName + ";" + device.host
        val bundle = Bundle()
        bundle.putString("search_term", searchTerm)
    }

    /**
     * Builds a new client on every call. Digest authentication is added only when both user and
     * password are non-empty; with either one empty, requests carry no credentials.
     */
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
                val credentials = Credentials(user, password)
                val authenticator = DigestAuthenticator(credentials)
                // The decorator and the interceptor share this one map, which lets credentials
                // cached from one challenge be sent up front on later requests.
                val authCache = ConcurrentHashMap<String, CachingAuthenticator>()
                builder.authenticator(CachingAuthenticatorDecorator(authenticator, authCache))
                    .addInterceptor(AuthenticationCacheInterceptor(authCache))
            }

            builder.sslSocketFactory(sslSocketFactory, trustAllCerts[0] as X509TrustManager)
            builder.hostnameVerifier(HostnameVerifier { hostname, session ->
                true
            })
            return builder.build()
        } catch (e: Exception) {
            // Checked setup exceptions are rethrown unchecked, so callers need no try.
            throw RuntimeException(e)
        }
    }
}

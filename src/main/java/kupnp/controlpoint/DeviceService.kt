/*
 * Declares a Retrofit interface for fetching UPnP device descriptions, and a factory that builds
 * it with an XML converter and an RxJava call adapter.
 */
package kupnp.controlpoint

import okhttp3.HttpUrl
import retrofit2.Retrofit
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory
import retrofit2.http.GET
import retrofit2.http.Url
import rx.Observable

/** Fetches UPnP device descriptions. */
interface DeviceService {
    /** The full LOCATION URL from the SSDP answer. */
    @GET
    fun getDeviceDescription(@Url location: String): Observable<DeviceDescription>
}

fun getDeviceService(baseUrl: HttpUrl): DeviceService =
        Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(ConvertersKt.getXmlConverter())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build()
                .create(DeviceService::class.java)

/*
 * Retrofit service with a GET of sony/accessControl that returns the full Response, and a POST of
 * a caller-built XML body to the IRCC endpoint that carries the X_SendIRCC SOAP action and fixed
 * device info and device id headers.
 */
package ads.remote;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;

import rx.Observable;

public interface SonyIrccApi {

    @GET("sony/accessControl")
    Observable<Response<ResponseBody>> getAccessControl();

    @POST("IRCC?SOAPAction=urn:schemas-sony-com:service:IRCC:1")
    @Headers({
            "SOAPAction:\"urn:schemas-sony-com:service:IRCC:1#X_SendIRCC\"",
            "X-CERS-DEVICE-INFO:iPhone OS5.0.1/3.0.1/iPhone3,3",
            "X-CERS-DEVICE-ID:987987"
    })
    Observable<ResponseBody> sendIrcc(
            @Body RequestBody xmlBody
    );
}

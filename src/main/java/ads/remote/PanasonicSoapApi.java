/*
 * Retrofit service with one call that posts a caller-built XML body to nrc/control_0 under the
 * X_SendKey SOAP action and returns the full Response, status included.
 */
package ads.remote;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

import rx.Observable;

public interface PanasonicSoapApi {

    @Headers({
            "Content-Type:text/xml;charset=utf-8",
            "SOAPACTION:\"urn:panasonic-com:service:p00NetworkControl:1#X_SendKey\""
    })
    @POST("nrc/control_0")
    Observable<Response<ResponseBody>> sendSoapKey(
            @Body RequestBody body
    );
}

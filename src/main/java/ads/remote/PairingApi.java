/*
 * Retrofit service with two pairing calls: startPairing posts a JSON body with step, app_id and
 * device_id query parameters and returns the full Response, and stopPairing sends a DELETE to the
 * CloudPINPage run resource.
 */
package ads.remote;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

public interface PairingApi {

    @Headers({
            "Content-Type: application/json",
            "cache-control: no-cache"
    })
    @POST("ws/pairing")
    Observable<Response<ResponseBody>> startPairing(
            @Query("step") String step,
            @Query("app_id") String appId,
            @Query("device_id") String deviceId,
            @Body RequestBody body
    );

    @DELETE("ws/apps/CloudPINPage/run")
    Observable<ResponseBody> stopPairing();
}

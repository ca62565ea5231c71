/*
 * Retrofit service whose one call posts a caller-built body to apps/vr/remote and returns only the
 * response body.
 */
package ads.remote;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

import rx.Observable;

public interface VrRemoteApi {

    @POST("apps/vr/remote")
    Observable<ResponseBody> sendVrRemote(@Body RequestBody body);
}

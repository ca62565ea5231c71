/*
 * Retrofit interface in which both GETs hit pub/remote_control; sendKey adds code and key query
 * parameters, and the Response wrapper exposes the HTTP status.
 */
package ads.remote;

import okhttp3.ResponseBody;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

public interface RemoteApi {
    @GET("pub/remote_control")
    public Observable<Response<ResponseBody>>  scan  ();

    @GET("pub/remote_control")
    public Observable<Response<ResponseBody>> sendKey (@Query("code") String  code, @Query("key") String key);
}

/*
 * Retrofit service with two GETs of 1/system, one returning the full Response and one only the
 * body, and a POST of a key body to a path prefix the caller picks.
 */
package ads.remote;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

import rx.Observable;

public interface SamsungApi {


    @GET("1/system")
    Observable<Response<ResponseBody>> getSystemInfo();

    @GET("1/system")
    Observable<ResponseBody> scan();

    @POST("{api}/input/key")
    Observable<ResponseBody> sendInputKey(
            @Body RequestBody body,
            @Path("api") String api
   );
}

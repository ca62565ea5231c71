/*
 * Retrofit service whose one call sends a bodyless POST to a URL given per call and returns the
 * full Response.
 */
package ads.remote;

import okhttp3.ResponseBody;

import retrofit2.Response;
import retrofit2.http.POST;
import retrofit2.http.Url;

import rx.Observable;

public interface UrlPostApi {

    @POST
    Observable<Response<ResponseBody>> postUrl(@Url String fullUrl);
}

/*
 * Retrofit GET to sendrcpackage with keyid and keysymbol query parameters; only the body is
 * returned, not the status.
 */
package ads.remote;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

public interface SendKeyApi{
        @GET("sendrcpackage")
        public Observable<ResponseBody> sendKeyPackage(@Query("keyid") String  id , @Query("keysymbol") String  key);
    }

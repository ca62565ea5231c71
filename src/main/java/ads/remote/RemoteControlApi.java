/*
 * Retrofit service whose single GET sends a key to remoteControl/cmd, passing operation, key and
 * mode as query parameters.
 */
package ads.remote;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

public interface RemoteControlApi {

    @GET("remoteControl/cmd")
    Observable<ResponseBody> sendRemoteKey(
            @Query("operation") String operation,
            @Query("key") String key,
            @Query("mode") String mode
    );
}

/*
 * Error fallback for PanasonicRemote's request chain: for any Throwable it returns a null
 * Response, so onErrorReturn emits null and completes instead of passing the error on.
 */
package app.remote;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import okhttp3.ResponseBody;

import retrofit2.Response;

final class NullResponseOnError extends Lambda<Response<ResponseBody>> implements Function1<Throwable, Response<ResponseBody>> {
    public static final NullResponseOnError INSTANCE = new NullResponseOnError();

    public final Response<ResponseBody> nullResponse(Throwable e) {
        return null;
    }

    @Override
    public Response<ResponseBody> invoke(Throwable e) {
        return nullResponse(e);
    }

    NullResponseOnError() {
        super(1);
    }
}

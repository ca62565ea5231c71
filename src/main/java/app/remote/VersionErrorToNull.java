/*
 * Kotlin function object used as the onErrorReturn fallback for the API version query; any failure
 * becomes a null body that is delivered to setApiVersion instead of an error.
 */
package app.remote;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import okhttp3.ResponseBody;

final class VersionErrorToNull extends Lambda<ResponseBody> implements Function1<Throwable, ResponseBody> {
    public static final VersionErrorToNull INSTANCE = new VersionErrorToNull();

    VersionErrorToNull() {
        super(1);
    }

    public final ResponseBody returnNull(Throwable error) {
        return null;
    }

    @Override
    public ResponseBody invoke(Throwable error) {
        return returnNull(error);
    }
}

/*
 * Kotlin function object that the command path's RxJava error recovery calls to turn any Throwable
 * into a null response body.
 */
package app.remote;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import okhttp3.ResponseBody;

final class ErrorToNullResponse extends Lambda<ResponseBody> implements Function1<Throwable, ResponseBody> {
    public static final ErrorToNullResponse INSTANCE = new ErrorToNullResponse();

    ErrorToNullResponse() {
        // Arity one, matching the single Throwable argument.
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

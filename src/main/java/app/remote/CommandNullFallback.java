/*
 * A shared Kotlin function object that turns any Throwable into a null ResponseBody.
 * RemoteClient8080 uses it as the onErrorReturn value.
 */
package app.remote;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import okhttp3.ResponseBody;

final class CommandNullFallback extends Lambda implements Function1 {
    public static final CommandNullFallback INSTANCE = new CommandNullFallback();

    CommandNullFallback() {
        super(1);
    }

    public ResponseBody returnNull(Throwable e) {
        return null;
    }

    @Override
    public Object invoke(Object error) {
        // The error is only cast and otherwise ignored, so the result is always null.
        return returnNull((Throwable) error);
    }
}

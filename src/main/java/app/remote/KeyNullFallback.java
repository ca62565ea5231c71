/*
 * A shared Kotlin function object that turns any Throwable into a null Response.
 * RemoteClient8060's retry check reads that null as a failed keypress.
 */
package app.remote;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import retrofit2.Response;

final class KeyNullFallback extends Lambda implements Function1 {
    public static final KeyNullFallback INSTANCE = new KeyNullFallback();

    KeyNullFallback() {
        super(1);
    }

    public Response returnNull(Throwable e) {
        return null;
    }

    @Override
    public Object invoke(Object error) {
        // The result is always null, whatever the error.
        return returnNull((Throwable) error);
    }
}

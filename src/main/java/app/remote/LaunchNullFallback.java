/*
 * A shared Kotlin function object that turns any Throwable into a null Response. It is used as the
 * onErrorReturn value for RemoteClient8060's resend post.
 */
package app.remote;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import retrofit2.Response;

final class LaunchNullFallback extends Lambda implements Function1 {
    public static final LaunchNullFallback INSTANCE = new LaunchNullFallback();

    LaunchNullFallback() {
        super(1);
    }

    public Response returnNull(Throwable e) {
        return null;
    }

    @Override
    public Object invoke(Object error) {
        // The error is only cast and otherwise ignored, so the result is always null.
        return returnNull((Throwable) error);
    }
}

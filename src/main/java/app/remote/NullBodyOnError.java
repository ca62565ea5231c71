/*
 * Error fallback for SonyRemote's request chain: for any Throwable it returns a null ResponseBody,
 * so onErrorReturn emits null instead of passing the error on.
 */
package app.remote;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import okhttp3.ResponseBody;

final class NullBodyOnError extends Lambda<ResponseBody> implements Function1<Throwable, ResponseBody> {
    public static final NullBodyOnError INSTANCE = new NullBodyOnError();

    public final ResponseBody nullBody(Throwable e) {
        return null;
    }

    @Override
    public ResponseBody invoke(Throwable e) {
        return nullBody(e);
    }

    NullBodyOnError() {
        super(1);
    }
}

/*
 * Fallback for fetchPhilipsInfo's onErrorReturn, which maps any failure to a null Response so the
 * stream ends normally and the code callback receives 0.
 */
package ads.remote;

import retrofit2.Response;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class WifiNullResponse extends Lambda implements Function1 {

    public static final WifiNullResponse INSTANCE = new WifiNullResponse();

    WifiNullResponse() {
        super(1);
    }

    public final Response returnNull(Throwable error) {
        return null;
    }

    @Override
    public Object invoke(Object error) {
        return this.returnNull((Throwable) error);
    }
}

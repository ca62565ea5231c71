/*
 * Converts the Panasonic probe's Response into an int status code and passes it to the wrapped
 * callback, which is a PanasonicCallback in sendPanasonicKey.
 */
package ads.remote;

import retrofit2.Response;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class SendResponseCodeCallback extends Lambda implements Function1 {

    final Function1 callback;

    SendResponseCodeCallback(Function1 callback) {
        super(1);

        this.callback = callback;
    }

    public final void forwardResponseCode(Response response) {
        int code = 0;
        // SendNullResponse turns a failed request into a null response, which is forwarded as code
        // 0 and never as an HTTP status.
        if (response != null) {
            code = response.code();
        }
        this.callback.invoke(code);
    }

    @Override
    public Object invoke(Object response) {
        this.forwardResponseCode((Response) response);
        return Unit.INSTANCE;
    }
}

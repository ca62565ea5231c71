/*
 * Receives the Panasonic probe's status code from sendPanasonicKey and installs a controller on
 * RemoteSetup for the current device's host. Code 200 selects PanasonicRemote and broadcasts
 * REMOTE_INITIALIZED. Any other code, including 0 for a failed request, selects
 * PanasonicAndroidRemote with INIT_PANASONIC_ANDROID.
 */
package ads.remote;

import android.content.Context;
import android.content.Intent;

import kupnp.controlpoint.Device;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.remote.PanasonicAndroidRemote;
import app.remote.PanasonicRemote;

final class PanasonicCallback extends Lambda implements Function1 {

    final Context context;

    PanasonicCallback(Context context) {
        super(1);

        this.context = context;
    }

    public final void onResultCode(int code) {
        RemoteSetup remoteSetup = RemoteSetup.INSTANCE;
        // The device is read when the response arrives, not when the probe started, so after a
        // reset it is null and nothing is set or broadcast.
        Device device = remoteSetup.getDevice();
        if (device != null) {
            String host = device.getHost();
            if (host != null) {
                final Context context = this.context;
                if (code == 200) {
                    remoteSetup.setController(new PanasonicRemote(host));
                    LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent("com.remote.universal.REMOTE_INITIALIZED"));
                } else {
                    remoteSetup.setController(new PanasonicAndroidRemote(host));
                    LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent("com.remote.universal.INIT_PANASONIC_ANDROID"));
                }
            }
        }
    }

    @Override
    public Object invoke(Object code) {
        // The code arrives boxed from SendResponseCodeCallback; an argument that is not a Number
        // throws ClassCastException.
        this.onResultCode(((Number) code).intValue());
        return Unit.INSTANCE;
    }
}

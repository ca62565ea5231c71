/*
 * Receives the Philips probe's status code from fetchPhilipsInfo and installs a controller on
 * RemoteSetup for the current device's host. Code 200 selects PhilipsRestRemote and broadcasts
 * REMOTE_INITIALIZED. Any other code, including 0 for a failed request, selects
 * PhilipsAndroidRemote with INIT_PHILIPS_ANDROID_NEW.
 */
package ads.remote;

import android.content.Context;
import android.content.Intent;

import kupnp.controlpoint.Device;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.remote.PhilipsAndroidRemote;
import app.remote.PhilipsRestRemote;

final class PhilipsCallback extends Lambda implements Function1 {

    final Context context;

     PhilipsCallback(Context context) {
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
                    remoteSetup.setController(new PhilipsRestRemote(host));
                    LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent("com.remote.universal.REMOTE_INITIALIZED"));
                } else {
                    remoteSetup.setController(new PhilipsAndroidRemote(host));
                    LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent("com.remote.universal.INIT_PHILIPS_ANDROID_NEW"));
                }
            }
        }
    }

    @Override
    public Object invoke(Object code) {
        // The code arrives boxed from WifiResponseCodeCallback; an argument that is not a Number
        // throws ClassCastException.
        this.onResultCode(((Number) code).intValue());
        return Unit.INSTANCE;
    }
}

/*
 * Receives the Sony probe's status code from fetchSonyInfo and installs a controller on
 * RemoteSetup for the current device's host. Code 404 selects SonyRemote and broadcasts
 * REMOTE_INITIALIZED. Any other code, including 200 or 0 for a failure, selects SonyAndroidRemote
 * with INIT_SONY_ANDROID_NEW.
 */
package ads.remote;

import android.content.Context;
import android.content.Intent;

import kupnp.controlpoint.Device;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.remote.SonyAndroidRemote;
import app.remote.SonyRemote;

final class SonyCallback extends Lambda implements Function1 {

    final Context context;

    SonyCallback(Context context) {
        super(1);

        this.context = context;
    }

    public final void onResultCode(int code) {
        RemoteSetup remoteSetup = RemoteSetup.INSTANCE;
        // The device is read when the response arrives, so after a reset it is null and nothing is
        // set or broadcast.
        Device device = remoteSetup.getDevice();
        if (device != null) {
            String host = device.getHost();
            if (host != null) {
                final Context context = this.context;
                if (code == 404) {
                    remoteSetup.setController(new SonyRemote(host));
                    LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent("com.remote.universal.REMOTE_INITIALIZED"));
                } else {
                    remoteSetup.setController(new SonyAndroidRemote(host));
                    LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent("com.remote.universal.INIT_SONY_ANDROID_NEW"));
                }
            }
        }
    }

    @Override
    public Object invoke(Object code) {
        // The code arrives boxed from InfoResponseCodeCallback; an argument that is not a Number
        // throws ClassCastException.
        this.onResultCode(((Number) code).intValue());
        return Unit.INSTANCE;
    }
}

package standin.tv;

import android.content.Context;
import android.hardware.ConsumerIrManager;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for the phone's IR emitter, as seen by the TV (a Robolectric shadow of
 * android.hardware.ConsumerIrManager; Robolectric has none): the emitter is present, and each
 * transmission is recorded through StandInTv as "ir: &lt;carrier Hz&gt; &lt;pattern µs, comma-separated&gt;".
 * Use with {@code @Config(shadows = IrEmitter.class)}.
 */
@Implements(ConsumerIrManager.class)
public class IrEmitter {
    @Implementation
    protected void __constructor__(Context context) {
    }

    @Implementation
    protected boolean hasIrEmitter() {
        return true;
    }

    /**
     * Nothing checks the pattern here, unlike the platform service, which rejects a non-positive
     * duration with IllegalArgumentException.
     */
    @Implementation
    protected void transmit(int carrierFrequency, int[] pattern) {
        StringBuilder text = new StringBuilder().append(carrierFrequency).append(' ');
        for (int i = 0; i < pattern.length; i++) {
            text.append(i == 0 ? "" : ",").append(pattern[i]);
        }
        StandInTv.received("ir", text.toString());
    }
}

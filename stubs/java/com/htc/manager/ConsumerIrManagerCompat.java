// Stand-in for HTC's com.htc.manager.ConsumerIrManagerCompat (a device library that no registry
// serves): a small replacement over android.hardware.ConsumerIrManager with the members
// IrCodeSender calls. The pattern it is given is in microseconds, as ConsumerIrManager wants.
package com.htc.manager;

import android.content.Context;
import android.hardware.ConsumerIrManager;

public class ConsumerIrManagerCompat {
    private final ConsumerIrManager manager;

    private ConsumerIrManagerCompat(ConsumerIrManager manager) {
        this.manager = manager;
    }

    /** Never null: a phone without the IR service gets an instance that has no emitter. */
    public static ConsumerIrManagerCompat createInstance(Context context) {
        return new ConsumerIrManagerCompat((ConsumerIrManager) context.getSystemService(Context.CONSUMER_IR_SERVICE));
    }

    public boolean hasIrEmitter() {
        return manager != null && manager.hasIrEmitter();
    }

    /** The platform emitter needs no start; HTC's library did. */
    public void start() {
    }

    public void transmit(int carrierFrequency, int[] pattern) {
        manager.transmit(carrierFrequency, pattern);
    }
}

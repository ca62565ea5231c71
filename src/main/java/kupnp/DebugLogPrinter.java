/*
 * Kotlin one-argument function object that prints each message to standard output with println and
 * returns Unit; Logging installs its singleton as the default debug sink.
 */
package kupnp;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

final class DebugLogPrinter extends Lambda implements Function1 {
    public static final DebugLogPrinter INSTANCE = new DebugLogPrinter();

    @Override
    public Object invoke(Object message) {
        log(message);
        return Unit.INSTANCE;
    }

    public final void log(Object message) {
        System.out.println(message);
    }

    DebugLogPrinter() {
        super(1);
    }
}

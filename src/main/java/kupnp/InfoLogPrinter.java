/*
 * Kotlin one-argument function object that prints each message to standard output with println and
 * returns Unit; Logging installs its singleton as the default info sink.
 */
package kupnp;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

final class InfoLogPrinter extends Lambda implements Function1 {
    public static final InfoLogPrinter INSTANCE = new InfoLogPrinter();

    @Override
    public Object invoke(Object message) {
        log(message);
        return Unit.INSTANCE;
    }

    public final void log(Object message) {
        System.out.println(message);
    }

    InfoLogPrinter() {
        super(1);
    }
}

/*
 * Logs failures from SonyRemote's request chain by printing the throwable's stack trace. It then
 * returns Unit, which fits the one-argument Kotlin function type it implements.
 */
package app.remote;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class SonyErrorPrinter extends Lambda<Unit> implements Function1<Throwable, Unit> {
    public static final SonyErrorPrinter INSTANCE = new SonyErrorPrinter();

    public final void logError(Throwable e) {
        e.printStackTrace();
    }

    @Override
    public Unit invoke(Throwable e) {
        logError(e);
        return Unit.INSTANCE;
    }

    SonyErrorPrinter() {
        super(1);
    }
}

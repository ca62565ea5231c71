package app.remote;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Stateless shared handler for doOnError. It prints the stack trace, and the error still continues
 * downstream.
 */
final class ErrorPrinter extends Lambda implements Function1<Throwable, Unit> {
    public static final ErrorPrinter INSTANCE = new ErrorPrinter();

    public final void logError(Throwable e) {
        e.printStackTrace();
    }

    @Override
    public Unit invoke(Throwable e) {
        logError(e);
        return Unit.INSTANCE;
    }

    ErrorPrinter() {
        super(1);
    }
}

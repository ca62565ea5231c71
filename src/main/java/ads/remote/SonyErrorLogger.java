package ads.remote;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Prints the stack trace of a Sony request error and does nothing else.
 */
final class SonyErrorLogger extends Lambda implements Function1 {

    public static final SonyErrorLogger INSTANCE = new SonyErrorLogger();

    SonyErrorLogger() {
        super(1);
    }

    public final void logError(Throwable error) {
        error.printStackTrace();
    }

    @Override
    public Object invoke(Object error) {
        this.logError((Throwable) error);
        return Unit.INSTANCE;
    }
}

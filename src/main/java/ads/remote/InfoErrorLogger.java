/*
 * Error step for fetchSonyInfo: doOnError hands each failure here, which prints its stack trace
 * before onErrorReturn turns the failure into a null response.
 */
package ads.remote;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class InfoErrorLogger extends Lambda implements Function1 {

    public static final InfoErrorLogger INSTANCE = new InfoErrorLogger();

    InfoErrorLogger() {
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

/*
 * Kotlin function object used as the command request's doOnError hook; it prints each failure's
 * stack trace without consuming the error.
 */
package app.remote;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class PrintErrorAction extends Lambda<Unit> implements Function1<Throwable, Unit> {
    public static final PrintErrorAction INSTANCE = new PrintErrorAction();

    PrintErrorAction() {
        super(1);
    }

    public final void printError(Throwable error) {
        error.printStackTrace();
    }

    @Override
    public Unit invoke(Throwable error) {
        printError(error);
        // Function1 must return something, so the Kotlin Unit singleton is returned.
        return Unit.INSTANCE;
    }
}

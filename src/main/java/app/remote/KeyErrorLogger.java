/*
 * A shared Kotlin function object that prints a Throwable's stack trace and returns Unit.
 * RemoteClient8060 uses it for keypress errors.
 */
package app.remote;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

final class KeyErrorLogger extends Lambda implements Function1 {
    public static final KeyErrorLogger INSTANCE = new KeyErrorLogger();

    KeyErrorLogger() {
        super(1);
    }

    public void logError(Throwable e) {
        e.printStackTrace();
    }

    @Override
    public Object invoke(Object error) {
        // The cast throws ClassCastException if the argument is not a Throwable.
        logError((Throwable) error);
        return Unit.INSTANCE;
    }
}

/*
 * A shared Kotlin function object that prints a Throwable's stack trace and returns Unit.
 * RemoteClient8080 hands it every command error.
 */
package app.remote;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

final class CommandErrorLogger extends Lambda implements Function1 {
    public static final CommandErrorLogger INSTANCE = new CommandErrorLogger();

    CommandErrorLogger() {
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

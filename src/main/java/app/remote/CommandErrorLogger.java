package app.remote;

import b8.Function1;

import c8.Lambda;

import p7.Unit;

/**
 * Stateless shared instance for sendCommand(). It only prints the stack trace of a failure.
 */
final class CommandErrorLogger extends Lambda implements Function1 {
    public static final CommandErrorLogger INSTANCE = new CommandErrorLogger();

    CommandErrorLogger() {
        super(1);
    }

    public void logError(Throwable e) {
        e.printStackTrace();
    }

    @Override
    public Object invoke(Object p1) {
        logError((Throwable) p1);
        return Unit.a;
    }
}

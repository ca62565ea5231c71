package app.remote;

import b8.Function1;

import c8.Lambda;

import p7.Unit;

/**
 * Stateless, so one shared INSTANCE serves every launch(). It only prints the failure's stack
 * trace.
 */
final class LaunchErrorLogger extends Lambda implements Function1 {
    public static final LaunchErrorLogger INSTANCE = new LaunchErrorLogger();

    LaunchErrorLogger() {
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

/*
 * Process-wide holder of a LOGGING flag and three replaceable log sinks (debug, info and warn),
 * each a one-argument function returning Unit. The flag and sinks are static fields shared by the
 * whole process, read and replaced through getters and setters on INSTANCE. The sinks start as the
 * println printers.
 */
package kupnp;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class Logging {
    private static boolean LOGGING = true;

    public final boolean getLOGGING() {
        return LOGGING;
    }

    public final void setLOGGING(boolean logging) {
        LOGGING = logging;
    }

    public static final Logging INSTANCE = new Logging();

    public final Function1<Object, Unit> getDebugLog() {
        return debugLog;
    }

    public final void setDebugLog(Function1<Object, Unit> sink) {
        // Throws on a null sink, so the sink getters never hand back null; the same check guards
        // the info and warn setters.
        Intrinsics.checkNotNullParameter(sink, "<set-?>");
        debugLog = sink;
    }

    public final Function1<Object, Unit> getInfoLog() {
        return infoLog;
    }

    public final void setInfoLog(Function1<Object, Unit> sink) {
        Intrinsics.checkNotNullParameter(sink, "<set-?>");
        infoLog = sink;
    }

    public final Function1<Object, Unit> getWarnLog() {
        return warnLog;
    }

    public final void setWarnLog(Function1<Object, Unit> sink) {
        Intrinsics.checkNotNullParameter(sink, "<set-?>");
        warnLog = sink;
    }

    private static Function1<Object, Unit> infoLog = InfoLogPrinter.INSTANCE;

    private static Function1<Object, Unit> warnLog = WarnLogPrinter.INSTANCE;

    private static Function1<Object, Unit> debugLog = DebugLogPrinter.INSTANCE;

    private Logging() {
    }
}

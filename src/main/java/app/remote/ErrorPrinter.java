package app.remote;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Logs a failed HttpRemoteControl request's stack trace. The key is then dropped.
 * Stateless shared handler for doOnError. It prints the stack trace, and the error still continues
 * downstream.
 */
final class ErrorPrinter extends Lambda<Unit> implements Function1<Throwable, Unit> {
   public static final ErrorPrinter INSTANCE = new ErrorPrinter();

   ErrorPrinter() {
      super(1);
   }

   public final void logError(Throwable e) {
      e.printStackTrace();
   }

   @Override
   public Unit invoke(Throwable e) {
      logError(e);
      return Unit.INSTANCE;
   }
}

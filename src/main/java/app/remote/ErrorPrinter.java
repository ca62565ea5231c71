package app.remote;

import b8.Function1;

import c8.Lambda;

import p7.Unit;

/**
 * Logs a failed HttpRemoteControl request's stack trace. The key is then dropped.
 */
final class ErrorPrinter extends Lambda implements Function1 {
   public static final ErrorPrinter INSTANCE = new ErrorPrinter();

   ErrorPrinter() {
      super(1);
   }

   public final void invoke(Throwable error) {
      error.printStackTrace();
   }

   @Override
   public Object invoke(Object o) {
      invoke((Throwable)o);
      return Unit.a;
   }
}

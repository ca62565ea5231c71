/*
 * Shared, stateless doOnError handler for FreeboxRemoteControl's key requests: prints the
 * failure's stack trace to standard error and returns Unit, so the error still flows downstream.
 */
package app.remote;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

final class FreeboxErrorPrinter extends Lambda implements Function1 {
   public static final FreeboxErrorPrinter INSTANCE = new FreeboxErrorPrinter();

   FreeboxErrorPrinter() {
      super(1);
   }

   public final void invoke(Throwable error) {
      error.printStackTrace();
   }

   @Override
   public Object invoke(Object error) {
      invoke((Throwable)error);
      return Unit.INSTANCE;
   }
}

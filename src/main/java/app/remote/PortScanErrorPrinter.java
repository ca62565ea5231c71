/*
 * Shared, stateless doOnError handler for XmlPortScanRemoteControl's port probes: prints the stack
 * trace to standard error and returns Unit, leaving the error to continue downstream.
 */
package app.remote;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

final class PortScanErrorPrinter extends Lambda implements Function1 {
   public static final PortScanErrorPrinter INSTANCE = new PortScanErrorPrinter();

   PortScanErrorPrinter() {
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

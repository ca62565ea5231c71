/*
 * Shared, stateless onErrorReturn fallback for the port probes: returns a null ResponseBody for
 * any throwable, which the probe's response handler treats as a port that did not answer.
 */
package app.remote;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import okhttp3.ResponseBody;

final class PortScanNullOnErrorHandler extends Lambda implements Function1 {
   public static final PortScanNullOnErrorHandler INSTANCE = new PortScanNullOnErrorHandler();

   PortScanNullOnErrorHandler() {
      super(1);
   }

   public final ResponseBody invoke(Throwable error) {
      return null;
   }

   @Override
   public Object invoke(Object error) {
      return invoke((Throwable)error);
   }
}

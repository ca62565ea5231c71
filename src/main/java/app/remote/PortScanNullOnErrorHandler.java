package app.remote;

import b8.Function1;

import c8.Lambda;

import okhttp3.ResponseBody;

/**
 * Gives null for a failed probe, which the response handler reads as that port not answering.
 */
final class PortScanNullOnErrorHandler extends Lambda implements Function1 {
   public static final PortScanNullOnErrorHandler INSTANCE = new PortScanNullOnErrorHandler();

   PortScanNullOnErrorHandler() {
      super(1);
   }

   public final ResponseBody invoke(Throwable error) {
      return null;
   }

   @Override
   public Object invoke(Object o) {
      return invoke((Throwable)o);
   }
}

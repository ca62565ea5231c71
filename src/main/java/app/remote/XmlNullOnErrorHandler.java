/*
 * Shared, stateless onErrorReturn fallback for XmlPortScanRemoteControl's key commands: ignores
 * the throwable and yields a null ResponseBody, so the subscription ends without error.
 */
package app.remote;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import okhttp3.ResponseBody;

final class XmlNullOnErrorHandler extends Lambda implements Function1 {
   public static final XmlNullOnErrorHandler INSTANCE = new XmlNullOnErrorHandler();

   XmlNullOnErrorHandler() {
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

/*
 * Shared, stateless onErrorReturn fallback for HttpRemoteControl: it ignores the throwable and
 * returns a null ResponseBody, so a failed key request completes instead of erroring.
 */
package app.remote;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import okhttp3.ResponseBody;

final class NullOnErrorHandler extends Lambda implements Function1 {
   public static final NullOnErrorHandler INSTANCE = new NullOnErrorHandler();

   NullOnErrorHandler() {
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

/*
 * Shared, stateless onErrorReturn fallback for FreeboxRemoteControl: it ignores the throwable and
 * yields a null Response, so a failed key request completes instead of ending in an error.
 */
package app.remote;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import retrofit2.Response;

final class FreeboxNullOnErrorHandler extends Lambda implements Function1 {
   public static final FreeboxNullOnErrorHandler INSTANCE = new FreeboxNullOnErrorHandler();

   FreeboxNullOnErrorHandler() {
      super(1);
   }

   public final Response invoke(Throwable error) {
      return null;
   }

   @Override
   public Object invoke(Object error) {
      return invoke((Throwable)error);
   }
}

/*
 * Sends remote-control keys over HTTP to port 8085 of the device given by ip. Each button method
 * passes a fixed pair of numeric strings, a key id and a key symbol, to sendCommand, which calls
 * SendKeyApi.sendKeyPackage. The Retrofit service is built once in the constructor. Each key
 * request runs on the IO scheduler, has any failure printed by ErrorPrinter and replaced with a
 * null body by NullOnErrorHandler, then is subscribed without waiting, so callers get no result or
 * error back.
 */
package app.remote;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

import ads.remote.RemoteControl;
import ads.remote.SendKeyApi;

import okhttp3.ResponseBody;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public final class HttpRemoteControl implements RemoteControl {
   private String baseUrl;
   /**
    * Non-null once the constructor returns; sendCommand checks it anyway and sends nothing if it
    * is null.
    */
   private SendKeyApi service;

   public HttpRemoteControl(String ip) {
      Intrinsics.checkNotNullParameter(ip, "ip");
      this.baseUrl = "http://@@ip@@:8085";
      this.baseUrl = StringsKt.replace("http://@@ip@@:8085", "@@ip@@", ip, false);
      // An ip that does not form a valid host makes Retrofit's baseUrl throw here, so the
      // constructor fails instead of producing a control that sends nothing.
      Retrofit retrofit = (new Retrofit.Builder()).addCallAdapterFactory(RxJavaCallAdapterFactory.create()).baseUrl(this.baseUrl).build();
      this.service = retrofit.create(SendKeyApi.class);
   }

   /**
    * Starts one request for the key id and symbol pair and returns before it completes; a null at
    * any step of the chain quietly drops the key.
    */
   private final void sendCommand(String keyId, String keySymbol) {
      SendKeyApi service = this.service;
      if (service != null) {
         Observable request = service.sendKeyPackage(keyId, keySymbol);
         if (request != null) {
            // The HTTP call runs on the IO scheduler chosen below, and its outcome is delivered on
            // the Android main thread.
            Observable observable = request.observeOn(AndroidSchedulers.mainThread());
            if (observable != null) {
               observable = observable.subscribeOn(Schedulers.io());
               if (observable != null) {
                  // Prints the failure before onErrorReturn swallows it; with the two steps
                  // swapped, nothing would be logged.
                  observable = observable.doOnError(new Action1() {
                     public void call(Object error) {
                        this.call((Throwable)error);
                     }

                     public final void call(Throwable error) {
                        ErrorPrinter.INSTANCE.invoke(error);
                     }
                  });
                  if (observable != null) {
                     // Replaces the error with a single null ResponseBody, so subscribe() without
                     // an error callback does not throw OnErrorNotImplementedException.
                     observable = observable.onErrorReturn(new Func1() {
                        public Object call(Object error) {
                           return this.call((Throwable)error);
                        }

                        public final ResponseBody call(Throwable error) {
                           return NullOnErrorHandler.INSTANCE.invoke(error);
                        }
                     });
                     if (observable != null) {
                        // The Subscription is not kept, so the request cannot be cancelled.
                        observable.subscribe();
                     }
                  }
               }
            }
         }
      }

   }

   @Override
   public void info() {
      RemoteControl.RemoteControlUtil.info(this);
   }

   @Override
   public void digit6() {
      this.sendCommand("-2528", "53");
   }

   @Override
   public void exit() {
      this.sendCommand("-2534", "-3998");
   }

   @Override
   public void channelUp() {
      this.sendCommand("-2464", "-4026");
   }

   @Override
   public void ok() {
      this.sendCommand("-2490", "13");
   }

   @Override
   public void pause() {
      this.sendCommand("-2480", "-4086");
   }

   @Override
   public void down() {
      this.sendCommand("-2492", "-4093");
   }

   @Override
   public void blue() {
      this.sendCommand("-2520", "-4027");
   }

   @Override
   public void volumeUp() {
      this.sendCommand("-2475", "-4020");
   }

   @Override
   public void digit5() {
      this.sendCommand("-2529", "52");
   }

   @Override
   public void source() {
      this.sendCommand("-2541", "-3992");
   }

   @Override
   public void power() {
      this.sendCommand("-2544", "-4081");
   }

   @Override
   public void right() {
      this.sendCommand("-2494", "-4095");
   }

   @Override
   public void digit3() {
      this.sendCommand("-2531", "50");
   }

   @Override
   public void digit4() {
      this.sendCommand("-2530", "51");
   }

   @Override
   public void left() {
      this.sendCommand("-2495", "-4096");
   }

   @Override
   public void yellow() {
      this.sendCommand("-2521", "-4028");
   }

   @Override
   public void digit2() {
      this.sendCommand("-2532", "49");
   }

   @Override
   public void menu() {
      this.sendCommand("-2547", "-4078");
   }

   @Override
   public void green() {
      this.sendCommand("-2522", "-4029");
   }

   @Override
   public void stop() {
      this.sendCommand("-2545", "-4014");
   }

   @Override
   public void volumeDown() {
      this.sendCommand("-2476", "-4019");
   }

   @Override
   public void play() {
      this.sendCommand("-2548", "-4015");
   }

   @Override
   public void digit1() {
      this.sendCommand("-2533", "48");
   }

   @Override
   public void red() {
      this.sendCommand("-2523", "-4030");
   }

   @Override
   public void channelDown() {
      this.sendCommand("-2465", "-4025");
   }

   @Override
   public void digit0() {
      this.sendCommand("-2524", "57");
   }

   @Override
   public void record() {
      this.sendCommand("-2535", "-4010");
   }

   @Override
   public void rewind() {
      this.sendCommand("-2558", "-3977");
   }

   @Override
   public void smartHub() {
      this.sendCommand("-2506", "-4079");
   }

   @Override
   public void digit9() {
      this.sendCommand("-2525", "56");
   }

   @Override
   public void mute() {
      this.sendCommand("-2539", "-4018");
   }

   @Override
   public void up() {
      this.sendCommand("-2493", "-4094");
   }

   @Override
   public void forward() {
      this.sendCommand("-2555", "-4023");
   }

   @Override
   public void digit8() {
      this.sendCommand("-2526", "55");
   }

   @Override
   public void back() {
      this.sendCommand("-2542", "-3979");
   }

   @Override
   public void digit7() {
      this.sendCommand("-2527", "54");
   }
}

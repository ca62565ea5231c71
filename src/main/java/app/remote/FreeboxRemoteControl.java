/*
 * Sends remote-control key names over HTTP to the host named by tvremote.freebox.host. Each button
 * method maps to a key name and hands it to sendCommand, which calls RemoteApi.sendKey with that
 * key and a remote code. The constructor builds the Retrofit service once. sendCommand runs each
 * call on the IO scheduler, prints any failure through FreeboxErrorPrinter, swaps the failure for
 * null with FreeboxNullOnErrorHandler and subscribes without waiting, so callers get no result or
 * error back.
 */
package app.remote;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

import ads.remote.RemoteApi;
import ads.remote.RemoteControl;

import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public final class FreeboxRemoteControl implements RemoteControl {
   /**
    * Built once in the constructor and passed to the Retrofit builder; reassigning it later would
    * not change where the already-created service sends requests.
    */
   private String baseUrl;
   private Context context;
   /**
    * Remote code sent with each key; the constructor leaves it empty and nothing in this class
    * assigns it again, so sendCommand ends up sending 123.
    */
   private String code;
   /**
    * Set once by the constructor; sendCommand still checks it for null and sends nothing if it is.
    */
   private RemoteApi service;

   public FreeboxRemoteControl(Context context) {
      // Rejects a null context with an exception before any field is written.
      Intrinsics.checkNotNullParameter(context, "context");
      this.context = context;
      // The host is the setting tvremote.freebox.host, by default the Freebox's fixed name.
      this.baseUrl = "http://" + System.getProperty("tvremote.freebox.host", "hd1.freebox.fr");
      this.code = "";
      // The RxJava call adapter lets RemoteApi methods return rx Observables, which is what
      // sendCommand chains on.
      Retrofit retrofit = (new Retrofit.Builder()).addCallAdapterFactory(RxJavaCallAdapterFactory.create()).baseUrl(this.baseUrl).build();
      this.service = retrofit.create(RemoteApi.class);
   }

   /**
    * Fire and forget: starts the request and returns before any reply, and each null check below
    * ends the method quietly without sending anything.
    */
   private final void sendCommand(String key) {
      String remoteCode;
      // An empty code is replaced by the fixed code "123".
      if (this.code.length() == 0) {
         remoteCode = "123";
      } else {
         remoteCode = this.code;
      }

      RemoteApi service = this.service;
      if (service != null) {
         Observable request = service.sendKey(remoteCode, key);
         if (request != null) {
            // Results come back on the Android main thread, while subscribeOn below moves the HTTP
            // call itself onto the IO scheduler, so no network work runs on the caller's thread.
            Observable observable = request.observeOn(AndroidSchedulers.mainThread());
            if (observable != null) {
               observable = observable.subscribeOn(Schedulers.io());
               if (observable != null) {
                  // Logging must come before onErrorReturn: once the error is swapped for a value,
                  // this callback would no longer see it.
                  observable = observable.doOnError(new Action1() {
                     public void call(Object error) {
                        this.call((Throwable)error);
                     }

                     public final void call(Throwable error) {
                        FreeboxErrorPrinter.INSTANCE.invoke(error);
                     }
                  });
                  if (observable != null) {
                     // Turns a failure into one null item so the bare subscribe() below, which has
                     // no error callback, does not raise RxJava's OnErrorNotImplementedException.
                     observable = observable.onErrorReturn(new Func1() {
                        public Object call(Object error) {
                           return this.call((Throwable)error);
                        }

                        public final Response call(Throwable error) {
                           return FreeboxNullOnErrorHandler.INSTANCE.invoke(error);
                        }
                     });
                     if (observable != null) {
                        // The returned Subscription is dropped, so a request in flight cannot be
                        // cancelled from here.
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
      this.sendCommand("6");
   }

   @Override
   public void exit() {
      // Sends the same key as back().
      this.sendCommand("back");
   }

   @Override
   public void channelUp() {
      this.sendCommand("prgm_inc");
   }

   @Override
   public void ok() {
      this.sendCommand("ok");
   }

   @Override
   public void pause() {
      this.sendCommand("play");
   }

   @Override
   public void down() {
      this.sendCommand("down");
   }

   @Override
   public void blue() {
      this.sendCommand("blue");
   }

   @Override
   public void volumeUp() {
      this.sendCommand("vol_inc");
   }

   @Override
   public void digit5() {
      this.sendCommand("5");
   }

   @Override
   public void source() {
      this.sendCommand("tv");
   }

   @Override
   public void power() {
      this.sendCommand("power");
   }

   @Override
   public void right() {
      this.sendCommand("right");
   }

   @Override
   public void digit3() {
      this.sendCommand("3");
   }

   @Override
   public void digit4() {
      this.sendCommand("4");
   }

   @Override
   public void left() {
      this.sendCommand("left");
   }

   @Override
   public void yellow() {
      this.sendCommand("yellow");
   }

   @Override
   public void digit2() {
      this.sendCommand("2");
   }

   @Override
   public void menu() {
      this.sendCommand("home");
   }

   @Override
   public void green() {
      this.sendCommand("green");
   }

   @Override
   public void stop() {
      // Sends the same key as play(), as pause() does.
      this.sendCommand("play");
   }

   @Override
   public void volumeDown() {
      this.sendCommand("vol_dec");
   }

   @Override
   public void play() {
      this.sendCommand("play");
   }

   @Override
   public void digit1() {
      this.sendCommand("1");
   }

   @Override
   public void red() {
      this.sendCommand("red");
   }

   @Override
   public void channelDown() {
      this.sendCommand("prgm_dec");
   }

   @Override
   public void digit0() {
      this.sendCommand("0");
   }

   @Override
   public void record() {
      this.sendCommand("rec");
   }

   @Override
   public void rewind() {
      this.sendCommand("prev");
   }

   @Override
   public void smartHub() {
      // Sends the same key as menu().
      this.sendCommand("home");
   }

   @Override
   public void digit9() {
      this.sendCommand("9");
   }

   @Override
   public void mute() {
      this.sendCommand("mute");
   }

   @Override
   public void up() {
      this.sendCommand("up");
   }

   @Override
   public void forward() {
      this.sendCommand("next");
   }

   @Override
   public void digit8() {
      this.sendCommand("8");
   }

   @Override
   public void back() {
      this.sendCommand("back");
   }

   @Override
   public void digit7() {
      this.sendCommand("7");
   }
}

/*
 * Sends remote-control keys as small XML documents over HTTP to a device whose port is not known
 * in advance. The constructor fills the ip into the base URL, then scanPorts probes five candidate
 * ports at once. A probe that gets a response writes its port into baseUrl and runs
 * ServiceInitializer, which builds the VrRemoteApi service from that URL. Each button method
 * passes a numeric key code to sendXmlCommand, which fills it into xmlTemplate and posts it
 * without waiting. Until a port answers, service is null and key presses are dropped.
 */
package app.remote;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.text.StringsKt;

import ads.remote.RemoteControl;
import ads.remote.VrRemoteApi;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import kotlin.Unit;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public final class XmlPortScanRemoteControl implements RemoteControl {
   private String baseUrl;
   /**
    * Stays null until a port answers; sendXmlCommand skips sending while it is null.
    */
   private VrRemoteApi service;
   private String xmlTemplate;

   public XmlPortScanRemoteControl(String ip) {
      Intrinsics.checkNotNullParameter(ip, "ip");
      this.baseUrl = "http://@@ip@@:@@port@@";
      // The key code goes into the code attribute; for command 1001 the body becomes <?xml
      // version="1.0" ?> <remote><key code="1001"/></remote>.
      this.xmlTemplate = "<?xml version=\"1.0\" ?> <remote><key code=\"@@COMMAND@@\"/></remote>";
      // Replaces only the ip placeholder now, leaving @@port@@ for scanPorts to fill.
      this.baseUrl = StringsKt.replace("http://@@ip@@:@@port@@", "@@ip@@", ip, false);

      // Creates the service once a port has answered and the base URL is known.
      final class ServiceInitializer extends Lambda implements Function0 {
         ServiceInitializer() {
            super(0);
         }

         /**
          * Reads baseUrl when it runs, not when the initializer was created, so it picks up the
          * port the probe handler has just written in.
          */
         public final void createService() {
            XmlPortScanRemoteControl.this.service = (new Retrofit.Builder())
               .baseUrl(XmlPortScanRemoteControl.this.getBaseUrl())
               .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
               .build()
               .create(VrRemoteApi.class);
         }

         @Override
         public Object invoke() {
            createService();
            return Unit.INSTANCE;
         }
      }
      // The scan starts its requests and returns at once, so the constructor finishes with service
      // still null.
      this.scanPorts(new ServiceInitializer());
   }

   /**
    * Builds a fresh XML body for each key, runs the call on the IO scheduler with results on the
    * main thread, and has any failure printed by XmlErrorPrinter and replaced with null.
    */
   private final void sendXmlCommand(String command) {
      String xml = StringsKt.replace(this.xmlTemplate, "@@COMMAND@@", command, false);
      // With no charset in the media type, OkHttp encodes the string as UTF-8 and adds that
      // charset to the Content-Type.
      RequestBody body = RequestBody.create(MediaType.get("application/xml"), xml);
      VrRemoteApi service = this.service;
      if (service != null) {
         Intrinsics.checkNotNull(body);
         Observable request = service.sendVrRemote(body);
         if (request != null) {
            Observable observable = request.observeOn(AndroidSchedulers.mainThread());
            if (observable != null) {
               observable = observable.subscribeOn(Schedulers.io());
               if (observable != null) {
                  // Logging sits ahead of onErrorReturn, which would otherwise hide the error from
                  // it.
                  observable = observable.doOnError(new Action1() {
                     public void call(Object error) {
                        this.call((Throwable)error);
                     }

                     public final void call(Throwable error) {
                        XmlErrorPrinter.INSTANCE.invoke(error);
                     }
                  });
                  if (observable != null) {
                     observable = observable.onErrorReturn(new Func1() {
                        public Object call(Object error) {
                           return this.call((Throwable)error);
                        }

                        public final ResponseBody call(Throwable error) {
                           return XmlNullOnErrorHandler.INSTANCE.invoke(error);
                        }
                     });
                     if (observable != null) {
                        // subscribe() has no error callback; onErrorReturn above keeps failures
                        // from reaching it as OnErrorNotImplementedException.
                        observable.subscribe();
                     }
                  }
               }
            }
         }
      }

   }

   // Sends a probe key to each candidate port; a port that answers becomes part of the base URL.
   private final void scanPorts(final Function0 onConnected) {
      // The loop bound below is the hard-coded 5, so adding or removing a port here needs that
      // bound changed too.
      String[] ports = new String[]{"56795", "56793", "56791", "56797", "56789"};
      // The probe body uses the same key code that volumeUp() sends.
      String probeXml = StringsKt.replace(this.xmlTemplate, "@@COMMAND@@", "1016", false);
      int index = 0;

      while(true) {
         // Declared inside the loop so each PortResponseHandler captures the port of its own
         // iteration.
         final String port;
         Retrofit retrofit;
         VrRemoteApi probeService;
         RequestBody body;
         Observable observable;
         if (index >= 5) {
            return;
         }

         port = ports[index];
         // Each port gets its own Retrofit instance and probe service, built from a copy of
         // baseUrl with the port filled in; baseUrl itself is left unchanged here.
         retrofit = (new Retrofit.Builder())
            .baseUrl(StringsKt.replace(this.baseUrl, "@@port@@", ports[index], false))
            .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
            .build();
         probeService = retrofit.create(VrRemoteApi.class);
         body = RequestBody.create(MediaType.get("application/xml"), probeXml);
         Intrinsics.checkNotNull(body);
         // The probe is started without waiting, so all five requests are in flight together and
         // their replies can arrive in any order.
         observable = probeService.sendVrRemote(body).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io());
         Observable withErrorLog = observable.doOnError(new Action1() {
            public void call(Object error) {
               this.call((Throwable)error);
            }

            public final void call(Throwable error) {
               PortScanErrorPrinter.INSTANCE.invoke(error);
            }
         });
         final class PortResponseHandler extends Lambda implements Function1 {
            PortResponseHandler() {
               super(1);
            }

            public final void handle(ResponseBody response) {
               // A null here is what onErrorReturn emits for a failed probe, so that port is
               // ignored. The first response replaces @@port@@; if a second port also answers, the
               // placeholder is gone, the replace changes nothing and onConnected rebuilds the
               // service with the same URL.
               if (response != null) {
                  XmlPortScanRemoteControl remote = XmlPortScanRemoteControl.this;
                  remote.setBaseUrl(StringsKt.replace(remote.getBaseUrl(), "@@port@@", port, false));
                  onConnected.invoke();
               }
            }

            @Override
            public Object invoke(Object response) {
               handle((ResponseBody)response);
               return Unit.INSTANCE;
            }
         }
         final Function1 responseHandler = new PortResponseHandler();
         withErrorLog.onErrorReturn(new Func1() {
            public Object call(Object error) {
               return this.call((Throwable)error);
            }

            public final ResponseBody call(Throwable error) {
               return PortScanNullOnErrorHandler.INSTANCE.invoke(error);
            }
         }).subscribe(new Action1() {
            public void call(Object response) {
               this.call((ResponseBody)response);
            }

            public final void call(ResponseBody response) {
               responseHandler.invoke(response);
            }
         });
         ++index;
      }
   }

   @Override
   public void info() {
      RemoteControl.RemoteControlUtil.info(this);
   }

   public final String getBaseUrl() {
      return this.baseUrl;
   }

   @Override
   public void digit6() {
      this.sendXmlCommand("1006");
   }

   @Override
   public void exit() {
      this.sendXmlCommand("1037");
   }

   @Override
   public void channelUp() {
      this.sendXmlCommand("1032");
   }

   @Override
   public void ok() {
      this.sendXmlCommand("1053");
   }

   @Override
   public void pause() {
      this.sendXmlCommand("1049");
   }

   @Override
   public void down() {
      this.sendXmlCommand("1019");
   }

   @Override
   public void blue() {
      this.sendXmlCommand("1052");
   }

   @Override
   public void volumeUp() {
      this.sendXmlCommand("1016");
   }

   @Override
   public void digit5() {
      this.sendXmlCommand("1005");
   }

   @Override
   public void source() {
      this.sendXmlCommand("1056");
   }

   @Override
   public void power() {
      this.sendXmlCommand("1012");
   }

   @Override
   public void right() {
      this.sendXmlCommand("1022");
   }

   @Override
   public void digit3() {
      this.sendXmlCommand("1003");
   }

   @Override
   public void digit4() {
      this.sendXmlCommand("1004");
   }

   @Override
   public void left() {
      this.sendXmlCommand("1021");
   }

   @Override
   public void yellow() {
      this.sendXmlCommand("1050");
   }

   @Override
   public void digit2() {
      this.sendXmlCommand("1002");
   }

   @Override
   public void menu() {
      this.sendXmlCommand("1048");
   }

   @Override
   public void green() {
      this.sendXmlCommand("1054");
   }

   @Override
   public void stop() {
      this.sendXmlCommand("1024");
   }

   @Override
   public void volumeDown() {
      this.sendXmlCommand("1017");
   }

   @Override
   public void play() {
      this.sendXmlCommand("1025");
   }

   @Override
   public void digit1() {
      this.sendXmlCommand("1001");
   }

   @Override
   public void red() {
      this.sendXmlCommand("1055");
   }

   @Override
   public void channelDown() {
      this.sendXmlCommand("1033");
   }

   @Override
   public void digit0() {
      this.sendXmlCommand("1000");
   }

   @Override
   public void record() {
      this.sendXmlCommand("1051");
   }

   @Override
   public void rewind() {
      this.sendXmlCommand("1027");
   }

   @Override
   public void smartHub() {
      this.sendXmlCommand("1046");
   }

   @Override
   public void digit9() {
      this.sendXmlCommand("1009");
   }

   @Override
   public void mute() {
      this.sendXmlCommand("1013");
   }

   @Override
   public void up() {
      this.sendXmlCommand("1020");
   }

   @Override
   public void forward() {
      this.sendXmlCommand("1028");
   }

   @Override
   public void digit8() {
      this.sendXmlCommand("1008");
   }

   @Override
   public void back() {
      this.sendXmlCommand("1010");
   }

   @Override
   public void digit7() {
      this.sendXmlCommand("1007");
   }

   /**
    * Changes the URL only; a service already built by createService keeps its old base URL until
    * createService runs again.
    */
   public final void setBaseUrl(String value) {
      Intrinsics.checkNotNullParameter(value, "<set-?>");
      this.baseUrl = value;
   }
}

/*
 * Drives a network-controlled TV by turning each remote-control button method into a SOAP
 * X_SendKey request posted to port 55000 at the given ip. The constructor builds the base URL and
 * a Retrofit client with an RxJava call adapter once. Every button method except info hands a
 * fixed key name to sendCommand. sendCommand fills the key into the XML envelope and fires the
 * request in the background, so calls return at once and errors never reach the caller.
 */
package app.remote;

import ads.remote.PanasonicSoapApi;
import ads.remote.RemoteControl;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public final class PanasonicRemote implements RemoteControl {
    private static final String BASE_URL_TEMPLATE = "http://@@ip@@:55000";
    /**
     * The key name is inserted without XML escaping; the NRC_ constants below contain only
     * letters, digits, underscores and hyphens.
     */
    private static final String XML_TEMPLATE = "<?xml version=\"1.0\" encoding=\"utf-8\"?><s:Envelope xmlns:s=\"http://schemas.xmlsoap.org/soap/envelope/\" s:encodingStyle=\"http://schemas.xmlsoap.org/soap/encoding/\"><s:Body><u:X_SendKey xmlns:u=\"urn:panasonic-com:service:p00NetworkControl:1\"><X_KeyEvent>@@COMMAND@@</X_KeyEvent></u:X_SendKey></s:Body></s:Envelope>";
    private final String baseUrl;
    /**
     * Created once per instance, so one PanasonicRemote targets one TV address for its lifetime.
     */
    private final PanasonicSoapApi api;
    
    public static final PanasonicRemote.Companion Companion = new PanasonicRemote.Companion(null);
    
    /**
     * Each stage of the chain is null-checked, and the method returns silently if one is null, so
     * a key press can be dropped without any signal.
     */
    private final void sendCommand(String command) {
        String xml = StringsKt.replace(XML_TEMPLATE, "@@COMMAND@@", command, false);
        // The media type has no charset parameter, so OkHttp encodes the string as UTF-8, matching
        // the XML declaration.
        RequestBody body = RequestBody.create(MediaType.get("application/xml"), xml);
        PanasonicSoapApi api = this.api;
        if (api != null) {
            Observable<Response<ResponseBody>> observable = api.sendSoapKey(body);
            if (observable != null) {
                // observeOn delivers results on the Android main thread. subscribeOn below moves
                // the HTTP call itself onto the io pool wherever it sits in the chain, so the
                // calling thread is not blocked.
                Observable<Response<ResponseBody>> onMain = observable.observeOn(AndroidSchedulers.mainThread());
                if (onMain != null) {
                    Observable<Response<ResponseBody>> onIo = onMain.subscribeOn(Schedulers.io());
                    if (onIo != null) {
                        Observable<Response<ResponseBody>> logged = onIo.doOnError(e -> ErrorPrinter.INSTANCE.invoke(e));
                        if (logged != null) {
                            // Turning the error into a null item lets the argument-less subscribe
                            // below finish normally. In RxJava 1, an error reaching a subscriber
                            // with no onError handler is thrown as OnErrorNotImplementedException.
                            Observable<Response<ResponseBody>> recovered = logged.onErrorReturn(e -> NullResponseOnError.INSTANCE.invoke(e));
                            if (recovered != null) {
                                // The returned Subscription is discarded, so an in-flight request
                                // cannot be cancelled and its result is ignored.
                                recovered.subscribe();
                            }

                        }
                    }
                }
            }
        }
    }

    @Override
    public final void digit0() {
        this.sendCommand("NRC_D0-ONOFF");
    }

    @Override
    public final void record() {
        this.sendCommand("NRC_REC-ONOFF");
    }

    @Override
    public final void rewind() {
        this.sendCommand("NRC_REW-ONOFF");
    }

    @Override
    public final void smartHub() {
        this.sendCommand("NRC_MENU-ONOFF");
    }

    @Override
    public final void digit9() {
        this.sendCommand("NRC_D9-ONOFF");
    }

    @Override
    public final void mute() {
        this.sendCommand("NRC_MUTE-ONOFF");
    }

    @Override
    public final void up() {
        this.sendCommand("NRC_UP-ONOFF");
    }

    @Override
    public final void forward() {
        this.sendCommand("NRC_FF-ONOFF");
    }

    @Override
    public final void digit8() {
        this.sendCommand("NRC_D8-ONOFF");
    }

    @Override
    public final void back() {
        this.sendCommand("NRC_RETURN-ONOFF");
    }

    @Override
    public final void digit7() {
        this.sendCommand("NRC_D7-ONOFF");
    }

    @Override
    public final void info() {
        // Sends no key from here; it defers to the interface's shared helper, passing this
        // instance.
        RemoteControl.RemoteControlUtil.info(this);
    }

    @Override
    public final void digit6() {
        this.sendCommand("NRC_D6-ONOFF");
    }

    /**
     * Sends the same key as back.
     */
    @Override
    public final void exit() {
        this.sendCommand("NRC_RETURN-ONOFF");
    }

    @Override
    public final void channelUp() {
        this.sendCommand("NRC_CH_UP-ONOFF");
    }

    @Override
    public final void ok() {
        this.sendCommand("NRC_ENTER-ONOFF");
    }

    @Override
    public final void pause() {
        this.sendCommand("NRC_PAUSE-ONOFF");
    }

    @Override
    public final void down() {
        this.sendCommand("NRC_DOWN-ONOFF");
    }

    @Override
    public final void blue() {
        this.sendCommand("NRC_BLUE-ONOFF");
    }

    @Override
    public final void volumeUp() {
        this.sendCommand("NRC_VOLUP-ONOFF");
    }

    @Override
    public final void digit5() {
        this.sendCommand("NRC_D5-ONOFF");
    }

    @Override
    public final void source() {
        this.sendCommand("NRC_CHG_INPUT-ONOFF");
    }

    @Override
    public final void power() {
        this.sendCommand("NRC_POWER-ONOFF");
    }

    @Override
    public final void right() {
        this.sendCommand("NRC_RIGHT-ONOFF");
    }

    @Override
    public final void digit3() {
        this.sendCommand("NRC_D3-ONOFF");
    }

    @Override
    public final void digit4() {
        this.sendCommand("NRC_D4-ONOFF");
    }

    @Override
    public final void left() {
        this.sendCommand("NRC_LEFT-ONOFF");
    }

    @Override
    public final void yellow() {
        this.sendCommand("NRC_YELLOW-ONOFF");
    }

    @Override
    public final void digit2() {
        this.sendCommand("NRC_D2-ONOFF");
    }

    /**
     * Sends the same key as smartHub.
     */
    @Override
    public final void menu() {
        this.sendCommand("NRC_MENU-ONOFF");
    }

    @Override
    public final void green() {
        this.sendCommand("NRC_GREEN-ONOFF");
    }

    @Override
    public final void stop() {
        this.sendCommand("NRC_STOP-ONOFF");
    }

    @Override
    public final void volumeDown() {
        this.sendCommand("NRC_VOLDOWN-ONOFF");
    }

    @Override
    public final void play() {
        this.sendCommand("NRC_PLAY-ONOFF");
    }

    @Override
    public final void digit1() {
        this.sendCommand("NRC_D1-ONOFF");
    }

    @Override
    public final void red() {
        this.sendCommand("NRC_RED-ONOFF");
    }

    @Override
    public final void channelDown() {
        this.sendCommand("NRC_CH_DOWN-ONOFF");
    }

    public PanasonicRemote(String ip) {
        super();
        // A null ip is rejected with an exception before any URL or client is created.
        Intrinsics.checkNotNullParameter(ip, "ip");
        this.baseUrl = StringsKt.replace(BASE_URL_TEMPLATE, "@@ip@@", ip, false);
        // Retrofit's baseUrl throws IllegalArgumentException if the filled-in template is not a
        // valid HTTP URL, so a bad ip fails here rather than at send time.
        this.api = (new Retrofit.Builder()).addCallAdapterFactory(RxJavaCallAdapterFactory.create()).baseUrl(this.baseUrl)
                .build().create(PanasonicSoapApi.class);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}

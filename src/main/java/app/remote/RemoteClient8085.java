/*
 * Controls a device over HTTP on port 8085 through Retrofit's SendKeyApi. Each RemoteControl
 * button passes a fixed pair of strings, a key id and a key symbol, to sendCode, which posts them
 * with sendKeyPackage. Requests run on the io scheduler and deliver to the Android main thread.
 * Failures are logged by CodeErrorLogger and replaced with a null ResponseBody, and responses are
 * not inspected. info() is the only button that delegates to RemoteControl.RemoteControlUtil.
 */
package app.remote;

import kotlin.text.StringsKt;

import ads.remote.RemoteControl;
import ads.remote.SendKeyApi;

import okhttp3.ResponseBody;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import kotlin.jvm.functions.Function1;

public final class RemoteClient8085 implements RemoteControl {
    private String baseUrl = "http://@@ip@@:8085";
    
    private SendKeyApi api;

    public RemoteClient8085(String ip) {
        super();
        
        baseUrl = StringsKt.replace("http://@@ip@@:8085", "@@ip@@", ip, false);
        api = new Retrofit.Builder()
            .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
            .baseUrl(baseUrl)
            .build()
            .create(SendKeyApi.class);
    }

    /**
     * Both strings are forwarded in the order given, with no lookup or validation, so each
     * button's pair is sent exactly as it is written in that method.
     */
    private void sendCode(String keyId, String keySymbol) {
        if (api != null) {
            Observable<ResponseBody> request = api.sendKeyPackage(keyId, keySymbol);
            if (request != null) {
                // doOnError and the subscriber run on the Android main thread.
                request = request.observeOn(AndroidSchedulers.mainThread());
                if (request != null) {
                    // The HTTP call runs on the io scheduler, because subscribeOn covers the whole
                    // chain above it.
                    request = request.subscribeOn(Schedulers.io());
                    if (request != null) {
                        // Logging has to come before onErrorReturn, because after that point the
                        // error is gone.
                        request = request.doOnError(error -> consumeCodeError(CodeErrorLogger.INSTANCE, error));
                        if (request != null) {
                            // A null item replaces the error, so the no-argument subscribe() below
                            // never sees an error it cannot handle.
                            request = request.onErrorReturn(error -> fallbackCode(CodeNullFallback.INSTANCE, error));
                            if (request != null) {
                                // Subscribing starts the request, and the Subscription is dropped,
                                // so it cannot be cancelled.
                                request.subscribe();
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Calls the given function with the error and discards its result.
     */
    private static void consumeCodeError(Function1 onError, Object error) {
        onError.invoke(error);
    }

    /**
     * The result is always null here, because CodeNullFallback is the only function passed in.
     */
    private static ResponseBody fallbackCode(Function1 fallback, Object error) {
        return (ResponseBody) fallback.invoke(error);
    }

    @Override
    public void info() {
        RemoteControl.RemoteControlUtil.info(this);
    }

    @Override
    public void digit6() {
        sendCode("-2528", "53");
    }

    @Override
    public void exit() {
        sendCode("-2534", "-3998");
    }

    @Override
    public void channelUp() {
        sendCode("-2464", "-4026");
    }

    @Override
    public void ok() {
        sendCode("-2490", "13");
    }

    @Override
    public void pause() {
        sendCode("-2480", "-4086");
    }

    @Override
    public void down() {
        sendCode("-2492", "-4093");
    }

    @Override
    public void blue() {
        sendCode("-2520", "-4027");
    }

    @Override
    public void volumeUp() {
        sendCode("-2475", "-4020");
    }

    @Override
    public void digit5() {
        sendCode("-2529", "52");
    }

    @Override
    public void source() {
        sendCode("-2541", "-3992");
    }

    @Override
    public void power() {
        sendCode("-2544", "-4081");
    }

    @Override
    public void right() {
        sendCode("-2494", "-4095");
    }

    @Override
    public void digit3() {
        sendCode("-2531", "50");
    }

    @Override
    public void digit4() {
        sendCode("-2530", "51");
    }

    @Override
    public void left() {
        sendCode("-2495", "-4096");
    }

    @Override
    public void yellow() {
        sendCode("-2521", "-4028");
    }

    @Override
    public void digit2() {
        sendCode("-2532", "49");
    }

    @Override
    public void menu() {
        sendCode("-2547", "-4078");
    }

    @Override
    public void green() {
        sendCode("-2522", "-4029");
    }

    @Override
    public void stop() {
        // stop(), pause() and play() each send a different pair here, unlike RemoteClient8080,
        // where all three share one command.
        sendCode("-2545", "-4014");
    }

    @Override
    public void volumeDown() {
        sendCode("-2476", "-4019");
    }

    @Override
    public void play() {
        sendCode("-2548", "-4015");
    }

    @Override
    public void digit1() {
        sendCode("-2533", "48");
    }

    @Override
    public void red() {
        sendCode("-2523", "-4030");
    }

    @Override
    public void channelDown() {
        sendCode("-2465", "-4025");
    }

    @Override
    public void digit0() {
        sendCode("-2524", "57");
    }

    @Override
    public void record() {
        sendCode("-2535", "-4010");
    }

    @Override
    public void rewind() {
        sendCode("-2558", "-3977");
    }

    @Override
    public void smartHub() {
        // smartHub() and menu() have different pairs here, while RemoteClient8080 sends them the
        // same command.
        sendCode("-2506", "-4079");
    }

    @Override
    public void digit9() {
        sendCode("-2525", "56");
    }

    @Override
    public void mute() {
        sendCode("-2539", "-4018");
    }

    @Override
    public void up() {
        sendCode("-2493", "-4094");
    }

    @Override
    public void forward() {
        sendCode("-2555", "-4023");
    }

    @Override
    public void digit8() {
        sendCode("-2526", "55");
    }

    @Override
    public void back() {
        // back() and exit() also differ here, whereas RemoteClient8080 sends one command for both.
        sendCode("-2542", "-3979");
    }

    @Override
    public void digit7() {
        sendCode("-2527", "54");
    }
}

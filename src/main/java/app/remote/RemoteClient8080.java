/*
 * Controls a device over HTTP on port 8080 through Retrofit's RemoteControlApi. Each button maps
 * to a fixed command string, which sendCommand passes to sendRemoteKey between the constant
 * arguments "01" and "0". Requests run on the io scheduler and report on the Android main thread.
 * Failures are logged by CommandErrorLogger and replaced with a null ResponseBody, and the
 * response body is never read. Several buttons share a command string, and info() is the only
 * method that delegates to RemoteControl.RemoteControlUtil.
 */
package app.remote;

import kotlin.text.StringsKt;

import ads.remote.RemoteControl;
import ads.remote.RemoteControlApi;

import okhttp3.ResponseBody;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import kotlin.jvm.functions.Function1;

public final class RemoteClient8080 implements RemoteControl {
    private String baseUrl = "http://@@ip@@:8080";
    
    private RemoteControlApi api;

    public RemoteClient8080(String ip) {
        super();
        
        baseUrl = StringsKt.replace("http://@@ip@@:8080", "@@ip@@", ip, false);
        api = new Retrofit.Builder()
            .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
            .baseUrl(baseUrl)
            .build()
            .create(RemoteControlApi.class);
    }

    /**
     * This is fire-and-forget: nothing reads the result and there is no retry, unlike
     * RemoteClient8060's key presses.
     */
    private void sendCommand(String command) {
        if (api != null) {
            // Only the middle argument changes from button to button; the first and third are the
            // same on every call.
            Observable<ResponseBody> request = api.sendRemoteKey("01", command, "0");
            if (request != null) {
                // doOnError and the subscriber run on the Android main thread.
                request = request.observeOn(AndroidSchedulers.mainThread());
                if (request != null) {
                    // The HTTP call itself runs on the io scheduler, because subscribeOn applies
                    // to the whole chain above it.
                    request = request.subscribeOn(Schedulers.io());
                    if (request != null) {
                        // Logging has to come before onErrorReturn, because after that point the
                        // failure is no longer visible.
                        request = request.doOnError(error -> consumeCommandError(CommandErrorLogger.INSTANCE, error));
                        if (request != null) {
                            // A null item replaces the error, so the argument-less subscribe()
                            // below never gets an unhandled error.
                            request = request.onErrorReturn(error -> fallbackCommand(CommandNullFallback.INSTANCE, error));
                            if (request != null) {
                                // Subscribing starts the request, and the Subscription is
                                // discarded.
                                request.subscribe();
                            }
                        }
                    }
                }
            }
        }
    }

    private static void consumeCommandError(Function1 onError, Object error) {
        onError.invoke(error);
    }

    /**
     * The result is always null here, because CommandNullFallback is the only function passed in.
     */
    private static ResponseBody fallbackCommand(Function1 fallback, Object error) {
        return (ResponseBody) fallback.invoke(error);
    }

    @Override
    public void info() {
        // info() has no command here and goes to RemoteControl.RemoteControlUtil.
        RemoteControl.RemoteControlUtil.info(this);
    }

    @Override
    public void digit6() {
        sendCommand("518");
    }

    @Override
    public void exit() {
        sendCommand("158");
    }

    @Override
    public void channelUp() {
        sendCommand("402");
    }

    @Override
    public void ok() {
        sendCommand("352");
    }

    @Override
    public void pause() {
        // pause(), stop() and play() all send "164", so the device receives the same command for
        // each of them.
        sendCommand("164");
    }

    @Override
    public void down() {
        sendCommand("108");
    }

    @Override
    public void blue() {
        sendCommand("");
    }

    @Override
    public void volumeUp() {
        sendCommand("115");
    }

    @Override
    public void digit5() {
        sendCommand("517");
    }

    @Override
    public void source() {
        sendCommand("");
    }

    @Override
    public void power() {
        sendCommand("116");
    }

    @Override
    public void right() {
        sendCommand("106");
    }

    @Override
    public void digit3() {
        sendCommand("515");
    }

    @Override
    public void digit4() {
        sendCommand("516");
    }

    @Override
    public void left() {
        sendCommand("105");
    }

    @Override
    public void yellow() {
        sendCommand("");
    }

    @Override
    public void digit2() {
        sendCommand("514");
    }

    @Override
    public void menu() {
        sendCommand("139");
    }

    @Override
    public void green() {
        sendCommand("");
    }

    @Override
    public void stop() {
        sendCommand("164");
    }

    @Override
    public void volumeDown() {
        sendCommand("114");
    }

    @Override
    public void play() {
        sendCommand("164");
    }

    @Override
    public void digit1() {
        sendCommand("513");
    }

    @Override
    public void red() {
        sendCommand("");
    }

    @Override
    public void channelDown() {
        sendCommand("403");
    }

    @Override
    public void digit0() {
        sendCommand("512");
    }

    @Override
    public void record() {
        sendCommand("167");
    }

    @Override
    public void rewind() {
        sendCommand("168");
    }

    @Override
    public void smartHub() {
        // smartHub() sends the same command as menu().
        sendCommand("139");
    }

    @Override
    public void digit9() {
        sendCommand("521");
    }

    @Override
    public void mute() {
        sendCommand("113");
    }

    @Override
    public void up() {
        sendCommand("103");
    }

    @Override
    public void forward() {
        sendCommand("159");
    }

    @Override
    public void digit8() {
        sendCommand("520");
    }

    @Override
    public void back() {
        // back() sends the same command as exit().
        sendCommand("158");
    }

    @Override
    public void digit7() {
        sendCommand("519");
    }
}

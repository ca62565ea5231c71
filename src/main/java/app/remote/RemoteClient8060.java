/*
 * Controls a device over HTTP on port 8060 by posting fixed path strings through Retrofit's
 * UrlPostApi. Navigation, playback and home buttons call sendKeyPress with a "keypress/..." path,
 * and the other RemoteControl methods hand this object to RemoteControl.RemoteControlUtil. Each
 * post runs on the io scheduler and is delivered on the Android main thread. An error is logged by
 * KeyErrorLogger and becomes a null Response. A RetryOnError handler then checks the response, and
 * for anything but 200 or 204 it posts the path once more through launch, whose own outcome is
 * ignored.
 */
package app.remote;

import kotlin.jvm.internal.Lambda;

import kotlin.text.StringsKt;

import ads.remote.RemoteControl;
import ads.remote.UrlPostApi;

import kotlin.jvm.functions.Function1;

import okhttp3.ResponseBody;

import kotlin.Unit;

import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public final class RemoteClient8060 implements RemoteControl {
    /**
     * This holds only the template. The constructor overwrites it before api is built, so after
     * construction it holds the substituted address.
     */
    private String baseUrl = "http://@@ip@@:8060";
    
    /**
     * It is assigned once in the constructor, so every request from this instance shares one
     * Retrofit client bound to baseUrl.
     */
    private UrlPostApi api;

    public RemoteClient8060(String ip) {
        super();
        
        baseUrl = StringsKt.replace("http://@@ip@@:8060", "@@ip@@", ip, false);
        api = new Retrofit.Builder()
            .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
            .baseUrl(baseUrl)
            .build()
            .create(UrlPostApi.class);
    }

    /**
     * This static bridge is the route RetryOnError uses to call the private launch on the
     * enclosing instance.
     */
    private static void retryLaunch(RemoteClient8060 remote, String url) {
        remote.launch(url);
    }

    /**
     * Posts a path once and discards the response. Its only caller is retryLaunch, so this post is
     * never checked or retried itself.
     */
    private void launch(String url) {
        if (api != null) {
            // Posts the same path with "launch" replaced by "install"
            Observable<Response<ResponseBody>> request = api.postUrl(StringsKt.replace(url, "launch", "install", false));
            if (request != null) {
                // The operators after this point, doOnError and the subscriber, run on the Android
                // main thread.
                request = request.observeOn(AndroidSchedulers.mainThread());
                if (request != null) {
                    // subscribeOn moves the subscription, and with it the HTTP call, onto the io
                    // scheduler wherever it sits in the chain.
                    request = request.subscribeOn(Schedulers.io());
                    if (request != null) {
                        // Logging has to come before onErrorReturn, because once the error is
                        // replaced, nothing later in the chain sees it.
                        request = request.doOnError(error -> consumeLaunchError(LaunchErrorLogger.INSTANCE, error));
                        if (request != null) {
                            // The error is swapped for a null item, so the no-argument subscribe()
                            // below never receives an error it has no handler for.
                            request = request.onErrorReturn(error -> fallbackLaunch(LaunchNullFallback.INSTANCE, error));
                            if (request != null) {
                                // Subscribing starts the request. The returned Subscription is
                                // dropped, so the call cannot be cancelled from here.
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
    private static void consumeLaunchError(Function1 onError, Object error) {
        onError.invoke(error);
    }

    /**
     * Casts the function's result to Response; with LaunchNullFallback it is always null.
     */
    private static Response fallbackLaunch(Function1 fallback, Object error) {
        return (Response) fallback.invoke(error);
    }

    /**
     * Uses the same chain as launch, but the path is posted unchanged. The emitted Response, or
     * null after an error, goes to a RetryOnError bound to this path.
     */
    private void sendKeyPress(String key) {
        if (api != null) {
            Observable<Response<ResponseBody>> request = api.postUrl(key);
            if (request != null) {
                request = request.observeOn(AndroidSchedulers.mainThread());
                if (request != null) {
                    request = request.subscribeOn(Schedulers.io());
                    if (request != null) {
                        request = request.doOnError(error -> consumeKeyError(KeyErrorLogger.INSTANCE, error));
                        if (request != null) {
                            request = request.onErrorReturn(error -> fallbackKey(KeyNullFallback.INSTANCE, error));
                            if (request != null) {
                                // Each call creates a new handler that captures this key, so
                                // overlapping presses each resend only their own path.
                                Function1 retry = new RetryOnError(key);
                                request.subscribe(response -> consumeKeyResponse(retry, response));
                            }
                        }
                    }
                }
            }
        }
    }

    private static void consumeKeyError(Function1 onError, Object error) {
        onError.invoke(error);
    }

    private static Response fallbackKey(Function1 fallback, Object error) {
        return (Response) fallback.invoke(error);
    }

    /**
     * Passes every emitted item, which may be null, on to the handler.
     */
    private static void consumeKeyResponse(Function1 handler, Object response) {
        handler.invoke(response);
    }

    /**
     * Buttons with no 8060 path pass this instance to RemoteControl.RemoteControlUtil, and the
     * result depends on that code.
     */
    @Override
    public void info() {
        RemoteControl.RemoteControlUtil.info(this);
    }

    @Override
    public void digit6() {
        RemoteControl.RemoteControlUtil.digit6(this);
    }

    @Override
    public void exit() {
        RemoteControl.RemoteControlUtil.exit(this);
    }

    @Override
    public void channelUp() {
        RemoteControl.RemoteControlUtil.channelUp(this);
    }

    @Override
    public void ok() {
        // ok() posts the select path.
        sendKeyPress("keypress/select");
    }

    @Override
    public void pause() {
        sendKeyPress("keypress/play");
    }

    @Override
    public void down() {
        sendKeyPress("keypress/down");
    }

    @Override
    public void blue() {
        RemoteControl.RemoteControlUtil.blue(this);
    }

    @Override
    public void volumeUp() {
        RemoteControl.RemoteControlUtil.volumeUp(this);
    }

    @Override
    public void digit5() {
        RemoteControl.RemoteControlUtil.digit5(this);
    }

    @Override
    public void source() {
        RemoteControl.RemoteControlUtil.source(this);
    }

    @Override
    public void power() {
        RemoteControl.RemoteControlUtil.power(this);
    }

    @Override
    public void right() {
        sendKeyPress("keypress/right");
    }

    @Override
    public void digit3() {
        RemoteControl.RemoteControlUtil.digit3(this);
    }

    @Override
    public void digit4() {
        RemoteControl.RemoteControlUtil.digit4(this);
    }

    @Override
    public void left() {
        sendKeyPress("keypress/left");
    }

    @Override
    public void yellow() {
        RemoteControl.RemoteControlUtil.yellow(this);
    }

    @Override
    public void digit2() {
        RemoteControl.RemoteControlUtil.digit2(this);
    }

    @Override
    public void menu() {
        RemoteControl.RemoteControlUtil.menu(this);
    }

    @Override
    public void green() {
        RemoteControl.RemoteControlUtil.green(this);
    }

    @Override
    public void stop() {
        RemoteControl.RemoteControlUtil.stop(this);
    }

    @Override
    public void volumeDown() {
        RemoteControl.RemoteControlUtil.volumeDown(this);
    }

    @Override
    public void play() {
        // Sends the same path as pause().
        sendKeyPress("keypress/play");
    }

    @Override
    public void digit1() {
        RemoteControl.RemoteControlUtil.digit1(this);
    }

    @Override
    public void red() {
        RemoteControl.RemoteControlUtil.red(this);
    }

    @Override
    public void channelDown() {
        RemoteControl.RemoteControlUtil.channelDown(this);
    }

    @Override
    public void digit0() {
        RemoteControl.RemoteControlUtil.digit0(this);
    }

    @Override
    public void record() {
        RemoteControl.RemoteControlUtil.record(this);
    }

    @Override
    public void rewind() {
        // Rewind and forward use the short path names rev and fwd.
        sendKeyPress("keypress/rev");
    }

    @Override
    public void smartHub() {
        // smartHub() posts the home path.
        sendKeyPress("keypress/home");
    }

    @Override
    public void digit9() {
        RemoteControl.RemoteControlUtil.digit9(this);
    }

    @Override
    public void mute() {
        RemoteControl.RemoteControlUtil.mute(this);
    }

    @Override
    public void up() {
        sendKeyPress("keypress/up");
    }

    @Override
    public void forward() {
        sendKeyPress("keypress/fwd");
    }

    @Override
    public void digit8() {
        RemoteControl.RemoteControlUtil.digit8(this);
    }

    @Override
    public void back() {
        sendKeyPress("keypress/back");
    }

    @Override
    public void digit7() {
        RemoteControl.RemoteControlUtil.digit7(this);
    }

    // Sends the path again through launch() unless the device answered 200 or 204
    private final class RetryOnError extends Lambda implements Function1 {
        /**
         * This is the exact path that was posted, for example "keypress/up", and it is resent
         * unchanged.
         */
        private final String key;

        RetryOnError(String key) {
            super(1);
            this.key = key;
        }

        public void handle(Response response) {
            // A null response, which KeyNullFallback supplies after an error, makes both flags
            // false.
            boolean isOk = response != null && response.code() == 200;
            boolean isNoContent = response != null && response.code() == 204;

            // Any other status, such as 404 or 500, which Retrofit emits as a Response rather than
            // an error, leads to retryLaunch. launch replaces "launch" with "install", so a
            // keypress path like "keypress/up" is posted as is. That second post is not checked,
            // so each press is resent at most once.
            if (!isOk && !isNoContent) {
                retryLaunch(RemoteClient8060.this, key);
            }
        }

        @Override
        public Object invoke(Object response) {
            // Returns Unit to satisfy Function1 as a Kotlin callback with no result.
            handle((Response) response);
            return Unit.INSTANCE;
        }
    }
}

/*
 * Sends remote-control key presses to a TV over HTTP through a Retrofit service built with RxJava
 * 1 call adapters. The constructor puts the host into the base URL and builds the service. It then
 * starts an asynchronous query whose response sets the API version string; until that answer
 * arrives, commands use the default version. Each RemoteControl method maps to one key name.
 * sendCommand wraps that name in a small JSON body and sends it on an IO thread, discards the
 * reply, and prints the stack trace of any failure.
 */
package app.remote;

import android.util.Log;

import ads.remote.RemoteControl;
import ads.remote.SamsungApi;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import com.veltavo.gson.ApiModel;
import com.google.gson.Gson;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public final class PhilipsRestRemote implements RemoteControl {
    /**
     * Sent with every key request. It stays "6" until the version query succeeds, then holds the
     * reported major number as text.
     */
    private String apiVersion = "6";
    private String baseUrl = "http://@@ip@@:1925";
    /**
     * Key names are fixed literals without quotes, so plain text replacement yields valid JSON,
     * e.g. {"key":"Mute"}.
     */
    private final String commandTemplate = "{\"key\":\"@@COMMAND@@\"}";
    private SamsungApi api;

    public PhilipsRestRemote(String ip) {
        Intrinsics.checkNotNullParameter(ip, "ip");
        this.baseUrl = StringsKt.replace("http://@@ip@@:1925", "@@ip@@", ip, false);

        this.api = new Retrofit.Builder().addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .baseUrl(this.baseUrl).build().create(SamsungApi.class);
        // Must come after the service is built, because fetchApiVersion returns silently while api
        // is null.
        fetchApiVersion();
    }

    private final void sendCommand(String command) {
        MediaType mediaType = MediaType.get("application/json");
        RequestBody body = RequestBody.create(mediaType, StringsKt.replace(this.commandTemplate, "@@COMMAND@@", command, false));
        SamsungApi api = this.api;
        if (api == null) {
            return;
        }
        Observable<ResponseBody> request = api.sendInputKey(body, this.apiVersion);
        Observable<ResponseBody> onMain = request != null ? request.observeOn(AndroidSchedulers.mainThread()) : null;
        // subscribeOn(io) runs the HTTP call off the main thread, and observeOn(main) delivers its
        // result back on the Android main thread.
        Observable<ResponseBody> onIo = onMain != null ? onMain.subscribeOn(Schedulers.io()) : null;
        if (onIo == null) {
            return;
        }
        Observable<ResponseBody> logged = onIo.doOnError(error -> PrintErrorAction.INSTANCE.invoke(error));
        if (logged == null) {
            return;
        }
        // onErrorReturn turns a failure into one null item, so the bare subscribe() below never
        // meets an error; RxJava 1 would raise one as OnErrorNotImplementedException.
        Observable<ResponseBody> recovered = logged.onErrorReturn(error -> ErrorToNullResponse.INSTANCE.invoke(error));
        if (recovered != null) {
            // Nothing reads the response; subscribing is what starts the request.
            recovered.subscribe();
        }
    }

    @Override
    public void smartHub() {
        sendCommand("Home");
    }

    @Override
    public void green() {
        sendCommand("GreenColour");
    }

    @Override
    public void power() {
        sendCommand("Standby");
    }

    @Override
    public void channelUp() {
        sendCommand("ChannelStepUp");
    }

    @Override
    public void up() {
        sendCommand("CursorUp");
    }

    @Override
    public void record() {
        sendCommand("Record");
    }

    /**
     * Sends the same key as smartHub().
     */
    @Override
    public void menu() {
        sendCommand("Home");
    }

    @Override
    public void digit7() {
        sendCommand("Digit7");
    }

    @Override
    public void left() {
        sendCommand("CursorLeft");
    }

    @Override
    public void digit2() {
        sendCommand("Digit2");
    }

    @Override
    public void digit4() {
        sendCommand("Digit4");
    }

    @Override
    public void exit() {
        // exit and back both send Back.
        sendCommand("Back");
    }

    @Override
    public void source() {
        sendCommand("Source");
    }

    @Override
    public void right() {
        sendCommand("CursorRight");
    }

    @Override
    public void volumeUp() {
        sendCommand("VolumeUp");
    }

    @Override
    public void digit3() {
        sendCommand("Digit3");
    }

    @Override
    public void forward() {
        sendCommand("FastForward");
    }

    @Override
    public void rewind() {
        sendCommand("Rewind");
    }

    @Override
    public void digit1() {
        sendCommand("Digit1");
    }

    @Override
    public void down() {
        sendCommand("CursorDown");
    }

    @Override
    public void digit5() {
        sendCommand("Digit5");
    }

    @Override
    public void yellow() {
        sendCommand("YellowColour");
    }

    @Override
    public void digit6() {
        sendCommand("Digit6");
    }

    @Override
    public void red() {
        sendCommand("RedColour");
    }

    @Override
    public void back() {
        sendCommand("Back");
    }

    @Override
    public void pause() {
        sendCommand("Pause");
    }

    @Override
    public void stop() {
        // stop sends the same Pause key as pause, while play uses PlayPause.
        sendCommand("Pause");
    }

    @Override
    public void ok() {
        sendCommand("Confirm");
    }

    @Override
    public void volumeDown() {
        sendCommand("VolumeDown");
    }

    @Override
    public void blue() {
        sendCommand("BlueColour");
    }

    @Override
    public void mute() {
        sendCommand("Mute");
    }

    @Override
    public void play() {
        sendCommand("PlayPause");
    }

    @Override
    public void digit9() {
        sendCommand("Digit9");
    }

    @Override
    public void digit0() {
        sendCommand("Digit0");
    }

    @Override
    public void digit8() {
        sendCommand("Digit8");
    }

    @Override
    public void channelDown() {
        sendCommand("ChannelStepDown");
    }

    @Override
    public void info() {
        // Delegates to the shared RemoteControl helper instead of sending a key.
        RemoteControl.RemoteControlUtil.info(this);
    }

    private final void fetchApiVersion() {
        SamsungApi api = this.api;
        if (api == null) {
            return;
        }
        // The version query uses the same threading as sendCommand: IO for the call, the main
        // thread for the result.
        Observable<ResponseBody> request = api.scan();
        Observable<ResponseBody> onMain = request != null ? request.observeOn(AndroidSchedulers.mainThread()) : null;
        Observable<ResponseBody> onIo = onMain != null ? onMain.subscribeOn(Schedulers.io()) : null;
        if (onIo == null) {
            return;
        }
        Observable<ResponseBody> recovered = onIo.onErrorReturn(error -> VersionErrorToNull.INSTANCE.invoke(error));
        if (recovered != null) {
            // A successful response goes to setApiVersion; the second callback only logs under the
            // CommandPhilips tag.
            recovered.subscribe(this::setApiVersion,
                    error -> Log.e("CommandPhilips", "setApiVersion : " + error));
        }
    }

    private final void setApiVersion(ResponseBody responseBody) {
        String json;
        try {
            json = responseBody != null ? responseBody.string() : null;
        } catch (IOException e) {
            // Reading the body can throw IOException. It is rethrown unchecked, so RxJava passes
            // it to the logging error callback in fetchApiVersion.
            throw new RuntimeException(e);
        }
        // Keeps only the major number of the parsed version, e.g. a major of 6 becomes the string
        // "6" used by later sendCommand calls.
        this.apiVersion = String.valueOf(new Gson().fromJson(json, ApiModel.class).getApiVersion().getMajor());
    }
}

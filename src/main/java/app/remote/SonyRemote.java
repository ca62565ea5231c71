/*
 * Sends remote-control button presses to a TV as SOAP X_SendIRCC requests, with one fixed code
 * string per button method. The constructor fills the ip into the base URL and builds a Retrofit
 * client with an RxJava call adapter. Each button method passes its code to sendCommand, which
 * embeds the code in the envelope and fires the request in the background without keeping the
 * subscription. Failures are printed by SonyErrorPrinter and replaced by a null body, so callers
 * never see an error.
 */
package app.remote;

import ads.remote.RemoteControl;
import ads.remote.SonyIrccApi;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/*
 * Sony IRCC via HTTP SOAP (port 80)
 */
public final class SonyRemote implements RemoteControl {
    private static final String BASE_URL_TEMPLATE = "http://@@ip@@:80";
    private static final String XML_TEMPLATE =
        "<?xml version=\"1.0\"?>" +
        "<s:Envelope xmlns:s=\"http://schemas.xmlsoap.org/soap/envelope/\" s:encodingStyle=\"http://schemas.xmlsoap.org/soap/encoding/\">" +
        "<s:Body>" +
        "<u:X_SendIRCC xmlns:u=\"urn:schemas-sony-com:service:IRCC:1\">" +
        "<IRCCCode>@@COMMAND@@</IRCCCode>" +
        "</u:X_SendIRCC>" +
        "</s:Body>" +
        "</s:Envelope>";

    private final String baseUrl;
    private final SonyIrccApi api;

    public SonyRemote(String ip) {
        // String.replace swaps every @@ip@@ literally. A null ip throws NullPointerException here,
        // and an ip carrying a scheme or port yields an invalid URL.
        this.baseUrl = BASE_URL_TEMPLATE.replace("@@ip@@", ip);

        // Retrofit's baseUrl rejects an invalid URL with IllegalArgumentException, so a bad ip
        // fails during construction.
        this.api = new Retrofit.Builder()
            .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
            .baseUrl(this.baseUrl)
            .build()
            .create(SonyIrccApi.class);
    }

    private void sendCommand(String command) {
        // The code is inserted into IRCCCode without XML escaping; the codes below contain only
        // letters, digits and equals signs.
        String xml = XML_TEMPLATE.replace("@@COMMAND@@", command);
        RequestBody body = RequestBody.create(MediaType.get("application/xml"), xml);

        // A null client or a null call makes the method return early, silently dropping the press.
        if (api == null) {
            return;
        }
        Observable<ResponseBody> call = api.sendIrcc(body);
        if (call == null) {
            return;
        }
        // subscribeOn runs the request on the io pool and observeOn delivers the item on the main
        // thread. onErrorReturn turns any failure into a null body, so the handler-less subscribe
        // does not throw OnErrorNotImplementedException. The Subscription is dropped, so the
        // request cannot be cancelled.
        call
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .doOnError(e -> SonyErrorPrinter.INSTANCE.invoke(e))
            .onErrorReturn(e -> NullBodyOnError.INSTANCE.invoke(e))
            .subscribe();
    }

    @Override public void digit0()  { sendCommand("AAAAAQAAAAEAAAAJAw=="); }
    @Override public void record()  { sendCommand(""); }
    @Override public void rewind()  { sendCommand("AAAAAgAAAJcAAAAbAw=="); }
    @Override public void smartHub()  { sendCommand("AAAAAQAAAAEAAABgAw=="); }
    @Override public void digit9()  { sendCommand("AAAAAQAAAAEAAAAIAw=="); }
    @Override public void mute()  { sendCommand("AAAAAQAAAAEAAAAUAw=="); }
    @Override public void up()  { sendCommand("AAAAAQAAAAEAAAB0Aw=="); }
    @Override public void forward()  { sendCommand("AAAAAgAAAJcAAAAcAw=="); }
    @Override public void digit8()  { sendCommand("AAAAAQAAAAEAAAAHAw=="); }
    @Override public void back(){ sendCommand("AAAAAgAAAJcAAAAjAw=="); }
    @Override public void digit7(){ sendCommand("AAAAAQAAAAEAAAAGAw=="); }
    /**
     * Sends no code from here; it delegates to the interface's shared helper with this instance.
     */
    @Override public void info(){ RemoteControl.RemoteControlUtil.info(this); }
    @Override public void digit6(){ sendCommand("AAAAAQAAAAEAAAAFAw=="); }
    /**
     * Sends the same code as back.
     */
    @Override public void exit(){ sendCommand("AAAAAgAAAJcAAAAjAw=="); }
    @Override public void channelUp(){ sendCommand("AAAAAQAAAAEAAAAQAw=="); }
    @Override public void ok(){ sendCommand("AAAAAQAAAAEAAABlAw=="); }
    @Override public void pause(){ sendCommand("AAAAAgAAAJcAAAAZAw=="); }
    @Override public void down(){ sendCommand("AAAAAQAAAAEAAAB1Aw=="); }
    @Override public void blue(){ sendCommand("AAAAAgAAAJcAAAAkAw=="); }
    @Override public void volumeUp(){ sendCommand("AAAAAQAAAAEAAAASAw=="); }
    @Override public void digit5(){ sendCommand("AAAAAQAAAAEAAAAEAw=="); }
    @Override public void source(){ sendCommand("AAAAAQAAAAEAAAAlAw=="); }
    @Override public void power(){ sendCommand("AAAAAQAAAAEAAAAvAw=="); }
    @Override public void right(){ sendCommand("AAAAAQAAAAEAAAAzAw=="); }
    @Override public void digit3(){ sendCommand("AAAAAQAAAAEAAAACAw=="); }
    @Override public void digit4(){ sendCommand("AAAAAQAAAAEAAAADAw=="); }
    @Override public void left(){ sendCommand("AAAAAQAAAAEAAAA0Aw=="); }
    @Override public void yellow(){ sendCommand("AAAAAgAAAJcAAAAnAw=="); }
    @Override public void digit2(){ sendCommand("AAAAAQAAAAEAAAABAw=="); }
    /**
     * Sends the same code as smartHub.
     */
    @Override public void menu(){ sendCommand("AAAAAQAAAAEAAABgAw=="); }
    @Override public void green(){ sendCommand("AAAAAgAAAJcAAAAmAw=="); }
    @Override public void stop(){ sendCommand("AAAAAgAAAJcAAAAYAw=="); }
    @Override public void volumeDown(){ sendCommand("AAAAAQAAAAEAAAATAw=="); }
    @Override public void play(){ sendCommand("AAAAAgAAAJcAAAAaAw=="); }
    @Override public void digit1(){ sendCommand("AAAAAQAAAAEAAAAAAw=="); }
    @Override public void red(){ sendCommand("AAAAAgAAAJcAAAAlAw=="); }
    @Override public void channelDown(){ sendCommand("AAAAAQAAAAEAAAARAw=="); }
}

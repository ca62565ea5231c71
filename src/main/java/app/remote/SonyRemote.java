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
    /**
     * Each press method's code string is inserted into IRCCCode exactly as given, with no XML
     * escaping.
     */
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
        // Unlike PanasonicRemote, there is no explicit null check. A null ip makes String.replace
        // throw NullPointerException.
        String base = BASE_URL_TEMPLATE.replace("@@ip@@", ip);
        this.baseUrl = base;

        this.api = new Retrofit.Builder()
            .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
            .baseUrl(this.baseUrl)
            .build()
            .create(SonyIrccApi.class);
    }

    private void sendCommand(String command) {
        String xml = XML_TEMPLATE.replace("@@COMMAND@@", command);
        RequestBody body = RequestBody.create(MediaType.get("application/xml"), xml);

        // If the client or the call is null, the press is dropped without any error.
        if (api == null) {
            return;
        }
        Observable<ResponseBody> call = api.sendIrcc(body);
        if (call == null) {
            return;
        }
        // Fire-and-forget. The request runs on the io thread, failures are printed and then
        // replaced by a null body, and subscribe() needs no error handler. The Subscription is not
        // kept.
        call
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .doOnError(e -> SonyErrorPrinter.INSTANCE.invoke(e))
            .onErrorReturn(e -> NullBodyOnError.INSTANCE.invoke(e))
            .subscribe();
    }

    @Override public void pressD0()  { sendCommand("AAAAAQAAAAEAAAAJAw=="); }
    @Override public void pressRec()  { sendCommand(""); }
    @Override public void pressRew()  { sendCommand("AAAAAgAAAJcAAAAbAw=="); }
    @Override public void pressMenu()  { sendCommand("AAAAAQAAAAEAAABgAw=="); }
    @Override public void pressD9()  { sendCommand("AAAAAQAAAAEAAAAIAw=="); }
    @Override public void pressMute()  { sendCommand("AAAAAQAAAAEAAAAUAw=="); }
    @Override public void pressUp()  { sendCommand("AAAAAQAAAAEAAAB0Aw=="); }
    @Override public void pressFf()  { sendCommand("AAAAAgAAAJcAAAAcAw=="); }
    @Override public void pressD8()  { sendCommand("AAAAAQAAAAEAAAAHAw=="); }
    @Override public void pressReturn(){ sendCommand("AAAAAgAAAJcAAAAjAw=="); }
    @Override public void pressD7(){ sendCommand("AAAAAQAAAAEAAAAGAw=="); }
    @Override public void pressDefault(){ RemoteControl.RemoteControlUtil.sendDefault(this); }
    @Override public void pressD6(){ sendCommand("AAAAAQAAAAEAAAAFAw=="); }
    /**
     * Sends the same code as pressReturn.
     */
    @Override public void pressReturnAlt(){ sendCommand("AAAAAgAAAJcAAAAjAw=="); }
    @Override public void pressChUp(){ sendCommand("AAAAAQAAAAEAAAAQAw=="); }
    @Override public void pressEnter(){ sendCommand("AAAAAQAAAAEAAABlAw=="); }
    @Override public void pressPause(){ sendCommand("AAAAAgAAAJcAAAAZAw=="); }
    @Override public void pressDown(){ sendCommand("AAAAAQAAAAEAAAB1Aw=="); }
    @Override public void pressBlue(){ sendCommand("AAAAAgAAAJcAAAAkAw=="); }
    @Override public void pressVolUp(){ sendCommand("AAAAAQAAAAEAAAASAw=="); }
    @Override public void pressD5(){ sendCommand("AAAAAQAAAAEAAAAEAw=="); }
    @Override public void pressInput(){ sendCommand("AAAAAQAAAAEAAAAlAw=="); }
    @Override public void pressPower(){ sendCommand("AAAAAQAAAAEAAAAvAw=="); }
    @Override public void pressRight(){ sendCommand("AAAAAQAAAAEAAAAzAw=="); }
    @Override public void pressD3(){ sendCommand("AAAAAQAAAAEAAAACAw=="); }
    @Override public void pressD4(){ sendCommand("AAAAAQAAAAEAAAADAw=="); }
    @Override public void pressLeft(){ sendCommand("AAAAAQAAAAEAAAA0Aw=="); }
    @Override public void pressYellow(){ sendCommand("AAAAAgAAAJcAAAAnAw=="); }
    @Override public void pressD2(){ sendCommand("AAAAAQAAAAEAAAABAw=="); }
    /**
     * Sends the same code as pressMenu.
     */
    @Override public void pressMenuAlt(){ sendCommand("AAAAAQAAAAEAAABgAw=="); }
    @Override public void pressGreen(){ sendCommand("AAAAAgAAAJcAAAAmAw=="); }
    @Override public void pressStop(){ sendCommand("AAAAAgAAAJcAAAAYAw=="); }
    @Override public void pressVolDown(){ sendCommand("AAAAAQAAAAEAAAATAw=="); }
    @Override public void pressPlay(){ sendCommand("AAAAAgAAAJcAAAAaAw=="); }
    @Override public void pressD1(){ sendCommand("AAAAAQAAAAEAAAAAAw=="); }
    @Override public void pressRed(){ sendCommand("AAAAAgAAAJcAAAAlAw=="); }
    @Override public void pressChDown(){ sendCommand("AAAAAQAAAAEAAAARAw=="); }
}

/*
 * Holds one shared remote state (the discovered device, the chosen controller and a brand label)
 * and picks a controller for that device. initialize routes either to a table keyed on the
 * normalized brand or to model-based detection. Most brands are resolved at once. Panasonic,
 * Philips and Sony instead send an HTTP probe: its status code passes through an error logger, a
 * null-on-error step and a code-forwarding step, and a callback then picks the controller later on
 * the main thread. Results are announced as LocalBroadcastManager intents, and setDevice must come
 * before initialize.
 */
package ads.remote;

import android.content.Context;
import android.content.Intent;

import java.util.Locale;

import kupnp.controlpoint.Device;

import app.res.IrKeyCodes;
import app.res.StringRes;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import kotlin.text.StringsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.dialog.DialogManager;
import app.dialog.ErrorDialog;
import app.dialog.HelpDialog;
import app.dialog.InputDialog;
import app.dialog.IpScanDialog;
import app.dialog.ProgressDialog;

import app.remote.FreeboxRemoteControl;
import app.remote.HttpRemoteControl;
import app.remote.NoOpRemote;
import app.remote.RemoteClient8060;
import app.remote.RemoteClient8080;
import app.remote.RemoteClient8085;
import app.remote.SamsungRemote;
import app.remote.TclSocketRemote;
import app.remote.TizenRemote;
import app.remote.TransitionRemote;
import app.remote.XmlPortScanRemoteControl;
import app.remote.LgRemote;

import app.ir.GenericRemote;

public final class RemoteSetup {
    /**
     * The constructor is private, so every caller, the probe callbacks included, shares this one
     * state.
     */
    public static final RemoteSetup INSTANCE = new RemoteSetup();
    private Device device;
    /**
     * Starts as a NoOpRemote so getController returns a controller before any initialize, and
     * reset restores this.
     */
    private RemoteControl controller = new NoOpRemote();
    /**
     * Set by initialize to an upper-case brand name or the unknown_brand string, and cleared to
     * null by reset.
     */
    private String brandName;
    private RemoteSetup() {
    }
    /**
     * The probe callbacks also call this when their response arrives, which can be well after
     * initialize has returned.
     */
    public final void setController(RemoteControl remoteControl) {
        this.controller = remoteControl;
    }

    /**
     * initialize reads this device, and the callbacks read it again at response time, so a device
     * set in between gets the controller built for its own host.
     */
    public final void setDevice(Device device) {
        this.device = device;
    }

    /**
     * Dialogs go first, then state is cleared, and only then is REMOTE_CLEARED handed to LocalBroadcastManager. So a
     * receiver already sees no device, no brand and a NoOpRemote.
     */
    public final void reset(Context context) {
        releaseResources();

        this.device = null;
        this.brandName = null;
        this.controller = new NoOpRemote();

        LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent("com.remote.universal.REMOTE_CLEARED"));
    }

    /**
     * Only dismisses the dialog singletons; device, brand and controller are left as they are when
     * this is called on its own.
     */
    public final void releaseResources() {
        IpScanDialog.INSTANCE.dismiss();
        DialogManager.INSTANCE.dismissAll();
        ErrorDialog.INSTANCE.dismiss();
        ProgressDialog.INSTANCE.dismiss();
        InputDialog.INSTANCE.dismiss();
        HelpDialog.INSTANCE.dismiss();
    }

    public final RemoteControl getController() {
        return this.controller;
    }

    public final Device getDevice() {
        return this.device;
    }

    public final String getBrandName() {
        return this.brandName;
    }

    /**
     * With no device set, this returns without choosing anything and without any broadcast.
     */
    public final void initialize(final Context context, boolean isManufacturerRequest) {
        if (device == null) return;

        if (isManufacturerRequest) {
            initFromManufacturer(context);
        } else {
            initFromModel(context);
        }
    }

    private void initFromManufacturer(final Context context) {
        String manufacturer = device != null ? device.getManufacturer() : null;
        String modelName = device != null ? device.getModelName() : null;
        // Lowercasing with Locale.ROOT makes the switch match lowercase keys whatever the device
        // locale, e.g. a brand returned as "Samsung" becomes "samsung" and yields GenericRemote
        // with IrKeyCodes.SAMSUNG and the label "SAMSUNG".
        String normalizedBrand = AdConfig.controller.getBrand(manufacturer, modelName).toLowerCase(Locale.ROOT);

        String brand;
        RemoteControl remote;

        switch (normalizedBrand) {
            case "samsung":
                brand = "SAMSUNG";
                remote = new GenericRemote(context, IrKeyCodes.SAMSUNG);
                break;
            case "lg":
                brand = "LG";
                remote = new GenericRemote(context, IrKeyCodes.LG);
                break;
            case "philips":
                brand = "PHILIPS";
                remote = new GenericRemote(context, IrKeyCodes.PHILIPS);
                break;
            case "sony":
                brand = "SONY";
                remote = new GenericRemote(context, IrKeyCodes.SONY);
                break;
            case "panasonic":
                brand = "PANASONIC";
                remote = new GenericRemote(context, IrKeyCodes.PANASONIC);
                break;
            case "tcl":
                brand = "TCL";
                remote = new GenericRemote(context, IrKeyCodes.TCL);
                break;
            case "toshiba":
                brand = "TOSHIBA";
                remote = new GenericRemote(context, IrKeyCodes.TOSHIBA);
                break;
            case "telefunken":
                brand = "TELEFUNKEN";
                remote = new GenericRemote(context, IrKeyCodes.TELEFUNKEN);
                break;
            case "grundig":
                brand = "GRUNDIG";
                remote = new GenericRemote(context, IrKeyCodes.GRUNDIG);
                break;
            default:
                // The label comes from a string resource, and the null remote is skipped below.
                brand = context.getString(StringRes.unknown_brand);
                remote = null;
                break;
        }

        brandName = brand;
        // An unrecognised brand keeps the current controller
        if (remote != null) {
            controller = remote;
        }

        // This broadcast is sent on every path of this method, including an unrecognised brand.
        LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent("com.remote.universal.REMOTE_INITIALIZED"));
    }

    private void initFromModel(final Context context) {
        String manufacturer = device != null ? device.getManufacturer() : null;
        String model = device != null ? device.getModelName() : null;
        String brand = AdConfig.controller.getBrand(manufacturer, model);

        // The tests run in order and the first case-insensitive substring match wins, e.g. a brand
        // string "Samsung LG" takes this branch because "lg" is tested later.
        if (StringsKt.contains(brand, "samsung", true)) {
            // Returns with brandName unchanged, no new controller and no broadcast when the host
            // is missing.
            if (device == null || device.getHost() == null) return;

            brandName = "SAMSUNG";
            // A null model name is treated like an undetected OS: the brand becomes unknown_brand
            // and the controller is kept.
            String os = device.getModelName() != null ? TvOsDetector.INSTANCE.detectOs(device.getModelName()) : null;
            if (os == null) {
                brandName = context.getString(StringRes.unknown_brand);
                LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent("com.remote.universal.REMOTE_INITIALIZED"));
            } else {
                String host = device.getHost();
                switch (os) {
                    case "SAMSUNG_OS":
                        controller = new SamsungRemote(context, host);
                        break;
                    case "TYZEN_OS":
                        controller = new TizenRemote(host);
                        break;
                    case "TRANSITION_OS":
                        controller = new TransitionRemote(host);
                        // This OS gets INIT_SAMSUNG_HJ and then the REMOTE_INITIALIZED below, so
                        // receivers see two intents in that order.
                        LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent("com.remote.universal.INIT_SAMSUNG_HJ"));
                        break;
                    default:
                        // An unmatched OS tag keeps the previous controller but still falls
                        // through to the REMOTE_INITIALIZED broadcast.
                        brandName = context.getString(StringRes.unknown_brand);
                }
                LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent("com.remote.universal.REMOTE_INITIALIZED"));
            }
        } else if (StringsKt.contains(brand, "panasonic", true)) {
            brandName = "PANASONIC";

            // Resolved asynchronously: the label is set now, while the controller and the
            // broadcast come later from PanasonicCallback according to whether the probe returns
            // 200.
            sendPanasonicKey(device != null ? device.getHost() : null, new PanasonicCallback(context));

        } else if (StringsKt.contains(brand, "telefunken", true)) {
            brandName = "TELEFUNKEN";

            // In this and the other host-based branches, a missing host leaves the label set but
            // keeps the controller and sends no broadcast.
            if (device != null && device.getHost() != null) {
                controller = new XmlPortScanRemoteControl(device.getHost());
                LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent("com.remote.universal.REMOTE_INITIALIZED"));
            }
        } else if (StringsKt.contains(brand, "philips", true)) {
            brandName = "PHILIPS";

            // Asynchronous as well: PhilipsCallback picks PhilipsRestRemote on 200 and
            // PhilipsAndroidRemote on any other code, 0 included.
            fetchPhilipsInfo(device != null ? device.getHost() : null, new PhilipsCallback(context));

        } else if (StringsKt.contains(brand, "sony", true)) {
            brandName = "SONY";
            // SonyCallback picks SonyRemote only on 404; any other code, including 0 for a
            // failure, gives SonyAndroidRemote.
            fetchSonyInfo(device != null ? device.getHost() : null, new SonyCallback(context));
        } else if (StringsKt.contains(brand, "lg", true)) {
            brandName = "LG";

            if (device != null && device.getHost() != null) {
                controller = new LgRemote(context, device.getHost());
                // LG announces with INIT_LG instead of REMOTE_INITIALIZED.
                LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent("com.remote.universal.INIT_LG"));
            }
        } else if (StringsKt.contains(brand, "free", true)) {
            brandName = "FREE";
            // This branch builds its controller from the context alone, with no host check, and
            // announces with INIT_FREE.
            controller = new FreeboxRemoteControl(context);

            LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent("com.remote.universal.INIT_FREE"));
        } else if (StringsKt.contains(brand, "grundig", true)) {
            brandName = "GRUNDIG";

            if (device != null && device.getHost() != null) {
                controller = new RemoteClient8085(device.getHost());
                LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent("com.remote.universal.REMOTE_INITIALIZED"));
            }
        } else if (StringsKt.contains(brand, "roku", true)) {
            brandName = "ROKU";

            if (device != null && device.getHost() != null) {
                controller = new RemoteClient8060(device.getHost());
                LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent("com.remote.universal.REMOTE_INITIALIZED"));
            }
        } else if (StringsKt.contains(brand, "tcl", true)) {
            brandName = "TCL";

            if (device != null && device.getHost() != null) {
                controller = new TclSocketRemote(device.getHost());
                LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent("com.remote.universal.REMOTE_INITIALIZED"));
            }
        } else if (StringsKt.contains(brand, "continental", true)) {
            brandName = "CONTINENTAL";

            if (device != null && device.getHost() != null) {
                controller = new HttpRemoteControl(device.getHost());
                LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent("com.remote.universal.REMOTE_INITIALIZED"));
            }
        } else if (StringsKt.contains(String.valueOf(
                device != null ? device.getServiceList() : null), "orange", false)) {
            brandName = "LIVEBOX";

            if (device != null && device.getHost() != null) {
                controller = new RemoteClient8080(device.getHost());
                LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent("com.remote.universal.REMOTE_INITIALIZED"));
            }
        } else {
            brandName = context.getString(StringRes.unknown_brand);
            // Unmatched devices are reported (ConnectionHelper.sendNotConnectedEvent) before the
            // unknown brand is announced.
            ConnectionHelper.INSTANCE.sendNotConnectedEvent(device);
            LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent("com.remote.universal.REMOTE_INITIALIZED"));
        }
    }

    // Sends a test key over SOAP; the callback receives the HTTP status code, or 0 on failure
    private void sendPanasonicKey(String host, Function1<Integer, Unit> callback) {
        // SOAP envelope whose placeholder is swapped for a fixed key event before the request body
        // is built.
        String xmlBody = "<?xml version=\"1.0\" encoding=\"utf-8\"?>" +
                "<s:Envelope xmlns:s=\"http://schemas.xmlsoap.org/soap/envelope/\" s:encodingStyle=\"http://schemas.xmlsoap.org/soap/encoding/\">" +
                "<s:Body>" +
                "<u:X_SendKey xmlns:u=\"urn:panasonic-com:service:p00NetworkControl:1\">" +
                "<X_KeyEvent>@@COMMAND@@</X_KeyEvent>" +
                "</u:X_SendKey>" +
                "</s:Body>" +
                "</s:Envelope>";

        xmlBody = StringsKt.replace(xmlBody, "@@COMMAND@@", "NRC_VOLUP-ONOFF", false);

        RequestBody body = RequestBody.create(MediaType.get("application/xml"), xmlBody);

        // A new Retrofit client is built for each call, aimed at port 55000 on the given host.
        PanasonicSoapApi api = new Retrofit.Builder()
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .baseUrl("http://" + host + ":55000")
                .build()
                .create(PanasonicSoapApi.class);

        if (api != null) {
            Observable<Response<ResponseBody>> call = api.sendSoapKey(body);
            if (call != null) {
                // subscribeOn moves the request onto the IO scheduler wherever it sits in the
                // chain, while observeOn delivers the result, and so the callback, on the main
                // thread.
                Observable<Response<ResponseBody>> observedOnMain = call
                        .observeOn(AndroidSchedulers.mainThread());
                if (observedOnMain != null) {
                    Observable<Response<ResponseBody>> subscribedOnIo = observedOnMain
                            .subscribeOn(Schedulers.io());

                    if (subscribedOnIo != null) {
                        Observable<Response<ResponseBody>> doOnError =
                                subscribedOnIo.doOnError(throwable -> SendErrorLogger.INSTANCE.invoke(throwable));
                        if (doOnError != null) {
                            Observable<Response<ResponseBody>> onErrorReturn =
                                    doOnError.onErrorReturn(
                                            throwable -> (Response<ResponseBody>) SendNullResponse.INSTANCE.invoke(throwable));

                            if (onErrorReturn != null) {
                                // SendResponseCodeCallback maps the response to its status code,
                                // or 0 when it is null, and then calls the given callback.
                                Function1 onResponse = new SendResponseCodeCallback(callback);
                                // The returned Subscription is not kept, so the probe runs to its
                                // end even across a reset, and the callback then finds no device
                                // and does nothing.
                                onErrorReturn.subscribe(response -> onResponse.invoke(response));
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Same chain as the Panasonic probe, built from the Info* objects, with no port in the base
     * URL.
     */
    private void fetchSonyInfo(String host, final Function1<Integer, Unit> callback) {
        SonyIrccApi service = new Retrofit.Builder()
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .baseUrl("http://" + host)
                .build()
                .create(SonyIrccApi.class);

        Function1 onResponse = new InfoResponseCodeCallback(callback);
        service.getAccessControl()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doOnError(throwable -> InfoErrorLogger.INSTANCE.invoke(throwable))
                .onErrorReturn(throwable -> (Response) InfoNullResponse.INSTANCE.invoke(throwable))
                .subscribe(response -> onResponse.invoke(response));
    }

    /**
     * Same chain built from the Wifi* objects, sending getSystemInfo to port 1925 through the
     * SamsungApi interface.
     */
    private void fetchPhilipsInfo(String host, final Function1<Integer, Unit> callback) {
        SamsungApi api = new Retrofit.Builder()
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .baseUrl("http://" + host + ":1925")
                .build()
                .create(SamsungApi.class);

        Function1 onResponse = new WifiResponseCodeCallback(callback);
        api.getSystemInfo()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doOnError(throwable -> WifiErrorLogger.INSTANCE.invoke(throwable))
                .onErrorReturn(throwable -> (Response) WifiNullResponse.INSTANCE.invoke(throwable))
                .subscribe(response -> onResponse.invoke(response));
    }

    /**
     * Returns true when the manufacturer contains a listed name, the service list contains
     * "orange" or the friendly name contains "bravia", each ignoring case; a null device gives
     * false.
     */
    public final boolean isSupportedDevice(Device device) {
        String deviceMake;

        // "TPV" still matches a lowercased manufacturer because contains is called with ignoreCase
        // true.
        String[] supported = {
                "samsung", "panasonic", "access", "philips", "sony", "lg",
                "free", "ultralogic", "roku", "tcl", "continental", "TPV"
        };

        Locale locale = Locale.US;
        deviceMake = device != null ? device.getManufacturer() : null;

        if (deviceMake != null) {
            // For example, "Samsung Electronics" becomes "samsung electronics" and matches
            // "samsung"; a null manufacturer becomes "", which matches no name, so the later
            // checks decide.
            deviceMake = deviceMake.toLowerCase(locale);
        } else {
            deviceMake = "";
        }

        for (String brand : supported) {
            if (StringsKt.contains(deviceMake, brand, true)) {
                return true;
            }
        }

        // For a null service list, String.valueOf gives "null", which contains no "orange".
        if (StringsKt.contains(String.valueOf(device != null ? device.getServiceList() : null),
                "orange", true)) {
            return true;
        }

        if (StringsKt.contains(String.valueOf(device != null ? device.getFriendlyName() : null),
                "bravia", true)) {
            return true;
        }

        return false;
    }
}

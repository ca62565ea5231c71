/*
 * Each factory builds one HttpTv whose route names the path a remote protocol posts or gets, gives
 * the fixed answer that remote expects and pulls the key from body, query or path for the log; TCL
 * alone uses a raw TCP TclTv. main starts every one on its address and then blocks forever, as
 * join on its own thread never returns.
 */
package standin.tv;

import java.io.IOException;

/**
 * Stand-in for the Wi-Fi TVs of the brands other than Samsung (not the real TVs): one factory per
 * remote protocol, each serving it on a loopback address of its own (so that LG and Livebox can both
 * have port 8080, Sony and Freebox port 80) and recording the key of every request. {@link #main}
 * runs them all on the addresses below.
 */
public final class WifiTvs {
    public static final String PANASONIC = "127.0.14.1";
    public static final String TELEFUNKEN = "127.0.14.2";
    public static final String PHILIPS = "127.0.14.3";
    public static final String SONY = "127.0.14.4";
    public static final String LG = "127.0.14.5";
    public static final String FREE = "127.0.14.6";
    public static final String GRUNDIG = "127.0.14.7";
    public static final String ROKU = "127.0.14.8";
    public static final String TCL = "127.0.14.9";
    public static final String CONTINENTAL = "127.0.14.10";
    public static final String LIVEBOX = "127.0.14.11";

    /** The one of the five scanned ports this Telefunken TV listens on. */
    public static final int TELEFUNKEN_PORT = 56791;

    private static final String SOAP_HEAD = "<?xml version=\"1.0\" encoding=\"utf-8\"?><s:Envelope xmlns:s=\"http://schemas.xmlsoap.org/soap/envelope/\" s:encodingStyle=\"http://schemas.xmlsoap.org/soap/encoding/\"><s:Body>";
    private static final String SOAP_TAIL = "</s:Body></s:Envelope>";

    private WifiTvs() {
    }

    /** SOAP X_SendKey on 55000: the key is the X_KeyEvent, e.g. NRC_POWER-ONOFF. */
    public static HttpTv panasonic(String host) throws IOException {
        return new HttpTv("panasonic", host, 55000).route("POST", "/nrc/control_0", 200,
                SOAP_HEAD + "<u:X_SendKeyResponse xmlns:u=\"urn:panasonic-com:service:p00NetworkControl:1\"></u:X_SendKeyResponse>" + SOAP_TAIL,
                (path, query, body) -> HttpTv.between(body, "<X_KeyEvent>", "</X_KeyEvent>"));
    }

    /** IRCC on 80; sony/accessControl is not there (404), as on the TVs that take IRCC without a PIN. */
    public static HttpTv sony(String host) throws IOException {
        return new HttpTv("sony", host, 80)
                .route("GET", "/sony/accessControl", 404, "", null)
                .route("POST", "/IRCC", 200,
                        SOAP_HEAD + "<u:X_SendIRCCResponse xmlns:u=\"urn:schemas-sony-com:service:IRCC:1\"></u:X_SendIRCCResponse>" + SOAP_TAIL,
                        (path, query, body) -> HttpTv.between(body, "<IRCCCode>", "</IRCCCode>"));
    }

    /** JointSpace on 1925: 1/system tells the API version; keys go to {version}/input/key. */
    public static HttpTv philips(String host, int apiMajor) throws IOException {
        return new HttpTv("philips", host, 1925)
                .route("GET", "/1/system", 200,
                        "{\"name\":\"Philips TV\",\"country\":\"FR\",\"api_version\":{\"Major\":" + apiMajor + ",\"Minor\":0,\"Patch\":0}}", null)
                .route("POST", "/" + apiMajor + "/input/key", 200, "",
                        (path, query, body) -> HttpTv.between(body, "\"key\":\"", "\""));
    }

    /** apps/vr/remote on one port: the key is the code of the posted XML, e.g. 1012. */
    public static HttpTv telefunken(String host, int port) throws IOException {
        return new HttpTv("telefunken", host, port).route("POST", "/apps/vr/remote", 200, "<?xml version=\"1.0\" ?><result>OK</result>",
                (path, query, body) -> HttpTv.between(body, "code=\"", "\""));
    }

    /** NetCast on 8080: the pairing request, then the HandleKeyInput command with the key's number. */
    public static HttpTv lg(String host) throws IOException {
        String ok = "<?xml version=\"1.0\" encoding=\"utf-8\"?><envelope><ROAPError>200</ROAPError><ROAPErrorDetail>OK</ROAPErrorDetail></envelope>";
        return new HttpTv("lg", host, 8080)
                .route("POST", "/roap/api/auth", 200, ok,
                        (path, query, body) -> HttpTv.between(body, "<type>", "</type>") + " " + HttpTv.between(body, "<value>", "</value>"))
                .route("POST", "/roap/api/command", 200, ok,
                        (path, query, body) -> HttpTv.between(body, "<name>", "</name>") + " " + HttpTv.between(body, "<value>", "</value>"));
    }

    /** pub/remote_control on 80: the key is the query (code and key); without one it is the presence check. */
    public static HttpTv free(String host) throws IOException {
        return new HttpTv("free", host, 80).route("GET", "/pub/remote_control", 200, "", (path, query, body) -> query);
    }

    /** sendrcpackage on 8085 (Grundig and Continental): the key is the query (keyid and keysymbol). */
    public static HttpTv sendrcpackage(String protocol, String host) throws IOException {
        return new HttpTv(protocol, host, 8085).route("GET", "/sendrcpackage", 200, "", (path, query, body) -> query);
    }

    /** Roku ECP on 8060: the key is the path after keypress/; answered 200. */
    public static HttpTv roku(String host) throws IOException {
        return new HttpTv("roku", host, 8060).route("POST", "/keypress/", 200, "",
                (path, query, body) -> path.substring("/keypress/".length()));
    }

    /** Livebox remoteControl/cmd on 8080: the key is the query (operation, key, mode). */
    public static HttpTv livebox(String host) throws IOException {
        return new HttpTv("livebox", host, 8080).route("GET", "/remoteControl/cmd", 200,
                "", (path, query, body) -> query);
    }

    /** Runs every TV above until the program is stopped. */
    public static void main(String[] args) throws Exception {
        panasonic(PANASONIC);
        telefunken(TELEFUNKEN, TELEFUNKEN_PORT);
        philips(PHILIPS, 6);
        sony(SONY);
        lg(LG);
        free(FREE);
        sendrcpackage("grundig", GRUNDIG);
        roku(ROKU);
        new TclTv(TCL);
        sendrcpackage("continental", CONTINENTAL);
        livebox(LIVEBOX);
        System.out.println("[stand-in TV] Wi-Fi brands on 127.0.14.1-11; set -Dtvremote.freebox.host=" + FREE);
        Thread.currentThread().join();
    }
}

/*
 * Builds the description XML from the constructor arguments, with a UDN made from host and port so
 * each device differs, and serves it from an HttpTv whose close stops it; location is the URL of
 * that route.
 */
package standin.tv;

import java.io.IOException;

/**
 * Stand-in for a TV's UPnP device description (not a real TV): serves description.xml on one loopback
 * address and port with the given friendly name, manufacturer, model name and device type, for the
 * search to read after {@link SsdpResponder} gave out its {@link #location}.
 */
public final class SsdpDevice implements AutoCloseable {
    /** The device type a Samsung TV's remote-control receiver announces. */
    public static final String SAMSUNG_REMOTE = "urn:samsung.com:device:RemoteControlReceiver:1";

    private final HttpTv server;
    private final String location;

    public SsdpDevice(String host, int port, String friendlyName, String manufacturer, String modelName,
                      String deviceType) throws IOException {
        String xml = "<?xml version=\"1.0\"?>\n"
                + "<root xmlns=\"urn:schemas-upnp-org:device-1-0\">\n"
                + " <specVersion><major>1</major><minor>0</minor></specVersion>\n"
                + " <device>\n"
                + "  <deviceType>" + deviceType + "</deviceType>\n"
                + "  <friendlyName>" + friendlyName + "</friendlyName>\n"
                + "  <manufacturer>" + manufacturer + "</manufacturer>\n"
                + "  <modelDescription>Stand-in TV</modelDescription>\n"
                + "  <modelName>" + modelName + "</modelName>\n"
                + "  <UDN>uuid:stand-in-" + host + "-" + port + "</UDN>\n"
                + "  <serviceList><service>\n"
                + "   <serviceType>urn:samsung.com:service:MultiScreenService:1</serviceType>\n"
                + "   <serviceId>urn:samsung.com:serviceId:MultiScreenService</serviceId>\n"
                + "   <SCPDURL>/smp_2_</SCPDURL><controlURL>/smp_3_</controlURL><eventSubURL>/smp_4_</eventSubURL>\n"
                + "  </service></serviceList>\n"
                + " </device>\n"
                + "</root>\n";
        server = new HttpTv("upnp", host, port).route("GET", "/description.xml", 200, xml, null);
        location = "http://" + host + ":" + port + "/description.xml";
    }

    /** A Samsung TV ("Samsung Electronics", remote-control receiver) of the given model, e.g. UE40D5000. */
    public static SsdpDevice samsung(String host, int port, String friendlyName, String modelName) throws IOException {
        return new SsdpDevice(host, port, friendlyName, "Samsung Electronics", modelName, SAMSUNG_REMOTE);
    }

    public String location() {
        return location;
    }

    @Override
    public void close() {
        server.close();
    }
}

package kupnp.controlpoint

import org.simpleframework.xml.Element
import org.simpleframework.xml.ElementList
import org.simpleframework.xml.Root
import org.simpleframework.xml.convert.Convert

/**
 * The `device` element of a UPnP device description. `host` is not in the XML: the search sets it
 * from the LOCATION host (or a manual IP, or a probed address).
 */
@Root(name = "device", strict = false)
data class Device(
        @field:Element(name = "friendlyName", required = false) var friendlyName: String? = null,
        @field:Element(name = "manufacturer", required = false) var manufacturer: String? = null,
        @field:Element(name = "modelName", required = false) var modelName: String? = null,
        @field:Element(name = "modelDescription", required = false) var modelDescription: String? = null,
        // Held as the short type name, e.g. "RemoteControlReceiver" for urn:samsung.com:device:RemoteControlReceiver:1
        @field:Element(name = "deviceType", required = false) @field:Convert(DeviceTypeConverter::class) var deviceType: String? = null,
        @field:ElementList(name = "serviceList", entry = "service", required = false) var serviceList: MutableList<Service>? = null,
        var host: String? = null)

@Root(name = "service", strict = false)
data class Service(
        @field:Element(name = "serviceType", required = false) var serviceType: String? = null,
        @field:Element(name = "serviceId", required = false) var serviceId: String? = null,
        @field:Element(name = "SCPDURL", required = false) var SCPDURL: String? = null,
        @field:Element(name = "controlURL", required = false) var controlURL: String? = null,
        @field:Element(name = "eventSubURL", required = false) var eventSubURL: String? = null)

/** The `root` element of a UPnP device description. */
@Root(name = "root", strict = false)
data class DeviceDescription(
        @field:Element(name = "URLBase", required = false) var urlBase: String? = null,
        @field:Element(name = "device", required = false) var device: Device? = null)

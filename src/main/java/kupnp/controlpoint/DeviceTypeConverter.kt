/*
 * Simple XML converter that reads a UPnP type URN as its fourth colon-separated part and writes
 * values back unchanged.
 */
package kupnp.controlpoint

import org.simpleframework.xml.convert.Converter
import org.simpleframework.xml.stream.InputNode
import org.simpleframework.xml.stream.OutputNode

/**
 * Reads a UPnP type URN (urn:domain:device:typeName:version) as its type name; any other text is
 * kept whole.
 */
class DeviceTypeConverter : Converter<String> {
    override fun read(node: InputNode): String? {
        val value = node.value?.trim() ?: return null
        val parts = value.split(":")
        // For example, urn:schemas-upnp-org:device:MediaRenderer:1 gives MediaRenderer, while
        // abc:def is kept whole.
        return if (parts.size >= 4 && parts[0].equals("urn", true)) parts[3] else value
    }

    override fun write(node: OutputNode, value: String?) {
        node.value = value
    }
}

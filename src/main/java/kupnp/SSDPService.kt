/*
 * Finds UPnP devices on the local network by sending one SSDP M-SEARCH over UDP and turning each
 * reply into an SSDPMessage. msearch builds a cold Observable whose body runs on an io thread. It
 * sends the request, then keeps receiving with a shrinking socket timeout until MX seconds have
 * passed. Each datagram goes to parse, which keeps only 200 answers and splits their header lines.
 */
package kupnp

import java.net.DatagramPacket
import java.net.DatagramSocket
import java.net.InetAddress
import java.net.SocketTimeoutException
import java.util.Locale
import rx.Observable
import rx.schedulers.Schedulers
import rx.subscriptions.Subscriptions

/** One SSDP answer: its start line and its headers, names upper-cased. */
class SSDPMessage(val startLine: String, val headers: Map<String, String>)

/**
 * SSDP search (UPnP Device Architecture): sends one M-SEARCH and emits each answer that arrives
 * within MX seconds, then completes. The target is the multicast group unless the settings
 * tvremote.ssdp.address / tvremote.ssdp.port name another (a unicast M-SEARCH).
 */
object SSDPService {

    /** Cold: each subscription sends its own M-SEARCH, on an io thread; unsubscribing closes the socket. */
    fun msearch(st: String = "ssdp:all", mx: Int = Integer.getInteger("tvremote.ssdp.mx", 3)): Observable<SSDPMessage> =
            Observable.create<SSDPMessage> { subscriber ->
                val address = System.getProperty("tvremote.ssdp.address", "239.255.255.250")
                val port = Integer.getInteger("tvremote.ssdp.port", 1900)
                val socket = DatagramSocket()
                // Closing the socket on unsubscribe wakes a blocked receive with an exception. The
                // catch then sees the subscriber is gone and emits nothing.
                subscriber.add(Subscriptions.create { socket.close() })
                try {
                    val request = "M-SEARCH * HTTP/1.1\r\n" +
                            "HOST: 239.255.255.250:1900\r\n" +
                            "MAN: \"ssdp:discover\"\r\n" +
                            "MX: $mx\r\n" +
                            "ST: $st\r\n\r\n"
                    val bytes = request.toByteArray(Charsets.UTF_8)
                    socket.send(DatagramPacket(bytes, bytes.size, InetAddress.getByName(address), port))
                    Logging.INSTANCE.debugLog.invoke("SSDP M-SEARCH sent to $address:$port")

                    // For example, mx = 3 sets a deadline 3000 ms from now. Each turn sets the
                    // timeout to what is left, so late answers never stretch the total wait.
                    val end = System.currentTimeMillis() + mx * 1000L
                    val buffer = ByteArray(8192)
                    while (!subscriber.isUnsubscribed) {
                        val left = end - System.currentTimeMillis()
                        if (left <= 0) break
                        // left is at least 1 here, so soTimeout never becomes 0, which would mean
                        // waiting forever.
                        socket.soTimeout = left.toInt()
                        val packet = DatagramPacket(buffer, buffer.size)
                        try {
                            socket.receive(packet)
                        } catch (e: SocketTimeoutException) {
                            break
                        }
                        // The buffer is reused for every packet, so its text is copied into a
                        // String before the next receive.
                        val message = parse(String(packet.data, 0, packet.length, Charsets.UTF_8))
                        if (message != null) subscriber.onNext(message)
                    }
                    if (!subscriber.isUnsubscribed) subscriber.onCompleted()
                } catch (e: Exception) {
                    if (!subscriber.isUnsubscribed) subscriber.onError(e)
                } finally {
                    socket.close()
                }
            }.subscribeOn(Schedulers.io())

    private fun parse(text: String): SSDPMessage? {
        val lines = text.split("\r\n", "\n")
        // Only 200 status lines pass, so a NOTIFY announcement reaching the socket is dropped.
        if (lines.isEmpty() || !lines[0].startsWith("HTTP/1.1 200", ignoreCase = true)) return null
        val headers = HashMap<String, String>()
        for (line in lines.drop(1)) {
            val colon = line.indexOf(':')
            // colon > 0 skips blank lines and lines starting with a colon. Names are upper-cased
            // with Locale.US, so Location and LOCATION share one key, and a later duplicate
            // overwrites the earlier value.
            if (colon > 0) headers[line.substring(0, colon).trim().uppercase(Locale.US)] = line.substring(colon + 1).trim()
        }
        return SSDPMessage(lines[0], headers)
    }
}

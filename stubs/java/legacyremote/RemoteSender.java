// Stand-in for the legacy Samsung remote library (not served by any registry): a sender
// that must be initialized (connected and allowed by the TV) before it sends keys.
package legacyremote;

import java.io.IOException;

public interface RemoteSender {
    void initialize() throws IOException;

    boolean isInitialized();
}

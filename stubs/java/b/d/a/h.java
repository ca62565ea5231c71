// Stand-in for the legacy Samsung remote library (b.d.a, not served by any registry): a sender
// that must be initialized (connected and allowed by the TV) before it sends keys.
package b.d.a;

import java.io.IOException;

public interface h {
    void initialize() throws IOException;

    boolean isInitialized();
}

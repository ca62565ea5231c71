/*
 * Keeps one list shared by all server threads under its own monitor: received appends and wakes
 * waiters, await rescans the whole list after each wake until its deadline, and received() hands
 * out a copy.
 */
package standin.tv;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in TV (not the real product): the TVs the remote talks to, on loopback. Each protocol is a
 * class of this package that serves one brand's TV; every key press that reaches one of them is
 * printed and kept here, as "protocol: what arrived", so a run shows and a test reads what was sent.
 */
public final class StandInTv {
    private static final List<String> received = new ArrayList<>();

    private StandInTv() {
    }

    /** Records and prints one thing a TV received. */
    public static void received(String protocol, String what) {
        String line = protocol + ": " + what;
        System.out.println("[stand-in TV] " + line);
        synchronized (received) {
            received.add(line);
            received.notifyAll();
        }
    }

    /** What the TVs received so far, oldest first. */
    public static List<String> received() {
        synchronized (received) {
            return new ArrayList<>(received);
        }
    }

    public static void clear() {
        synchronized (received) {
            received.clear();
        }
    }

    /** Waits up to timeoutMs for a received line that contains the given text; returns it or null. */
    public static String await(String text, long timeoutMs) throws InterruptedException {
        long deadline = System.currentTimeMillis() + timeoutMs;
        synchronized (received) {
            while (true) {
                for (String line : received) {
                    if (line.contains(text)) {
                        return line;
                    }
                }
                long left = deadline - System.currentTimeMillis();
                if (left <= 0) {
                    return null;
                }
                received.wait(left);
            }
        }
    }
}

/*
 * Passes host unchanged to AndroidTvRemote, adding no behaviour of its own.
 */
package app.remote;

/** A Sony TV running Android TV: the shared Android TV remote. */
public final class SonyAndroidRemote extends AndroidTvRemote {
    public SonyAndroidRemote(String host) {
        super(host);
    }
}

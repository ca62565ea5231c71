/*
 * Passes host unchanged to AndroidTvRemote and adds no behaviour of its own.
 */
package app.remote;

/** A Panasonic TV running Android TV: the shared Android TV remote. */
public final class PanasonicAndroidRemote extends AndroidTvRemote {
    public PanasonicAndroidRemote(String host) {
        super(host);
    }
}

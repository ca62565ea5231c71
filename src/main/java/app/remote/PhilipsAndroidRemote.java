/*
 * Passes host unchanged to AndroidTvRemote and adds no behaviour of its own.
 */
package app.remote;

/** A Philips TV running Android TV: the shared Android TV remote. */
public final class PhilipsAndroidRemote extends AndroidTvRemote {
    public PhilipsAndroidRemote(String host) {
        super(host);
    }
}

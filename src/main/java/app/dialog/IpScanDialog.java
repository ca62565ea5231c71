/*
 * A singleton whose dismiss does nothing, so a reset can close it unconditionally and nothing
 * changes.
 */
package app.dialog;

/**
 * The program opens no IpScanDialog; RemoteSetup only closes it when it resets, so dismiss() is its one
 * member and finds nothing to close.
 */
public final class IpScanDialog {
    public static final IpScanDialog INSTANCE = new IpScanDialog();

    private IpScanDialog() {
    }

    public void dismiss() {
    }
}

/*
 * A singleton whose dismiss does nothing, so callers can close it at any time without checking any
 * state.
 */
package app.dialog;

/**
 * The program opens no HelpDialog; RemoteSetup only closes it when it resets, so dismiss() is its one
 * member and finds nothing to close.
 */
public final class HelpDialog {
    public static final HelpDialog INSTANCE = new HelpDialog();

    private HelpDialog() {
    }

    public void dismiss() {
    }
}

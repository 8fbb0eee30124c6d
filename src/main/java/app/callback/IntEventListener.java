/*
 * Callback contract for receiving integer status changes and result codes.
 */
package app.callback;

public interface IntEventListener {
    void onStatusChanged(int status);
    void onCodeReceived(int resultCode);
}

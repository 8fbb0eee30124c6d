package app.websocket;

import handshake.OpenHandshake;

/**
 * Receives the client's open, close, error and message callbacks.
 */
public interface SocketListener {
    public void onOpen(OpenHandshake handshake);
    public void onClose(int code, String reason, boolean remote);
    public void onError(Exception ex);
    public void onMessage(String message);
}

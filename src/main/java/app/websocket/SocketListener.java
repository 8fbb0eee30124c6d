/*
 * Receives the open, close, error and message events that SecureWebSocketClient forwards from its
 * socket.
 */
package app.websocket;

import org.java_websocket.handshake.ServerHandshake;

public interface SocketListener {
    public void onOpen(ServerHandshake handshake);
    public void onClose(int code, String reason, boolean remote);
    public void onError(Exception ex);
    public void onMessage(String message);
}

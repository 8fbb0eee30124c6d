/*
 * Connects through a proxy with the Java-WebSocket client and forwards its open, message, close
 * and error callbacks to a SocketListener. For wss URIs the constructor installs a socket from a
 * TLS SSLContext set up with the platform defaults. clearListener detaches the listener, after
 * which callbacks are dropped without closing the connection.
 */
package app.websocket;

import java.io.IOException;
import java.net.Proxy;
import java.net.URI;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLException;
import javax.net.ssl.SSLParameters;

import org.java_websocket.handshake.ServerHandshake;

import org.java_websocket.client.WebSocketClient;

public class SecureWebSocketClient extends WebSocketClient {

    private SocketListener listener;

    public SecureWebSocketClient(URI serverUri, Proxy proxy, SocketListener listener) throws SSLException {
        super(serverUri);
        // The check is case-sensitive; only the scheme "wss" gets the TLS socket.
        if (serverUri.getScheme().equals("wss")) {
            try {
                SSLContext sc = SSLContext.getInstance("TLS");
                // Null arguments make the context use the default key managers, trust managers and
                // random source.
                sc.init(null, null, null);
                setSocket(sc.getSocketFactory().createSocket());
            } catch (IOException ex) {
                // Each checked failure is wrapped so the constructor declares only SSLException.
                throw new SSLException(ex);
            } catch (NoSuchAlgorithmException ex) {
                throw new SSLException(ex);
            } catch (KeyManagementException ex) {
                throw new SSLException(ex);
            }
        }
        this.listener = listener;
        setProxy(proxy);
    }

    @Override
    public void onOpen(ServerHandshake handshake) {
        // The field is read once into a local so that a clearListener call in between cannot leave
        // a null to be called.
        SocketListener listener = this.listener;
        if (listener != null)
            listener.onOpen(handshake);
    }

    @Override
    public void onMessage(String message) {
        SocketListener listener = this.listener;
        if (listener != null)
            listener.onMessage(message);
    }

    @Override
    public void onClose(int code, String reason, boolean remote) {
        SocketListener listener = this.listener;
        if (listener != null)
            listener.onClose(code, reason, remote);
    }

    @Override
    public void onError(Exception ex) {
        SocketListener listener = this.listener;
        if (listener != null)
            listener.onError(ex);
    }

    @Override
    protected void onSetSSLParameters(SSLParameters sslParameters) {
        // NoSuchMethodError is raised when a method the call needs is absent at runtime.
        try {
            super.onSetSSLParameters(sslParameters);
        } catch (NoSuchMethodError ignored) {
            // parameters are left as they are when the call is unavailable
        }

    }

    public void clearListener() {
        listener = null;
    }
}

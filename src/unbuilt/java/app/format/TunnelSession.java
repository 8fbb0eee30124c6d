/*
 * Carries one outgoing or accepted connection through an optional proxy tunnel and an optional TLS
 * layer, and only then reports it as connected. connectOrDisconnect points the TcpSession
 * transport at the target or at the proxy and sets state 1. The transport's callbacks then call
 * onConnected, which sends the first proxy request chosen by proxySettings.proxyType.
 * onDataReceived hands each reply to the matching handler, which advances step until startTransfer
 * runs. startTransfer may call startSsl, restores the caller's read settings and calls
 * setErrorState(null) to reach state 2. Calls made on a thread other than worker are parked in
 * pendingAction and waitForResult until the worker runs them, and handleCommand reads and writes
 * most fields by configuration key.
 */
package app.format;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.Socket;
import java.net.URI;
import java.util.Arrays;
import java.util.Hashtable;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.net.ssl.SSLSocket;

import app.common.MdMath;
import app.errors.SessionException;
import app.text.AppHelpers;

/**
 * Session that can reach its peer through an HTTP or SOCKS proxy
 * (optionally with proxy authentication) and wrap the connection in TLS.
 */
public class TunnelSession extends ConsoleSession implements AttributeSinkBase {

    /** Protocol version used in proxy requests. */
    public static final String httpVersion = TripleFormatter2.joinInts(0, 8, 79);

    /** SOCKS5 reply codes 1..8. */
    public static final String[] socksErrorMessages = {
        "", TripleFormatter2.joinInts(8, 29, 15),
        TripleFormatter2.joinInts(37, 34, 98),
        TripleFormatter2.joinInts(71, 20, 121),
        TripleFormatter2.joinInts(91, 17, 115),
        TripleFormatter2.joinInts(108, 19, 84),
        TripleFormatter2.joinInts(127, 12, 22),
        TripleFormatter2.joinInts(139, 22, 37),
        TripleFormatter2.joinInts(161, 27, 72)
    };
    /** SOCKS4 reply codes 90..93, indexed from 90. */
    public static final String[] socks4ErrorMessages = {
        "", TripleFormatter2.joinInts(188, 27, 106),
        TripleFormatter2.joinInts(215, 77, 35),
        TripleFormatter2.joinInts(292, 81, 104)
    };

    /**
     * Mirrors the transport's line mode for normal traffic. startTransfer and setHeaderMode copy
     * it into the transport, and turning it on while reuseAllowed is set also turns autoRead off.
     */
    public boolean headerMode;
    /** 0 = idle, 1 = connecting, 2 = connected, 3 = closing. */
    public int state = 0;
    /** Step of the current proxy handshake. */
    public int step = 0;
    /** 1 = the caller waits for the state change, 2 = it does not. */
    public int closeMode = 0;
    /**
     * Passed to the transport's read-ready switch at the end of startTransfer. onDataReceived
     * clears it once readText has its text, so nothing more is read until the next readText.
     */
    public boolean autoRead = true;
    /**
     * Delimiter for normal traffic. Handshakes install their own delimiters, and startTransfer
     * puts this one back.
     */
    public byte[] outputBuffer;
    /**
     * Read chunk size for normal traffic, 2048 by default. The SOCKS handshakes shrink the
     * transport's chunk size to 2, 5 or 8 bytes, and startTransfer restores this value.
     */
    public int bufferSize;
    /**
     * Target port. While a proxy is active the transport connects to the proxy's port, and this
     * value only appears inside the proxy requests. A second SOCKS5 bind reply overwrites it with
     * the peer's port.
     */
    public int port;
    public String host;
    /**
     * Filled from the first SOCKS5 bind reply. getLocalPort prefers it only while connected and
     * only when it is non-zero; setLocalPort does not touch it.
     */
    public int localPort;
    /**
     * Filled from the first SOCKS5 bind reply. handleSocks5Reply uses an empty value to tell the
     * first bound-address reply from the second.
     */
    public String localHost;
    /** Bound address being assembled from a SOCKS5 reply. */
    public String pendingAddress;
    /**
     * Transport built in the constructor. Its overridden callbacks forward every lifecycle event
     * back into this session.
     */
    public TcpSession connection;
    public String userName;
    /**
     * Created once by buildAuthHeader and then kept, so both CONNECT rounds of a
     * challenge/response exchange share the same authenticator state.
     */
    public NtlmSession authenticator;
    public boolean verifyCert;
    public boolean secureFlag;
    public boolean allowAnon;
    public int retryCount;
    public String realm;
    /**
     * Proxy type, address and credentials. isProxyActive reads it, and its locked flag is true
     * only while state is 2.
     */
    public ConnectionSettings proxySettings;
    /**
     * Bytes sent right after the CONNECT header lines and before the closing blank line. They can
     * change only through setInputBytes, while idle or closing.
     */
    public byte[] extraData;
    /**
     * Transport line mode saved by onConnected before a proxy handshake. The type 4/5 and type 8
     * handlers restore it just before calling startTransfer.
     */
    public boolean savedKeepAlive;
    /**
     * Transport delimiter, saved and restored together with savedKeepAlive.
     */
    public byte[] savedBuffer;
    /**
     * For type 8 proxies, collects the proxy's authentication header and builds the header value
     * of the second CONNECT.
     */
    public HeaderBuilder headerBuilder;
    public String proxyExceptions;
    /**
     * Accumulates handshake lines, which arrive in pieces while line mode is on. Later it holds
     * the data gathered for readText.
     */
    public ByteArrayBuilder inputBuffer;
    /**
     * Holds the status line for type 1 proxies and the challenge token for types 4 and 5. The
     * token is passed to onMessage when the second reply fails.
     */
    public ByteArrayBuilder headerBuffer;
    /**
     * Length of the body or current chunk of a proxy challenge reply. The body must be read in
     * full before the next CONNECT goes out on the same connection.
     */
    public int contentLength;
    /**
     * Bytes of the current body or chunk consumed so far, compared against contentLength.
     */
    public int bytesRead;
    /**
     * Set by a matching header in the proxy reply. It switches body reading to hexadecimal
     * chunk-size lines.
     */
    public boolean chunked;
    /** Status line of the proxy's HTTP reply. */
    public byte[] lineBuffer;
    /**
     * When set, sendSocksConnect sends a SOCKS5 bind request with an empty address instead of a
     * connect, and handleSocks5Reply collects the bound addresses. It can change only while idle
     * or closing.
     */
    public boolean resolveRemote;
    /**
     * Task through which calls made off the worker thread reach the worker. Each such call stores
     * a state number and its arguments here, then blocks in waitForResult.
     */
    public CallbackTask pendingAction;
    /**
     * When set, fireEvent calls made off the worker thread are queued through pendingAction
     * instead of running on the calling thread.
     */
    public boolean asyncEvents;
    /**
     * Receives incoming data while connected, whenever no readText call is waiting.
     */
    public OutputStream logStream;
    public boolean autoRetry;
    public boolean reuseAllowed;
    public boolean closing;
    public boolean secureRequired;
    public int timeoutSeconds;
    /**
     * TLS helper for the path where isEnabled() is false. ensureSecureConnection creates it on
     * demand.
     */
    public SslConnection secureConnection;
    /**
     * SSL session of the helper's socket, captured by onSocketSwitched. startSsl reuses it only
     * when forceTls is set.
     */
    public Object sslSession;
    /**
     * Helper session state captured together with sslSession and handed back to the helper before
     * the next handshake.
     */
    public Object cachedSession;
    public boolean sniEnabled;
    /**
     * Semicolon-separated protocol list for the isEnabled() path, where "*" allows all. startSsl
     * validates it and passes it upper-cased into the handshake parameters.
     */
    public String allowedHostsPattern;
    /**
     * Protocol flag bits for the isEnabled() path, 4032 by default. On the other path
     * setProtocolFlags sends the value to the helper instead.
     */
    public int protocolFlags;
    public int chunkSize;
    /**
     * Identity of the last peer seen by onCertCheck. On the isEnabled() path buildAuthHeader uses
     * it as channel bindings.
     */
    public PeerIdentity peerCert;
    /**
     * Token record from the last successful handshake, passed back to the next handshake through
     * ConnectionParams.token.
     */
    public Object lastCredentials;
    public String tlsVersion;
    public String tlsProtocol;
    public String trustStore;
    public String sessionId;
    public String proxyUser;
    public String proxyPassword;
    public boolean sslCheckEnabled;
    public boolean strictHostCheck;
    public boolean trustAll;
    public byte[] keyData;
    public String keyAlias;
    public String keyPassword;
    public String trustPassword;
    public String requestedAuth;
    /**
     * Identity whose fingerprint onCertCheck compares first. startSsl also hands it to the helper.
     */
    public PeerIdentity trustedCert;
    /**
     * Second fingerprint, which onCertCheck tries when the first check left the certificate
     * unaccepted.
     */
    public PeerIdentity secondaryTrustedCert;
    public PeerIdentity clientCert;
    /** 3 once the TLS handshake has finished. */
    public int connectStage;
    /** 1 = TLS right after connecting, 2 = TLS on request, 3 = no TLS. */
    public int sslStartMode;
    /**
     * Copy of sslStartMode fixed by applyMode at the start of each connect. startTransfer reads
     * this copy, so a change made during a connection waits for the next one.
     */
    public int effectiveMode;
    public boolean useHostName;
    public boolean compatibilityMode;
    public boolean forceTls;
    public boolean tlsClient;
    public boolean tlsServer;
    public boolean acceptAllCerts;
    public boolean verifyPeer;
    /**
     * The owner, when it implements AttributeSinkBase. It receives sendText output and has the
     * last word in onCertCheck.
     */
    public AttributeSinkBase listener;
    public boolean dnsEnabled;
    /**
     * Null while readText is waiting. onDataReceived fills it once the data is complete or
     * lineLimit bytes have arrived.
     */
    public String receivedText;
    public String receiveCharset;
    /**
     * The owner, when it is a ProtocolListener. Every notification method casts it to
     * ProtocolSession before calling it.
     */
    public ProtocolListener eventSink;
    public boolean keepAliveOn;
    public boolean scanProxyEnvironment;
    public boolean directMode;
    public boolean sniffEnabled;
    public boolean limitEnabled;
    /**
     * When limitEnabled is set, onDataReceived takes this many bytes of each incoming array
     * instead of the array's full length.
     */
    public int outputLimit;
    public String bindAddress;
    public String bindDevice;
    public boolean forwardHeaders;
    public String listenAddress;
    /**
     * Byte limit for readText. A value of 0 means only a complete piece ends the read.
     */
    public int lineLimit;
    /**
     * When positive, incoming data is cut into frames of exactly this many bytes before
     * routeToBuffer, and leftover bytes wait in overflowBuffer.
     */
    public int bufferThreshold;
    public ByteArrayBuilder overflowBuffer;
    public String encoding;
    public String serverVersion;
    public boolean detached;

    /**
     * Sets every field to its default, takes eventSink and listener from owner, and builds the
     * transport whose callbacks drive the session. socket is null for outgoing connections and
     * holds the accepted socket otherwise.
     */
    public TunnelSession(Object owner, Socket socket, Object context) {
        super(context);
        // Every byte-array field starts out as this one shared empty array.
        byte[] empty = ClientSession.EMPTY_BYTES;
        outputBuffer = empty;
        bufferSize = 2048;
        port = 0;
        host = "";
        localPort = 0;
        localHost = "";
        pendingAddress = "";
        connection = null;
        userName = "";
        authenticator = null;
        verifyCert = true;
        secureFlag = false;
        allowAnon = false;
        retryCount = 0;
        realm = "";
        proxySettings = new ConnectionSettings();
        extraData = empty;
        savedKeepAlive = false;
        savedBuffer = empty;
        headerBuilder = new HeaderBuilder();
        proxyExceptions = "";
        inputBuffer = new ByteArrayBuilder();
        headerBuffer = new ByteArrayBuilder();
        contentLength = 0;
        bytesRead = 0;
        chunked = false;
        lineBuffer = empty;
        resolveRemote = false;
        pendingAction = null;
        asyncEvents = false;
        logStream = null;
        autoRetry = true;
        reuseAllowed = true;
        closing = false;
        secureRequired = false;
        timeoutSeconds = 0;
        secureConnection = null;
        sslSession = null;
        cachedSession = null;
        sniEnabled = false;
        allowedHostsPattern = "*";
        // Default flag set. Its 0x3000 bits are not both set, so setProtocolFlags would clear
        // options bit 2 for it.
        protocolFlags = 4032;
        chunkSize = 1024;
        peerCert = null;
        lastCredentials = null;
        tlsVersion = ConnectionParams.DEFAULT_TLS_VERSION;
        tlsProtocol = ConnectionParams.DEFAULT_TLS_PROTOCOL;
        trustStore = "";
        sessionId = "";
        proxyUser = "";
        proxyPassword = "";
        sslCheckEnabled = false;
        strictHostCheck = false;
        trustAll = false;
        keyData = empty;
        keyAlias = ConnectionParams.DEFAULT_KEY_ALIAS;
        keyPassword = ConnectionParams.DEFAULT_KEY_PASSWORD;
        trustPassword = ConnectionParams.DEFAULT_TRUST_PASSWORD;
        requestedAuth = "*";
        trustedCert = null;
        secondaryTrustedCert = null;
        clientCert = null;
        connectStage = 0;
        // No TLS until setSslStartMode changes it, and effectiveMode starts out matching it.
        sslStartMode = 3;
        effectiveMode = 3;
        useHostName = true;
        compatibilityMode = false;
        forceTls = false;
        tlsClient = false;
        tlsServer = true;
        acceptAllCerts = false;
        verifyPeer = true;
        listener = null;
        dnsEnabled = true;
        receivedText = "";
        receiveCharset = null;
        eventSink = null;
        keepAliveOn = true;
        scanProxyEnvironment = true;
        directMode = false;
        sniffEnabled = false;
        limitEnabled = false;
        outputLimit = 0;
        bindAddress = "";
        bindDevice = "";
        forwardHeaders = false;
        listenAddress = "";
        lineLimit = 0;
        bufferThreshold = 0;
        overflowBuffer = new ByteArrayBuilder();
        encoding = Base64Codec.ISO_CHARSET;
        serverVersion = KeyCodec.MARKER_TEXT;
        detached = false;
        // One owner can fill both roles. Each role stays null when the owner lacks that interface.
        if (owner instanceof ProtocolListener) {
            eventSink = (ProtocolListener) owner;
        }
        if (owner instanceof AttributeSinkBase) {
            listener = (AttributeSinkBase) owner;
        }
        sslStartMode = 3;
        // Built after the fields it reads, so it is ready for hand-offs from other threads.
        pendingAction = new CallbackTask(this);
        // Routes the transport's lifecycle events back into this session.
        connection = new TcpSession(this, socket, context) {
            @Override
            public void stop() {
                TunnelSession session = TunnelSession.this;
                boolean ready;
                // The ready event fires only once the session is usable. In mode 1, TLS right
                // after connecting, that means the handshake has finished; otherwise it means
                // state is connected.
                if (session.sslStartMode == 1) {
                    ready = session.connectStage == 3;
                } else {
                    ready = session.state == 2;
                }
                if (ready) {
                    session.fireReady();
                }
            }

            @Override
            public void reportError(SessionException error) {
                TunnelSession session = TunnelSession.this;
                // Errors are forwarded only while connected. Failures during connecting reach the
                // session through onFailure and onConnected instead.
                if (session.state == 2) {
                    session.reportError(error);
                }
            }

            @Override
            public void onFailure(SessionException error) {
                TunnelSession session = TunnelSession.this;
                // An earlier pending error is kept when the transport reports none.
                if (error != null) {
                    session.setError(error);
                }
                session.closeFile();
                session.connectStage = 0;
                int currentState = session.state;
                // While connecting, the failure becomes an error state, using the stored error or
                // a generic code 32000 one. While connected or closing, the session finishes with
                // the stored error; while idle nothing more is reported.
                if (currentState == 1) {
                    SessionException pending = session.pendingError;
                    session.setErrorState(pending == null
                            ? new SessionException(32000, TripleFormatter2.joinInts(4093, 31, 39))
                            : pending);
                } else if (currentState != 0) {
                    session.finishWithError(session.pendingError);
                }
                ConnectionSettings settings = session.proxySettings;
                // Unlocking lets waitForData stop waiting once the connection is gone.
                if (settings != null) {
                    settings.locked = false;
                }
            }

            @Override
            public void onBytesSent(int count, byte[] bytes) {
                // Forwards to onSegment, which does nothing here.
                TunnelSession.this.onSegment(count, bytes);
            }

            @Override
            public void deliverInput(byte[] bytes, boolean complete) {
                TunnelSession.this.onDataReceived(bytes, complete);
            }

            @Override
            public void signalBlocked() {
                // Forwards to onTransferDone, which does nothing here.
                TunnelSession.this.onTransferDone();
            }

            @Override
            public void onIoError(SessionException error) {
                // On success the onIdle hook runs before onConnected starts the proxy handshake or
                // the transfer. On failure onConnected reports the error.
                if (error == null) {
                    TunnelSession session = TunnelSession.this;
                    Socket currentSocket = session.connection.socket;
                    session.onIdle();
                }
                TunnelSession.this.onConnected(error);
            }
        };
        if (socket != null) {
            // An accepted socket already has a peer, so host and port describe that peer from the
            // start.
            host = socket.getInetAddress().getHostAddress();
            port = socket.getPort();
        }
    }

    /**
     * Checks a {@code ;}-separated protocol list; {@code "*"} allows all.
     * When {@code strict} is set, an unsupported entry throws.
     */
    public static void validateAllowed(boolean strict, String protocols) {
        // Example: " * " passes at once. For "A; B", each trimmed name goes to
        // CipherState.checkAllowed, and with strict set the first name scoring 0 or less throws
        // code 202 naming it. With strict clear, every list passes.
        if (Base64Codec.equalsIgnoreCaseStr(protocols.trim(), "*")) {
            return;
        }
        String[] names = Base64Codec.splitTrimmed(protocols, ";", true);
        for (int i = 0; i < names.length; i++) {
            if (strict && CipherState.checkAllowed(names[i], ClientSession.secureMode) <= 0) {
                throw new SessionException(202, MdMath.appendPair(
                        new StringBuilder().append(TripleFormatter2.joinInts(4319, 38, 114)), names[i], "."));
            }
        }
    }

    /** A TLS start mode of 0 counts as 1. */
    public void applyMode() {
        // Runs at every connect. A mode of 0 becomes 1, so startTransfer's choice between modes 1,
        // 2 and 3 treats it as TLS right after connecting.
        int mode = sslStartMode;
        effectiveMode = mode == 0 ? 1 : mode;
    }

    /** Reply handling for HTTP proxies with challenge/response authentication (types 4 and 5). */
    public final void handleResponse(byte[] data, boolean complete) {
        // Pieces are collected until a whole line is present. The first piece replaces the buffer
        // contents instead of being appended to them.
        ByteArrayBuilder buffer = inputBuffer;
        if (buffer.count == 0) {
            buffer.set(data);
        } else {
            buffer.append(data);
        }
        // In line mode an incomplete piece is only part of a line, so nothing is parsed until the
        // rest arrives. In raw body mode every piece is handled.
        if (!complete && connection.lineMode) {
            return;
        }
        // Steps are 1 first status line, 2 its headers, 3 its body, 6 a chunk-size line, 4 the
        // status of the second reply, and 5 the remaining headers before the tunnel opens. Cases 2
        // and 3 can break out to the body accounting below.
        switch (step) {
            case 1: {
                String line = inputBuffer.decode();
                // Example: "HTTP/1.1 407 Proxy Authentication Required" gives start 9, end 12,
                // code "407" and reason "Proxy Authentication Required".
                int start = line.indexOf(" ") + 1;
                int end = line.indexOf(" ", start);
                String code = line.substring(start, end);
                String reason = line.substring(end + 1);
                int status = Integer.parseInt(code.trim());
                // 401, 407 and any 2xx continue. Every other status disconnects, passes the line
                // to onMessage and throws code 118 with the status and reason.
                if (status != 401 && status != 407 && code.charAt(0) != '2') {
                    connectOrDisconnect(false, false);
                    onMessage(118, line);
                    throw new SessionException(118, TripleFormatter2.joinInts(3481, 82, 43) + status + " " + reason);
                }
                inputBuffer.clear();
                // A 2xx reply needs no authentication, so its headers are skipped in step 5. A 401
                // or 407 moves on to reading the challenge headers.
                step = code.charAt(0) != '2' ? 2 : 5;
                return;
            }
            case 2: {
                String line = inputBuffer.decode();
                String name = AppHelpers.getUriScheme(line);
                String value = AppHelpers.stripPrefix(line);
                // Three header names are recognised. The first sets the body length and restarts
                // the byte count, the second carries the challenge, and the third can set chunked.
                if (name.equalsIgnoreCase(TripleFormatter2.joinInts(3563, 14, 96))) {
                    contentLength = Integer.parseInt(value.trim());
                    bytesRead = 0;
                } else if (name.equalsIgnoreCase(TripleFormatter2.joinInts(3577, 18, 86))) {
                    String scheme = getAuthScheme();
                    // The challenge value is the scheme, a space and a token, and only the token
                    // is kept. A value with nothing after the scheme leaves the previous token in
                    // place.
                    if (value.length() > scheme.length() + 1) {
                        ByteArrayBuilder headers = headerBuffer;
                        headers.set(Base64Codec.getBytesWithCharset(value.substring(scheme.length() + 1), headers.charset));
                    }
                } else if (name.equalsIgnoreCase(TripleFormatter2.joinInts(3595, 17, 100)) && value.length() > 0
                        && value.equalsIgnoreCase(TripleFormatter2.joinInts(3612, 7, 117))) {
                    chunked = true;
                }
                // An empty complete piece is the blank line that ends the headers. A chunked reply
                // then reads a chunk size (step 6); otherwise the body is read raw, with no
                // delimiter (step 3).
                if (complete && data.length == 0) {
                    step = chunked ? 6 : 3;
                    if (step == 3) {
                        connection.setDelimiter(ClientSession.EMPTY_BYTES);
                        connection.setLineModeEnabled(false);
                    }
                }
                inputBuffer.clear();
                // A body of length 0 has nothing to wait for. Control falls through to the body
                // accounting, and the second request goes out at once.
                if (step == 3 && contentLength == 0) {
                    break;
                }
                return;
            }
            case 3:
                // Body bytes arrive raw and are only counted below.
                break;
            case 4: {
                // Same status parsing as step 1, but now only a 2xx code is accepted, because this
                // is the answer to the authenticated request.
                String line = inputBuffer.decode();
                int start = line.indexOf(" ") + 1;
                int end = line.indexOf(" ", start);
                String code = line.substring(start, end);
                String reason = line.substring(end + 1);
                if (code.charAt(0) != '2') {
                    connectOrDisconnect(false, false);
                    // On this failure onMessage receives the stored challenge token, not the
                    // status line.
                    onMessage(118, headerBuffer.decode());
                    throw new SessionException(118, TripleFormatter2.joinInts(3676, 91, 101) + code + " " + reason);
                }
                inputBuffer.clear();
                step = 5;
                return;
            }
            case 5:
                // Header lines of the final reply are discarded. The blank line then restores the
                // line mode and delimiter saved in onConnected and starts the transfer.
                inputBuffer.clear();
                if (complete && data.length == 0) {
                    connection.setLineModeEnabled(savedKeepAlive);
                    connection.setDelimiter(savedBuffer);
                    startTransfer();
                }
                return;
            case 6: {
                ByteArrayBuilder sizeLine = inputBuffer;
                if (sizeLine.count > 0) {
                    // The size line is hexadecimal, for example "1a" gives 26 bytes. An empty
                    // line, such as the one after a chunk's data, is skipped without a state
                    // change.
                    contentLength = Integer.parseInt(sizeLine.decode().trim(), 16);
                    bytesRead = 0;
                    step = 3;
                    connection.setDelimiter(ClientSession.EMPTY_BYTES);
                    connection.setLineModeEnabled(false);
                }
                inputBuffer.clear();
                return;
            }
            default:
                return;
        }
        // Body of the challenge reply.
        ByteArrayBuilder body = inputBuffer;
        // Body bytes are only counted and then discarded. Example: contentLength 120 arriving as
        // 80 and then 40 bytes stays in step 3 after the first piece and finishes after the
        // second.
        bytesRead += body.count;
        body.clear();
        if (bytesRead >= contentLength) {
            // Back to CRLF-delimited lines for the next status line or chunk size.
            connection.setDelimiter(ClientSession.CRLF_BYTES);
            connection.setLineModeEnabled(true);
            // A chunk with data is followed by another size line. A zero-size chunk, or the end of
            // a plain body, ends the reply and triggers the second request.
            if (chunked && contentLength > 0) {
                step = 6;
            } else {
                String scheme = getAuthScheme();
                ConnectionSettings settings = proxySettings;
                // The second CONNECT carries the answer to the stored challenge token. The
                // counters are reset so that the reply to it starts clean in step 4.
                String authorization = buildAuthHeader(scheme, settings.user, settings.password, host, headerBuffer.decode());
                sendBytes((TripleFormatter2.joinInts(3619, 8, 91) + host + ":" + port + " " + httpVersion + "\r\n"
                        + TripleFormatter2.joinInts(3627, 21, 94) + getAuthScheme() + " " + authorization + "\r\n"
                        + TripleFormatter2.joinInts(3648, 28, 12) + "\r\n" + buildAgentHeader() + "\r\n").getBytes());
                chunked = false;
                contentLength = 0;
                bytesRead = 0;
                step = 4;
            }
        }
    }

    /**
     * Sets the helper's minimum key size. When the session is disposed, the value is dropped
     * without an error.
     */
    public void setBufferCount(int bits) throws SessionException {
        if (ensureSecureConnection()) {
            secureConnection.minKeyBits = bits;
        }
    }

    /**
     * Needs the authenticator that buildAuthHeader creates, which is why sendNtlmConnect calls
     * buildAuthHeader first.
     */
    public String describeAuth() {
        return authenticator.log.toString();
    }

    public void sendMessage(String text) {
        // Holding lock serialises this send with other code that holds the monitor.
        synchronized (lock) {
            sendText(text);
        }
    }

    public void awaitIdle() {
        // Returns as soon as the monitor can be taken, so it waits only for a thread that is
        // currently inside a synchronized block on lock.
        synchronized (lock) {
        }
    }

    public String getProxyExceptions() {
        return proxyExceptions;
    }

    /** Finishes the connect sequence, starting TLS first when configured. */
    public final void startTransfer() {
        // Runs as the last step of every successful proxy handshake, and directly from onConnected
        // when no proxy is used.
        resetState();
        // The proxy-specific event goes out only when a proxy actually carried the connection. The
        // general event always follows.
        if (isProxyActive()) {
            fireEvent(TripleFormatter2.joinInts(4357, 29, 106), null);
        }
        fireEvent(TripleFormatter2.joinInts(4386, 32, 16), null);
        try {
            connection.setReadReady(false);
            int timeout;
            // Timeout in seconds: repeatCount while a timed operation is running, otherwise 20,
            // and a positive timeoutSeconds overrides both. Example: no timed operation and
            // timeoutSeconds 0 give 20; timeoutSeconds 45 gives 45.
            if (startTime != 0L) {
                timeout = repeatCount;
            } else {
                timeout = 20;
            }
            if (getTimeoutSeconds() > 0) {
                timeout = getTimeoutSeconds();
            }
            int mode = effectiveMode;
            boolean ready = true;
            // Mode 1 handshakes now. Mode 2 skips TLS while connectStage is 0; at stage 1 it moves
            // to stage 2, switches to CRLF lines and returns without connecting, so a later call
            // at stage 2 runs the handshake. Mode 3 never starts TLS.
            if (mode == 1) {
                ready = startSsl(timeout);
            } else if (mode == 2) {
                int stage = connectStage;
                if (stage != 0) {
                    if (stage == 1) {
                        connectStage = 2;
                        connection.setDelimiter(ClientSession.CRLF_BYTES);
                        connection.setReadReady(true);
                        return;
                    }
                    if (stage == 2) {
                        ready = startSsl(timeout);
                    }
                }
            }
            // startSsl returns false when the transport did not end up on the TLS socket, and then
            // the session is not marked connected.
            if (ready) {
                // Restores the caller's delimiter, chunk size and line mode that the handshake
                // replaced. setErrorState(null) then moves to state 2 before reads resume and
                // waiters on lock wake.
                connection.setDelimiter(outputBuffer);
                connection.setReadChunkSize(bufferSize);
                connection.setLineModeEnabled(headerMode);
                setErrorState(null);
                connection.setReadReady(autoRead);
                lock.notifyAll();
            }
        } catch (Exception e) {
            // Any failure is stored and reported through setErrorState with that error, which sets
            // state 0, and the transport is deactivated. An error from deactivating is ignored, so
            // the first error is the one kept.
            setError(e);
            setErrorState(pendingError);
            try {
                connection.setActive(false, false);
            } catch (SessionException ignored) {
            }
        }
    }

    @Override
    public String handleCommand(ConfigLine key) throws SessionException {
        if (key.matchesKey(TripleFormatter2.joinInts(373, 6, 103))) {
            if (key.bare) {
                return userName;
            }
            userName = key.value;
        } else if (key.matchesKey(TripleFormatter2.joinInts(379, 14, 33))) {
            if (key.bare) {
                return MdMath.newBuilder("").append(connection.noDelay).toString();
            }
            connection.noDelay = key.asBoolean();
        } else if (key.matchesKey(TripleFormatter2.joinInts(393, 9, 31))) {
            if (key.bare) {
                return getLocalHost();
            }
            setLocalHost(key.value);
        } else if (key.matchesKey(TripleFormatter2.joinInts(402, 9, 86))) {
            if (key.bare) {
                return MdMath.newBuilder("").append(getLocalPort()).toString();
            }
            setLocalPort(key.asInt());
        } else if (key.matchesKey(TripleFormatter2.joinInts(411, 12, 7))) {
            if (key.bare) {
                return Base64Codec.newString(extraData);
            }
            byte[] bytes = key.value.getBytes();
            // Stored through setInputBytes, so the change is refused while connecting or
            // connected.
            setInputBytes(bytes, 0, bytes == null ? 0 : bytes.length);
        } else if (key.matchesKey(TripleFormatter2.joinInts(423, 16, 33))) {
            if (key.bare) {
                return MdMath.newBuilder("").append(resolveRemote).toString();
            }
            // Refused with code 211 while connecting or connected.
            setResolveLocal(key.asBoolean());
        } else if (key.matchesKey(TripleFormatter2.joinInts(439, 14, 93))) {
            if (key.bare) {
                return MdMath.newBuilder("").append(headerMode).toString();
            }
            setHeaderMode(key.asBoolean());
        } else if (key.matchesKey(TripleFormatter2.joinInts(453, 10, 52))) {
            if (key.bare) {
                return MdMath.newBuilder("").append(connection.keepAlive).toString();
            }
            setKeepAlive(key.asBoolean());
        } else if (key.matchesKey(TripleFormatter2.joinInts(463, 12, 111))) {
            if (key.bare) {
                return MdMath.newBuilder("").append(connection.sendBufferSize).toString();
            }
            setSendBufferSize(key.asInt());
        } else if (key.matchesKey(TripleFormatter2.joinInts(475, 13, 8))) {
            if (key.bare) {
                return MdMath.newBuilder("").append(connection.maxRate).toString();
            }
            setMaxRate(key.asInt());
        } else if (key.matchesKey(TripleFormatter2.joinInts(488, 13, 59))) {
            if (key.bare) {
                return MdMath.newBuilder("").append(bufferSize).toString();
            }
            setBufferSize(key.asInt());
        } else if (key.matchesKey(TripleFormatter2.joinInts(501, 23, 51))) {
            // The bare form always reports false. The set form parses the value and then calls
            // awaitIdle.
            if (key.bare) {
                return new StringBuilder().append("").append(false).toString();
            }
            key.asBoolean();
            awaitIdle();
        } else if (key.matchesKey(TripleFormatter2.joinInts(524, 38, 14))
                || key.matchesKey(TripleFormatter2.joinInts(562, 32, 27))) {
            if (key.bare) {
                return MdMath.newBuilder("").append(asyncEvents).toString();
            }
            asyncEvents = key.asBoolean();
        } else if (key.matchesKey(TripleFormatter2.joinInts(594, 24, 114))) {
            if (key.bare) {
                return MdMath.newBuilder("").append(traceEnabled).toString();
            }
            traceEnabled = key.asBoolean();
        } else if (key.matchesKey(TripleFormatter2.joinInts(618, 7, 113))) {
            if (key.bare) {
                return MdMath.newBuilder("").append(isPreferIpv6()).toString();
            }
            // The value "2" selects automatic address-family choice on the transport. Any other
            // value is read as a boolean preference for IPv6.
            if (key.value.trim().equals("2")) {
                key.asInt();
                connection.useAutoFamily();
            } else {
                boolean prefer = key.asBoolean();
                connection.preferIpv6 = prefer;
            }
        } else if (key.matchesKey(TripleFormatter2.joinInts(625, 15, 101))) {
            if (key.bare) {
                return MdMath.newBuilder("").append(connection.maxBytesPerSecond).toString();
            }
            setReadLimit(key.asLong());
        } else if (key.matchesKey(TripleFormatter2.joinInts(640, 20, 57))) {
            if (key.bare) {
                return MdMath.newBuilder("").append(scanProxyEnvironment).toString();
            }
            scanProxyEnvironment = key.asBoolean();
        } else if (key.matchesKey(TripleFormatter2.joinInts(660, 24, 38))) {
            if (key.bare) {
                return tlsVersion;
            }
            tlsVersion = ConnectionParams.normalizeVersion(key.value);
        } else if (key.matchesKey(TripleFormatter2.joinInts(684, 13, 108))) {
            if (key.bare) {
                return trustStore;
            }
            trustStore = key.value;
        } else if (key.matchesKey(TripleFormatter2.joinInts(697, 13, 114))) {
            if (key.bare) {
                return MdMath.newBuilder("").append(Base64Codec.inflateToString(keyData)).toString();
            }
            keyData = Base64Codec.transformMode8(key.value);
        } else if (key.matchesKey(TripleFormatter2.joinInts(710, 15, 89))) {
            if (key.bare) {
                return MdMath.newBuilder("").append(sslCheckEnabled).toString();
            }
            sslCheckEnabled = key.asBoolean();
        } else if (key.matchesKey(TripleFormatter2.joinInts(725, 19, 39))) {
            if (key.bare) {
                // Which flag is read or written depends on isEnabled(): tlsServer when true,
                // tlsClient when false. startSsl reads the same pair in the same way.
                return MdMath.newBuilder("").append(isEnabled() ? tlsServer : tlsClient).toString();
            }
            boolean mode = key.asBoolean();
            if (isEnabled()) {
                tlsServer = mode;
            } else {
                tlsClient = mode;
            }
        } else if (key.matchesKey(TripleFormatter2.joinInts(744, 11, 7))
                || key.matchesKey(TripleFormatter2.joinInts(755, 18, 70))) {
            if (key.bare) {
                SslConnection tls = secureConnection;
                // Reading never creates the helper; without one, the default list is reported.
                return tls != null ? tls.cipherSuites : SslConnection.DEFAULT_CIPHER_SUITES;
            }
            String value = key.value;
            if (ensureSecureConnection()) {
                SslConnection tls = secureConnection;
                String previous = tls.cipherSuites;
                // A missing value clears the list and "*" selects the default list. The helper
                // reloads only when the resulting list differs from the previous one.
                if (value == null) {
                    value = "";
                }
                tls.cipherSuites = value;
                if (value.equals("*")) {
                    tls.cipherSuites = SslConnection.DEFAULT_CIPHER_SUITES;
                }
                if (!tls.cipherSuites.equals(previous)) {
                    tls.reload();
                }
            }
        } else if (key.matchesKey(TripleFormatter2.joinInts(773, 24, 18))) {
            if (key.bare) {
                StringBuilder builder = MdMath.newBuilder("");
                SslConnection tls = secureConnection;
                return builder.append(tls != null ? tls.renegotiate : false).toString();
            }
            boolean value = key.asBoolean();
            if (ensureSecureConnection()) {
                secureConnection.renegotiate = value;
            }
        } else if (key.matchesKey(TripleFormatter2.joinInts(797, 28, 117))) {
            if (key.bare) {
                // Reads the helper's legacyMode through isAuthorized, which is the same field the
                // set form writes.
                return MdMath.newBuilder("").append(isAuthorized()).toString();
            }
            boolean value = key.asBoolean();
            if (ensureSecureConnection()) {
                secureConnection.legacyMode = value;
            }
        } else if (key.matchesKey(TripleFormatter2.joinInts(825, 22, 78))) {
            if (key.bare) {
                return getProtocols();
            }
            setProtocols(key.value);
        } else if (key.matchesKey(TripleFormatter2.joinInts(847, 15, 5))) {
            if (key.bare) {
                return MdMath.newBuilder("").append(forceTls).toString();
            }
            forceTls = key.asBoolean();
        } else if (key.matchesKey(TripleFormatter2.joinInts(862, 11, 62))) {
            if (key.bare) {
                return MdMath.newBuilder("").append(getProvider()).toString();
            }
            setProvider(key.value);
        } else if (key.matchesKey(TripleFormatter2.joinInts(873, 17, 24))) {
            if (key.bare) {
                return MdMath.newBuilder("").append(getMinKeyBits()).toString();
            }
            setBufferCount(key.asInt());
        } else if (key.matchesKey(TripleFormatter2.joinInts(890, 19, 53))) {
            if (key.bare) {
                return MdMath.newBuilder("").append(getProtocolFlags()).toString();
            }
            setProtocolFlags(key.asInt());
        } else if (key.matchesKey(TripleFormatter2.joinInts(909, 13, 74))) {
            if (key.bare) {
                return MdMath.newBuilder("").append(useHostName).toString();
            }
            useHostName = key.asBoolean();
        } else if (key.matchesKey(TripleFormatter2.joinInts(922, 21, 78))) {
            if (key.bare) {
                return MdMath.newBuilder("").append(compatibilityMode).toString();
            }
            compatibilityMode = key.asBoolean();
        } else if (key.matchesKey(TripleFormatter2.joinInts(943, 19, 112))) {
            if (key.bare) {
                return MdMath.newBuilder("").append(acceptAllCerts).toString();
            }
            acceptAllCerts = key.asBoolean();
        } else if (key.matchesKey(TripleFormatter2.joinInts(962, 22, 3))) {
            if (key.bare) {
                return MdMath.newBuilder("").append(verifyPeer).toString();
            }
            verifyPeer = key.asBoolean();
        } else if (key.matchesKey(TripleFormatter2.joinInts(984, 18, 42))) {
            if (key.bare) {
                return MdMath.newBuilder("").append(allowAnon).toString();
            }
            allowAnon = key.asBoolean();
        } else if (key.matchesKey(TripleFormatter2.joinInts(1002, 18, 126))) {
            // Each proxy key recreates proxySettings when it is null, so reads and writes never
            // see a null settings object.
            if (proxySettings == null) {
                proxySettings = new ConnectionSettings();
            }
            if (key.bare) {
                return MdMath.newBuilder("").append(proxySettings.useSystemProxy).toString();
            }
            proxySettings.setUseSystemProxy(key.asBoolean());
        } else if (key.matchesKey(TripleFormatter2.joinInts(1020, 12, 37))) {
            if (proxySettings == null) {
                proxySettings = new ConnectionSettings();
            }
            if (key.bare) {
                return MdMath.newBuilder("").append(proxySettings.proxyType).toString();
            }
            proxySettings.setProxyType(key.asInt());
        } else if (key.matchesKey(TripleFormatter2.joinInts(1032, 12, 27))) {
            if (proxySettings == null) {
                proxySettings = new ConnectionSettings();
            }
            if (key.bare) {
                return proxySettings.host;
            }
            proxySettings.setHost(key.value);
        } else if (key.matchesKey(TripleFormatter2.joinInts(1044, 12, 68))) {
            if (proxySettings == null) {
                proxySettings = new ConnectionSettings();
            }
            if (key.bare) {
                return MdMath.newBuilder("").append(proxySettings.port).toString();
            }
            proxySettings.setPort(key.asInt());
        } else if (key.matchesKey(TripleFormatter2.joinInts(1056, 12, 24))) {
            if (proxySettings == null) {
                proxySettings = new ConnectionSettings();
            }
            if (key.bare) {
                return proxySettings.user;
            }
            proxySettings.setUser(key.value);
        } else if (key.matchesKey(TripleFormatter2.joinInts(1068, 16, 115))) {
            if (proxySettings == null) {
                proxySettings = new ConnectionSettings();
            }
            if (key.bare) {
                return proxySettings.password;
            }
            proxySettings.setPassword(key.value);
        } else if (key.matchesKey(TripleFormatter2.joinInts(1084, 21, 51))) {
            if (proxySettings == null) {
                proxySettings = new ConnectionSettings();
            }
            if (key.bare) {
                return proxySettings.authorization;
            }
            proxySettings.setAuthorization(key.value);
        } else if (key.matchesKey(TripleFormatter2.joinInts(1105, 24, 13))) {
            if (key.bare) {
                return MdMath.newBuilder("").append(autoRetry).toString();
            }
            autoRetry = key.asBoolean();
        } else if (key.matchesKey(TripleFormatter2.joinInts(1129, 13, 85))) {
            if (key.bare) {
                return MdMath.newBuilder("").append(secureFlag).toString();
            }
            secureFlag = key.asBoolean();
        } else if (key.matchesKey(TripleFormatter2.joinInts(1142, 11, 102))) {
            if (key.bare) {
                return realm;
            }
            realm = key.value;
        } else if (key.matchesKey(TripleFormatter2.joinInts(1153, 12, 70))) {
            if (key.bare) {
                return MdMath.newBuilder("").append(isReuseAddress()).toString();
            }
            setReuseAddress(key.asBoolean());
        } else if (key.matchesKey(TripleFormatter2.joinInts(1165, 13, 8))) {
            if (key.bare) {
                return MdMath.newBuilder("").append(getReceiveBufferSize()).toString();
            }
            setReceiveBufferSize(key.asInt());
        } else if (key.matchesKey(TripleFormatter2.joinInts(1178, 17, 115))) {
            if (key.bare) {
                return MdMath.newBuilder("").append(getRetryDelay()).toString();
            }
            setRetryDelay(key.asInt());
        } else if (key.matchesKey(TripleFormatter2.joinInts(1195, 10, 90))) {
            if (key.bare) {
                return MdMath.newBuilder("").append(getSoLingerTime()).toString();
            }
            setSoLingerTime(key.asInt());
        } else if (key.matchesKey(TripleFormatter2.joinInts(1205, 6, 23))) {
            if (key.bare) {
                return MdMath.newBuilder("").append(isSoLingerEnabled()).toString();
            }
            setSoLingerEnabled(key.asBoolean());
        } else if (key.matchesKey(TripleFormatter2.joinInts(1211, 18, 15))) {
            if (key.isBare()) {
                return MdMath.newBuilder("").append(verifyCert).toString();
            }
            verifyCert = key.asBoolean();
        } else if (key.matchesKey(TripleFormatter2.joinInts(1229, 9, 102))) {
            if (key.isBare()) {
                return MdMath.newBuilder("").append(isDirect()).toString();
            }
            setDirect(key.asBoolean());
        } else if (key.matchesKey(TripleFormatter2.joinInts(1238, 21, 0))) {
            if (key.isBare()) {
                return bindAddress;
            }
            bindAddress = key.getText();
        } else if (key.matchesKey(TripleFormatter2.joinInts(1259, 13, 127))) {
            if (key.isBare()) {
                return bindDevice;
            }
            bindDevice = key.getText();
        } else if (key.matchesKey(TripleFormatter2.joinInts(1272, 20, 59))) {
            if (key.isBare()) {
                return MdMath.newBuilder("").append(forwardHeaders).toString();
            }
            forwardHeaders = key.asBoolean();
        } else if (key.matchesKey(TripleFormatter2.joinInts(1292, 11, 116))) {
            if (key.isBare()) {
                return listenAddress;
            }
            listenAddress = key.getText();
        } else if ((key.matchesKey(TripleFormatter2.joinInts(1303, 11, 19))
                || key.matchesKey(TripleFormatter2.joinInts(1314, 12, 97))) && key.isBare()) {
            NtlmSession auth = authenticator;
            if (auth != null) {
                return auth.getLastMessage();
            }
        } else if (key.matchesKey(TripleFormatter2.joinInts(1326, 17, 64))) {
            if (key.isBare()) {
                return encoding;
            }
            encoding = key.getText();
        } else if (key.matchesKey(TripleFormatter2.joinInts(1343, 17, 107))) {
            if (key.isBare()) {
                return MdMath.newBuilder("").append(timeoutSeconds).toString();
            }
            timeoutSeconds = key.asInt();
        } else if (key.matchesKey(TripleFormatter2.joinInts(1360, 15, 55))) {
            if (key.isBare()) {
                return MdMath.newBuilder("").append(serverVersion).toString();
            }
            serverVersion = key.getRawValue();
        } else if (key.matchesKey(TripleFormatter2.joinInts(1375, 24, 26))) {
            if (key.isBare()) {
                return keyAlias;
            }
            keyAlias = ConnectionParams.normalizeAlias(key.getText());
        } else if (key.matchesKey(TripleFormatter2.joinInts(1399, 19, 30))) {
            if (key.isBare()) {
                return trustPassword;
            }
            trustPassword = ConnectionParams.normalizeName(key.getText(), true);
        } else if (key.matchesKey(TripleFormatter2.joinInts(1418, 20, 90))) {
            if (key.isBare()) {
                return keyPassword;
            }
            keyPassword = ConnectionParams.normalizeName(key.getText(), true);
        } else if (key.matchesKey(TripleFormatter2.joinInts(1438, 20, 12))) {
            if (key.isBare()) {
                return tlsProtocol;
            }
            tlsProtocol = ConnectionParams.normalizeName(key.getText(), false);
        } else if (key.matchesKey(TripleFormatter2.joinInts(1458, 13, 27))) {
            if (key.isBare()) {
                return MdMath.newBuilder("").append(strictHostCheck).toString();
            }
            strictHostCheck = key.asBoolean();
        } else if (key.matchesKey(TripleFormatter2.joinInts(1471, 19, 60))) {
            if (key.isBare()) {
                return getProxyExceptions();
            }
            setProxyExceptions(key.getRawValue());
        } else if (key.matchesKey(TripleFormatter2.joinInts(1490, 13, 20))) {
            if (key.isBare()) {
                return MdMath.newBuilder("").append(isSniffingEnabled()).toString();
            }
            setSniffEnabled(key.asBoolean());
        } else if (key.matchesKey(TripleFormatter2.joinInts(1503, 16, 90))) {
            if (key.isBare()) {
                return MdMath.newBuilder("").append(dnsEnabled).toString();
            }
            dnsEnabled = key.asBoolean();
        } else if (key.matchesKey(TripleFormatter2.joinInts(1519, 22, 124))) {
            if (key.isBare()) {
                return MdMath.newBuilder("").append(limitEnabled).toString();
            }
            limitEnabled = key.asBoolean();
        } else if (key.matchesKey(TripleFormatter2.joinInts(1541, 7, 19))
                || key.matchesKey(TripleFormatter2.joinInts(1548, 10, 84))) {
            if (key.isBare()) {
                return proxyUser;
            }
            proxyUser = key.getRawValue();
        } else if (key.matchesKey(TripleFormatter2.joinInts(1558, 16, 70))) {
            if (key.isBare()) {
                return proxyPassword;
            }
            proxyPassword = key.getRawValue();
        } else if (key.matchesKey(TripleFormatter2.joinInts(1574, 8, 76))
                || key.matchesKey(TripleFormatter2.joinInts(1582, 11, 121))) {
            if (key.isBare()) {
                return "" + trustAll;
            }
            trustAll = key.asBoolean();
        } else if (key.matchesKey(TripleFormatter2.joinInts(1593, 12, 0)) && key.isBare()) {
            return getRemoteHost();
        } else if (key.matchesKey(TripleFormatter2.joinInts(1605, 24, 54))) {
            if (key.isBare()) {
                return "" + isSecureRequired();
            }
            setSecureRequired(key.asBoolean());
        } else if (key.isBare()
                && (key.matchesKey(TripleFormatter2.joinInts(1629, 20, 117))
                        || key.matchesKey(TripleFormatter2.joinInts(1649, 19, 77))
                        || key.matchesKey(TripleFormatter2.joinInts(1668, 24, 12))
                        || key.matchesKey(TripleFormatter2.joinInts(1692, 20, 75))
                        || key.matchesKey(TripleFormatter2.joinInts(1712, 24, 110))
                        || key.matchesKey(TripleFormatter2.joinInts(1736, 28, 106)))) {
            SslConnection tls;
            Hashtable attrs;
            if (!isEnabled() && (tls = secureConnection) != null) {
                attrs = tls.getSessionInfo();
            } else {
                attrs = null;
            }
            if (isEnabled()) {
                TcpSession transport = connection;
                if (transport != null) {
                    attrs = transport.getAttributes();
                }
            }
            if (attrs != null && attrs.containsKey(key.getKey())) {
                return (String) AppHelpers.getFromMap(attrs, key.getKey());
            }
            return "";
        } else {
            return super.handleCommand(key);
        }
        // Reached after every successful set, and by read-only branches that had no value to
        // return.
        return "";
    }

    public void finishWithError(SessionException error) {
        // Off the worker thread, the call is handed over as task state 5 and this thread waits
        // until the worker has run it.
        if (worker != null && Thread.currentThread() != worker) {
            CallbackTask task = pendingAction;
            task.state = 5;
            task.error = error;
            waitForResult();
            return;
        }
        // Returns to idle with no TLS stage and the proxy settings unlocked. Then come the closing
        // event and the final result: the error's code and message, or 0 and "OK".
        connectStage = 0;
        state = 0;
        ConnectionSettings settings = proxySettings;
        if (settings != null) {
            settings.locked = false;
        }
        fireEvent(TripleFormatter2.joinInts(4553, 25, 26), error);
        if (error != null) {
            onResult(error.code, error.getMessage());
        } else {
            onResult(0, "OK");
        }
    }

    /**
     * Refused with code 212 while connecting or connected. applyMode reads the new mode at the
     * next connect.
     */
    public void setSslStartMode(int mode) throws SessionException {
        synchronized (lock) {
            int current = state;
            if (current == 1 || current == 2) {
                throw new SessionException(212, TripleFormatter2.joinInts(1809, 34, 28));
            }
            if (mode != sslStartMode) {
                sslStartMode = mode;
            }
        }
    }

    /**
     * Receives the raw proxy handshake bytes; does nothing here.
     */
    public void onRawData(byte[] data) {
    }

    /**
     * All three conditions must hold: settings exist, a proxy type is set, and connectOrDisconnect
     * did not switch the proxy off because the host matched proxyExceptions.
     */
    public boolean isProxyActive() {
        ConnectionSettings settings = proxySettings;
        return settings != null && settings.proxyType != 0 && settings.enabled;
    }

    @Override
    public void setLock(Object monitor) {
        // The transport gets the same monitor, so waits and notifies from either object meet on
        // one lock.
        super.setLock(monitor);
        ClientSession transport = connection;
        if (transport != null) {
            transport.setLock(monitor);
        }
    }

    /** Reply handling for HTTP proxies authenticated through header credentials (type 8). */
    public final void handleStateData(byte[] data, boolean complete) {
        ByteArrayBuilder buffer = inputBuffer;
        if (buffer.count == 0) {
            buffer.set(data);
        } else {
            buffer.append(data);
        }
        if (!complete && connection.lineMode) {
            return;
        }
        // Steps are 1 first status line, 2 its headers, 3 body or chunk data, 7 a chunk-size line,
        // 4 send the second request, 5 status of the second reply, and 6 tunnel open.
        int currentStep = step;
        boolean sendRequest = false;
        if (currentStep == 1) {
            String line = inputBuffer.decode();
            int start = line.indexOf(" ") + 1;
            int end = line.indexOf(" ", start);
            String code = line.substring(start, end);
            String reason = line.substring(end + 1);
            int status = Integer.parseInt(code.trim());
            // 401, 407 and 2xx continue. Any other status disconnects, hands the line to onMessage
            // and throws code 118.
            if (status != 401 && status != 407 && code.charAt(0) != '2') {
                connectOrDisconnect(false, false);
                onMessage(118, line);
                throw new SessionException(118, TripleFormatter2.joinInts(3113, 84, 81) + status + " " + reason);
            }
            inputBuffer.clear();
            // A 2xx answer needs no authentication. The saved line mode and delimiter come back
            // and the transfer starts at once.
            if (code.charAt(0) == '2') {
                step = 6;
                connection.setLineModeEnabled(savedKeepAlive);
                connection.setDelimiter(savedBuffer);
                startTransfer();
            } else {
                step = 2;
            }
        } else if (currentStep == 2) {
            String line = inputBuffer.decode();
            boolean parseHeader = true;
            // A blank line ends the headers. Chunked replies go on to a size line; others go to
            // raw body reading.
            if (line.length() == 0) {
                if (chunked) {
                    step = 7;
                    parseHeader = false;
                } else {
                    step = 3;
                    connection.setLineModeEnabled(false);
                    connection.setDelimiter(ClientSession.EMPTY_BYTES);
                }
            }
            if (parseHeader) {
                String name = AppHelpers.getUriScheme(line);
                String value = AppHelpers.stripPrefix(line);
                if (name.equalsIgnoreCase(TripleFormatter2.joinInts(3197, 14, 80))) {
                    // A length header also turns chunked off, so whichever of the two headers
                    // comes last wins.
                    contentLength = Integer.parseInt(value.trim());
                    bytesRead = 0;
                    chunked = false;
                } else if (name.equalsIgnoreCase(TripleFormatter2.joinInts(3211, 18, 97))) {
                    // Only challenge values starting with a fixed prefix are stored. They go into
                    // headerBuilder for building the second request.
                    if (value.toLowerCase().trim().startsWith(TripleFormatter2.joinInts(3229, 6, 71))) {
                        headerBuilder.addRaw(value);
                    }
                } else if (name.equalsIgnoreCase(TripleFormatter2.joinInts(3235, 17, 55)) && value.length() > 0
                        && value.equalsIgnoreCase(TripleFormatter2.joinInts(3252, 7, 66))) {
                    chunked = true;
                }
            }
        } else if (currentStep == 3) {
            // Example, plain body of 120 bytes arriving as 80 and then 40: bytesRead becomes 80,
            // then 120, which reaches contentLength and sends the second request. For a chunked
            // reply, each piece that leaves the chunk unfinished adds 2 more to the count, and a
            // finished chunk goes to step 7.
            int received = bytesRead + data.length;
            bytesRead = received;
            if (chunked) {
                if (received < contentLength) {
                    bytesRead = received + 2;
                } else {
                    step = 7;
                }
            } else if (received >= contentLength) {
                step = 4;
                sendRequest = true;
            }
        } else if (currentStep == 4) {
            // Any data arriving in step 4, such as the trailer after a zero-size chunk, sends the
            // second request.
            sendRequest = true;
        } else if (currentStep == 5) {
            String line = inputBuffer.decode();
            int start = line.indexOf(" ") + 1;
            int end = line.indexOf(" ", start);
            String code = line.substring(start, end);
            String reason = line.substring(end + 1);
            // Only a 2xx answer to the authenticated request opens the tunnel. Otherwise the
            // connection is closed and code 118 is thrown.
            if (code.charAt(0) != '2') {
                connectOrDisconnect(false, false);
                onMessage(118, headerBuffer.decode());
                throw new SessionException(118, TripleFormatter2.joinInts(3388, 93, 65) + code + " " + reason);
            }
            inputBuffer.clear();
            step = 6;
            connection.setLineModeEnabled(savedKeepAlive);
            connection.setDelimiter(savedBuffer);
            startTransfer();
        } else if (currentStep == 7) {
            try {
                // The size is hexadecimal, for example "400" is 1024 bytes. Size 0 marks the last
                // chunk and switches to raw reads and step 4; a non-numeric line throws code 118.
                int size = contentLength = Integer.parseInt(inputBuffer.decode().trim(), 16);
                bytesRead = 0;
                if (size == 0) {
                    connection.setLineModeEnabled(false);
                    connection.setDelimiter(ClientSession.EMPTY_BYTES);
                    step = 4;
                } else {
                    step = 3;
                }
            } catch (Exception e) {
                throw new SessionException(118, TripleFormatter2.joinInts(3259, 32, 0) + SessionException.describe(e));
            }
        }
        if (sendRequest) {
            // The second request carries the credentials and the path from proxySettings in the
            // header that headerBuilder builds. Step 5 then waits for its status.
            HeaderBuilder builder = headerBuilder;
            ConnectionSettings settings = proxySettings;
            builder.setCredentials(settings.user, settings.password);
            headerBuilder.addHeader(TripleFormatter2.joinInts(3291, 7, 84), proxySettings.path, ClientSession.EMPTY_BYTES);
            String request = headerBuilder.build();
            sendBytes((TripleFormatter2.joinInts(3298, 8, 38) + host + ":" + port + " " + httpVersion + "\r\n"
                    + TripleFormatter2.joinInts(3306, 17, 35) + "\r\n"
                    + TripleFormatter2.joinInts(3323, 28, 40) + "\r\n"
                    + TripleFormatter2.joinInts(3351, 16, 67) + "\r\n"
                    + TripleFormatter2.joinInts(3367, 21, 66) + request + "\r\n"
                    + buildAgentHeader() + "\r\n").getBytes());
            step = 5;
        }
        // Cleared after every handled piece, so each step parses only the current line. Incomplete
        // pieces returned earlier and stay buffered.
        inputBuffer.clear();
    }

    /**
     * Mode 3 means no TLS; modes 0, 1 and 2 all count as enabled.
     */
    public boolean isSslEnabled() {
        return sslStartMode != 3;
    }

    public String buildAuthHeader(String scheme, String user, String password, String targetHost, String challenge) {
        // The authenticator's settings, including channel bindings from the current peer
        // certificate, are fixed when it is first created. Later rounds reuse the same object.
        if (authenticator == null) {
            NtlmSession session = new NtlmSession(false, secureFlag, allowAnon);
            authenticator = session;
            session.useNtlmv2 = directMode;
            PeerIdentity certificate;
            if (isEnabled()) {
                certificate = peerCert;
            } else {
                SslConnection tls = secureConnection;
                certificate = tls != null ? tls.peerCert : null;
            }
            session.channelBindings = certificate;
        }
        NtlmSession session = authenticator;
        // These four values are copied in on every call, so changes made between rounds take
        // effect.
        session.reserved1 = bindAddress;
        session.reserved2 = bindDevice;
        session.reserved3 = listenAddress;
        session.reserved4 = forwardHeaders;
        try {
            session.useNtlmv1 = verifyCert;
            // The challenge text is turned into bytes and transformed before processing. The first
            // round passes an empty challenge.
            byte[] token = Base64Codec.transformMode1(Base64Codec.getUtf8Bytes(challenge));
            byte[] message = authenticator.processMessage(scheme, user, userName, password, targetHost, token);
            // No message means no authorization value, and the header then goes out with the
            // scheme alone.
            if (message == null) {
                return "";
            }
            // The encoded message is returned on a single line: the base64 encoder breaks its
            // output with CRLF, and those breaks are removed for the header value.
            return Base64Codec.decodeUtf8(Base64Codec.encodeBase64Lines(message, 0, message.length, true)).replaceAll("\r\n", "");
        } catch (Exception e) {
            // Any failure is rewrapped with code 0 and a description of its cause.
            throw new SessionException(0, SessionException.describe(e));
        }
    }

    /**
     * Called when the transport signals that it is blocked; does nothing here.
     */
    public void onTransferDone() {
    }

    @Override
    public void onBusyChanged(boolean busyNow) {
        // Only the change into busy closes the connection, without waiting, and drops the pending
        // task. The transport is marked busy in every case.
        if (busyNow && !busy) {
            try {
                connectOrDisconnect(false, false);
            } catch (Exception ignored) {
            }
            pendingAction = null;
        }
        ClientSession transport = connection;
        if (transport != null) {
            transport.markBusy();
        }
        super.onBusyChanged(busyNow);
    }

    /**
     * Called by sendNtlmConnect with the authenticator log; does nothing here.
     */
    public void onStatus(int statusCode, String statusLine, String reason) {
    }

    /** Starts TLS on the current connection and optionally waits for the handshake. */
    public final boolean startSsl(int timeout) throws SessionException {
        // Two paths. With isEnabled(), the handshake parameters go to a handler attached to the
        // transport; otherwise the helper wraps the plain socket itself. Both may wait for
        // connectStage 3, which onHandshakeDone or closeSocketIfCurrent sets.
        synchronized (lock) {
            if (isEnabled()) {
                // Throws before any handshake work when the protocol list has an unsupported
                // entry.
                validateAllowed(true, allowedHostsPattern);
                ConnectionParams params = new ConnectionParams(useHostName, 0);
                params.dnsEnabled = dnsEnabled;
                params.tlsVersion = tlsVersion;
                params.tlsProtocol = tlsProtocol;
                params.keyAlias = keyAlias;
                params.keyPassword = keyPassword;
                params.trustPassword = trustPassword;
                params.trustStore = trustStore;
                params.keyData = keyData;
                params.sslCheck = sslCheckEnabled;
                params.chunkSize = chunkSize;
                params.strictHostCheck = strictHostCheck;
                params.owner = this;
                if (this instanceof ExtendedSession) {
                    params.extended = (ExtendedSession) this;
                }
                params.proxyUser = proxyUser;
                params.proxyPassword = proxyPassword;
                params.trustAll = trustAll;
                params.clientCert = clientCert;
                params.autoClose = false;
                Object credentials = lastCredentials;
                if (credentials instanceof TokenRecord) {
                    params.token = (TokenRecord) credentials;
                }
                params.protocolFlags = protocolFlags;
                // The host passed to the handshake is the target host, or the local host when
                // useHostName is off.
                params.host = useHostName ? host : getLocalHost();
                params.forceTls = forceTls;
                params.tlsMode = isEnabled() ? tlsServer : tlsClient;
                String protocols = allowedHostsPattern;
                // An empty or null list becomes "*".
                params.method = (protocols == null || protocols.length() == 0 ? "*" : protocols).toUpperCase();
                params.verifyPeer = verifyPeer;
                sendText(TripleFormatter2.joinInts(4200, 28, 24));
                if (ClientSession.secureMode) {
                    sendText(TripleFormatter2.joinInts(4228, 43, 112));
                }
                // Attaching the handler starts the handshake, and its result comes back through
                // onHandshakeDone.
                connection.attachHandler(params);
                if (timeout > 0) {
                    // The wait ends when the handshake reaches stage 3, the state changes or the
                    // deadline passes. For example, a timeout of 20 gives a deadline 20000 ms ahead.
                    long deadline = System.currentTimeMillis() + timeout * 1000;
                    int startState = state;
                    while (connectStage != 3 && state == startState && System.currentTimeMillis() < deadline) {
                        waitMillis((int) Math.max(1L, deadline - System.currentTimeMillis()));
                    }
                    // A drop to idle or a timeout during the handshake means it failed; the stored
                    // handshake error is preferred over the generic one.
                    if (state == 0 || (connectStage != 3 && state == startState)) {
                        SessionException error = params.error;
                        if (error != null) {
                            throw error;
                        }
                        throw new SessionException(32000, TripleFormatter2.joinInts(4271, 48, 28));
                    }
                }
                // Copied after the wait, or straight away when timeout is 0.
                sessionId = params.sessionId;
                return true;
            }
            if (secureConnection == null) {
                // The helper is created through setRequestedAuth, which also applies the requested
                // provider.
                setRequestedAuth(requestedAuth);
            }
            SslConnection tls = secureConnection;
            PeerIdentity certificate = clientCert;
            PeerIdentity previous = tls.clientCert;
            tls.clientCert = certificate;
            // Dropping a client certificate resets the helper's context and cache, so the old
            // certificate is no longer offered.
            if (certificate == null && previous != null) {
                tls.resetContext();
                tls.clearCache();
                tls.reload();
            }
            SslConnection configured = secureConnection;
            configured.trustedCert = trustedCert;
            configured.password = proxyPassword;
            configured.trustAll = trustAll;
            Socket plain = connection.socket;
            // A socket that is already TLS is left alone, and the method returns true at the end.
            if (!configured.isSslSocket(plain)) {
                // Session resumption is tried only with forceTls. Reads are paused while the
                // socket is prepared.
                Object session = forceTls ? sslSession : null;
                connection.configureSocket(plain, true);
                connection.applyPause(true);
                if (session != null) {
                    // The captured helper state is restored only when an SSL session was kept from
                    // an earlier connection.
                    secureConnection.restoreSession(cachedSession);
                }
                SslConnection target = secureConnection;
                String targetHost = host;
                boolean hostNameMode = useHostName;
                boolean sni = sniEnabled;
                boolean keepAlive = keepAliveOn;
                target.socket = plain;
                target.connect(plain, targetHost, sni, session, keepAlive);
                target.configureCiphers(hostNameMode);
                SSLSocket secured;
                // When the helper's connect left a pending error, the handshake is skipped and
                // that error is thrown just below.
                if (target.pendingError != null) {
                    secured = target.sslSocket;
                } else {
                    // Without host-name mode, the socket stops requiring client authentication
                    // before the handshake.
                    if (!hostNameMode) {
                        target.sslSocket.setNeedClientAuth(false);
                    }
                    target.startHandshake(false);
                    secured = target.sslSocket;
                }
                SessionException error = secureConnection.pendingError;
                if (error != null) {
                    throw error;
                }
                sendText(TripleFormatter2.joinInts(4124, 28, 100));
                if (timeout > 0) {
                    // Same wait as on the other path. The helper's pending error is preferred over
                    // the generic code 32000 one.
                    long deadline = System.currentTimeMillis() + timeout * 1000;
                    int startState = state;
                    while (connectStage != 3 && state == startState && System.currentTimeMillis() < deadline) {
                        waitMillis((int) Math.max(1L, deadline - System.currentTimeMillis()));
                    }
                    if (state == 0 || (connectStage != 3 && state == startState)) {
                        SessionException failure = secureConnection.pendingError;
                        if (failure != null) {
                            throw failure;
                        }
                        throw new SessionException(32000, TripleFormatter2.joinInts(4152, 48, 88));
                    }
                }
                // True only when the transport now uses the helper's TLS socket. startTransfer
                // treats false as not ready.
                return secured == connection.socket;
            }
        }
        return true;
    }

    public void onSegment(int count, byte[] bytes) {
    }

    /**
     * The sink must be a ProtocolSession, because it is cast before onStart is called.
     */
    public final void fireReady() {
        ProtocolListener sink = eventSink;
        if (sink != null) {
            ((ProtocolSession) sink).onStart();
        }
    }

    /**
     * Read back through the bare form of the same configuration key, as maxBytesPerSecond.
     */
    public void setReadLimit(long limit) throws SessionException {
        synchronized (lock) {
            connection.maxBytesPerSecond = limit;
        }
    }

    /** Wakes the worker thread and waits until it has run the pending action. */
    public void waitForResult() {
        // The caller must hold lock, because notifyAll and the timed waits need the monitor. The
        // loop polls every 20 ms until the worker sets the task state back to 0 or an error is
        // pending.
        lock.notifyAll();
        while (pendingError == null && pendingAction.state != 0) {
            AppHelpers.waitQuietly(lock, 20);
        }
    }

    /**
     * Passes the event, code and message to the sink's onAlert.
     */
    public void fireStatus(String event, int code, String message, String detail) {
        ProtocolListener sink = eventSink;
        if (sink != null) {
            ((ProtocolSession) sink).onAlert(event, code, message);
        }
    }

    public void setRetryDelay(int delay) throws SessionException {
        synchronized (lock) {
            connection.setRetryDelay(delay);
        }
    }

    public void fireEvent(String event, SessionException error) {
        // Queued as task state 7 only when asyncEvents is set and the call is off the worker
        // thread. Otherwise the status goes out directly, with 0 and "OK" when there is no error.
        if (asyncEvents && worker != null && Thread.currentThread() != worker) {
            CallbackTask task = pendingAction;
            task.state = 7;
            task.message = event;
            task.error = error;
            waitForResult();
            return;
        }
        if (error == null) {
            fireStatus(event, 0, "OK", "");
        } else {
            fireStatus(event, error.code, error.getMessage(), "");
        }
    }

    /**
     * Refused with code 211 while connecting or connected, because the SOCKS5 request type depends
     * on this flag.
     */
    public void setResolveLocal(boolean resolveRemote) throws SessionException {
        synchronized (lock) {
            int current = state;
            if (current != 0 && current != 3) {
                throw new SessionException(211, TripleFormatter2.joinInts(1764, 45, 106));
            }
            this.resolveRemote = resolveRemote;
        }
    }

    public void onSocketClosed(SessionException error, Object socket, Object replacement) {
        // Off the worker thread, the close is handed over as task state 6. After the worker has
        // run it, this thread also runs closeSocketIfCurrent, which checks the socket again first.
        if (worker != null && Thread.currentThread() != worker) {
            CallbackTask task = pendingAction;
            task.state = 6;
            task.error = error;
            task.token = socket;
            task.result = replacement;
            waitForResult();
            closeSocketIfCurrent(error, socket, replacement, false);
            return;
        }
        // Events for a socket that is no longer the transport's are ignored.
        if (connection.socket != socket) {
            return;
        }
        if (error != null) {
            setError(error);
            fireEvent(TripleFormatter2.joinInts(4463, 22, 74), pendingError);
        } else {
            fireEvent(TripleFormatter2.joinInts(4485, 23, 122), pendingError);
        }
        closeSocketIfCurrent(error, socket, replacement, false);
    }

    /**
     * Encodes an address for a SOCKS request: type 1 with four IPv4 bytes,
     * or type 3 with a length-prefixed host name.
     */
    public final byte[] encodeAddress(String address) {
        StringTokenizer tokenizer = new StringTokenizer(address, ".");
        byte[] encoded = new byte[5];
        encoded[0] = 1;
        int index = 1;
        while (tokenizer.hasMoreTokens()) {
            if (index <= 4) {
                try {
                    encoded[index] = (byte) Integer.parseInt(tokenizer.nextToken().trim());
                    index++;
                    continue;
                } catch (NumberFormatException e) {
                    // Index 6 marks "not an IPv4 address", and the next pass of the loop stops on
                    // it.
                    index = 6;
                    continue;
                }
            }
            index = 6;
            break;
        }
        // Index 1 means there were no parts at all. Index 6 means a part failed to parse or there
        // were more than four.
        if (index == 1 || index == 6) {
            // The length byte counts the characters of address.
            byte length = (byte) address.length();
            encoded = new byte[length + 2];
            encoded[0] = 3;
            encoded[1] = length;
            System.arraycopy(Base64Codec.getDefaultBytes(address), 0, encoded, 2, length);
        }
        return encoded;
    }

    public void closeSocketIfCurrent(SessionException error, Object socket, Object replacement, boolean skip) {
        // Only the transport's current socket is handled, and skip leaves everything as it is.
        if (connection.socket != socket) {
            return;
        }
        if (!skip) {
            // A pending error closes the connection both before and after the new socket is
            // installed.
            if (pendingError != null) {
                try {
                    connectOrDisconnect(false, false);
                } catch (SessionException ignored) {
                }
            }
            Socket newSocket = (Socket) replacement;
            // A replacement socket becomes the transport's socket, for example the plain socket
            // after TLS is removed.
            if (newSocket != null) {
                connection.replaceSocket(newSocket);
            }
            if (pendingError == null) {
                if (newSocket != null) {
                    // Without an error, the new socket is configured, reads resume and it gets a
                    // 2000 ms read timeout. Failures here are ignored.
                    connection.configureSocket(newSocket, false);
                    try {
                        connection.applyPause(false);
                        newSocket.setSoTimeout(2000);
                    } catch (Exception ignored) {
                    }
                }
            } else {
                try {
                    connectOrDisconnect(false, false);
                } catch (SessionException ignored) {
                }
            }
            // The state is reported when connected or when there is an error. connectStage 3 ends
            // any wait loop in startSsl.
            if (state == 2 || error != null) {
                setErrorState(error);
            }
            connectStage = 3;
        }
    }

    public int getRetryDelay() {
        return connection.retryDelay;
    }

    /** Sends the SOCKS5 request (connect, or bind when the remote side resolves). */
    public final void sendSocksConnect() throws SessionException {
        // Null tells step 4 of handleSocks5Reply that no bound address is being collected, so the
        // transfer may start.
        pendingAddress = null;
        // Five bytes cover the version, reply code, reserved byte, address type and first address
        // byte, which is how step 3 learns how many bytes remain.
        connection.setReadChunkSize(5);
        if (resolveRemote) {
            // Bind form. Both address pairs are cleared so the two bound-address replies can fill
            // them, and the request is {5, 2, 0, 3, 0, 0, 0}: an empty name and port 0.
            localHost = "";
            localPort = 0;
            host = "";
            port = 0;
            byte[] address = encodeAddress("");
            int length = address.length;
            byte[] request = new byte[length + 5];
            request[0] = 5;
            request[1] = 2;
            request[2] = 0;
            System.arraycopy(address, 0, request, 3, length);
            request[length + 3] = 0;
            request[length + 4] = 0;
            sendBytes(request);
        } else {
            byte[] address = encodeAddress(host);
            int length = address.length;
            byte[] request = new byte[length + 5];
            request[0] = 5;
            request[1] = 1;
            request[2] = 0;
            System.arraycopy(address, 0, request, 3, length);
            int target = port;
            request[length + 3] = (byte) (target >> 8);
            request[length + 4] = (byte) (target & 0xff);
            sendBytes(request);
        }
    }

    public void closeSockets(boolean keepPlain, Socket socket) throws IOException {
        // The helper's plain socket takes precedence over the socket passed in.
        SslConnection tls = secureConnection;
        Socket plain = null;
        SSLSocket secured = tls != null ? tls.sslSocket : null;
        if (tls != null) {
            plain = tls.socket;
        }
        closeStreams(keepPlain, secured, plain != null ? plain : socket);
    }

    public boolean isDirect() {
        return directMode;
    }

    public void closeStreams(boolean keepPlain, Socket sslSocket, Socket plainSocket) throws IOException {
        // The TLS socket is closed only while the TLS layer is up. The plain socket is kept when
        // keepPlain is set; once it is closed, the helper forgets it.
        if (sslSocket != null && isConnectedNow()) {
            sslSocket.close();
        }
        if (plainSocket != null && !keepPlain) {
            plainSocket.close();
            SslConnection tls = secureConnection;
            if (tls != null && plainSocket == tls.socket) {
                tls.socket = null;
            }
        }
    }

    public boolean isSoLingerEnabled() {
        return connection.soLingerEnabled;
    }

    /** Opens ({@code connect}) or closes the connection; {@code wait} blocks until the state changes. */
    public void connectOrDisconnect(boolean connect, boolean wait) throws SessionException {
        // Saved so that a connect applying timeoutSeconds can put repeatCount and startTime back
        // in the finally block.
        int savedTimeout = repeatCount;
        long savedStart = startTime;
        boolean restore;
        // A waiting connect uses timeoutSeconds in place of repeatCount for this call only, and
        // starts a capture when any timeout applies. A waiting disconnect with a timeout only
        // marks the start.
        if (connect && wait) {
            int timeout = timeoutSeconds;
            if (timeout > 0) {
                repeatCount = timeout;
                restore = true;
            } else {
                restore = false;
            }
            if (repeatCount > 0) {
                startCapture();
            }
        } else {
            if (!connect && wait && savedTimeout > 0) {
                markStart();
            }
            restore = false;
        }
        try {
            if (connect) {
                // The TLS start mode is fixed here for the whole connection.
                applyMode();
                // The system proxy lookup runs only when not already connected.
                if (!isConnected()) {
                    ConnectionSettings settings = proxySettings;
                    if (settings != null && settings.useSystemProxy) {
                        Proxy socksProxy = Proxy.NO_PROXY;
                        Proxy httpProxy;
                        try {
                            // Both lookups ask ProxySelector about the target under two different
                            // schemes. A failed SOCKS lookup leaves NO_PROXY, and a failed first
                            // lookup uses the SOCKS answer for both.
                            httpProxy = ProxySelector.getDefault()
                                    .select(new URI(TripleFormatter2.joinInts(2740, 5, 87), null, host, port, null, null, null))
                                    .get(0);
                            try {
                                socksProxy = ProxySelector.getDefault()
                                        .select(new URI(TripleFormatter2.joinInts(2745, 6, 99), null, host, port, null, null, null))
                                        .get(0);
                            } catch (Exception ignored) {
                            }
                        } catch (Exception e) {
                            httpProxy = socksProxy;
                        }
                        // An HTTP answer sets proxy type 1 and a SOCKS answer sets type 3. With
                        // neither, environment settings are parsed unless FormatRegistry rules
                        // match the target, in which case type 0 switches the proxy off.
                        if (httpProxy.type() == Proxy.Type.HTTP) {
                            proxySettings.setHost(((InetSocketAddress) httpProxy.address()).getHostName());
                            proxySettings.setPort(((InetSocketAddress) httpProxy.address()).getPort());
                            proxySettings.setProxyType(1);
                        } else if (socksProxy.type() == Proxy.Type.SOCKS) {
                            proxySettings.setHost(((InetSocketAddress) socksProxy.address()).getHostName());
                            proxySettings.setPort(((InetSocketAddress) socksProxy.address()).getPort());
                            proxySettings.setProxyType(3);
                        } else if (!FormatRegistry.matchesAnyRule(host, port, null)) {
                            parseProxyHeaders();
                        } else {
                            proxySettings.setProxyType(0);
                        }
                    }
                }
                // A target matching proxyExceptions connects directly for this attempt.
                boolean bypass = FormatRegistry.matchesRule(proxyExceptions, host, port, null);
                ConnectionSettings settings = proxySettings;
                if (settings != null) {
                    settings.enabled = !bypass;
                }
                if (isProxyActive()) {
                    connection.setHost(proxySettings.host);
                    connection.setRemotePort(proxySettings.port);
                } else {
                    connection.setHost(host);
                    connection.setRemotePort(port);
                }
                // A fresh attempt: state 1, step 0, empty input buffer, no stored error, reads
                // enabled.
                sessionId = "";
                state = 1;
                step = 0;
                inputBuffer.clear();
                setError(null);
                connection.setReadReady(true);
            } else {
                // Disconnecting while idle only makes sure the transport is off.
                if (state == 0) {
                    connection.setActive(false, false);
                    return;
                }
                // State 3 marks closing until the transport reports the end.
                state = 3;
            }
            closeMode = wait ? 1 : 2;
            int startState = state;
            try {
                // A failure to open or close makes the session idle before the error propagates.
                connection.setActive(connect, wait);
            } catch (SessionException e) {
                state = 0;
                throw e;
            }
            // A waiting call keeps scheduling work until the state changes; a connect starting at
            // state 1 ends when setErrorState sets 2 or 0. If that fails, the session goes idle,
            // the transport stops, finishWithError runs only if it had been connected, and the
            // error is rethrown.
            if (closeMode == 1) {
                while (startState == state) {
                    try {
                        scheduleNext();
                    } catch (SessionException e) {
                        boolean wasConnected = state == 2;
                        state = 0;
                        connection.setActive(false, false);
                        if (wasConnected) {
                            finishWithError(e);
                        }
                        throw e;
                    }
                }
            }
        } finally {
            // startTime is put back only while paused.
            if (restore) {
                repeatCount = savedTimeout;
                if (paused) {
                    startTime = savedStart;
                }
            }
        }
    }

    /** Sends an HTTP CONNECT request to the proxy. */
    public final void sendHttpProxyRequest() throws SessionException {
        // The authorization header line is added only when proxySettings.authorization is
        // non-empty. The agent header, extraData and a final CRLF follow, and that CRLF ends the
        // header block.
        String requestLine = MdMath.appendPair(new StringBuilder().append(TripleFormatter2.joinInts(2897, 8, 120))
                .append(host).append(":").append(port).append(" "), httpVersion, "\r\n");
        String authorization = proxySettings.authorization;
        sendBytes(MdMath.newBuilder(authorization.length() > 0
                        ? MdMath.newBuilder(requestLine).append(TripleFormatter2.joinInts(2905, 27, 55))
                                .append(authorization).append("\r\n").toString()
                        : requestLine)
                .append(buildAgentHeader()).toString().getBytes());
        byte[] extra = extraData;
        if (extra.length > 0) {
            sendBytes(extra);
        }
        sendBytes(ClientSession.CRLF_BYTES);
    }

    /** Waits like the base class and disconnects once the idle limit has passed. */
    @Override
    public void waitMillis(int millis) throws SessionException {
        // Example: timing 30 and interval 1000 disconnect once 30000 ms have passed since
        // lastTime. Nothing happens when timing is 0, lastTime is 0, or the session is not
        // connected.
        try {
            super.waitMillis(millis);
            if (timing > 0 && lastTime > 0L && isConnected()
                    && lastTime + timing * interval - System.currentTimeMillis() <= 0L) {
                connectOrDisconnect(false, false);
            }
        } finally {
            // On the worker thread, queued tasks run and a deferred error is rethrown after every
            // wait, even when the wait itself failed.
            if (Thread.currentThread() == worker) {
                pendingAction.dispatch();
                throwPending();
            }
        }
    }

    public void writeBytes(byte[] bytes, int offset, int length) throws SessionException {
        // Null or empty input is ignored. Otherwise the session must be connected, or code 1117 is
        // thrown.
        if (bytes != null && length != 0) {
            synchronized (lock) {
                if (state != 2) {
                    throw new SessionException(1117, TripleFormatter2.joinInts(2809, 38, 120));
                }
                // A timed capture starts only if none is already running. The finally block ends
                // it and restores the owner thread.
                boolean timed = repeatCount > 0 && startTime == 0L;
                if (timed) {
                    startCapture();
                }
                try {
                    connection.sendRange(bytes, offset, length);
                } finally {
                    if (timed) {
                        startTime = 0L;
                        if (capturing) {
                            popOwnerThread();
                        }
                    }
                }
            }
        }
    }

    /** Sends the first CONNECT request for header-authenticated HTTP proxies. */
    public final void sendTunnelHeader() throws SessionException {
        // The first request names the target host and port twice, in the request line and in a
        // header, plus fixed header lines. Step 1 then waits for the proxy's status line.
        sendBytes((TripleFormatter2.joinInts(3038, 8, 79) + host + ":" + port + " " + httpVersion + "\r\n"
                + TripleFormatter2.joinInts(3046, 6, 79) + host + ":" + port + "\r\n"
                + TripleFormatter2.joinInts(3052, 17, 24) + "\r\n"
                + TripleFormatter2.joinInts(3069, 28, 42) + "\r\n"
                + TripleFormatter2.joinInts(3097, 16, 92) + "\r\n"
                + buildAgentHeader() + "\r\n").getBytes());
        byte[] extra = extraData;
        if (extra.length > 0) {
            sendBytes(extra);
        }
        step = 1;
    }

    /** Writes in pieces of at most {@code chunkMax} bytes. */
    public void writeChunks(byte[] bytes, int offset, int length, int flags, int chunkMax) throws SessionException {
        synchronized (lock) {
            int chunk;
            // Example: 2500 bytes with chunkMax 1024 go out as 1024, 1024 and 452. The state is
            // checked before each chunk, so a drop partway through throws code 1117. With a TLS
            // handler attached, each chunk goes through the handler.
            for (; length > 0; length -= chunk) {
                if (state != 2) {
                    throw new SessionException(1117, TripleFormatter2.joinInts(2847, 38, 111));
                }
                chunk = length > chunkMax ? chunkMax : length;
                TcpSession transport = connection;
                ConnectionParams handler = transport.handler;
                if (handler != null) {
                    handler.writeData(bytes, offset, chunk, flags);
                } else {
                    transport.writeFully(bytes, offset, chunk, flags);
                }
                offset += chunk;
            }
        }
    }

    /**
     * False when no helper exists.
     */
    public boolean isAuthorized() {
        SslConnection tls = secureConnection;
        return tls != null ? tls.legacyMode : false;
    }

    public void onCertRequest(byte[] principals, String cType, String cCiphers, String cAlgos, boolean[] verification) {
        // Requests outside connecting or connected are ignored.
        synchronized (lock) {
            int current = state;
            if (current == 1 || current == 2) {
                onCertCheck(principals, cType, cCiphers, cAlgos, verification);
            }
        }
    }

    /** The configured agent header line, or an empty string. */
    public final String buildAgentHeader() {
        // Requires proxySettings. An empty agent gives "", so no header line is sent.
        String agent = proxySettings.agent;
        if (!Base64Codec.isEmpty(agent)) {
            return TripleFormatter2.joinInts(2885, 12, 9) + agent + "\r\n";
        }
        return "";
    }

    /** Collects length-prefixed frames per remote address and delivers complete ones. */
    public void routeToBuffer(byte[] data, boolean last) {
        // One buffer per remote "host:port" key is kept in the session's attributes. Each frame is
        // a 4-byte length followed by the payload; when the buffer holds at least length + 4
        // bytes, the payload is delivered with host and port and removed. Example: length 3 with 9
        // bytes buffered delivers bytes 4 to 6 and keeps 2. At most one frame is delivered per
        // call.
        ProtocolListener sink = eventSink;
        if (sink != null) {
            ProtocolSession session = (ProtocolSession) sink;
            TunnelSession owner = session.session;
            String remoteHost = owner.host;
            int remotePort = owner.port;
            String key = remoteHost + ":" + remotePort;
            ByteArrayBuilder frame;
            if (!session.attributes.containsKey(key)) {
                frame = new ByteArrayBuilder();
                session.attributes.put(key, frame);
            } else {
                frame = (ByteArrayBuilder) session.attributes.get(key);
            }
            frame.append(data);
            int length = Base64Codec.readInt(frame.toByteArray(), 0, 4);
            if (frame.count >= length + 4) {
                session.config.deliver(Arrays.copyOfRange(frame.toByteArray(), 4, length + 4), remoteHost, remotePort);
                frame.deleteRange(0, length + 4);
            }
        }
    }

    public void waitForData() {
        // The budget in milliseconds is repeatCount times interval, for example 5 and 1000 give
        // 5000 ms, spent in 20 ms waits. It stops early when the session is not connected and the
        // proxy settings are not locked.
        int remaining = repeatCount * interval;
        while (remaining > 0) {
            if (!isConnected()) {
                ConnectionSettings settings = proxySettings;
                if (settings == null || !settings.locked) {
                    return;
                }
            }
            synchronized (lock) {
                AppHelpers.waitQuietly(lock, 20);
            }
            remaining -= 20;
            // On the worker thread, queued tasks run after each wait.
            if (Thread.currentThread() == worker) {
                pendingAction.dispatch();
            }
        }
    }

    public void setSoLingerTime(int seconds) throws SessionException {
        synchronized (lock) {
            TcpSession transport = connection;
            transport.soLingerTime = seconds;
            // Re-applying the current enabled flag makes the new linger time take effect.
            transport.setSoLingerEnabled(transport.soLingerEnabled);
        }
    }

    /** Sends a SOCKS4 connect request, resolving the host locally. */
    public final void sendSocks4Request() throws SessionException {
        byte[] address = encodeAddress(host);
        // SOCKS4 carries only an IPv4 address. A name is resolved locally and host is replaced
        // with the resolved address; a resolution failure throws code 118.
        if (address[0] != 1) {
            try {
                address = encodeAddress(host = AppHelpers.resolve(host, isPreferIpv6()).getHostAddress());
            } catch (Exception e) {
                throw new SessionException(118, TripleFormatter2.joinInts(3767, 56, 55));
            }
        }
        byte[] user = Base64Codec.getDefaultBytes(proxySettings.user);
        int length = user.length;
        byte[] request = new byte[length + 9];
        request[0] = 4;
        request[1] = 1;
        int target = port;
        request[2] = (byte) (target >> 8);
        request[3] = (byte) (target & 0xff);
        System.arraycopy(address, 1, request, 4, 4);
        System.arraycopy(user, 0, request, 8, user.length);
        request[length + 8] = 0;
        sendBytes(request);
    }

    @Override
    public void setPollInterval(int interval) {
        super.setPollInterval(interval);
    }

    public void setProxyExceptions(String exceptions) {
        proxyExceptions = exceptions;
    }

    /** Switches the transport back from the TLS socket to the plain one. */
    public void restorePlainSocket() throws SessionException {
        // Helper path. Nothing happens unless the TLS layer is up; then reads pause, the plain
        // socket goes back to the transport, and the TLS stream is closed while the plain one is
        // kept. After that, reads resume and the plain socket gets a 100 ms read timeout.
        if (!isEnabled()) {
            if (!isConnectedNow()) {
                return;
            }
            TcpSession transport = connection;
            Socket current = transport.socket;
            transport.applyPause(true);
            connection.replaceSocket(secureConnection.socket);
            if (secureConnection.isSslSocket(current)) {
                try {
                    closeStreams(true, current, secureConnection.socket);
                    connection.replaceSocket(secureConnection.socket);
                } catch (IOException ignored) {
                }
            }
            connection.applyPause(false);
            try {
                Socket plain = secureConnection.socket;
                if (plain != null) {
                    plain.setSoTimeout(100);
                }
            } catch (Exception ignored) {
            }
        } else {
            // Handler path: the handler is switched off and the transport's own socket is
            // installed again.
            connection.applyPause(true);
            connection.setHandshakeActive(false);
            TcpSession transport = connection;
            transport.replaceSocket(transport.socket);
            connection.applyPause(false);
        }
        // Both paths end with no TLS stage.
        connectStage = 0;
    }

    public void setSoLingerEnabled(boolean enabled) throws SessionException {
        synchronized (lock) {
            connection.setSoLingerEnabled(enabled);
        }
    }

    public void setMaxRate(int rate) throws SessionException {
        synchronized (lock) {
            connection.setMaxRate(rate);
        }
    }

    @Override
    public void onMessage(int code, String message) {
        ProtocolListener sink = eventSink;
        if (sink != null) {
            MessageHandler handler = ((ProtocolSession) sink).messageHandler;
            if (handler != null) {
                handler.handle(code, message);
            }
        }
    }

    /** Sends a SOCKS4a connect request that lets the proxy resolve the host. */
    public final void sendSocks4aRequest() throws SessionException {
        byte[] user = Base64Codec.getDefaultBytes(proxySettings.user);
        byte[] hostBytes = host.getBytes();
        int hostLength = hostBytes.length;
        int end = user.length + 9 + hostLength;
        byte[] request = new byte[end + 1];
        request[0] = 4;
        request[1] = 1;
        int target = port;
        request[2] = (byte) (target >> 8);
        request[3] = (byte) (target & 0xff);
        request[6] = 0;
        request[5] = 0;
        request[4] = 0;
        request[7] = 1;
        System.arraycopy(user, 0, request, 8, user.length);
        request[user.length + 8] = 0;
        System.arraycopy(hostBytes, 0, request, user.length + 9, hostLength);
        request[end] = 0;
        sendBytes(request);
    }

    public void setProvider(String name) throws SessionException {
        synchronized (lock) {
            // The default name clears the static custom-provider flag, which every session shares.
            // The platform name switches to platform mode. Any other name sets the flag and
            // becomes the requested provider.
            if (!name.equalsIgnoreCase(ProviderNames.DEFAULT)) {
                if (name.equalsIgnoreCase(ProviderNames.PLATFORM)) {
                    setPlatformMode(true);
                    return;
                }
                ClientSession.customProvider = true;
                setRequestedAuth(name);
                return;
            }
            ClientSession.customProvider = false;
        }
    }

    public String getRemoteHost() {
        // Any failure while reading the transport gives "".
        try {
            TcpSession transport = connection;
            if (transport != null) {
                return transport.getRemoteAddress();
            }
        } catch (Exception ignored) {
        }
        return "";
    }

    public void setKeepAlive(boolean enabled) throws SessionException {
        synchronized (lock) {
            connection.setKeepAlive(enabled);
        }
    }

    public void onIdle() {
    }

    /** Takes HTTP or SOCKS proxy settings from the system proxy configuration. */
    public final void parseProxyHeaders() throws SessionException {
        // Entries are ';'-separated, in the form prefix=host:port, split at the first ':'. For
        // example, an entry P=h:1080 whose P matches gives host h and port 1080. A valid HTTP
        // entry wins over a SOCKS one; with neither, proxySettings stays unchanged, and a
        // non-numeric port throws NumberFormatException.
        if (!FormatRegistry.hasProxyConfig(scanProxyEnvironment)) {
            return;
        }
        StringTokenizer tokenizer = new StringTokenizer(FormatRegistry.getProxyConfig(scanProxyEnvironment), ";");
        String httpHost = "";
        String socksHost = "";
        int httpPort = -1;
        int socksPort = -1;
        while (tokenizer.hasMoreTokens()) {
            String entry = tokenizer.nextToken();
            int equals = entry.indexOf("=");
            int colon = entry.indexOf(":");
            if (equals > -1 && colon > -1 && entry.startsWith(TripleFormatter2.joinInts(2751, 6, 12))) {
                socksHost = Base64Codec.between(entry, equals + 1, colon);
                socksPort = Integer.parseInt(entry.substring(colon + 1).trim());
                continue;
            }
            if (equals > -1 && colon > -1 && entry.startsWith(TripleFormatter2.joinInts(2757, 6, 20))) {
                httpHost = Base64Codec.between(entry, equals + 1, colon);
                httpPort = Integer.parseInt(entry.substring(colon + 1).trim());
            }
        }
        if (httpHost.length() > 0 && httpPort > -1) {
            proxySettings.setHost(httpHost);
            proxySettings.setPort(httpPort);
            proxySettings.setProxyType(1);
        } else if (socksHost.length() > 0 && socksPort > -1) {
            proxySettings.setHost(socksHost);
            proxySettings.setPort(socksPort);
            proxySettings.setProxyType(3);
        }
    }

    /** Sends the first CONNECT request with a negotiation token. */
    public final void sendNtlmConnect() throws SessionException {
        // The first round has no challenge, so buildAuthHeader produces the opening token. Step 1
        // then reads the proxy's status.
        String scheme = getAuthScheme();
        ConnectionSettings settings = proxySettings;
        String authorization = buildAuthHeader(scheme, settings.user, settings.password, host, "");
        onStatus(2, describeAuth(), TripleFormatter2.joinInts(2977, 4, 26));
        sendBytes((TripleFormatter2.joinInts(2981, 8, 6) + host + ":" + port + " " + httpVersion + "\r\n"
                + TripleFormatter2.joinInts(2989, 21, 15) + getAuthScheme() + " " + authorization + "\r\n"
                + TripleFormatter2.joinInts(3010, 28, 46) + "\r\n" + buildAgentHeader() + "\r\n").getBytes());
        byte[] extra = extraData;
        if (extra.length > 0) {
            sendBytes(extra);
        }
        step = 1;
    }

    public final String getAuthScheme() {
        // Proxy type 4 selects one scheme name and every other type selects the other.
        // handleResponse strips the same name from the challenge.
        return proxySettings.proxyType == 4 ? TripleFormatter2.joinInts(2964, 4, 58) : TripleFormatter2.joinInts(2968, 9, 105);
    }

    @Override
    public void sendText(String text) {
        // Off the worker thread, the text is handed over as task state 2. On the worker thread, it
        // goes to listener if there is one.
        if (worker != null && Thread.currentThread() != worker) {
            CallbackTask task = pendingAction;
            task.state = 2;
            task.text = text;
            waitForResult();
            return;
        }
        AttributeSinkBase sink = listener;
        if (sink != null) {
            sink.sendText(text);
        }
    }

    @Override
    public void startCapture() {
        super.startCapture();
        // A new capture also resets the TLS stage.
        connectStage = 0;
    }

    /** Creates the TLS helper on first use; false once the session is disposed. */
    public boolean ensureSecureConnection() throws SessionException {
        // A disposed session returns false, and callers then skip their change without an error. A
        // construction failure of any kind, including an Error, throws code 13001.
        if (disposed) {
            return false;
        }
        if (secureConnection == null) {
            Object monitor = lock;
            DefaultSslConnection created = null;
            try {
                created = new DefaultSslConnection(this, monitor, this);
            } catch (Throwable ignored) {
            }
            secureConnection = created;
            if (created == null) {
                throw new SessionException(13001, TripleFormatter2.joinInts(1903, 34, 125));
            }
        }
        return true;
    }

    public boolean isConnected() {
        return state == 2;
    }

    public int getLocalPort() {
        int value;
        synchronized (lock) {
            // While connected, a non-zero bound port from SOCKS5 wins; otherwise the transport's
            // local port is used.
            if (state != 2 || (value = localPort) == 0) {
                value = connection.getLocalPort();
            }
        }
        return value;
    }

    public void setReceiveBufferSize(int size) throws SessionException {
        synchronized (lock) {
            connection.setReceiveBufferSize(size);
        }
    }

    public int getTimeoutSeconds() {
        return timeoutSeconds;
    }

    public String getLocalHost() {
        String value;
        synchronized (lock) {
            // While connected, a non-empty bound address from SOCKS5 wins; otherwise the
            // transport's local host is used.
            value = state == 2 && localHost.length() > 0 ? localHost : connection.getLocalHost();
        }
        return value;
    }

    public void setLocalHost(String address) throws SessionException {
        synchronized (lock) {
            int current = state;
            // Refused with code 107 while connecting or connected. The field keeps the raw value,
            // and the transport gets it through Base64Codec.trimToEmpty.
            if (current != 0 && current != 3) {
                throw new SessionException(107, TripleFormatter2.joinInts(2297, 70, 50));
            }
            localHost = address;
            connection.setLocalHost(Base64Codec.trimToEmpty(address));
        }
    }

    public int getReceiveBufferSize() {
        return connection.receiveBufferSize;
    }

    public void notifyStatus(int code, String message) {
        ProtocolListener sink = eventSink;
        if (sink != null) {
            ((ProtocolSession) sink).onStatus(code, message);
        }
    }

    public void setSendBufferSize(int size) throws SessionException {
        synchronized (lock) {
            connection.setSendBufferSize(size);
        }
    }

    public void setReuseAddress(boolean enabled) throws SessionException {
        synchronized (lock) {
            connection.setReuseAddress(enabled);
        }
    }

    public boolean isReuseAddress() {
        return connection.reuseAddress;
    }

    public void setConnected(boolean connect) throws SessionException {
        synchronized (lock) {
            // Waits when a timeout is configured, and starts a timed capture only if none is
            // running. Connecting while connecting throws 1105, and while connected throws 104.
            // Without a capture, the TLS stage is reset directly, since startCapture would
            // otherwise do it.
            boolean wait = repeatCount > 0 || (connect && timeoutSeconds > 0);
            boolean timed = wait && startTime == 0L;
            if (connect) {
                int current = state;
                if (current == 1) {
                    throw new SessionException(1105, TripleFormatter2.joinInts(2579, 81, 58));
                }
                if (current == 2) {
                    throw new SessionException(104, TripleFormatter2.joinInts(2660, 80, 13));
                }
                if (timed) {
                    startCapture();
                } else {
                    connectStage = 0;
                }
            }
            try {
                connectOrDisconnect(connect, wait);
            } finally {
                if (timed) {
                    startTime = 0L;
                    if (capturing) {
                        popOwnerThread();
                    }
                }
            }
        }
    }

    public int getProtocolFlags() {
        // Reports the helper's flags on the helper path, or 4032 before the helper exists.
        if (!isEnabled()) {
            SslConnection tls = secureConnection;
            return tls != null ? tls.protocolFlags : 4032;
        }
        return protocolFlags;
    }

    public void setOutputDelimiter(byte[] delimiter) {
        synchronized (lock) {
            // A copy is stored. The transport gets it now only when connected; otherwise
            // startTransfer installs it.
            byte[] copy = outputBuffer = Base64Codec.copyOf(delimiter);
            if (state == 2) {
                connection.setDelimiter(copy);
            }
        }
    }

    public String getProtocols() {
        // Example: protocols {"TLSv1.2", "TLSv1.3"} give "TLSv1.2; TLSv1.3". Without a helper, "*"
        // is reported.
        if (!isEnabled()) {
            SslConnection tls = secureConnection;
            if (tls != null) {
                StringBuffer buffer = new StringBuffer();
                for (int i = 0; i < tls.protocols.length; i++) {
                    buffer.append(tls.protocols[i]);
                    if (i < tls.protocols.length - 1) {
                        buffer.append("; ");
                    }
                }
                return buffer.toString();
            }
            return "*";
        }
        return allowedHostsPattern;
    }

    @Override
    public void onCertCheck(byte[] principals, String cType, String cCiphers, String cAlgos, boolean[] verification) {
        // Off the worker thread, the check is handed over as task state 3 with all its arguments,
        // and the verdict comes back through the same array.
        if (worker != null && Thread.currentThread() != worker) {
            CallbackTask task = pendingAction;
            task.state = 3;
            task.principals = principals;
            task.certType = cType;
            task.cipher = cCiphers;
            task.text = cAlgos;
            task.verdict = verification;
            waitForResult();
            return;
        }
        // verification[0] is both input and output. It arrives with the earlier verdict, and no
        // rule in this method turns true into false.
        PeerIdentity trusted = trustedCert;
        PeerIdentity peer = new PeerIdentity(principals);
        // acceptAllCerts accepts outright. Otherwise a trusted fingerprint equal to
        // ANY_CERTIFICATE accepts any peer, and any other non-empty fingerprint must match the
        // peer's.
        if (acceptAllCerts) {
            verification[0] = true;
        } else if (trusted != null) {
            byte[] expected = trusted.getFingerprint();
            if (!verification[0] && expected.length > 0) {
                if (Base64Codec.sameBytes(expected, ProviderNames.ANY_CERTIFICATE)) {
                    verification[0] = true;
                } else {
                    verification[0] = Base64Codec.matches(expected, peer.getFingerprint());
                }
            }
        }
        // The secondary fingerprint gets the same treatment while the certificate is still not
        // accepted.
        if (!verification[0]) {
            PeerIdentity secondary = secondaryTrustedCert;
            if (secondary != null) {
                byte[] expected = secondary.getFingerprint();
                if (expected.length > 0) {
                    if (Base64Codec.sameBytes(expected, ProviderNames.ANY_CERTIFICATE)) {
                        verification[0] = true;
                    } else {
                        verification[0] = Base64Codec.matches(expected, peer.getFingerprint());
                    }
                }
            }
        }
        // The peer is remembered for channel bindings. The listener sees the verdict last and may
        // change it.
        peerCert = peer;
        AttributeSinkBase sink = listener;
        if (sink != null) {
            sink.onCertCheck(principals, cType, cCiphers, cAlgos, verification);
        }
    }

    public boolean isPreferIpv6() {
        return connection.preferIpv6;
    }

    public void onHandshakeDone(SessionException error) {
        // Off the worker thread, the result is handed over as task state 8.
        if (worker != null && Thread.currentThread() != worker) {
            CallbackTask task = pendingAction;
            task.state = 8;
            task.error = error;
            task.token = null;
            task.result = null;
            waitForResult();
            return;
        }
        // On success an event is fired, the handler's token is kept for the next handshake, and
        // reads resume. On failure the error is stored and reported, and the connection is closed
        // without waiting.
        if (error == null) {
            fireEvent(TripleFormatter2.joinInts(4418, 23, 112), pendingError);
            ConnectionParams handler = connection.handler;
            if (handler != null) {
                TokenRecord token = handler.token;
                if (token != null) {
                    token.equals(lastCredentials);
                }
                lastCredentials = token;
            }
            connection.applyPause(false);
        } else {
            setError(error);
            fireEvent(TripleFormatter2.joinInts(4441, 22, 36), pendingError);
            try {
                connectOrDisconnect(false, false);
            } catch (SessionException ignored) {
            }
        }
        // setErrorState runs only when connected or failing, so a successful handshake during
        // connecting leaves the state change to startTransfer. connectStage 3 ends the wait in
        // startSsl.
        if (state == 2 || error != null) {
            setErrorState(error);
        }
        connectStage = 3;
    }

    /**
     * Applied to the transport at once. Handshakes override the transport's chunk size, and
     * startTransfer restores this value.
     */
    public void setBufferSize(int size) {
        synchronized (lock) {
            bufferSize = size;
            connection.setReadChunkSize(size);
        }
    }

    /**
     * Pushed to the transport only while connected; before that, startTransfer applies it.
     */
    public void setAutoRead(boolean enabled) {
        synchronized (lock) {
            autoRead = enabled;
            if (state == 2) {
                connection.setReadReady(enabled);
            }
        }
    }

    /**
     * On the helper path the list goes to the helper, created if needed. Otherwise it replaces the
     * list that startSsl validates.
     */
    public void setProtocols(String protocols) throws SessionException {
        if (!isEnabled()) {
            if (ensureSecureConnection()) {
                secureConnection.setProtocols(protocols);
            }
        } else {
            allowedHostsPattern = protocols;
        }
    }

    /** Handles the SOCKS5 method, login, request and bound-address replies. */
    public final void handleSocks5Reply(byte[] reply) throws SessionException {
        // Steps are 1 method choice, 2 login result, 3 head of a request reply, and 4 the rest of
        // a reply, holding the bound address and port.
        int currentStep = step;
        int offset = 0;
        if (currentStep == 1) {
            byte method = reply[1];
            // Method 2 asks for a user name and password, sent as {1, length, name, length,
            // password}. Example: user "ab" and password "xyz" give {1, 2, 'a', 'b', 3, 'x', 'y',
            // 'z'}. Method 0 needs no login, and -1 (0xFF) means no method was acceptable.
            if (method == 2) {
                step = 2;
                byte[] user = Base64Codec.getDefaultBytes(proxySettings.user);
                byte[] password = proxySettings.password.getBytes();
                byte[] request = new byte[user.length + 3 + password.length];
                request[0] = 1;
                request[1] = (byte) user.length;
                System.arraycopy(user, 0, request, 2, user.length);
                request[user.length + 2] = (byte) password.length;
                System.arraycopy(password, 0, request, user.length + 3, password.length);
                sendBytes(request);
            } else if (method == 0) {
                step = 3;
                sendSocksConnect();
            } else if (method == -1) {
                step = 0;
                throw new SessionException(118, TripleFormatter2.joinInts(3884, 61, 12));
            } else {
                throw new SessionException(118, TripleFormatter2.joinInts(3945, 61, 86));
            }
        } else if (currentStep == 2) {
            // Any non-zero status in the login reply fails with code 118 naming the user.
            if (reply[1] != 0) {
                throw new SessionException(118, TripleFormatter2.joinInts(4006, 21, 42) + proxySettings.user
                        + TripleFormatter2.joinInts(4027, 14, 62));
            }
            step = 3;
            sendSocksConnect();
        } else if (currentStep == 3) {
            // Codes 1 to 8 have texts in socksErrorMessages. Any other value, including bytes
            // above 127, which read as negative, gets a generic text.
            if (reply[1] != 0) {
                String reason;
                try {
                    reason = (int) reply[1] + ": " + socksErrorMessages[reply[1]];
                } catch (ArrayIndexOutOfBoundsException e) {
                    reason = (int) reply[1] + TripleFormatter2.joinInts(4041, 12, 58);
                }
                throw new SessionException(118, TripleFormatter2.joinInts(4053, 15, 55) + reason + ".");
            }
            // Bytes left to read after the five already seen: IPv4 has three octets plus two port
            // bytes, so 5; a name has its length in first, so first + 2; IPv6 has fifteen more
            // bytes plus the port, so 17.
            byte addressType = reply[3];
            byte first = reply[4];
            String prefix;
            byte remaining;
            if (addressType == 1) {
                prefix = MdMath.appendInt(new StringBuilder(), first & 0xff, ".");
                remaining = 5;
            } else if (addressType == 3) {
                remaining = (byte) (first + 2);
                prefix = "";
            } else if (addressType == 4) {
                prefix = Base64Codec.hexByte(first) + ":";
                remaining = 17;
            } else {
                throw new SessionException(118, TripleFormatter2.joinInts(3852, 16, 72) + Base64Codec.toHex(lineBuffer) + ".");
            }
            // The address prefix is kept only in bind mode. Otherwise pendingAddress stays null
            // and step 4 starts the transfer.
            if (resolveRemote) {
                pendingAddress = prefix;
            }
            step = 4;
            connection.setReadChunkSize(remaining);
        } else if (currentStep == 4) {
            String address = pendingAddress;
            if (address == null) {
                startTransfer();
            } else {
                int high;
                byte low;
                try {
                    // A trailing dot marks IPv4: the last three octets are appended and the port
                    // follows at offset 3. An empty prefix marks a name that fills all but the
                    // last two bytes. Otherwise IPv6 bytes are appended in hexadecimal, separated
                    // by colons, and the port starts at offset 15.
                    if (address.endsWith(".")) {
                        pendingAddress = pendingAddress + (reply[0] & 0xff) + "." + (reply[1] & 0xff) + "." + (reply[2] & 0xff);
                        offset = 3;
                    } else if (pendingAddress.length() == 0) {
                        offset = reply.length - 2;
                        pendingAddress = Base64Codec.asciiString(reply, 0, offset);
                    } else {
                        for (; offset < 15; offset++) {
                            pendingAddress = pendingAddress + Base64Codec.hexByte(reply[offset]);
                            if (offset < 14) {
                                pendingAddress = pendingAddress + ":";
                            }
                        }
                    }
                    high = (reply[offset] & 0xff) << 8;
                    low = reply[offset + 1];
                } catch (Exception e) {
                    throw new SessionException(118, TripleFormatter2.joinInts(3868, 16, 124) + Base64Codec.toHex(lineBuffer) + ".");
                }
                // The port is big-endian; for example, bytes 31 and 144 give 8080.
                int boundPort = low & 0xff | high;
                // The first bind reply gives the address the proxy listens on and returns to step
                // 3 for the second reply. The second gives the peer that connected, and the
                // transfer starts.
                if (localHost.length() == 0) {
                    localHost = pendingAddress;
                    localPort = boundPort;
                    step = 3;
                } else {
                    host = pendingAddress;
                    port = boundPort;
                    startTransfer();
                }
                pendingAddress = null;
            }
        }
    }

    public void setHeaderMode(boolean enabled) {
        synchronized (lock) {
            // Changing the mode while connected takes effect on the transport at once. Turning it
            // on with reuseAllowed also stops automatic reads.
            headerMode = enabled;
            if (enabled && reuseAllowed) {
                setAutoRead(false);
            }
            if (state == 2) {
                connection.setLineModeEnabled(enabled);
            }
        }
    }

    /** Reads the HTTP proxy's reply to CONNECT; a 2xx status starts the transfer. */
    public final void handleHttpReply(byte[] data, boolean complete) throws SessionException {
        // lineBuffer is null until the status line is complete, and the pieces of that line
        // collect in headerBuffer.
        int length = data.length;
        byte[] statusLine = lineBuffer;
        if (statusLine == null) {
            if (complete) {
                headerBuffer.appendRange(data, 0, data.length);
                ByteArrayBuilder headers = headerBuffer;
                int end = headers.count;
                // A trailing CR (13) is cut from the stored status line and from the bytes passed
                // to onRawData.
                if (headers.byteAt(end - 1) == 13) {
                    end--;
                    length--;
                }
                lineBuffer = headerBuffer.copyRange(0, end);
            } else {
                ByteArrayBuilder headers = headerBuffer;
                if (headers.count == 0) {
                    headers.set(data);
                } else {
                    headers.append(data);
                }
            }
        } else if (complete && (data.length == 0 || data[0] == 13)) {
            // statusLine[9] is the first status digit in a line such as "HTTP/1.1 200 ...": 50 is
            // '2' and 52 is '4'. Any other status class fails here as well.
            try {
                byte digit = statusLine[9];
                if (digit == 50) {
                    startTransfer();
                } else {
                    throw new SessionException(118, TripleFormatter2.joinInts(2932, 16, 80) + Base64Codec.toText(lineBuffer, encoding) + ".");
                }
            } catch (IndexOutOfBoundsException e) {
                throw new SessionException(118, TripleFormatter2.joinInts(2948, 16, 117) + Base64Codec.toText(lineBuffer, encoding) + ".");
            }
        }
        // onRawData sees the data minus any trimmed CR.
        if (length == data.length) {
            onRawData(data);
        } else {
            onRawData(Base64Codec.slice(data, 0, length));
        }
    }

    public boolean usesProxy() {
        return isProxyActive();
    }

    public boolean isSecureRequired() {
        return secureRequired;
    }

    public int getMinKeyBits() {
        SslConnection tls = secureConnection;
        return tls != null ? tls.minKeyBits : 0;
    }

    public void setPort(int port) throws SessionException {
        synchronized (lock) {
            int current = state;
            // Refused with code 100 while connecting or connected.
            if (current != 0 && current != 3) {
                throw new SessionException(100, TripleFormatter2.joinInts(2508, 71, 106));
            }
            this.port = port;
        }
    }

    public void setLocalPort(int port) throws SessionException {
        synchronized (lock) {
            int current = state;
            if (current != 0 && current != 3) {
                throw new SessionException(106, TripleFormatter2.joinInts(2367, 70, 31));
            }
            // Refused with code 106 while connecting or connected. Only the transport's value
            // changes, and localPort keeps any SOCKS5 bound port.
            connection.setLocalPort(port);
        }
    }

    public void setRequestedAuth(String name) throws SessionException {
        synchronized (lock) {
            // null is stored as "", and only a non-empty name reaches the helper. A changed
            // provider resets the helper's context and cache and reloads it.
            requestedAuth = name == null ? "" : name;
            if (name != null && name.length() > 0 && ensureSecureConnection()) {
                SslConnection tls = secureConnection;
                String previous = tls.provider;
                if (!(tls.provider = Base64Codec.trimToEmpty(name)).equals(previous)) {
                    tls.resetContext();
                    tls.clearCache();
                    tls.reload();
                }
            }
        }
    }

    public void setHost(String host) throws SessionException {
        synchronized (lock) {
            int current = state;
            if (current != 0 && current != 3) {
                // Refused with code 101 while connecting or connected; the stored host goes
                // through Base64Codec.trimToEmpty.
                throw new SessionException(101, TripleFormatter2.joinInts(2437, 71, 39));
            }
            this.host = Base64Codec.trimToEmpty(host);
        }
    }

    public void setDirect(boolean directMode) {
        this.directMode = directMode;
    }

    public void setSniffEnabled(boolean sniffEnabled) {
        this.sniffEnabled = sniffEnabled;
    }

    public String getProvider() {
        // On the handler path the default name is reported. On the helper path it is the helper's
        // provider, or the requested one before the helper exists.
        if (isEnabled()) {
            return ProviderNames.DEFAULT;
        }
        SslConnection tls = secureConnection;
        return tls != null ? tls.provider : requestedAuth;
    }

    public void setSecureRequired(boolean secureRequired) {
        this.secureRequired = secureRequired;
    }

    /** Moves to connected (no error) or idle (error) and reports it. */
    public void setErrorState(SessionException error) {
        // Off the worker thread, the change is handed over as task state 4.
        if (worker != null && Thread.currentThread() != worker) {
            CallbackTask task = pendingAction;
            task.state = 4;
            task.error = error;
            waitForResult();
            return;
        }
        // A null error gives state 2 with locked true; any error gives state 0 with locked false.
        // The owner hears the code and message, and on success through a proxy its onStart also
        // runs.
        int newState = error == null ? 2 : 0;
        state = newState;
        ConnectionSettings settings = proxySettings;
        if (settings != null) {
            settings.locked = newState == 2;
        }
        if (error != null) {
            notifyStatus(error.code, error.getMessage());
        } else {
            notifyStatus(0, "OK");
            if (isProxyActive()) {
                ProtocolListener sink = eventSink;
                if (sink != null) {
                    ((ProtocolSession) sink).onStart();
                }
            }
        }
    }

    public void sendBytes(byte[] bytes) {
        connection.send(bytes);
    }

    public void onSocketSwitched(SessionException error, Object socket, Object replacement) {
        // The TLS session is captured before close handling, so that startSsl can resume it when
        // forceTls is set.
        if (!isEnabled()) {
            SslConnection tls = secureConnection;
            if (tls != null) {
                cachedSession = tls.getSessionState();
                SSLSocket secured = secureConnection.sslSocket;
                sslSession = secured == null ? null : secured.getSession();
            }
        }
        synchronized (lock) {
            onSocketClosed(error, socket, replacement);
        }
    }

    public int getSoLingerTime() {
        return connection.soLingerTime;
    }

    public void setInputBytes(byte[] bytes, int offset, int length) throws SessionException {
        synchronized (lock) {
            int current = state;
            if (current != 0 && current != 3) {
                throw new SessionException(211, TripleFormatter2.joinInts(2252, 45, 40));
            }
            // A copy of the given range is stored, and null resets to empty. Refused with code 211
            // while connecting or connected.
            if (bytes == null) {
                extraData = ClientSession.EMPTY_BYTES;
            } else {
                System.arraycopy(bytes, offset, extraData = new byte[length], 0, length);
            }
        }
    }

    public void popOwnerThread() {
        // threadStack works last-in, first-out: the most recent entry becomes worker again. With
        // an empty stack no worker remains, and queued tasks run on the current thread.
        if (threadStack.size() > 0) {
            Vector stack = threadStack;
            worker = (Thread) stack.elementAt(stack.size() - 1);
            Vector remaining = threadStack;
            remaining.removeElementAt(remaining.size() - 1);
        } else {
            worker = null;
        }
        if (worker == null) {
            pendingAction.dispatch();
        }
    }

    /** Incoming data: delivered when connected, otherwise fed to the proxy handshake. */
    public void onDataReceived(byte[] data, boolean complete) {
        // After an error, all incoming data is dropped.
        if (pendingError != null) {
            return;
        }
        if (state == 2) {
            // readText is waiting. Data collects until the piece is complete or lineLimit bytes
            // are buffered, is decoded with receiveCharset or the buffer's default, and reading
            // stops until the next readText.
            if (receivedText == null) {
                ByteArrayBuilder buffer = inputBuffer;
                // With limitEnabled, only outputLimit bytes of each array count.
                int count = limitEnabled ? outputLimit : data.length;
                if (buffer.count == 0) {
                    buffer.setRange(data, 0, count);
                } else {
                    buffer.appendRange(data, 0, count);
                }
                if (complete || (lineLimit > 0 && inputBuffer.count >= lineLimit)) {
                    if (receiveCharset == null) {
                        receivedText = inputBuffer.toString();
                    } else {
                        byte[] bytes = inputBuffer.toByteArray();
                        receivedText = Base64Codec.decodeString(bytes, 0, bytes.length, receiveCharset);
                    }
                    inputBuffer.clear();
                    setAutoRead(false);
                }
            } else {
                // With no readText waiting, the data goes to logStream. A write failure is stored,
                // not thrown.
                try {
                    OutputStream out = logStream;
                    if (out != null) {
                        out.write(data, 0, limitEnabled ? outputLimit : data.length);
                    }
                } catch (Exception e) {
                    setError(e);
                }
            }
            // Framed delivery. Data joins overflowBuffer, and whole frames of bufferThreshold
            // bytes go to routeToBuffer; the loop returns once less than a frame remains. Example:
            // threshold 4 with 10 buffered bytes sends two frames and keeps 2. The routeToBuffer
            // call after the loop is reached only when bufferThreshold is 0.
            if (bufferThreshold > 0) {
                int count = limitEnabled ? outputLimit : data.length;
                if (data != null && count > 0) {
                    overflowBuffer.appendRange(data, 0, count);
                }
                while (true) {
                    ByteArrayBuilder pending = overflowBuffer;
                    int available = pending.count;
                    int frameSize = bufferThreshold;
                    if (available < frameSize || available <= 0) {
                        return;
                    }
                    if (frameSize > 0) {
                        byte[] frame = pending.copyRange(0, frameSize);
                        overflowBuffer = overflowBuffer.deleteRange(0, bufferThreshold);
                        if (limitEnabled) {
                            // When limitEnabled is set, outputLimit follows each frame's length.
                            outputLimit = frame.length;
                        }
                        routeToBuffer(frame, false);
                        continue;
                    }
                    byte[] frame = pending.toByteArray();
                    overflowBuffer.clear();
                    if (limitEnabled) {
                        outputLimit = frame.length;
                    }
                    routeToBuffer(frame, complete);
                }
            }
            routeToBuffer(data, complete);
            return;
        }
        try {
            ConnectionSettings settings = proxySettings;
            if (settings != null) {
                int type = settings.proxyType;
                if (type != 0 && settings.enabled) {
                    // During a handshake, every proxy type except 1 passes the raw bytes to
                    // onRawData here. The type 1 handler does it itself after trimming.
                    if (type != 1) {
                        onRawData(data);
                    }
                    int proxyType = proxySettings.proxyType;
                    if (proxyType == 1) {
                        handleHttpReply(data, complete);
                        return;
                    }
                    // Types 2 and 10, SOCKS4 and SOCKS4a, share one reply format.
                    if (proxyType == 2 || proxyType == 10) {
                        handleSocks4Reply(data);
                        return;
                    }
                    if (proxyType == 3) {
                        handleSocks5Reply(data);
                        return;
                    }
                    if (proxyType == 4 || proxyType == 5) {
                        handleResponse(data, complete);
                        return;
                    }
                    if (proxyType == 8) {
                        handleStateData(data, complete);
                    }
                    return;
                }
            }
            // Wait until the connection is established, then deliver again.
            Socket current = connection.socket;
            // Without an active proxy, data that arrives before connecting finishes waits in 100
            // ms steps and is delivered again once state is 2. It is dropped if the socket changes
            // or the session starts closing.
            do {
                if (current != connection.socket || state == 3) {
                    return;
                }
                AppHelpers.waitQuietly(lock, 100);
            } while (state != 2);
            onDataReceived(data, complete);
        } catch (SessionException e) {
            // A handshake failure is stored. The state goes to idle only when a caller is waiting
            // for the change (closeMode 1), and the transport is stopped.
            setError(e);
            if (closeMode == 1) {
                state = 0;
            }
            try {
                connection.setActive(false, false);
            } catch (SessionException ignored) {
            }
        }
    }

    public void setProtocolFlags(int flags) throws SessionException {
        // Both 0x3000 bits set options bit 2; otherwise that bit is cleared. Example: 16320
        // (0x3FC0) sets it, while the default 4032 (0xFC0) clears it.
        if ((flags & 0x3000) == 12288) {
            options |= 2;
        } else {
            options &= ~2;
        }
        if (!isEnabled()) {
            if (ensureSecureConnection()) {
                secureConnection.protocolFlags = flags;
            }
        } else {
            protocolFlags = flags;
        }
    }

    /** Reads text until the line limit is reached or the data is complete. */
    public String readText(int limit, String charset) throws SessionException {
        // Requires state 2, or throws code 1117. Clearing receivedText makes onDataReceived
        // collect data, and the loop schedules work until text arrives or the connection drops,
        // then throws the stored error or code 32000. The limit and charset are reset only on
        // success.
        if (state != 2) {
            throw new SessionException(1117, TripleFormatter2.joinInts(2151, 38, 4));
        }
        lineLimit = limit;
        receiveCharset = charset;
        receivedText = null;
        inputBuffer.clear();
        inputBuffer.charset = context.getCharset();
        setAutoRead(true);
        String text;
        while (true) {
            text = receivedText;
            if (text != null) {
                break;
            }
            if (!isConnected()) {
                SessionException error = pendingError;
                throw error == null ? new SessionException(32000, TripleFormatter2.joinInts(2189, 18, 121)) : error;
            }
            scheduleNext();
        }
        lineLimit = 0;
        receiveCharset = null;
        return text;
    }

    public boolean isConnectedNow() {
        // On the handler path, stage 3 is enough. The helper path also needs the helper's
        // SSLSocket.
        if (isEnabled()) {
            return connectStage == 3;
        }
        if (connectStage == 3) {
            SslConnection tls = secureConnection;
            if (tls != null && tls.sslSocket != null) {
                return true;
            }
        }
        return false;
    }

    /** Called once the transport is up; starts the proxy handshake when a proxy is in use. */
    public void onConnected(SessionException error) {
        // A failed connect fires the event and ends in the error state.
        if (error != null) {
            fireEvent(TripleFormatter2.joinInts(4068, 25, 59), error);
            setError(error);
            setErrorState(error);
            return;
        }
        // The log file is reopened in append mode for each connection, and a failure to open it
        // throws code 303.
        resetState();
        closeFile();
        if (logFile.length() > 0) {
            try {
                logOutput = new FileOutputStream(logFile, true);
            } catch (IOException e) {
                throw new SessionException(303, TripleFormatter2.joinIntsAlt(401, 45, 95));
            }
        }
        ByteArrayBuilder log = logBuffer;
        if (log != null) {
            log.clear();
        }
        try {
            ConnectionSettings settings = proxySettings;
            // The line mode and delimiter are saved so the handler that ends the handshake can
            // restore them.
            if (settings != null && settings.proxyType != 0 && settings.enabled) {
                TcpSession transport = connection;
                savedKeepAlive = transport.lineMode;
                savedBuffer = transport.delimiter;
                transport.setLineModeEnabled(false);
                int type = proxySettings.proxyType;
                // Type 1 reads LF-delimited lines with the status line reset. Types 2 and 10 read
                // raw 8-byte replies. Type 3 sends the greeting {5, 2, 0, 2}, offering methods 0
                // and 2, and reads a 2-byte answer. Types 4, 5 and 8 read lines with the
                // transport's current delimiter.
                if (type == 1) {
                    connection.setDelimiter(ClientSession.LF_BYTES);
                    headerBuffer.clear();
                    lineBuffer = null;
                    sendHttpProxyRequest();
                } else if (type == 2) {
                    connection.setDelimiter(ClientSession.EMPTY_BYTES);
                    connection.setReadChunkSize(8);
                    sendSocks4Request();
                } else if (type == 3) {
                    step = 1;
                    connection.setDelimiter(ClientSession.EMPTY_BYTES);
                    connection.setReadChunkSize(2);
                    sendBytes(new byte[]{5, 2, 0, 2});
                } else if (type == 4 || type == 5) {
                    connection.setLineModeEnabled(true);
                    headerBuffer.clear();
                    lineBuffer = null;
                    sendNtlmConnect();
                } else if (type == 8) {
                    connection.setLineModeEnabled(true);
                    headerBuffer.clear();
                    lineBuffer = null;
                    headerBuilder.reset();
                    sendTunnelHeader();
                } else if (type == 10) {
                    connection.setDelimiter(ClientSession.EMPTY_BYTES);
                    connection.setReadChunkSize(8);
                    sendSocks4aRequest();
                }
            } else {
                // Without a proxy, the transfer starts directly.
                startTransfer();
            }
        } catch (SessionException e) {
            setError(e);
            if (closeMode == 1) {
                state = 0;
            }
            try {
                connection.setActive(false, false);
            } catch (SessionException ignored) {
            }
        }
    }

    public void onResult(int statusCode, String reasonPhrase) {
        ProtocolListener sink = eventSink;
        if (sink != null) {
            ((ProtocolSession) sink).onCode(statusCode, reasonPhrase);
        }
    }

    public boolean isSniffingEnabled() {
        return sniffEnabled;
    }

    /** SOCKS4 reply: code 90 means granted. */
    public final void handleSocks4Reply(byte[] reply) throws SessionException {
        // The second byte is the status, and 90 means granted. Codes 91 to 93 index
        // socks4ErrorMessages from 90; other values, including negative bytes, get a generic text,
        // and every refusal throws code 118.
        if (reply[1] == 90) {
            startTransfer();
            return;
        }
        String reason;
        try {
            reason = (int) reply[1] + ": " + socks4ErrorMessages[reply[1] - 90];
        } catch (ArrayIndexOutOfBoundsException e) {
            reason = (int) reply[1] + TripleFormatter2.joinInts(3823, 13, 108);
        }
        throw new SessionException(118, TripleFormatter2.joinInts(3836, 16, 110) + reason + ".");
    }
}

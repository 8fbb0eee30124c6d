/*
 * Runs one TCP connection for a TunnelSession owner: it stores socket options and addresses, dials
 * a host or adopts a socket it was given, and moves bytes both ways. Three inner threads share the
 * session fields under the inherited lock. InputThread dials, fills a ring buffer and cuts it into
 * lines, delimited records or fixed chunks for onDataReceived. WriteThread sends the output that
 * queueWrite copies into its buffers. ReadThread, started once a ConnectionParams handler is set,
 * passes raw bytes to that handler. Callers set host and port while idle, call setActive(true,
 * ...) to connect, send with send or writeFully, and close with setActive(false, ...) or
 * closeSocket.
 */
package app.format;

import java.io.IOException;
import java.io.InputStream;
import java.io.InterruptedIOException;
import java.io.OutputStream;
import java.lang.reflect.Array;
import java.net.ConnectException;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.Socket;
import java.net.SocketException;
import java.util.Hashtable;

import errors.TransportException;

import app.text.AppHelpers;

public class TcpSession extends ClientSession implements Marker2 {
    /**
     * Session state read by all three threads: 0 idle or closed, 1 connecting, 2 connected, 3
     * closing. The address and port setters accept changes only in 0 or 3, and most option setters
     * push the new value to the live socket only in 2.
     */
    public int state = 0;
    /**
     * Progress of the current write: 0 none, 1 after a non-blocking send, 3 a blocking writeFully
     * in progress, 2 that write waiting for the writer to drain a full buffer, 4 that write
     * cancelled by setActive.
     */
    public int writeState = 0;
    /**
     * Set to 1 by setActive when called with wait false. Connect and close results then go to
     * onConnectComplete rather than owner.reportError, and setActive returns without waiting.
     */
    public int asyncMode = 0;
    public TcpSession.InputThread inputThread = null;
    public TcpSession.WriteThread writeThread = null;
    public String host = "";
    public int remotePort = 0;
    public String localHost = "";
    public int localPort = 0;
    /**
     * Socket receive buffer size; resetBuffers also sizes the input ring from it, capped there at
     * 65536 bytes.
     */
    public int readBufferSize = 1048576;
    /**
     * Socket send buffer size and the length of each of the writer's three buffers, so it bounds
     * how many bytes one queueWrite call can take.
     */
    public int writeBufferSize = 262144;
    public boolean lineMode = false;
    /**
     * Byte sequence that ends a record in readLoop; an empty array turns delimiter splitting off.
     */
    public byte[] delimiter = EMPTY_BYTES;
    /**
     * Largest chunk delivered at once when no delimiter or line end is found; it is also the lower
     * bound of the ring buffer size.
     */
    public int readChunkSize = 2048;
    /**
     * When positive, a further cap on the chunk size; setChunkLimit keeps it no larger than
     * readChunkSize.
     */
    public int chunkLimit = 0;
    /**
     * While false, deliver waits on the lock with the record unconsumed, so received bytes stay in
     * the ring buffer; setReadReady(true) wakes it.
     */
    public boolean readReady = true;
    public boolean soLingerEnabled = true;
    public int lingerSeconds = 0;
    public boolean tcpNoDelay = false;
    public boolean keepAlive = false;
    public int timeoutSetting = 0;
    public int intervalSetting = 0;
    /**
     * Set by send when it is refused during a blocking write; writeFully then leaves
     * lastWriteCount at 0.
     */
    public boolean writeAborted = false;
    /**
     * Bytes written by the last writeFully; flushPending uses it to trim the pending buffer.
     */
    public int lastWriteCount = 0;
    /**
     * Milliseconds an idle input or write thread waits in awaitStart for a start request, and the
     * polling interval of ReadThread. With the default of 1, an idle thread ends almost at once
     * and setActive or attachWriter starts a new one.
     */
    public int timeoutMillis = 1;
    /**
     * Bytes written since windowStart; computeRate divides it by the elapsed time.
     */
    public long bytesWindow = 0L;
    /**
     * Write rate limit in bytes per second; zero or less turns rate limiting off.
     */
    public long maxBytesPerSecond = 0L;
    public long windowStart = 0L;
    /**
     * Time of the last socket write; computeRate resets the window after 60 seconds without one.
     */
    public long lastActivity = 0L;
    /**
     * With no local host or port set, makes connect bind to a local port chosen from 512 to 999.
     */
    public boolean useReservedPort = false;
    public ConnectionParams handler = null;
    public TcpSession.ReadThread readThread = null;
    /**
     * Bytes collected by receiveData while buffering is true, written out by flushPending.
     */
    public ByteArrayBuilder pendingBuffer = null;
    /**
     * True only while the non-blocking path of send is inside the handler's send call.
     */
    public boolean buffering = false;
    public boolean reuseAddress = false;
    public boolean preferIpv6 = false;
    /**
     * Properties kept from the last handler, so getAttributes can still return them after the
     * handler is released.
     */
    public Hashtable attributes = null;
    public TunnelSession owner;
    public Socket socket;

    /**
     * The socket may already be connected; setActive hands it to the input thread, whose connect
     * then skips dialing.
     */
    public TcpSession(TunnelSession tunnel, Socket socket, Object lock) {
        super(lock);
        this.owner = tunnel;
        this.socket = socket;
    }

    public static boolean usesProxy(TcpSession e) {
        return e.owner.isProxyEnabled();
    }

    /**
     * Called by WriteThread.maybeResume with the lock held, which the notifyAll in finishWrite
     * needs.
     */
    public static void triggerResume(TcpSession e) {
        e.finishWrite();
    }

    public static int getWriteBufferSize(TcpSession e) {
        return e.writeBufferSize;
    }

    public static Socket getSocket(TcpSession e) {
        return e.socket;
    }

    // Restarts the writer thread on the given socket with fresh triple buffers.
    public static void attachWriter(TcpSession e, Socket socket) {
        // The new socket is stored first so later attachSocket and closeConnection calls on the
        // writer see this socket.
        e.socket = socket;
        TcpSession.WriteThread current = e.writeThread;
        // A writer that is not idle is left to finish without reporting errors; a new one takes
        // over the socket.
        if (current != null && !TcpSession.WriteThread.isIdle(current)) {
            TcpSession.WriteThread stale = e.writeThread;
            stale.state = 5;
            stale.reportErrors = false;
            e.writeThread = null;
        }

        // The writer started here runs awaitStart, which moves it to state 2 once it sees the
        // state 1 set below together with an output stream.
        if (e.writeThread == null) {
            ConsoleSession console = e.owner;
            e.writeThread = e.new WriteThread(console != null && console.daemonThreads);
            e.writeThread.start();
        }

        // All buffer bookkeeping is reset, so pendingCount counts only bytes queued for this
        // socket.
        TcpSession.WriteThread writer = e.writeThread;
        writer.socket = socket;
        writer.state = 1;
        writer.lastCount = 0;
        int size = getWriteBufferSize(writer.getOuter());
        // Three buffers of the current write size: two take turns for appends and one holds the
        // copy being written.
        writer.buffers = (byte[][]) Array.newInstance(byte.class, 3, size);
        // Takes bufferIndex before it is reset to 0, so the active buffer can be buffers[1] while
        // the index says 0.
        writer.buffer = writer.buffers[writer.bufferIndex];
        writer.pendingCount = 0;
        writer.bufferIndex = 0;
        writer.resizeRequested = false;
        writer.blocked = false;
        writer.reportErrors = true;

        // When the output stream can't be obtained, outStream stays null and the writer's
        // awaitStart ends the thread with state 5 rather than activating it.
        try {
            writer.outStream = socket.getOutputStream();
        } catch (IOException ex) {
            writer.outStream = null;
            writer.getOuter().raiseError(new TransportException(ex));
        }
    }

    /**
     * Marks the session idle and passes the error on. The caller must hold the lock, since
     * notifyAll needs its monitor; connect calls this inside synchronized blocks.
     */
    public static void reportError(TcpSession e, TransportException error) {
        e.state = 0;
        if (e.asyncMode == 0) {
            e.owner.reportError(error);
            e.lock.notifyAll();
        } else {
            e.onConnectComplete(error);
        }
    }

    /**
     * Copies bytes into the writer's active buffer without blocking. The session must be connected
     * (state 2), and the caller must hold the lock for the notifyAll in finally. When the buffer
     * fills, append throws code 135 after taking what fit, yet the finally block still flushes the
     * owner's output, reports the bytes taken and wakes waiters.
     */
    public void queueWrite(byte[] b, int a, int d, int upver) throws TransportException {
        if (this.state != 2) {
            throw new TransportException(1117, StringPool.lookup(53, 38, 78));
        }

        // Passes 0 here for outgoing bytes; fillBuffers passes 1 for incoming ones.
        this.owner.notifyTransfer(0, b, a, d);

        try {
            TcpSession.WriteThread.append(this.writeThread, b, a, d);
        } finally {
            // lastCount is the number of bytes append took, which can be fewer than d when the
            // buffer filled.
            int cb = this.writeThread.lastCount;
            this.owner.flushOutput();
            // Mode 1 skips the sent callback, mode 2 passes a copy of the bytes taken, and other
            // modes pass an empty array.
            if (upver != 1) {
                byte[] old = EMPTY_BYTES;
                if (upver == 2) {
                    old = new byte[cb];
                    System.arraycopy(b, a, old, 0, cb);
                }

                this.onBytesSent(cb, old);
            }

            this.lock.notifyAll();
        }
    }

    /**
     * The stored size is applied again by configureSocket at the next connect and sizes the input
     * ring in resetBuffers.
     */
    public void setReadBufferSize(int size) throws TransportException {
        synchronized (this.lock) {
            this.readBufferSize = size;
            if (this.state == 2) {
                try {
                    ConsoleSession.socketOptions.setReceiveBufferSize(this.socket, size);
                } catch (SocketException ex) {
                    throw new TransportException(ex);
                }
            }
        }
    }

    /**
     * Detaches the ConnectionParams handler, keeping its properties, and writes out any pending
     * bytes with a blocking flush before the pending buffer is dropped. With closing set, the
     * session is first marked as closing.
     */
    public void releaseHandler(boolean closing) {
        synchronized (this.lock) {
            if (closing) {
                this.state = 3;
            }

            ConnectionParams current = this.handler;
            if (current != null) {
                this.attributes = current.properties;
                this.handler = null;
            }

            // The blocking flush may wait until the writer has taken every pending byte.
            this.flushPending(true);
            this.pendingBuffer = null;
            this.lock.notifyAll();
        }
    }

    public void onWritable() {
        throw null;
    }

    /**
     * Sizes of zero or less are ignored. The notifyAll wakes threads waiting on the lock so a
     * connected reader sees the new size.
     */
    public void setReadChunkSize(int size) {
        synchronized (this.lock) {
            if (size > 0) {
                this.readChunkSize = size;
                if (this.state == 2) {
                    this.lock.notifyAll();
                }
            }
        }
    }

    /**
     * Only allowed while idle or closing; during a connect or live connection code 101 is thrown.
     */
    public void setRemoteHost(String value) throws TransportException {
        synchronized (this.lock) {
            int current = this.state;
            if (current != 0 && current != 3) {
                String message = StringPool.lookup(307, 71, 81);
                throw new TransportException(101, message);
            }

            // Null becomes the empty string, which connect later rejects with code 102.
            this.host = value == null ? "" : value;
        }
    }

    public void setLinger(boolean enabled) throws TransportException {
        synchronized (this.lock) {
            this.soLingerEnabled = enabled;
            if (this.state == 2) {
                try {
                    // Enabled with zero seconds turns linger off; disabled sets linger to 0, which
                    // resets the connection on close.
                    if (enabled) {
                        int linger = this.lingerSeconds;
                        if (linger == 0) {
                            this.socket.setSoLinger(false, 0);
                        } else {
                            this.socket.setSoLinger(true, linger);
                        }
                    } else {
                        this.socket.setSoLinger(true, 0);
                    }
                } catch (IOException ex) {
                    throw new TransportException(700, StringPool.lookup(91, 14, 6) + ex.getMessage());
                }
            }
        }
    }

    /**
     * Reads the handler field once into a local, so the null check and the use see the same
     * object.
     */
    public Hashtable getAttributes() {
        ConnectionParams current = this.handler;
        if (current != null) {
            this.attributes = current.properties;
        }

        return this.attributes;
    }

    /**
     * State is set to 3 before the lock is taken. An input thread that has not ended is set to
     * state 4, so its readLoop returns at its next check and its run loop goes back to awaitStart.
     * The writer is asked to stop; it drains queued bytes first unless linger is disabled. Only
     * the session's socket reference is cleared; the threads keep their own.
     */
    public final void closeSocket() {
        this.state = 3;
        synchronized (this.lock) {
            TcpSession.InputThread input = this.inputThread;
            if (input != null && input.state != 5) {
                input.state = 4;
                input.getOuter().lock.notifyAll();
            }

            TcpSession.WriteThread writer = this.writeThread;
            if (writer != null) {
                TcpSession.WriteThread.requestStop(writer);
            }
        }

        this.socket = null;
    }

    /**
     * Like the other address setters, only accepted while idle or closing; otherwise code 106.
     */
    public void setLocalPort(int port) throws TransportException {
        synchronized (this.lock) {
            int current = this.state;
            if (current != 0 && current != 3) {
                String message = StringPool.lookup(237, 70, 13);
                throw new TransportException(106, message);
            }

            this.localPort = port;
        }
    }

    /**
     * Only accepted while idle or closing (code 107 otherwise); null is stored as the empty
     * string, which makes connect skip local binding unless a port is set.
     */
    public void setLocalHost(String value) throws TransportException {
        synchronized (this.lock) {
            int current = this.state;
            if (current != 0 && current != 3) {
                String message = StringPool.lookup(167, 70, 49);
                throw new TransportException(107, message);
            }

            this.localHost = value == null ? "" : value;
        }
    }

    /**
     * Stored for configureSocket and, when connected, applied to the live socket at once; a
     * SocketException is wrapped.
     */
    public void setKeepAlive(boolean enabled) throws TransportException {
        synchronized (this.lock) {
            this.keepAlive = enabled;
            if (this.state == 2) {
                try {
                    this.socket.setKeepAlive(enabled);
                } catch (SocketException ex) {
                    throw new TransportException(ex);
                }
            }
        }
    }

    /**
     * Returns the configured host unless connected, then the peer's numeric address, so a host
     * given by name reads back as an IP address while the link is up.
     */
    public String getRemoteHost() {
        String hostAddress;
        synchronized (this.lock) {
            if (this.state != 2) {
                return this.host;
            }

            hostAddress = this.socket.getInetAddress().getHostAddress();
        }

        return hostAddress;
    }

    /**
     * Configured local port unless connected, then the port the socket actually uses, which may
     * differ when the port was 0 or reserved.
     */
    public int getLocalPort() {
        int port;
        synchronized (this.lock) {
            if (this.state != 2) {
                return this.localPort;
            }

            port = this.socket.getLocalPort();
        }

        return port;
    }

    public void setTcpNoDelay(boolean tcpNoDelay) throws TransportException {
        synchronized (this.lock) {
            this.tcpNoDelay = tcpNoDelay;
            // TCP_NODELAY can only be changed before the connection is made.
            if (this.state == 2) {
                throw new TransportException(212, StringPool.lookup(127, 40, 123));
            }
        }
    }

    public void setTimeoutSetting(int value) throws TransportException {
        synchronized (this.lock) {
            this.timeoutSetting = value;
        }
    }

    /**
     * Turning readiness back on while connected wakes a reader blocked in deliver.
     */
    public void setReadReady(boolean ready) {
        synchronized (this.lock) {
            this.readReady = ready;
            if (this.state == 2 && ready) {
                this.lock.notifyAll();
            }
        }
    }

    /**
     * Clears readThread before calling setInputPaused(false), since that call refuses to resume
     * while a running reader is still recorded. When called from ReadThread.run the reader has
     * always stopped, so the owner is also told to shut the socket down.
     */
    public void cleanupReader() {
        TcpSession.ReadThread reader = this.readThread;
        if (reader != null) {
            boolean stopped = reader.stopped;
            this.readThread = null;
            if (stopped) {
                synchronized (this.lock) {
                    this.owner.beginShutdown();
                    this.owner.shutdownSocket(null, this.socket, null);
                }
            }

            this.setInputPaused(false);
        }
    }

    public void onIdle() {
    }

    @Override
    public void onMessage(int code, String text) {
    }

    /**
     * The state 2 check limits the rescan request to a connected session with a live input thread.
     */
    public void setChunkLimit(int limit) {
        synchronized (this.lock) {
            int max = this.readChunkSize;
            // The limit is capped at readChunkSize; changing it makes the reader scan its buffered
            // data again.
            this.chunkLimit = limit > max ? max : limit;
            if (this.state == 2) {
                TcpSession.InputThread.setReadEnabled(this.inputThread, false);
                this.lock.notifyAll();
            }
        }
    }

    public void onFailure(TransportException error) {
        throw null;
    }

    public void onBytesSent(int count, byte[] data) {
        throw null;
    }

    /**
     * Both threads re-read the session socket and reattach their streams to it; a null or already
     * closed socket closes the session.
     */
    public void replaceSocket(Socket socket) {
        synchronized (this.lock) {
            this.socket = socket;
            if (this.inputThread != null) {
                TcpSession.InputThread.attachStream(this.inputThread);
            }

            if (this.writeThread != null) {
                TcpSession.WriteThread.attachSocket(this.writeThread);
            }

            if (socket == null || socket.isClosed()) {
                this.closeSocket();
            }
        }
    }

    /**
     * Each option is set on its own and its failure ignored, so one rejected option does not stop
     * the rest. With useDefaults, fixed values are applied: 65535-byte buffers, linger off, Nagle
     * on, keep-alive off and reads with no timeout. Otherwise the stored settings are used.
     */
    public void configureSocket(Socket socket, boolean useDefaults) {
        if (useDefaults) {
            try {
                ConsoleSession.socketOptions.setSendBufferSize(socket, 65535);
            } catch (SocketException ex) {
            }

            try {
                ConsoleSession.socketOptions.setReceiveBufferSize(socket, 65535);
            } catch (SocketException ex) {
            }

            try {
                socket.setSoLinger(false, 0);
            } catch (SocketException ex) {
            }

            try {
                socket.setTcpNoDelay(false);
            } catch (SocketException ex) {
            }

            try {
                socket.setKeepAlive(false);
            } catch (SocketException ex) {
            }

            try {
                socket.setSoTimeout(0);
            } catch (SocketException ex) {
            }
        } else {
            try {
                ConsoleSession.socketOptions.setSendBufferSize(socket, this.writeBufferSize);
            } catch (SocketException ex) {
            }

            try {
                ConsoleSession.socketOptions.setReceiveBufferSize(socket, this.readBufferSize);
            } catch (SocketException ex) {
            }

            // Same mapping as setLinger: linger on with 0 seconds means off, and linger disabled
            // means an immediate reset on close.
            if (this.soLingerEnabled) {
                int linger = this.lingerSeconds;
                try {
                    if (linger == 0) {
                        socket.setSoLinger(false, 0);
                    } else {
                        socket.setSoLinger(true, linger);
                    }
                } catch (SocketException ex) {
                }
            } else {
                try {
                    socket.setSoLinger(true, 0);
                } catch (SocketException ex) {
                }
            }

            // TCP_NODELAY and keep-alive are only ever switched on here, leaving the socket's own
            // defaults when the stored flags are false.
            boolean noDelay = this.tcpNoDelay;
            if (noDelay) {
                try {
                    socket.setTcpNoDelay(noDelay);
                } catch (SocketException ex) {
                }
            }

            if (this.keepAlive) {
                try {
                    socket.setKeepAlive(true);
                } catch (SocketException ex) {
                }
            }

            try {
                // A 100 ms read timeout keeps reads from blocking without end; the
                // InterruptedIOException that results is treated as no data.
                socket.setSoTimeout(100);
            } catch (SocketException ex) {
            }
        }
    }

    /**
     * Attaches a ConnectionParams handler and reattaches both threads' streams to the current
     * socket. With a non-null handler, a ReadThread is started once to pass socket bytes to it,
     * and the input thread is paused so the reader has the socket; cleanupReader resumes input
     * after the reader stops. The handler is then linked back to this session and either starts
     * its handshake in client mode or is set straight to stage 2.
     */
    public void setHandler(ConnectionParams params) {
        this.handler = params;
        synchronized (this.lock) {
            TcpSession.InputThread input = this.inputThread;
            if (input != null) {
                TcpSession.InputThread.attachStream(input);
            }

            TcpSession.WriteThread writer = this.writeThread;
            if (writer != null) {
                TcpSession.WriteThread.attachSocket(writer);
            }

            Socket current = this.socket;
            if (current == null || current.isClosed()) {
                this.closeSocket();
            }
        }

        if (params != null) {
            if (this.readThread == null) {
                ConsoleSession console = this.owner;
                this.readThread = new ReadThread(console != null && console.daemonThreads, this.socket, this);
                // The pause is requested before the reader starts, so the input thread is already
                // paused when the reader begins reading.
                this.setInputPaused(true);
                this.readThread.start();
            }

            ConnectionParams current = this.handler;
            current.transport = this;
            try {
                current.inbound = null;
                current.outbound = null;
                current.statusText = "";
                if (current.clientMode) {
                    current.startHandshake();
                } else {
                    current.stage = 2;
                }
            } catch (Exception ex) {
                current.handleError(ex);
                throw new TransportException(ex);
            }
        }
    }

    public void setActive(boolean connect, boolean wait) throws TransportException {
        int current = this.writeState;
        // A pending blocking write is marked as cancelled (state 4), and with wait set the call
        // waits until writeFully clears it.
        if (current == 3 || current == 2) {
            this.writeState = 4;
            while (this.writeState == 4 && wait) {
                try {
                    this.lock.wait();
                } catch (InterruptedException ex) {
                }
            }
        }

        // Fixed before connecting or closing, so connect and closeConnection pick the matching way
        // to report results.
        this.asyncMode = !wait ? 1 : 0;
        int previousState = this.state;
        if (connect) {
            this.state = 1;
            // Any earlier write state is cleared so the first finishWrite after connecting runs
            // onWritable.
            this.writeState = 0;
            TcpSession.InputThread input = this.inputThread;
            // An input thread that has died or is busy dialing is dropped and a new one started.
            if (input != null && !TcpSession.InputThread.isUsable(input)) {
                this.inputThread.state = 5;
                this.inputThread = null;
            }

            if (this.inputThread == null) {
                ConsoleSession console = this.owner;
                this.inputThread = new InputThread(console != null && console.daemonThreads);
                this.inputThread.start();
            }

            // An old writer is stopped without error reports; connect installs a new one through
            // attachWriter once the socket is up.
            TcpSession.WriteThread writer = this.writeThread;
            if (writer != null) {
                writer.reportErrors = false;
                TcpSession.WriteThread.requestStop(writer);
            }

            // The session socket, null unless one was handed in, goes to the input thread; a
            // non-null socket makes connect adopt it rather than dial.
            TcpSession.InputThread started = this.inputThread;
            started.socket = this.socket;
            started.state = 1;
            started.getOuter().lock.notifyAll();
        } else {
            // Closing an idle session does nothing and never waits.
            if (previousState == 0) {
                return;
            }

            this.closeSocket();
        }

        if (this.asyncMode == 0) {
            // In blocking mode, waits on owner I/O until a connect, or the close of a connected
            // session, finishes; a failure closes the socket.
            while (this.state == (connect ? 1 : 3) && (connect || previousState == 2)) {
                try {
                    this.owner.waitForIo();
                } catch (TransportException ex) {
                    this.closeSocket();
                    throw ex;
                }
            }
        }
    }

    /**
     * A null array is ignored rather than refused.
     */
    public void send(byte[] data) throws TransportException {
        if (data == null) {
            return;
        }

        this.send(data, 0, data.length);
    }

    /**
     * Sends bytes through the handler when one is set, otherwise straight to the writer. In send
     * mode 0 a full buffer surfaces as code 135 after the bytes that fit were queued; other modes
     * use writeFully, which waits for the writer to drain instead.
     */
    public void send(byte[] data, int offset, int length) throws TransportException {
        synchronized (this.lock) {
            int current = this.writeState;
            // Sending is refused while a blocking write is in progress or being cancelled.
            if (current == 3 || current == 2 || current == 4) {
                this.writeAborted = true;
                this.signalBlocked();
                throw new TransportException(135, StringPool.lookup(31, 22, 83));
            }

            if (data != null) {
                if (this.owner.sendMode == 0) {
                    try {
                        // Bytes already pending are flushed first so they go out before this data.
                        this.flushPending(false);
                        ConnectionParams params = this.handler;
                        if (params != null) {
                            try {
                                this.buffering = true;
                                params.send(data, offset, length, 1);
                            } finally {
                                this.buffering = false;
                            }
                        } else {
                            this.queueWrite(data, offset, length, 1);
                        }
                    } finally {
                        // After the first non-blocking send, writeState is left at 1 whether the
                        // send worked or failed.
                        this.writeState = 1;
                    }
                } else {
                    ConnectionParams params = this.handler;
                    if (params != null) {
                        params.send(data, offset, length, 1);
                    } else {
                        this.writeFully(data, offset, length, 1);
                    }
                }
            }
        }
    }

    /**
     * Writes all len bytes, waiting on owner I/O whenever the buffer is full. Example: with 4000
     * bytes of space and len 10000, the first append takes 4000 and throws 135; off moves on by
     * 4000, len becomes 6000 and writeState 2; once the writer drains, finishWrite sets state 3
     * and the retry takes the other 6000, leaving total 10000.
     */
    public void writeFully(byte[] buf, int off, int len, int mode) throws TransportException {
        this.lastWriteCount = 0;
        this.writeAborted = false;
        this.writeState = 3;
        int total = 0;
        try {
            while (true) {
                try {
                    int current = this.writeState;
                    if (current == 3) {
                        this.queueWrite(buf, off, len, mode);
                        total += this.writeThread.lastCount;
                        return;
                    }

                    if (current == 4) {
                        return;
                    }
                } catch (TransportException ex) {
                    // Only a full-buffer error (135) is retried; any other error is passed up.
                    if (ex.code != 135) {
                        throw ex;
                    }

                    int written = this.writeThread.lastCount;
                    off += written;
                    len -= written;
                    total += written;
                    this.writeState = 2;
                }

                // While writeState stays 2 the loop only waits again; a retry needs finishWrite to
                // set it back to 3.
                this.owner.waitForIo();
            }
        } finally {
            this.writeState = 0;
            if (!this.writeAborted) {
                // lastWriteCount is kept only when the write was not cancelled.
                this.lastWriteCount = total;
            }
        }
    }

    /**
     * Writes bytes handed to the session, buffered or blocking depending on the buffering flag.
     * Parameter a is the send mode passed on to queueWrite, which picks the sent callback;
     * whatever flushPending or writeFully leave in lastWriteCount, the method ends with it set to
     * r.
     */
    public void receiveData(byte[] buf, int off, int len, int a, int r) {
        // While a handler send is in progress, output is collected and flushed without blocking;
        // otherwise pending data is flushed first to keep byte order.
        if (this.buffering) {
            if (this.pendingBuffer == null) {
                this.pendingBuffer = new ByteArrayBuilder();
            }

            this.pendingBuffer.appendRange(buf, off, len);
            this.lastWriteCount = r;
            this.flushPending(false);
        } else {
            this.flushPending(true);
            this.writeFully(buf, off, len, a);
            this.lastWriteCount = r;
        }

        this.lastWriteCount = r;
    }

    public void onDataReceived(byte[] data, boolean delimited) {
        throw null;
    }

    /**
     * Configured local host unless connected, then the numeric address the socket is bound to.
     */
    public String getLocalHost() {
        String hostAddress;
        synchronized (this.lock) {
            if (this.state != 2) {
                return this.localHost;
            }

            hostAddress = this.socket.getLocalAddress().getHostAddress();
        }

        return hostAddress;
    }

    /**
     * Only accepted while idle or closing; otherwise code 100.
     */
    public void setRemotePort(int port) throws TransportException {
        synchronized (this.lock) {
            int current = this.state;
            if (current != 0 && current != 3) {
                String message = StringPool.lookup(378, 71, 118);
                throw new TransportException(100, message);
            }

            this.remotePort = port;
        }
    }

    public void setLineModeEnabled(boolean enabled) {
        synchronized (this.lock) {
            this.lineMode = enabled;
        }
    }

    public void signalBlocked() {
        throw null;
    }

    /**
     * When connected, the socket's send buffer is changed and the writer is told to rebuild its
     * buffers, which drain does once the pending bytes fit. When not connected, the next
     * attachWriter uses the new size.
     */
    public void setWriteBufferSize(int size) throws TransportException {
        synchronized (this.lock) {
            this.writeBufferSize = size;
            if (this.state == 2) {
                try {
                    ConsoleSession.socketOptions.setSendBufferSize(this.socket, size);
                    this.writeThread.resizeRequested = true;
                } catch (SocketException ex) {
                    throw new TransportException(ex);
                }
            }
        }
    }

    /**
     * Requires an input thread to exist. Pausing always goes through; resuming is refused while a
     * handler reader is still running.
     */
    public void setInputPaused(boolean paused) throws TransportException {
        if (!paused) {
            TcpSession.ReadThread reader = this.readThread;
            // Input is resumed only once the handler reader has stopped; while it is running,
            // input stays paused.
            if (reader != null && !reader.stopped) {
                return;
            }
        }

        this.inputThread.setPaused(paused);
    }

    public void setIntervalSetting(int value) throws TransportException {
        synchronized (this.lock) {
            this.intervalSetting = value;
        }
    }

    /**
     * Writes the pending buffer, blocking through writeFully or non-blocking through queueWrite.
     * Example of the non-blocking case: with 5000 bytes pending and room for 3000, queueWrite
     * takes 3000 and throws 135, the finally block removes those 3000, and 2000 stay pending for
     * the next call.
     */
    public void flushPending(boolean blocking) throws TransportException {
        ByteArrayBuilder pending = this.pendingBuffer;
        if (pending != null) {
            int size = pending.length;
            if (size > 0) {
                if (blocking) {
                    try {
                        this.writeFully(pending.data, 0, size, 1);
                    } finally {
                        // Only the bytes actually written are taken off the pending buffer; the
                        // rest stay for the next flush.
                        this.pendingBuffer.removeRange(0, this.lastWriteCount);
                        this.lastWriteCount = 0;
                    }
                } else {
                    try {
                        this.queueWrite(pending.data, 0, size, 1);
                    } finally {
                        this.pendingBuffer.removeRange(0, this.writeThread.lastCount);
                        this.lastWriteCount = 0;
                    }
                }
            }
        }
    }

    /**
     * The caller must hold the lock for notifyAll. A blocking write parked on a full buffer (state
     * 2) is set back to 3 so writeFully retries; otherwise onWritable signals that writing may go
     * on. connect calls this after connecting and triggerResume after the writer drains.
     */
    public final void finishWrite() {
        if (this.writeState == 2) {
            this.writeState = 3;
        } else {
            this.onWritable();
        }

        this.lock.notifyAll();
    }

    public void onConnectComplete(TransportException error) {
        throw null;
    }

    /**
     * Like setChunkLimit, clears readEnabled while connected so the reader scans its buffered
     * bytes again with the new delimiter.
     */
    public void setDelimiter(byte[] value) {
        synchronized (this.lock) {
            this.delimiter = ByteArrays.copy(value);
            if (this.state == 2) {
                TcpSession.InputThread.setReadEnabled(this.inputThread, false);
                this.lock.notifyAll();
            }
        }
    }

    /**
     * Used while a handler is attached: polls the socket every timeoutMillis, reads at most 16384
     * bytes whenever available() reports data, and hands them to the handler under the lock. Any
     * exception stops it, after which run calls cleanupReader. Its owner field is the session
     * given to the constructor, not the TunnelSession that TcpSession.this.owner refers to.
     */
    public class ReadThread extends Thread {
        public boolean stopped = false;
        public byte[] buffer = new byte[16384];
        public TcpSession owner = null;
        public volatile InputStream inStream;

        /**
         * If the stream can't be obtained, inStream stays null; the first readAvailable then fails
         * and stops the thread.
         */
        public ReadThread(boolean daemon, Socket socket, TcpSession handle) {
            this.setDaemon(daemon);
            this.owner = handle;

            try {
                this.inStream = socket.getInputStream();
            } catch (IOException ex) {
            }
        }

        /**
         * The read only happens when available() is nonzero, so it does not block while holding
         * the lock.
         */
        public final void readAvailable() {
            synchronized (TcpSession.this.lock) {
                if (!this.stopped) {
                    try {
                        if (this.inStream.available() != 0) {
                            InputStream stream = this.inStream;
                            byte[] chunk = this.buffer;
                            int count = stream.read(chunk, 0, chunk.length);
                            if (count > 0) {
                                TcpSession.this.handler.receive(this.buffer, 0, count);
                            }
                        }
                    } catch (Exception ex) {
                        this.stopped = true;
                    }
                }
            }
        }

        /**
         * Both clock reads happen back to back, so wt is about timeoutMillis; the wait releases
         * the lock and ends early on notifyAll.
         */
        public final void waitInterval() {
            synchronized (TcpSession.this.lock) {
                long ms = System.currentTimeMillis();
                if (!this.stopped) {
                    long wt = ms + TcpSession.this.timeoutMillis - System.currentTimeMillis();
                    if (wt > 0L) {
                        try {
                            TcpSession.this.lock.wait(wt);
                        } catch (InterruptedException ex) {
                        }
                    }
                }
            }
        }

        @Override
        public void run() {
            Thread.currentThread().setName(String.valueOf(TcpSession.this.owner.getClass()) + StringPool.lookup(809, 14, 93));

            // The loop ends only when readAvailable has set stopped after an exception.
            while (!this.stopped) {
                this.waitInterval();
                this.readAvailable();
            }

            TcpSession session = this.owner;
            if (session != null) {
                session.cleanupReader();
            }
        }
    }

    /**
     * Sends queued output on the session socket. State codes: 4 waiting for a start, 1 start
     * requested, 2 active, 3 stop requested, 5 ended. Appends go into one of buffers[0] and
     * buffers[1] while drain writes a copy held in buffers[2].
     */
    public class WriteThread extends Thread {
        public volatile Socket socket;
        public volatile OutputStream outStream;
        /**
         * Bytes taken by the last append; callers read it to advance past the bytes already
         * queued.
         */
        public int lastCount;
        public byte[][] buffers;
        public byte[] buffer;
        /**
         * Bytes waiting in the active buffer; also the offset where the next append starts.
         */
        public int pendingCount;
        /**
         * Which of buffers[0] and buffers[1] is active; drain flips it between 0 and 1.
         */
        public byte bufferIndex;
        /**
         * Set by setWriteBufferSize; drain rebuilds the buffers and clears it once the pending
         * bytes fit the new size.
         */
        public boolean resizeRequested;
        /**
         * Set when an append came up short; maybeResume clears it and wakes the sender.
         */
        public boolean blocked;
        public int state = 4;
        /**
         * When false, write errors and close results are not passed on and blocked senders are not
         * resumed; set false for writers being replaced.
         */
        public boolean reportErrors = true;

        public WriteThread(boolean daemon) {
            this.setDaemon(daemon);
        }

        /**
         * A writer that has ended (state 5) is left alone. From state 3, drain returns once the
         * pending bytes are written, run closes the socket, and the next awaitStart ends the
         * thread.
         */
        public static void requestStop(WriteThread t) {
            if (t.state != 5) {
                t.state = 3;
                // With linger disabled, the connection is closed at once instead of after the
                // writer drains.
                if (!t.getOuter().soLingerEnabled && t.socket != null) {
                    t.closeConnection();
                }

                t.getOuter().lock.notifyAll();
            }
        }

        /**
         * Rereads the session's socket; a null socket or any failure leaves outStream null, so
         * drain does not write.
         */
        public static void attachSocket(WriteThread t) {
            t.socket = TcpSession.getSocket(t.getOuter());

            try {
                if (t.socket != null) {
                    t.outStream = t.socket.getOutputStream();
                } else {
                    t.outStream = null;
                }
            } catch (Exception ex) {
                t.outStream = null;
            }
        }

        /**
         * Called from queueWrite while the lock is held. Example: with the default 262144-byte
         * buffer, pendingCount 262000 and length 500, count is min(144, 500) = 144, pendingCount
         * reaches 262144 and code 135 is thrown.
         */
        public static void append(WriteThread t, byte[] data, int offset, int length) throws TransportException {
            // Copies as much as fits into the active buffer and records that count in lastCount,
            // which callers use to move past the bytes already taken.
            int count = t.lastCount = Math.min(t.buffer.length - t.pendingCount, length);
            System.arraycopy(data, offset, t.buffer, t.pendingCount, count);
            int start = t.pendingCount;
            int copied = t.lastCount;
            t.pendingCount = start + copied;
            // A partial copy raises code 135; writeFully catches it, moves offset forward by
            // lastCount, and waits for the writer to drain.
            if (copied < length) {
                t.blocked = true;
                t.getOuter().signalBlocked();
                throw new TransportException(135, StringPool.lookup(774, 22, 14));
            }
        }

        public static boolean isIdle(WriteThread t) {
            return t.state == 4;
        }

        /**
         * Writes queued bytes until stopped. The copy to buffers[2] and the buffer swap happen
         * under the lock, so appends go on into the other buffer while the stream write runs.
         */
        public final void drain() {
            while (true) {
                synchronized (TcpSession.this.lock) {
                    if (this.pendingCount == 0) {
                        // Returns only when there is nothing left to write and the writer is no
                        // longer active, so queued bytes are sent before a stop.
                        if (this.state != 2) {
                            return;
                        }

                        try {
                            TcpSession.this.lock.wait();
                        } catch (InterruptedException ex) {
                        }
                    }

                    // The buffers are replaced only when the pending bytes fit the new size, and
                    // those bytes are carried over, so no queued bytes are lost.
                    if (this.resizeRequested) {
                        int n = TcpSession.this.writeBufferSize;
                        if (this.pendingCount <= n) {
                            this.resizeRequested = false;
                            byte[][] fresh = (byte[][]) Array.newInstance(byte.class, 3, n);
                            // Pending bytes are copied into the matching slot of the new set so
                            // the active index stays valid.
                            System.arraycopy(this.buffer, 0, fresh[this.bufferIndex], 0, this.pendingCount);
                            this.buffers = fresh;
                            this.buffer = fresh[this.bufferIndex];
                        }
                    }
                }

                if (this.pendingCount > 0) {
                    try {
                        byte[] chunk;
                        int count;
                        synchronized (TcpSession.this.lock) {
                            // Copy out the pending bytes and switch to the other buffer.
                            chunk = this.buffers[2];
                            count = this.pendingCount;
                            System.arraycopy(this.buffer, 0, chunk, 0, count);
                            byte next = this.bufferIndex = (byte) (1 - this.bufferIndex);
                            this.buffer = this.buffers[next];
                            this.pendingCount = 0;
                            // With a rate limit set, the writer waits here, still holding the
                            // lock, until the average falls to the limit or below.
                            long rate = this.computeRate();
                            if (rate >= 0L) {
                                while (rate > TcpSession.this.maxBytesPerSecond) {
                                    TcpSession.this.owner.waitForIo();
                                    rate = this.computeRate();
                                }
                            }
                        }

                        // The stream write runs outside the lock so senders can keep appending
                        // while a slow write is in progress.
                        if (this.outStream != null) {
                            this.outStream.write(chunk, 0, count);
                            synchronized (TcpSession.this.lock) {
                                TcpSession.this.lastActivity = System.currentTimeMillis();
                                TcpSession.this.bytesWindow += (long) count;
                            }

                            // Wakes a sender that was blocked on a full buffer, now that space is
                            // free again.
                            this.maybeResume();
                        }
                    } catch (IOException ex) {
                        // A failed write is reported but the loop goes on; the bytes of that chunk
                        // are not written again.
                        synchronized (TcpSession.this.lock) {
                            if (this.reportErrors) {
                                TcpSession.this.raiseError(new TransportException(ex));
                            }
                        }
                    }
                }
            }
        }

        /**
         * Closes the socket after detaching any handler; unless errors are muted, it then wakes a
         * parked writeFully, reports the close result in blocking mode and resets the session
         * state. run calls it with the lock held, and requestStop calls it when linger is
         * disabled.
         */
        public final void closeConnection() {
            TcpSession session = TcpSession.this;
            ConnectionParams params = session.handler;
            if (params != null) {
                int current = session.state;
                if (current != 0 && current != 3) {
                    // The first close sends a control message and marks stage 20; a second close
                    // only detaches the transport.
                    if (params.stage != 20) {
                        try {
                            params.sendControl(1, 0);
                        } catch (Exception ex) {
                        }

                        params.stage = 20;
                    } else {
                        params.transport = null;
                    }
                }

                TcpSession target = TcpSession.this;
                target.attributes = target.handler.properties;
                target.handler = null;
            }

            TransportException error;
            try {
                // An IOException from closing becomes the error passed on below; a clean close
                // passes null.
                TcpSession.this.owner.closeSockets(false, this.socket);
                error = null;
            } catch (IOException ex) {
                error = new TransportException(ex);
            }

            this.socket = null;
            this.outStream = null;
            synchronized (TcpSession.this.lock) {
                if (this.reportErrors) {
                    TcpSession target = TcpSession.this;
                    // A writeFully waiting on a full buffer is set back to 3 so its loop runs
                    // again.
                    if (target.writeState == 2) {
                        target.writeState = 3;
                    }

                    if (target.asyncMode == 0) {
                        target.owner.reportError(error);
                    }

                    // onFailure is called only for closes that were asked for (state 3), after
                    // state has already been set back to 0.
                    boolean wasClosing = target.state == 3;
                    target.state = 0;
                    if (wasClosing) {
                        target.onFailure(target.asyncMode == 0 ? target.owner.lastError : error);
                    }

                    target.lock.notifyAll();
                }
            }
        }

        /**
         * Waits for attachWriter to request a start. wt is the time left of timeoutMillis since
         * entry, and each wait releases the lock so attachWriter can set state 1.
         */
        public final void awaitStart() {
            synchronized (TcpSession.this.lock) {
                long ms = System.currentTimeMillis();
                while (true) {
                    long wt = TcpSession.this.timeoutMillis + ms - System.currentTimeMillis();
                    if (this.state == 1) {
                        // Enters the active state only if an output stream was attached; otherwise
                        // the thread exits.
                        this.state = this.outStream != null ? 2 : 5;
                        return;
                    }

                    // When no start request arrives within timeoutMillis, the thread ends with
                    // state 5.
                    if (wt <= 0L) {
                        this.state = 5;
                        return;
                    }

                    this.state = 4;

                    try {
                        TcpSession.this.lock.wait(wt);
                    } catch (InterruptedException ex) {
                    }
                }
            }
        }

        // Average bytes per second since the window started, or -1 when no rate limit is set.
        public final long computeRate() {
            synchronized (TcpSession.this.lock) {
                long time = System.currentTimeMillis();
                TcpSession session = TcpSession.this;
                // After more than 60 seconds with no writes, the rate window starts again from
                // zero.
                if (time - session.lastActivity > 60000L) {
                    session.windowStart = time;
                    session.lastActivity = time;
                    session.bytesWindow = 0L;
                }

                if (session.maxBytesPerSecond > 0L) {
                    long start = session.windowStart;
                    // No elapsed time gives 0, which passes the limit check and avoids dividing by
                    // zero.
                    if (time - start <= 0L) {
                        return 0L;
                    }

                    if (session.bytesWindow < 0L) {
                        session.bytesWindow = 0L;
                    }

                    // Bytes divided by elapsed seconds; e.g. 500000 bytes over 2000 ms gives
                    // 250000 bytes per second.
                    return (long) (session.bytesWindow / ((time - start) / 1000.0));
                }
            }

            return -1L;
        }

        /**
         * A muted writer never resumes senders; only a writer that made a sender block wakes it.
         */
        public final void maybeResume() {
            synchronized (TcpSession.this.lock) {
                if (this.reportErrors && this.blocked) {
                    this.blocked = false;
                    TcpSession.triggerResume(TcpSession.this);
                }
            }
        }

        @Override
        public void run() {
            Thread.currentThread().setName(String.valueOf(TcpSession.this.owner.getClass()) + StringPool.lookup(796, 7, 4));

            // Each pass waits for a start, drains until asked to stop, and closes the socket it
            // wrote to; the loop ends once awaitStart sets state 5.
            while (this.state != 5) {
                this.awaitStart();
                this.drain();
                synchronized (TcpSession.this.lock) {
                    if (this.socket != null) {
                        TunnelSession tunnel = TcpSession.this.owner;
                        // Under SSL with quiet close, waits in 20 ms steps for the input thread to
                        // end before closing the socket.
                        if (tunnel.sslSession != null && tunnel.closeQuietly) {
                            // Let the input thread finish before closing.
                            while (true) {
                                Thread input = TcpSession.this.inputThread;
                                if (input == null || !input.isAlive()) {
                                    break;
                                }

                                try {
                                    TcpSession.this.lock.wait(20L);
                                } catch (Exception ex) {
                                }
                            }
                        }

                        this.closeConnection();
                    }
                }
            }
        }

        private TcpSession getOuter() {
            return TcpSession.this;
        }
    }

    /**
     * Dials or adopts the socket, then reads it into a ring buffer and delivers records to
     * onDataReceived. States: 4 waiting for a start, 1 start requested, 2 active, 5 ended.
     * readStart marks the first undelivered byte, readPos the scan position and writePos the next
     * free slot; readStart equal to writePos means empty.
     */
    public class InputThread extends Thread {
        public volatile Socket socket;
        public volatile InputStream inStream;
        public byte[] buffer;
        /**
         * True when bytes arrived or a rescan was requested since the last scan found nothing to
         * deliver.
         */
        public boolean dataReady;
        public int readStart;
        public int readPos;
        public int writePos;
        /**
         * Set by readLoop after each fill to tell a waiting setPaused caller that the fill has
         * ended.
         */
        public boolean notified;
        public int state = 4;
        public boolean hasPending = false;
        public boolean readEnabled = true;
        /**
         * False only while this thread is dialing; isUsable requires it to be true.
         */
        public boolean connecting = true;
        public boolean eofReached = false;
        /**
         * With owner.limitEnabled, one array the size of the ring reused for every record;
         * owner.directCount then holds the number of valid bytes.
         */
        public byte[] directBuffer = null;
        /**
         * Terminator byte of the last line delivered, or -1.
         */
        public int pendingCr = -1;
        public boolean paused = false;
        /**
         * True while fillBuffers may be blocked reading, which makes setPaused wait for it.
         */
        public boolean inSync = false;
        public byte[] readBuf = null;

        public InputThread(boolean daemon) {
            this.setDaemon(daemon);
        }

        /**
         * Clears eofReached so reading resumes on the new stream.
         */
        public static void attachStream(InputThread t) {
            t.socket = TcpSession.getSocket(t.getOuter());

            try {
                if (t.socket != null) {
                    t.inStream = t.socket.getInputStream();
                } else {
                    t.inStream = null;
                }
            } catch (Exception ex) {
                t.inStream = null;
            }

            t.eofReached = false;
        }

        /**
         * False asks readLoop to rescan from readStart on its next pass, and also makes a pending
         * deliver give up; readLoop sets it back to true.
         */
        public static boolean setReadEnabled(InputThread t, boolean enabled) {
            t.readEnabled = enabled;
            return enabled;
        }

        /**
         * Only a live thread that is not dialing and has not ended may be reused by setActive.
         */
        public static boolean isUsable(InputThread t) {
            return t.isAlive() && t.connecting && t.state != 5;
        }

        /**
         * On a start request, resetBuffers allocates a new ring and sets state 2 so connect
         * proceeds; with no request within timeoutMillis, state 5 ends run.
         */
        public final void awaitStart() {
            synchronized (TcpSession.this.lock) {
                long curTime = System.currentTimeMillis();
                while (true) {
                    long wt = TcpSession.this.timeoutMillis + curTime - System.currentTimeMillis();
                    if (this.state == 1) {
                        this.resetBuffers();
                        return;
                    }

                    if (wt <= 0L) {
                        this.state = 5;
                        return;
                    }

                    this.state = 4;

                    try {
                        TcpSession.this.lock.wait(wt);
                    } catch (InterruptedException ex) {
                    }
                }
            }
        }

        /**
         * Only acts in state 2. Dials the configured host or adopts a socket handed in, applies
         * the stored options, attaches the input stream and the writer, and marks the session
         * connected; failures go through reportError.
         */
        public final void connect() {
            synchronized (TcpSession.this.lock) {
                if (this.state != 2) {
                    return;
                }
            }

            // A socket set before connect runs was handed in already connected, so dialing is
            // skipped; despite its name, the flag means an existing socket is in use.
            boolean dialFailed = this.socket != null;

            try {
                if (!dialFailed) {
                    // Both empty-host errors use code 102; owner.isPreferred() picks the message.
                    if (TcpSession.this.host.length() == 0) {
                        if (TcpSession.this.owner.isPreferred()) {
                            throw new TransportException(102, StringPool.lookup(449, 36, 127));
                        }

                        throw new TransportException(102, StringPool.lookup(485, 34, 111));
                    }

                    synchronized (TcpSession.this.lock) {
                        if (this.state != 2) {
                            return;
                        }

                        // Marks the thread as busy dialing so setActive will not reuse it and
                        // starts a fresh input thread.
                        this.connecting = false;
                    }

                    InetAddress addr1 = InetAddress.getByName(TcpSession.this.host);
                    // When IPv6 is preferred and name lookup gave an IPv4 address, resolution is
                    // done again through the helper.
                    if (TcpSession.this.preferIpv6 && addr1.getClass() == Inet4Address.class) {
                        addr1 = AppHelpers.resolveAddress(TcpSession.this.host, true);
                    }

                    // With no local host, local port or reserved port set, the socket is not bound
                    // to a local address before connecting.
                    if (TcpSession.this.localHost.length() <= 0 && TcpSession.this.localPort == 0 && !TcpSession.this.useReservedPort) {
                        // With a proxy enabled on the owner, the socket is built with
                        // Proxy.NO_PROXY so this connection goes directly to the host.
                        if (TcpSession.usesProxy(TcpSession.this)) {
                            this.socket = new Socket(Proxy.NO_PROXY);
                            this.socket.connect(new InetSocketAddress(addr1, TcpSession.this.remotePort));
                        } else {
                            this.socket = new Socket(addr1, TcpSession.this.remotePort);
                        }
                    } else {
                        String localhost = TcpSession.this.localHost;
                        if (localhost == null || localhost.length() == 0) {
                            // Without a local host, a fixed name from the string pool is used when
                            // the remote address is loopback, and the machine's host name
                            // otherwise.
                            localhost = StringPool.lookup(519, 9, 83);
                            if (!addr1.isLoopbackAddress()) {
                                localhost = InetAddress.getLocalHost().getHostName();
                            }
                        }

                        InetAddress[] addrsX = InetAddress.getAllByName(localhost);
                        InetAddress addr2 = null;

                        for (int index = 0; index < addrsX.length; ++index) {
                            // The local address must be of the same family as the remote one, or
                            // binding would fail.
                            if (addrsX[index].getClass() == addr1.getClass()) {
                                addr2 = addrsX[index];
                                localhost = addr2.getHostAddress();
                                break;
                            }
                        }

                        if (addr2 == null) {
                            throw new TransportException(1118, StringPool.lookup(528, 33, 48));
                        }

                        SecurityManager secManager = System.getSecurityManager();
                        // An explicit local port is checked with the security manager, when one is
                        // installed, before binding.
                        if (TcpSession.this.localPort != 0) {
                            if (secManager != null) {
                                secManager.checkConnect(localhost, TcpSession.this.localPort);
                            }

                            // SO_REUSEADDR must be set before bind, so the unconnected constructor
                            // is used and bind and connect are called separately.
                            if (TcpSession.this.reuseAddress) {
                                if (TcpSession.usesProxy(TcpSession.this)) {
                                    this.socket = new Socket(Proxy.NO_PROXY);
                                } else {
                                    this.socket = new Socket();
                                }

                                this.socket.setReuseAddress(true);
                                this.socket.bind(new InetSocketAddress(addr2, TcpSession.this.localPort));
                                this.socket.connect(new InetSocketAddress(addr1, TcpSession.this.remotePort));
                            } else if (TcpSession.usesProxy(TcpSession.this)) {
                                this.socket = new Socket(Proxy.NO_PROXY);
                                this.socket.bind(new InetSocketAddress(addr2, TcpSession.this.localPort));
                                this.socket.connect(new InetSocketAddress(addr1, TcpSession.this.remotePort));
                            } else {
                                this.socket = new Socket(addr1, TcpSession.this.remotePort, addr2, TcpSession.this.localPort);
                            }
                        } else if (TcpSession.this.useReservedPort) {
                            // Try local ports from a time-based start up to 999.
                            boolean ok = false;

                            // Start ports fall in 512 to 811, and the loop gives up at 999; a
                            // SocketException moves on to the next port, while a refused
                            // connection stops the loop.
                            for (int port = (int) (System.currentTimeMillis() % 300L) + 512; port < 1000 && !ok; ++port) {
                                try {
                                    if (secManager != null) {
                                        secManager.checkConnect(localhost, port);
                                    }

                                    if (TcpSession.usesProxy(TcpSession.this)) {
                                        this.socket = new Socket(Proxy.NO_PROXY);
                                        this.socket.bind(new InetSocketAddress(addr2, port));
                                        this.socket.connect(new InetSocketAddress(addr1, TcpSession.this.remotePort));
                                    } else {
                                        this.socket = new Socket(addr1, TcpSession.this.remotePort, addr2, port);
                                    }

                                    ok = true;
                                } catch (ConnectException ex) {
                                    throw new TransportException(ex, 10061, StringPool.lookup(561, 89, 95));
                                } catch (SocketException ex) {
                                    if (this.socket != null) {
                                        try {
                                            this.socket.close();
                                        } catch (IOException closeError) {
                                        }

                                        this.socket = null;
                                    }

                                    TcpSession.this.owner.flushOutput();
                                }
                            }

                            // When no port worked, the session is closed and error 5001 reported;
                            // connect returns without going through the catch block.
                            if (!ok) {
                                TcpSession.this.closeSocket();
                                TransportException error = new TransportException(5001, StringPool.lookup(650, 40, 57));
                                synchronized (TcpSession.this.lock) {
                                    TcpSession.reportError(TcpSession.this, error);
                                }
                                return;
                            }
                        } else if (TcpSession.usesProxy(TcpSession.this)) {
                            // Binding to port 0 lets the system choose a free local port on addr2.
                            this.socket = new Socket(Proxy.NO_PROXY);
                            this.socket.bind(new InetSocketAddress(addr2, 0));
                            this.socket.connect(new InetSocketAddress(addr1, TcpSession.this.remotePort));
                        } else {
                            this.socket = new Socket(addr1, TcpSession.this.remotePort, addr2, 0);
                        }
                    }

                    // State is checked again after the blocking dial, since the session may have
                    // been closed in the meantime.
                    synchronized (TcpSession.this.lock) {
                        if (this.state != 2) {
                            try {
                                TcpSession.this.owner.closeSockets(false, this.socket);
                            } catch (IOException ex) {
                            }

                            this.socket = null;
                            this.connecting = true;
                            return;
                        }
                    }
                }

                if (dialFailed) {
                    this.socket.setSoLinger(false, 0);
                }

                // Applies the stored options, including the 100 ms read timeout that fillBuffers
                // and readDirect rely on.
                TcpSession.this.configureSocket(this.socket, false);
                synchronized (TcpSession.this.lock) {
                    // Streams and the writer are attached only while still connecting; otherwise a
                    // socket this thread dialed is closed.
                    if (this.state == 2) {
                        this.inStream = this.socket.getInputStream();
                        TcpSession.attachWriter(TcpSession.this, this.socket);
                    }

                    if (this.state == 2) {
                        TcpSession session = TcpSession.this;
                        session.state = 2;
                        session.lock.notifyAll();
                        session.owner.flushOutput();
                        // A null error tells the callback the connect succeeded; finishWrite then
                        // runs onWritable unless a blocking write is waiting.
                        session.onConnectComplete(null);
                        session.finishWrite();
                    } else if (!dialFailed) {
                        try {
                            TcpSession.this.owner.closeSockets(false, this.socket);
                        } catch (IOException ex) {
                        }
                    }

                    // Back to true so setActive may reuse this thread for a later connect.
                    this.connecting = true;
                }
            } catch (Exception ex) {
                if (!dialFailed && this.socket != null) {
                    try {
                        TcpSession.this.owner.closeSockets(false, this.socket);
                    } catch (IOException closeError) {
                    }
                }

                synchronized (TcpSession.this.lock) {
                    // Errors are reported only if the connect attempt is still current; state 4
                    // sends the thread back to waiting.
                    if (this.state == 2) {
                        TcpSession.reportError(TcpSession.this, new TransportException(ex));
                        this.state = 4;
                    }

                    this.connecting = true;
                }
            }

            // The thread's own socket reference is always cleared, and later reads go through
            // inStream.
            this.socket = null;
        }

        /**
         * Each pass first leaves unless state is 2 and applies any rescan request, then looks in
         * the unread bytes for one record by line end, then by delimiter, then by chunk size. At
         * most one record is delivered before starting over. When nothing is deliverable, it
         * honours a pause, reads more with fillBuffers, and on end of stream or error tears the
         * connection down. rt false means the stream can give no more data.
         */
        public final void readLoop() {
            boolean rt = true;
            TransportException ex = null;

            reading:
            while (true) {
                synchronized (TcpSession.this.lock) {
                    if (this.state != 2) {
                        return;
                    }

                    // Disabling reads or leaving bytes pending makes the next pass rescan from
                    // readStart, so changes to the delimiter or chunk limit apply to bytes already
                    // buffered.
                    if (!this.readEnabled || this.hasPending) {
                        this.readPos = this.readStart;
                        this.dataReady = true;
                        this.readEnabled = true;
                        this.hasPending = false;
                    }
                }

                if (this.dataReady) {
                    int pos = this.readPos;
                    if (pos != this.writePos) {
                        int cr = this.pendingCr;
                        if (cr != -1) {
                            // Swallow the LF of a CRLF pair split across reads.
                            if (cr == 13 && this.buffer[pos] == 10) {
                                // With needBytes 0 findDelimiter always returns pos + 1, so this
                                // just moves readStart and readPos past the LF.
                                this.readStart = this.readPos = this.findDelimiter(pos, 1, 0);
                            }

                            this.pendingCr = -1;
                            continue;
                        }

                        // Example: with readStart 0 and "ab\r" at 0 to 2, the scan stops at 2,
                        // readPos becomes 3, len is 3 - 0 - 1 = 2, and "ab" is delivered as
                        // delimited; an LF arriving at 3 is dropped on a later pass through
                        // pendingCr.
                        if (TcpSession.this.lineMode) {
                            int skip = 0;
                            while (true) {
                                // The first probe, with skip 0, checks readPos itself; later ones
                                // step one byte at a time.
                                int found = this.findDelimiter(this.readPos, skip, 1);
                                byte[] rickroll;
                                if (found != -1) {
                                    this.readPos = found;
                                    byte eolCh = this.buffer[found];
                                    if (eolCh != 13 && eolCh != 10) {
                                        skip = 1;
                                        continue;
                                    }

                                    // Length of the line without its terminator: readPos moves one
                                    // past the CR or LF, and 1 is taken off the distance from
                                    // readStart.
                                    int len = this.wrapIndex(this.readPos = this.wrapIndex(found, 1), -this.readStart) - 1;
                                    rickroll = this.directBuffer;
                                    if (rickroll != null) {
                                        TcpSession.this.owner.directCount = len;
                                    } else {
                                        rickroll = new byte[len];
                                    }

                                    this.copyOut(rickroll, len);
                                    // The terminator is remembered so the next pass can drop the
                                    // LF of a CRLF that arrived in a later read.
                                    this.pendingCr = eolCh;
                                } else {
                                    rickroll = null;
                                }

                                if (rickroll != null) {
                                    this.deliver(rickroll, true);
                                    continue reading;
                                }

                                // No line end among the buffered bytes; the scan falls through to
                                // the delimiter and chunk rules with readPos at the last byte
                                // checked.
                                break;
                            }
                        }

                        TcpSession session = TcpSession.this;
                        byte[] delim = session.delimiter;
                        if (delim.length != 0) {
                            boolean[] delimited = {false};
                            int delimLength = delim.length;
                            // maxSize is readChunkSize, lowered to chunkLimit when that is
                            // positive.
                            int maxSize = session.readChunkSize;
                            int limit = session.chunkLimit;
                            if (limit > 0) {
                                maxSize = Math.min(limit, maxSize);
                            }

                            int skip = 0;
                            while (true) {
                                // found is a start position with at least delimLength bytes after
                                // it, or -1 when a whole delimiter can't fit in what is buffered.
                                int found = this.findDelimiter(this.readPos, skip, delimLength);
                                byte[] rickroll;
                                if (found != -1) {
                                    this.readPos = found;
                                    // A chunk that reaches maxSize before any delimiter is
                                    // delivered whole and marked as not delimited.
                                    if (maxSize > 0 && this.wrapIndex(found, -this.readStart) == maxSize) {
                                        rickroll = this.directBuffer;
                                        if (rickroll != null) {
                                            TcpSession.this.owner.directCount = maxSize;
                                        } else {
                                            rickroll = new byte[maxSize];
                                        }

                                        this.copyOut(rickroll, maxSize);
                                    } else {
                                        int scan = this.readPos;
                                        int matched = 0;
                                        // Compare the delimiter byte by byte, wrapping around the
                                        // ring; a partial match moves the search on by one byte.
                                        for (; matched < delimLength && this.buffer[scan] == delim[matched]; scan = this.wrapIndex(scan, 1), matched++) {
                                        }

                                        if (matched != delimLength) {
                                            skip = 1;
                                            continue;
                                        }

                                        // The delivered length leaves out the delimiter, while
                                        // readPos moves past it so the delimiter is used up.
                                        int len = this.wrapIndex(scan, -this.readStart) - delimLength;
                                        rickroll = this.directBuffer;
                                        if (rickroll != null) {
                                            TcpSession.this.owner.directCount = len;
                                        } else {
                                            rickroll = new byte[len];
                                        }

                                        this.copyOut(rickroll, len);
                                        this.readPos = scan;
                                        delimited[0] = true;
                                    }
                                } else {
                                    rickroll = null;
                                }

                                if (rickroll != null) {
                                    this.deliver(rickroll, delimited[0]);
                                    continue reading;
                                }

                                break;
                            }
                        }

                        // Chunk rule, used when neither a line end nor a delimiter produced a
                        // record. Example: readChunkSize 2048 and chunkLimit 512 give len 512;
                        // with 1300 bytes buffered, two passes deliver 512 each and, with no
                        // delimiter set, a third delivers the last 276.
                        TcpSession target = TcpSession.this;
                        int len = target.readChunkSize;
                        int limit = target.chunkLimit;
                        if (limit != 0) {
                            len = Math.min(limit, len);
                        }

                        byte[] rickroll;
                        // Once at least len bytes are buffered, deliver exactly len of them; with
                        // no delimiter set, whatever is buffered is delivered at once.
                        if (this.wrapIndex(this.writePos, -this.readStart) >= len) {
                            rickroll = this.directBuffer;
                            if (rickroll != null) {
                                TcpSession.this.owner.directCount = len;
                            } else {
                                rickroll = new byte[len];
                            }

                            this.copyOut(rickroll, len);
                            this.readPos = this.wrapIndex(this.readStart, len);
                        } else if (TcpSession.this.delimiter.length == 0) {
                            int avail = this.wrapIndex(this.writePos, -this.readStart);
                            rickroll = this.directBuffer;
                            if (rickroll != null) {
                                TcpSession.this.owner.directCount = avail;
                            } else {
                                rickroll = new byte[avail];
                            }

                            this.copyOut(rickroll, avail);
                            this.readPos = this.writePos;
                        } else {
                            rickroll = null;
                        }

                        if (rickroll != null) {
                            this.deliver(rickroll, false);
                            continue;
                        }

                        // Nothing deliverable; scanning stops until new bytes arrive or a rescan
                        // is requested.
                        this.dataReady = false;
                    }
                }

                synchronized (TcpSession.this.lock) {
                    // While paused, the thread polls every 100 ms and goes back to the top, where
                    // state changes and rescans still take effect.
                    if (this.paused) {
                        try {
                            TcpSession.this.lock.wait(100L);
                        } catch (InterruptedException interrupted) {
                        }
                        continue;
                    }

                    this.inSync = true;
                }

                // Reads only while the stream has not ended and no read error has occurred.
                if (rt && !this.eofReached) {
                    try {
                        rt = this.fillBuffers();
                        // A -1 read is treated as end of stream only while the owner still reports
                        // a connection; otherwise the loop goes on to the shutdown path.
                        if (!rt && TcpSession.this.owner.isConnectedNow()) {
                            this.eofReached = true;
                            rt = true;
                        }
                    } catch (Exception readError) {
                        ex = new TransportException(readError);
                        rt = false;
                    }
                }

                synchronized (TcpSession.this.lock) {
                    if (!this.notified) {
                        this.notified = true;
                        TcpSession.this.lock.notifyAll();
                    }

                    this.inSync = false;
                }

                // At end of stream on a connected session whose tunnel is not in state 3, the
                // tunnel is disconnected cleanly and the loop keeps going; a closing session
                // (state 3) instead goes on to teardown below.
                if (this.eofReached) {
                    synchronized (TcpSession.this.lock) {
                        TcpSession session = TcpSession.this;
                        int current = session.state;
                        if (current == 2) {
                            TunnelSession tunnel = session.owner;
                            if (tunnel.state != 3) {
                                tunnel.disconnectCleanly();
                                continue;
                            }
                        }

                        if (current == 3) {
                            rt = false;
                        }
                    }
                }

                // Teardown runs only after the disabled-read and leftover-byte checks above have
                // let every buffered byte be scanned.
                if (!rt) {
                    synchronized (TcpSession.this.lock) {
                        if (!this.readEnabled) {
                            continue;
                        }

                        // Unread bytes are still scanned before the connection is torn down.
                        if (this.computePending()) {
                            continue;
                        }
                    }

                    if (ex != null) {
                        this.reportIfConnected(ex);
                    }

                    synchronized (TcpSession.this.lock) {
                        if (this.state == 2) {
                            try {
                                TcpSession session = TcpSession.this;
                                if (session.state == 2 && ex != null) {
                                    TunnelSession tunnel = session.owner;
                                    // Errors are not passed to owner.reportError while the tunnel
                                    // is closing, or when secure transport is required and the
                                    // message contains a given pooled text.
                                    if (!tunnel.closing && (!tunnel.secureRequired || !ex.getMessage().contains(StringPool.lookup(690, 55, 71)))) {
                                        TcpSession.this.owner.reportError(ex);
                                    }
                                }

                                // With wait false the call returns at once instead of waiting on
                                // owner I/O; a TransportException from closing is ignored.
                                TcpSession.this.setActive(false, false);
                            } catch (TransportException ignored) {
                            }
                        }
                    }
                }
            }
        }

        // Index arithmetic on the circular input buffer.
        public final int wrapIndex(int index, int offset) {
            // Only a single wrap is handled, so offset must lie within one buffer length of the
            // range; larger offsets give an index out of range.
            index += offset;
            if (index < 0) {
                index += this.buffer.length;
            } else if (index >= this.buffer.length) {
                index -= this.buffer.length;
            }

            return index;
        }

        /**
         * Example: buffer length 10, writePos 2, shifted start 8: the distance is 2 - 8 + 10 = 4,
         * so needBytes 3 returns 8 and needBytes 5 returns -1.
         */
        public final int findDelimiter(int start, int needByteOffset, int needBytes) {
            start = this.wrapIndex(start, needByteOffset);
            // Returns -1 unless at least needBytes unread bytes lie between the shifted start and
            // writePos; the distance is taken modulo the buffer length.
            return this.wrapIndex(this.writePos, -start) < needBytes ? -1 : start;
        }

        /**
         * Errors are raised only while this thread is still active, so a read failure after a
         * close is not reported.
         */
        public final void reportIfConnected(TransportException ex) {
            synchronized (TcpSession.this.lock) {
                if (this.state == 2) {
                    TcpSession.this.raiseError(ex);
                }
            }
        }

        public void setPaused(boolean pause) throws TransportException {
            synchronized (TcpSession.this.lock) {
                this.paused = pause;
                if (this.inSync) {
                    this.notified = false;

                    // Waits until the reader thread finishes its current fill and sets notified,
                    // so the pause is in force on return; the reader thread itself never waits
                    // here.
                    while (!this.notified && this != Thread.currentThread()) {
                        TcpSession.this.owner.waitForIo();
                    }
                }
            }
        }

        /**
         * count must not exceed the unread bytes; the first branch covers unread data that does
         * not wrap.
         */
        public final void copyOut(byte[] result, int count) {
            // With writePos ahead of readStart the unread bytes are contiguous; otherwise they may
            // run past the end and be copied in two pieces.
            if (this.writePos > this.readStart) {
                System.arraycopy(this.buffer, this.readStart, result, 0, count);
            } else if (this.readStart + count <= this.buffer.length) {
                System.arraycopy(this.buffer, this.readStart, result, 0, count);
            } else {
                // Copy the tail up to the buffer end, then the rest from index 0; e.g. length 10,
                // readStart 8, count 5 copies 2 bytes and then 3.
                System.arraycopy(this.buffer, this.readStart, result, 0, this.buffer.length - this.readStart);
                System.arraycopy(this.buffer, 0, result, this.buffer.length - this.readStart, count - (this.buffer.length - this.readStart));
            }
        }

        /**
         * Hands one record to onDataReceived under the lock, waiting while readReady is false.
         * msgflag is true for a record ended by a line end or delimiter and false for a
         * size-limited chunk.
         */
        public final void deliver(byte[] result, boolean msgflag) {
            synchronized (TcpSession.this.lock) {
                while (this.state == 2 && this.readEnabled) {
                    TcpSession session = TcpSession.this;
                    if (session.readReady) {
                        TunnelSession tunnel = session.owner;
                        tunnel.flushOutput();
                        TcpSession.this.onDataReceived(result, msgflag);
                        // readStart moves forward only after the data has been handed off; if
                        // delivery stops, readPos is rolled back so the bytes are offered again.
                        this.readStart = this.readPos;
                        TcpSession.this.lock.notifyAll();
                        return;
                    }

                    try {
                        session.lock.wait();
                    } catch (InterruptedException ex) {
                    }
                }

                this.readPos = this.readStart;
                this.pendingCr = -1;
            }
        }

        /**
         * Stores and returns whether unread bytes remain; true makes the next readLoop pass rescan
         * from readStart.
         */
        public final boolean computePending() {
            return this.hasPending = this.wrapIndex(this.writePos, -this.readStart) != 0;
        }

        /**
         * Used while a handler is attached: bypasses the ring and passes each read straight to the
         * handler under the lock. A read timeout counts as no data and returns true; only end of
         * stream returns false.
         */
        public final boolean readDirect() throws IOException {
            if (this.readBuf == null) {
                this.readBuf = new byte[16384];
            }

            try {
                InputStream stream = this.inStream;
                byte[] chunk = this.readBuf;
                int byteCount = stream.read(chunk, 0, chunk.length);
                if (byteCount == -1) {
                    return false;
                }

                synchronized (TcpSession.this.lock) {
                    TcpSession.this.handler.receive(this.readBuf, 0, byteCount);
                    return true;
                }
            } catch (InterruptedIOException ex) {
                return true;
            }
        }

        /**
         * Runs under the lock from awaitStart; setting state 2 here is what lets connect and
         * readLoop proceed.
         */
        public final void resetBuffers() {
            this.state = 2;
            this.pendingCr = -1;
            TcpSession session = TcpSession.this;
            session.chunkLimit = session.chunkLimit;
            this.hasPending = false;
            // Ring buffer is one byte larger than the chunk size so a full chunk fits while one
            // slot stays empty; e.g. readChunkSize 2048 and readBufferSize 1048576 give max(2048,
            // 65536) + 1 = 65537 bytes.
            byte[] created = this.buffer = new byte[Math.max(session.readChunkSize, Math.min(65536, session.readBufferSize)) + 1];
            this.dataReady = false;
            this.readEnabled = true;
            this.writePos = 0;
            this.readPos = 0;
            this.readStart = 0;
            // Sized like the ring so any record fits in the reused array.
            this.directBuffer = TcpSession.this.owner.limitEnabled ? new byte[created.length] : null;
        }

        /**
         * Reads into the free space of the ring, in up to two steps, and returns false only at end
         * of stream; a read timeout returns true with nothing added. Example: ring 65537,
         * readStart 300, writePos 65000: the first step reads up to 537 bytes to the end and
         * writePos wraps to 0; the second then reads up to min(300 - 0 - 1, 2048) = 299 bytes at
         * 0.
         */
        public final boolean fillBuffers() throws IOException {
            int readCount;
            if (TcpSession.this.handler != null) {
                return this.readDirect();
            } else {
                if (this.writePos >= this.readStart) {
                    readCount = this.buffer.length - this.writePos;
                    // When readStart is 0, stop one byte short of the end so writePos never wraps
                    // onto readStart; writePos == readStart always means empty, never full.
                    if (this.readStart == 0) {
                        --readCount;
                    }

                    try {
                        readCount = this.inStream.read(this.buffer, this.writePos, readCount);
                        TcpSession.this.owner.notifyTransfer(1, this.buffer, this.writePos, readCount);
                    } catch (InterruptedIOException ex) {
                        return true;
                    }

                    if (readCount == -1) {
                        return false;
                    }

                    this.writePos = this.wrapIndex(this.writePos, readCount);
                    this.dataReady = true;
                }

                if (this.writePos < this.readStart) {
                    // Leave one free slot before readStart for the same empty-versus-full rule,
                    // and read at most 2048 bytes per call.
                    readCount = this.readStart - this.writePos - 1;
                    if (readCount > 2048) {
                        readCount = 2048;
                    }

                    try {
                        readCount = this.inStream.read(this.buffer, this.writePos, readCount);
                        TcpSession.this.owner.notifyTransfer(1, this.buffer, this.writePos, readCount);
                        if (readCount == -1) {
                            return false;
                        }
                    } catch (InterruptedIOException ex) {
                        return true;
                    }

                    this.writePos = this.wrapIndex(this.writePos, readCount);
                    this.dataReady = true;
                }

                return true;
            }
        }

        @Override
        public void run() {
            // Thread names combine the owner class name with a suffix.
            this.setName(String.valueOf(TcpSession.this.owner.getClass()) + StringPool.lookup(745, 7, 77));

            // connect and readLoop return at once unless state is 2; awaitStart sets it on a start
            // request. So each pass connects, reads until the state leaves 2, then waits for the
            // next start or ends the thread.
            while (this.state != 5) {
                this.connect();
                this.readLoop();
                this.awaitStart();
            }
        }

        private TcpSession getOuter() {
            return TcpSession.this;
        }
    }
}

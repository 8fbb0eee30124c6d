/*
 * Runs a UDP session whose settings are read and changed through text commands in handleCommand.
 * Most settings live in fields and take effect when setConnected(true) opens the socket through
 * backend and starts a ReceiveThread. Outgoing data goes through send, which reuses one packet
 * addressed to host and port. The receive thread delivers each datagram to onReceive and waits
 * while reading is disabled. On errors it reports through onMessage and, if allowed, reopens the
 * socket. All shared state is read and written under lock.
 */
package app.format;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.SocketException;
import java.net.UnknownHostException;

import errors.CodedException;

public class UdpConnection extends ConsoleSession
{
	/**
	 * state starts CLOSED and becomes OPEN only after the socket is open and the receiver has
	 * started.
	 */
	public static final int CLOSED = 1;
	public static final int OPEN = 2;

	public UdpConnection(Object local, Object parent)
	{
		super(parent);
		boolean localIsMarker = local instanceof Marker3;
	}

	@Override
	public void abort()
	{
		synchronized (lock)
		{
			// Closing under lock keeps the receive thread from delivering data between the
			// superclass abort and the socket close.
			super.abort();
			try { setConnected(false); } catch (CodedException e) { }
		}
	}

	@Override
	public String handleCommand(ConfigLine line)
		throws CodedException
	{
		// For each key, a bare line returns the current setting as text, and a line with a value
		// passes it to the matching setter and returns "". Setters may refuse the change while the
		// session is open. Keys not matched here go to the superclass.
		if (line.matchesKey(IntFormatter.formatIntsAlt(0, 8, 7)))
		{
			if (!line.bare)
			{
				// The value is parsed before the 702 error is thrown, so any error from asInt
				// takes precedence; this key accepts only the bare form.
				line.asInt();
				throw new CodedException(702, IntFormatter.formatIntsAlt(215, 32, 25));
			}
			return "" + 0;
		}
		else if (line.matchesKey(IntFormatter.formatIntsAlt(8, 14, 90)))
		{
			if (line.bare)
				return "" + reuseAddress;
			setReuseAddress(line.asBoolean());
			return "";
		}
		else if (line.matchesKey(IntFormatter.formatIntsAlt(22, 13, 50)))
		{
			if (line.bare)
				return "" + broadcast;
			setBroadcast(line.asBoolean());
			return "";
		}
		else if (line.matchesKey(IntFormatter.formatIntsAlt(35, 13, 51)))
		{
			if (line.bare)
				return "" + timeout;
			setTimeout(line.asInt());
			return "";
		}
		else if (line.matchesKey(IntFormatter.formatIntsAlt(48, 12, 57)))
		{
			if (line.bare)
				return "" + receiveBufferSize;
			setReceiveBufferSize(line.asInt());
			return "";
		}
		else if (line.matchesKey(IntFormatter.formatIntsAlt(60, 13, 9)))
		{
			if (line.bare)
				return "" + sendBufferSize;
			setSendBufferSize(line.asInt());
			return "";
		}
		else if (line.matchesKey(IntFormatter.formatIntsAlt(73, 15, 90)))
		{
			return "";
		}
		else if (line.matchesKey(IntFormatter.formatIntsAlt(88, 12, 39)))
		{
			if (line.bare)
				return "" + socket;
			socket = (DatagramSocket)(Object)line.value;
			return "";
		}
		else if (line.matchesKey(IntFormatter.formatIntsAlt(100, 10, 14)))
		{
			if (!line.bare)
			{
				line.asInt();
				throw new CodedException(702, IntFormatter.formatIntsAlt(181, 34, 1));
			}
			return "" + 0;
		}
		else if (line.matchesKey(IntFormatter.formatIntsAlt(110, 16, 55)))
		{
			// The bare form answers with one of two fixed texts rather than the raw boolean.
			if (line.bare)
				return autoReconnect ? IntFormatter.formatIntsAlt(126, 4, 121) :
					IntFormatter.formatIntsAlt(130, 5, 78);
			autoReconnect = line.asBoolean();
			return "";
		}
		else if (line.matchesKey(IntFormatter.formatIntsAlt(135, 9, 11)))
		{
			if (line.bare)
				return getLocalHost();
			setLocalHost(line.value);
			return "";
		}
		else if (line.matchesKey(IntFormatter.formatIntsAlt(144, 9, 63)))
		{
			if (line.bare)
				return "" + getLocalPort();
			setLocalPort(line.asInt());
			return "";
		}
		else if (line.matchesKey(IntFormatter.formatIntsAlt(153, 8, 60)))
		{
			if (line.bare)
				return "" + ttl;
			// ttl is stored directly with no lock; the same field is also the output mode exposed
			// by setOutputMode and getOutputMode.
			ttl = line.asInt();
			return "";
		}
		else if (line.matchesKey(IntFormatter.formatIntsAlt(161, 10, 110)))
		{
			if (line.bare)
				return "" + readEnabled;
			setReadEnabled(line.asBoolean());
			return "";
		}
		else if (line.matchesKey(IntFormatter.formatIntsAlt(171, 10, 68)) && !line.bare)
		{
			// The send key needs a value; a null or empty conversion result sends nothing, and the
			// result is still "".
			byte[] data = Base64Codec.transformMode8(line.value);
			if (data != null && data.length != 0)
				send(data, 0, data.length);
			return "";
		}

		return super.handleCommand(line);
	}

	public void setTimeout(int x) throws CodedException
	{
		synchronized (lock)
		{
			if (state == OPEN)
				throw new CodedException(112, IntFormatter.formatIntsAlt(394, 56, 97));
			// Only the stored field changes; openSocket sets its own socket timeout.
			timeout = x;
		}
	}
	public void setPort(int p) throws CodedException
	{
		synchronized (lock)
		{
			if (state == OPEN)
			{
				// While open, the port change goes straight to the reusable packet, so the next
				// send uses it; in broadcast mode the change is refused with code 114/115-style
				// errors instead.
				if (broadcast)
					throw new CodedException(115, IntFormatter.formatIntsAlt(712, 56, 22));
				packet.setPort(p);
			}

			port = p;
		}
	}
	public void setHost(String h) throws CodedException
	{
		synchronized (lock)
		{
			if (h == null)
				h = "";
			if (state == OPEN)
			{
				if (broadcast)
					throw new CodedException(114, IntFormatter.formatIntsAlt(660, 52, 24));
				// The name is resolved before host is assigned, so a lookup failure leaves host
				// unchanged.
				try { packet.setAddress(InetAddress.getByName(h)); }
				catch (UnknownHostException e)
				{
					throw new CodedException(e);
				}
			}
			host = h;
		}
	}
	@Override
	public void setOutputMode(int o)
	{
		ttl = o;
	}
	@Override
	public int getOutputMode()
	{
		return ttl;
	}

	public void setSendBufferSize(int s) throws CodedException
	{
		synchronized (lock)
		{
			if (state == OPEN)
			{
				// When open, the size is applied to the live socket first; if that fails, the
				// field is not updated.
				try
				{ backend.setSendBufferSize(socket, s); }
				catch (SocketException e)
				{ throw new CodedException(e); }
			}
			sendBufferSize = s;
		}
	}
	/**
	 * Null data or zero length is a silent no-op even while closed. Otherwise the session must be
	 * OPEN. The shared packet is refilled and sent under lock, so concurrent sends cannot mix
	 * their data.
	 */
	public void send(byte[] data, int offset, int length) throws CodedException
	{
		if (data == null || length == 0)
			return;

		synchronized (lock)
		{
			if (state != OPEN)
				throw new CodedException(109, IntFormatter.formatIntsAlt(450, 42, 88));
			try
			{
				backend.setPacketData(packet, data, offset, length);
				socket.send(packet);
				updateTiming();
			}
			catch (IOException e)
			{
				throw new CodedException(e);
			}
		}
	}
	public void setReceiveBufferSize(int s) throws CodedException
	{
		synchronized (lock)
		{
			if (state == OPEN)
			{
				// The receive thread also picks up a changed size before its next receive.
				try
				{ backend.setReceiveBufferSize(socket, s); }
				catch (SocketException e)
				{ throw new CodedException(e); }
			}
			receiveBufferSize = s;
		}
	}
	public String getLocalHost()
	{
		synchronized (lock)
		{
 			// While open, the address and port come from the bound socket; while closed, the
 			// configured values are returned.
 			if (state != OPEN)
 				return localHost;
			return socket.getLocalAddress().getHostAddress();
		}
	}
 	public void setLocalHost(String lh) throws CodedException
 	{
		synchronized (lock)
		{
			if (state == OPEN)
 				throw new CodedException(107, IntFormatter.formatIntsAlt(556, 52, 111));
			localHost = lh == null ? "" : lh;
		}
 	}
 	public int getLocalPort()
 	{
		synchronized (lock)
		{
			if (state != OPEN)
				return localPort;
			return socket.getLocalPort();
		}
 	}
 	public void setLocalPort(int port) throws CodedException
 	{
		synchronized (lock)
		{
			if (state == OPEN)
				throw new CodedException (106, IntFormatter.formatIntsAlt(608, 52, 15));
			localPort = port;
		}
 	}
 	public void setConnected(boolean conn) throws CodedException
 	{
		synchronized (lock)
		{
	 		if (conn)
			{
				// Opening twice raises 104. The receiver is started while lock is held, so its run
				// method waits until state is OPEN and the socket is in place. If opening fails,
				// closeSocket resets everything to CLOSED. Closing when already closed does
				// nothing.
				if (state == OPEN)
		 			throw new CodedException(104, IntFormatter.formatIntsAlt(247, 26, 29));

				try
	 			{
	 				openSocket();
					receiver = new ReceiveThread(isSessionOwner);
					receiver.start();
					state = OPEN;
	 			}
	 			catch (IOException e)
	 			{
	 				closeSocket();
	 				throw new CodedException(e);
	 			}
	 		}
			else if (state == OPEN)
				closeSocket();
		}
 	}
 	public void setReadEnabled(boolean enable)
 	{
		synchronized (lock)
		{
			readEnabled = enable;
			// Wakes a receive thread that is holding a datagram back while reading was disabled.
			lock.notifyAll();
		}
 	}
 	public void setBroadcast(boolean broadcast)
 	throws CodedException
 	{
		synchronized (lock)
		{
			if (state == OPEN)
				throw new CodedException(117, IntFormatter.formatIntsAlt(342, 52, 125));
			this.broadcast = broadcast;
		}
 	}
 	public void setReuseAddress(boolean reuse)
 	throws CodedException
 	{
		synchronized (lock)
		{
			if (state == OPEN)
				throw new CodedException(113, IntFormatter.formatIntsAlt(492, 64, 57));
			reuseAddress = reuse;
		}
 	}

 	/**
 	 * Callers in this class hold lock. Clearing running and notifying ends any wait in the receive
 	 * loop. Closing the socket makes a blocked receive fail, and the thread then sees running is
 	 * false and returns; the thread is not joined.
 	 */
 	public final void closeSocket()
 	{
 		state = CLOSED;
		if (receiver != null)
		{
			receiver.running = false;
			lock.notifyAll();
			receiver = null;
		}
		if (socket != null)
			socket.close();
 		socket = null;
 		packet = null;
 	}
 	public final void openSocket()
 		throws IOException
 	{
 	 	// Any earlier socket is closed first, which lets the receive thread reuse this method when
 	 	// it reconnects.
 	 	if (socket != null)
 	 	{
 	 		socket.close();
 	 		socket = null;
 	 	}
 		InetAddress local = null;
 		// An empty localHost passes null to backend in place of a local address.
 		if (localHost.length() != 0)
 			local = InetAddress.getByName(localHost);
 		InetAddress host = InetAddress.getByName(this.host);

 		socket = backend.createSocket(local, localPort, reuseAddress);
 		// reuseAddress is read back from the socket, so the field shows the setting actually in
 		// force.
 		reuseAddress = backend.getReuseAddress(socket);
 		// The 100 ms timeout makes each receive wake up regularly. The timeout is swallowed in the
 		// loop so buffer-size changes and stop requests are seen.
 		socket.setSoTimeout(100);
 		if (broadcast)
 		{
 			if (port == 0)
 				throw new CodedException(116, IntFormatter.formatIntsAlt(273, 69, 68));
			backend.enableBroadcast(socket, host, port);
 		}

 		backend.setSendBufferSize(socket, sendBufferSize);
 		backend.setReceiveBufferSize(socket, receiveBufferSize);

 		// The packet starts with no data; send fills it on each call.
 		packet = new DatagramPacket(Buffers.EMPTY_BYTES, 0, host, port);
 	}

	@Override
	public void onMessage(int messageType, String message)
	{
		throw null;
	}

	public void onReceive(byte[] data, String ip, int port)
	{
		throw null;
	}

	public DatagramSocket socket = null;
	public DatagramPacket packet;

	public ReceiveThread receiver;

	public class ReceiveThread
		extends Thread
	{
		/**
		 * The daemon flag comes from isSessionOwner when setConnected creates the thread.
		 */
		public ReceiveThread(boolean daemon)
		{ setDaemon(daemon); }

		@Override
		public void run()
		{
			DatagramPacket packet;
			DatagramSocket socket;
			int packetSize;

			// The socket and buffer size are captured under lock, so later changes to the field do
			// not affect this thread until a reconnect refreshes the local copy.
			synchronized (lock)
			{
				if (!running)
					return;
				packetSize = receiveBufferSize;
				packet = new DatagramPacket(
 					new byte[receiveBufferSize], receiveBufferSize);
				socket = UdpConnection.this.socket;
			}

			while (true)
			{
				try
 				{
					if (true)
					{
						// follow changes of the configured receive buffer size
	 					synchronized (lock)
	 					{
	 						// Example: with packetSize 2048, a new size of 512 trims the length on
	 						// the same array; a new size of 4096 allocates a new array and sets
	 						// packetSize to 4096. Longer datagrams are truncated to the current
	 						// length.
	 						if (receiveBufferSize < packetSize)
	 							packet.setLength(receiveBufferSize);
	 						else if (receiveBufferSize > packetSize)
	 						{
	 							packet.setData(new byte[receiveBufferSize]);
	 							packetSize = receiveBufferSize;
	 						}
	 					}
						socket.receive(packet);
						// The payload is copied because the packet's array is reused for the next
						// datagram; the length is then restored for the next receive.
						byte[] data = new byte[packet.getLength()];
						System.arraycopy(packet.getData(), 0, data, 0, data.length);
						updateTiming();
	 					packet.setLength(packetSize);


	 					synchronized (lock)
						{
							// hold the datagram back while reading is disabled
							while (running && !readEnabled)
							try { lock.wait(100); }
	 						catch (InterruptedException e) { }

							// Once reading is enabled again or the thread is stopped, the held
							// datagram is delivered under lock; a stopped thread then exits.
							onReceive(data, packet.getAddress().getHostAddress(), packet.getPort());

							if (!running)
								return;
						}
					}
				}
				catch (InterruptedIOException e)
				{ }
				catch (IOException e)
				{
					// A failure after stop makes the thread return. Otherwise the error is
					// reported, and with autoReconnect set, error code 700 with one specific
					// message reopens the socket. A failed reopen is ignored and the loop goes on.
					synchronized (lock)
					{
						if (running)
						{
							CodedException err = new CodedException(e);
							onMessage(err.code, err.getMessage());
							if (autoReconnect && err.code == 700 &&
								err.getMessage().equalsIgnoreCase(IntFormatter.formatIntsAlt(768, 27, 62)))
							{
								try
								{
									openSocket();
									socket = UdpConnection.this.socket;
								}
								catch (IOException e1) { }
							}
						}
						else
							return;
					}
				}
			}
		}

		/**
		 * Cleared by closeSocket under lock and checked by the loop after each wait and each
		 * error.
		 */
		public boolean running = true;
	}

	/**
	 * Defaults apply at the next openSocket unless a setter applies a change to the open socket
	 * itself.
	 */
	public int state = CLOSED;
	public String host = "";
	public int port = 0;
	public String localHost = "";
	public int localPort = 0;
	public int receiveBufferSize = 2048;
	public int sendBufferSize = 2048;
	public boolean readEnabled = true;
	public boolean broadcast = false;
	public int timeout = 2048;

	public int ttl = 1;
	public boolean reuseAddress = false;
	public boolean autoReconnect = false;
}

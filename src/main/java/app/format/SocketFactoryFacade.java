/*
 * Interface gathering socket and file operations behind one type: sizing send and receive buffers
 * on stream and datagram sockets, creating, connecting and checking the binding of datagram
 * sockets, loading data into packets, and opening a random-access file with a given length.
 * Implementations decide how each call is carried out, so callers can perform these operations
 * without touching the platform classes directly.
 */
package app.format;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.Socket;
import java.net.SocketException;

public interface SocketFactoryFacade {
    void setDatagramReceiveBuffer(DatagramSocket datagramSocket, int size) throws SocketException;

    void setSocketSendBuffer(Socket socket, int size) throws SocketException;

    void setSocketReceiveBuffer(Socket socket, int size) throws SocketException;

    void setDatagramSendBuffer(DatagramSocket datagramSocket, int size) throws SocketException;

    RandomAccessFile openFile(String path, long length) throws IOException;

    void setPacketData(DatagramPacket datagramPacket, byte[] data, int offset, int length);

    DatagramSocket createDatagramSocket(InetAddress inetAddress, int port, boolean enabled) throws IOException;

    void connectDatagram(DatagramSocket datagramSocket, InetAddress inetAddress, int port) throws IllegalArgumentException, SecurityException;

    boolean isBoundTo(DatagramSocket datagramSocket);
}

/*
 * Implements SocketFactoryFacade by passing each call straight to java.net and java.io objects.
 * Sockets are created and connected directly, and packet data is set on the caller's own array.
 * Buffer sizes are applied only when larger than 2048. openFile cuts or extends a file to a given
 * length and leaves the pointer there, and isBoundTo reports false for every socket.
 */
package app.format;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.Socket;
import java.net.SocketException;

public class DefaultIoPlatform
    implements SocketFactoryFacade
{

    public DefaultIoPlatform()
    {
    }

    @Override
    public void connectDatagram(DatagramSocket datagramsocket, InetAddress inetaddress, int i)
        throws IllegalArgumentException, SecurityException
    {
        datagramsocket.connect(inetaddress, i);
    }

    @Override
    public DatagramSocket createDatagramSocket(InetAddress inetaddress, int i, boolean flag)
        throws IOException
    {
        // The flag argument is not used; the socket is bound to port i on the given address.
        return new DatagramSocket(i, inetaddress);
    }

    @Override
    public boolean isBoundTo(DatagramSocket datagramsocket)
    {
        return false;
    }

    @Override
    public RandomAccessFile openFile(String s, long l)
        throws IOException
    {
        RandomAccessFile randomaccessfile = new RandomAccessFile(s, "rw");
        // Seeking before setLength leaves the pointer at l either way: a 300-byte file opened with
        // l = 100 is cut to 100 bytes, a 50-byte file grows to 100, and the next write lands at
        // offset 100.
        randomaccessfile.seek(l);
        randomaccessfile.setLength(l);
        return randomaccessfile;
    }

    @Override
    public void setDatagramReceiveBuffer(DatagramSocket datagramsocket, int i)
        throws SocketException
    {
        // Sizes of 2048 or less are ignored and the socket keeps its current buffer size; the
        // other three buffer setters use the same cutoff.
        if (i > 2048)
        {
            datagramsocket.setReceiveBufferSize(i);
        }
    }

    @Override
    public void setDatagramSendBuffer(DatagramSocket datagramsocket, int i)
        throws SocketException
    {
        if (i > 2048)
        {
            datagramsocket.setSendBufferSize(i);
        }
    }

    @Override
    public void setPacketData(DatagramPacket datagrampacket, byte data[], int i, int j)
    {
        datagrampacket.setData(data, i, j);
    }

    @Override
    public void setSocketReceiveBuffer(Socket socket, int i)
        throws SocketException
    {
        if (i > 2048)
        {
            socket.setReceiveBufferSize(i);
        }
    }

    @Override
    public void setSocketSendBuffer(Socket socket, int i)
        throws SocketException
    {
        if (i > 2048)
        {
            socket.setSendBufferSize(i);
        }
    }
}

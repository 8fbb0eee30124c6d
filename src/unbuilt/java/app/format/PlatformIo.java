/*
 * Implements the SocketFactoryFacade calls in a reduced form: connecting and all four buffer-size
 * setters do nothing, isBoundTo reports false, and setPacketData gives the packet its own copy of
 * the bytes. openFile rebuilds a file at a given length without RandomAccessFile.setLength,
 * copying its first bytes back through a renamed backup, and returns it positioned at that length.
 */
package app.format;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.Socket;
import java.net.SocketException;

import util.StringUtils;

public class PlatformIo
    implements SocketFactoryFacade
{

    /**
     * All instances share this counter; each openFile call that finds an existing file uses it as
     * a name suffix and increments it, so backups in one run get distinct names such as data.bin0
     * and data.bin1.
     */
    public static int backupCounter;

    public PlatformIo()
    {
    }

    @Override
    public void connectDatagram(DatagramSocket datagramsocket, InetAddress inetaddress, int i)
        throws IllegalArgumentException, SecurityException
    {
    }

    @Override
    public DatagramSocket createDatagramSocket(InetAddress inetaddress, int i, boolean flag)
        throws IOException
    {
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
        File file = new File(s);
        // A zero length means start empty: any existing file is deleted and a fresh one is opened
        // at offset 0.
        if (l == 0L)
        {
            if (file.exists())
            {
                file.delete();
            }
            return new RandomAccessFile(s, "rw");
        }
        if (file.exists())
        {
            // copy only the first l bytes back under the original name
            File file1 = new File(StringUtils.newBuilder(s).append(backupCounter++).toString());
            file.renameTo(file1);
            FileInputStream fileinputstream = new FileInputStream(file1);
            FileOutputStream fileoutputstream = new FileOutputStream(s);
            byte buffer[] = new byte[4096];
            // For l = 5000 on a larger file, the first read copies 4096 bytes and leaves 904, the
            // second read writes only 904 of what it got, and the loop stops. A file shorter than
            // l is copied up to its end and stays shorter.
            long remaining = l;
            do
            {
                int i = fileinputstream.read(buffer);
                if (i == -1)
                {
                    break;
                }
                long l1;
                boolean flag;
                if ((long)i >= remaining)
                {
                    flag = true;
                } else
                {
                    flag = false;
                }
                if (flag)
                {
                    l1 = remaining;
                } else
                {
                    l1 = i;
                }
                fileoutputstream.write(buffer, 0, (int)l1);
                remaining -= l1;
            } while (!flag);
            fileoutputstream.close();
            fileinputstream.close();
            file1.delete();
        }
        // The pointer is placed at l in both cases; with no prior file that is past the end of an
        // empty file.
        RandomAccessFile randomaccessfile = new RandomAccessFile(s, "rw");
        randomaccessfile.seek(l);
        return randomaccessfile;
    }

    @Override
    public void setDatagramReceiveBuffer(DatagramSocket datagramsocket, int i)
        throws SocketException
    {
    }

    @Override
    public void setDatagramSendBuffer(DatagramSocket datagramsocket, int i)
        throws SocketException
    {
    }

    @Override
    public void setPacketData(DatagramPacket datagrampacket, byte data[], int i, int j)
    {
        // Copying j bytes from offset i into a new array keeps later changes to the caller's
        // buffer out of the packet, and the packet data starts at index 0.
        byte copy[] = new byte[j];
        System.arraycopy(data, i, copy, 0, j);
        datagrampacket.setData(copy);
        datagrampacket.setLength(j);
    }

    @Override
    public void setSocketReceiveBuffer(Socket socket, int i)
        throws SocketException
    {
    }

    @Override
    public void setSocketSendBuffer(Socket socket, int i)
        throws SocketException
    {
    }
}

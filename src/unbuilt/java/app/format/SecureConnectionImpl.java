package app.format;

import app.errors.AppException;

/**
 * Socket that passes its callbacks on to a session.
 */
public final class SecureConnectionImpl extends SslClientSocket
{
    public final TunnelSession target;

    /**
     * Creates the socket and keeps the session that receives its callbacks.
     */
    public SecureConnectionImpl(ConsoleSession host, Object addr, TunnelSession target) throws Exception
    {
        super(host, addr);
        this.target = target;
    }

    /**
     * Passes a text message on to the session.
     */
    public void onText(String message)
    {
        this.target.sendMessage(message);
    }

    /**
     * Passes the received entry on to the session.
     */
    public void onEntry(byte[] key, String s2, String s3, String s4, boolean[] flags)
    {
        this.target.onCertRequest(key, s2, s3, s4, flags);
    }

    /**
     * Passes an error on to the session.
     */
    public void onError(AppException error, Object s1, Object s2)
    {
        this.target.saveSessionAndFail(error, s1, s2);
    }

    /**
     * Passes the received packet on to the session.
     */
    public void onPacket(byte[] s1, String s2, String s3, String s4, boolean[] flags)
    {
        this.target.onCertRequest(s1, s2, s3, s4, flags);
    }
}

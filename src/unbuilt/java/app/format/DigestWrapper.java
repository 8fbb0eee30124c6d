/*
 * Adapts java.security.MessageDigest to the Digest type. The constructor records the provider
 * name, sets keyLength from Crypto.getKeyLength, upper-cases the algorithm name and calls
 * initialize, so update works at once. Failures from getInstance or update are rethrown as
 * CryptoException carrying only the original message.
 */
package app.format;

import java.security.MessageDigest;

import errors.CryptoException;

public class DigestWrapper extends Digest
{

    public String algorithm;
    public MessageDigest digest;
    public String provider;

    public DigestWrapper(String s, String s1)
        throws CryptoException
    {
        digest = null;
        provider = s1;
        keyLength = Crypto.getKeyLength(s);
        algorithm = s.toUpperCase();
        initialize();
    }

    @Override
    public void update(byte data[], int i, int j)
        throws CryptoException
    {
        try
        {
            digest.update(data, i, j);
            return;
        }
        catch (Exception exception)
        {
            throw new CryptoException(exception.getMessage());
        }
    }

    @Override
    public byte[] doFinal()
        throws CryptoException
    {
        // MessageDigest.digest resets the digest after returning the hash, so later updates begin
        // a new hash without initialize.
        return digest.digest();
    }

    @Override
    public void initialize()
        throws CryptoException
    {
        try
        {
            // A null provider uses the default provider lookup; calling initialize again replaces
            // the digest and drops any input already given.
            if (provider == null)
            {
                digest = MessageDigest.getInstance(algorithm);
                return;
            } else
            {
                digest = MessageDigest.getInstance(algorithm, provider);
                return;
            }
        }
        catch (Exception exception)
        {
            throw new CryptoException(exception.getMessage());
        }
    }
}

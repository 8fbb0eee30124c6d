/*
 * Holds a CipherState built by setup from a numeric selector and the strict flag, plus a call
 * counter and a done flag. setup must run before setIv or getOutput, which read state, and strict
 * only affects a state created after it is changed.
 */
package app.format;

import errors.CryptoException;

public class CipherContext
{

    public long counter;
    public boolean done;
    public int mode;
    public boolean strict;
    public CipherState state;

    public CipherContext()
    {
        done = false;
        counter = 0L;
        strict = true;
    }

    public long getCounter()
    {
        // Post-increment: the first call returns 0, the next 1, until run resets it.
        return counter++;
    }

    public byte[] getOutput()
    {
        return state.output;
    }

    public boolean isDone()
    {
        return done;
    }

    public void run()
    {
        done = true;
        counter = 0L;
    }

    public void setIv(byte iv[])
        throws CryptoException
    {
        CipherState cipherstate = state;
        Crypto.feedCipher(cipherstate.cipher, iv);
        cipherstate.iv = iv;
    }

    public void setup(int i)
        throws Exception
    {
        state = CipherState.create(i, strict);
    }
}

package app.format;

/**
 * Message digest implementation for SHA3-256 digests.
 */
public class Sha3Digest extends KeccakSponge
{
    /**
     * Constructs a SHA3-256 digest
     */
    public Sha3Digest()
    {
        digestBits = 256;
        rate = 136;
        initState();
    }

    /**
     * @return a digest clone
     */
    @Override
    public Object clone()
    throws CloneNotSupportedException
    {
        Sha3Digest dg = new Sha3Digest();
        copyTo(dg);
        return dg;
    }
}

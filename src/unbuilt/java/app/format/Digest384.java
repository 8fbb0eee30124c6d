/*
 * Keccak sponge configured with a 384-bit digest and a rate of 104; clone copies the state into a
 * new instance.
 */
package app.format;

public class Digest384 extends KeccakSponge {
    public Digest384() {
        digestBits = 384;
        rate = 104;
        initState();
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        Digest384 d = new Digest384();
        copyTo(d);
        return d;
    }
}

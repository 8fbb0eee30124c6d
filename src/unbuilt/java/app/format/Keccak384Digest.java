/*
 * Sets a 384-bit output length. reset runs the superclass reset and then loads eight fixed 64-bit
 * starting words into state, and clone makes a fresh instance and copies this one's state into it
 * through copyState.
 */
package app.format;

public class Keccak384Digest extends
        CipherVariant {

    public Keccak384Digest() {
        this.bitLength = 384;
        reset();
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        Keccak384Digest newInstance = new Keccak384Digest();
        this.copyState(newInstance);
        return newInstance;
    }

    @Override
    public void reset() {
        super.reset();
        this.state[0] = 0xcbbb9d5dc1059ed8L;
        this.state[1] = 0x629a292a367cd507L;
        this.state[2] = 0x9159015a3070dd17L;
        this.state[3] = 0x152fecd8f70e5939L;
        this.state[4] = 0x67332667ffc00b31L;
        this.state[5] = 0x8eb44a8768581511L;
        this.state[6] = 0xdb0c2e0d64f98fa7L;
        this.state[7] = 0x47b5481dbefa4fa4L;
    }

}

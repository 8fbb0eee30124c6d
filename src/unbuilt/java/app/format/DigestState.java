/*
 * Sets the sponge up for a 224-bit digest: the rate is (1600 - 448) / 8 = 144 bytes.
 */
package app.format;

public class DigestState extends KeccakSponge
{
    public DigestState()
    {
        this.digestBits = 224;
        this.rate = (1600 - 2 * this.digestBits) / 8;
        super.init();
    }
    public Object clone() throws CloneNotSupportedException
    {
        DigestState s = new DigestState();
        // The clone starts fresh, then receives a copy of the state.
        super.copyTo(s);
        return s;
    }
}

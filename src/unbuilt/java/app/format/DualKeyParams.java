/*
 * Record holding two byte buffers and a version number that starts at 2, with equality decided by
 * the contents of both buffers and the version.
 */
package app.format;

public class DualKeyParams extends AbstractRecord {
    public ByteBuffer2 first = new ByteBuffer2();
    public ByteBuffer2 second = new ByteBuffer2();
    public int version = 2;

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    @Override
    public boolean equals(Object other) {
        // Objects that are not DualKeyParams fall back to the parent's equality test.
        if (!(other instanceof DualKeyParams)) {
            return super.equals(other);
        }
        DualKeyParams peer = (DualKeyParams) other;
        // Each of the peer's buffers is compared against a snapshot of the matching buffer of this
        // instance.
        return peer.first.matches(this.first.snapshot())
                && peer.second.matches(this.second.snapshot())
                && peer.version == this.version;
    }

    @Override
    public int hashCode() {
        return super.hashCode();
    }
}

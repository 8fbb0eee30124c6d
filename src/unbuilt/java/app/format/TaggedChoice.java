/*
 * Reads one element that is either a context-tagged choice (first byte 0xA0) or a sequence (0x30),
 * hands it to a ContextChoice or a DerSequence2, and copies that reader's header length, content
 * length and completion. Bytes consumed are also gathered in buffer so getEncoded can return them
 * exactly as read. started records that the kind was already picked on an earlier call, and
 * complete makes later calls return at once.
 */
package app.format;

import app.error.AsnException;

public class TaggedChoice extends TlvReader {
    public ContextChoice secondary;
    public DerSequence2 primary = null;
    public ByteArrayBuilder buffer = new ByteArrayBuilder(0);
    public boolean started = false;

    @Override
    public int readTlv(byte[] data, int offset) {
        if (this.complete) return offset;
        if (this.primary != null && this.primary.complete) {
            this.primary = null;
        }
        if (this.secondary != null && this.secondary.complete) {
            this.secondary = null;
        }
        if (!this.started) {
            // With no byte left to inspect, no kind is chosen and the offset comes back unchanged.
            if (offset >= data.length) {
                this.buffer.appendRange(data, offset, offset);
                return offset;
            }
            byte tag = data[offset];
            if ((tag & 0xFF) == 0xA0) {
                this.secondary = new ContextChoice();
                this.started = true;
            } else if ((tag & 0xFF) == 0x30) {
                this.primary = new DerSequence2();
                this.started = true;
            } else {
                // Any other first byte raises AsnException.
                throw new AsnException(222, TripleFormatter.formatText(487, 64, 75));
            }
        }

        int endPos;
        if (this.secondary != null) {
            endPos = this.secondary.readTlv(data, offset);
            this.headerLength = this.secondary.headerLength;
            this.contentLength = this.secondary.contentLength;
            this.complete = this.secondary.complete;
        } else if (this.primary != null) {
            endPos = this.primary.readTlv(data, offset);
            this.headerLength = this.primary.headerLength;
            this.contentLength = this.primary.contentLength;
            this.complete = this.primary.complete;
        } else {
            endPos = offset;
        }

        // The span from offset to endPos is appended, so after completion buffer holds the
        // element's raw encoding.
        this.buffer.appendRange(data, offset, endPos);
        return endPos;
    }

    @Override
    public byte[] getEncoded() {
        // The collected bytes are used only once reading is complete and something was collected;
        // otherwise the parent's encoding is returned.
        return this.complete && this.buffer.count > 0
            ? this.buffer.toByteArray()
            : super.getEncoded();
    }

    @Override
    public void encodeTo(TlvBuffer out) throws AsnException {
        // Encoding goes to whichever branch is set, primary first, and throws AsnException when
        // neither is set.
        if (this.primary == null && this.secondary == null) {
            throw new AsnException(226, TripleFormatter.formatText(416, 71, 59));
        }
        if (this.primary != null) {
            this.primary.encodeTo(out);
        } else if (this.secondary != null) {
            this.secondary.encodeTo(out);
        }
    }
}

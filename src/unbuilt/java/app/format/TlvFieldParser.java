/*
 * Reads and writes a tagged record: an optional element tagged 160, then six required fields in
 * fixed order, then optional elements tagged 161, 162 and 163, all inside an outer tag of 48.
 * readContent can stop early and return the position it reached when a field is incomplete or the
 * input runs out. The seenTag flags record which optional-tag decisions have already been made.
 * encodeTo writes the same order into a fresh buffer and then appends it to the caller's output.
 */
package app.format;

import app.errors.CodedException;

public class TlvFieldParser extends TlvReader {
    public OptionalNode versionNode = new OptionalNode(160);
    public OptionalKeyBlock keyBlock = new OptionalKeyBlock();
    public AdaptiveFilter filter = new AdaptiveFilter();
    public IndefiniteOctetString dataBlock = new IndefiniteOctetString();
    public ValuePair pair = new ValuePair();
    public IndefiniteOctetString trailer = new IndefiniteOctetString();
    public EncryptedContent encrypted = new EncryptedContent();
    public AutoResetEntry tagA = new AutoResetEntry();
    public AutoResetEntry tagB = new AutoResetEntry();
    public AutoResetEntry tagC = new AutoResetEntry();
    /**
     * Each flag is set once the presence of its optional tag has been decided, so a later call
     * does not redo the decision.
     */
    public boolean seenTagA = false;
    public boolean seenTagB = false;
    public boolean seenTagC = false;

    public TlvFieldParser() {
        expectedTag = 48;
        tagA.expectedTag = 161;
        tagB.expectedTag = 162;
        tagC.expectedTag = 163;
        // The three optional tags start absent; definite marks that one is present and should be
        // read or written.
        tagA.definite = tagB.definite = tagC.definite = false;
        versionNode.inner = new DefaultCipherEngine();
    }

    @Override
    public void encodeTo(TlvBuffer out) throws CodedException {
        TlvBuffer buf = new TlvBuffer();
        // The version element is written only when present; the six required fields always follow
        // in the same order that readContent expects.
        if(versionNode.definite) versionNode.encodeTo(buf);
        keyBlock.encodeTo(buf);
        filter.encodeTo(buf);
        dataBlock.encodeTo(buf);
        pair.encodeTo(buf);
        trailer.encodeTo(buf);
        encrypted.encodeTo(buf);
        buf.tagByte = expectedTag;
        if(tagA.definite) {
            // The expected tag is set again before writing, so each optional element is emitted
            // with its own tag byte.
            tagA.expectedTag = 161;
            buf.writeTlv(tagA.content, 161);
        }
        if(tagB.definite) {
            tagB.expectedTag = 162;
            buf.writeTlv(tagB.content, 162);
        }
        if(tagC.definite) {
            tagC.expectedTag = 163;
            buf.writeTlv(tagC.content, 163);
        }
        out.appendEncoded(buf.encode());
    }

    @Override
    public int readContent(byte[] entropy, int pos) {
        // With no byte left, nothing is consumed and pos comes back unchanged.
        if(pos >= entropy.length) return pos;
        // Only a leading 160 byte is parsed as the version element; otherwise the element is
        // marked absent, unless an earlier call already completed it.
        if((entropy[pos] & 255) == 160)
            pos = versionNode.readTlv(entropy, pos);
        else if(!versionNode.complete)
            versionNode.definite = false;

        pos = keyBlock.readTlv(entropy, pos);
        // Each required field must finish before the next one is tried; returning pos at the first
        // incomplete field lets a later call carry on from there.
        if(!keyBlock.complete) return pos;
        pos = filter.readTlv(entropy, pos);
        if(!filter.complete) return pos;
        pos = dataBlock.readTlv(entropy, pos);
        if(!dataBlock.complete) return pos;
        pos = pair.readTlv(entropy, pos);
        if(!pair.complete) return pos;
        pos = trailer.readTlv(entropy, pos);
        if(!trailer.complete) return pos;
        pos = encrypted.readTlv(entropy, pos);
        if(!encrypted.complete) return pos;

        // Presence of tag 161 is decided from the next byte, and only once. If no byte is
        // available yet, the method returns without deciding; any byte other than 161 means the
        // element is absent.
        if(!seenTagA) {
            if(pos >= entropy.length) return pos;
            if((entropy[pos] & 255) == 161)
                tagA.definite = true;
            seenTagA = true;
        }
        if(tagA.definite)
            pos = tagA.readTlv(entropy, pos);

        if(!seenTagB) {
            if(pos >= entropy.length) return pos;
            if((entropy[pos] & 255) == 162)
                tagB.definite = true;
            seenTagB = true;
        }
        if(tagB.definite)
            pos = tagB.readTlv(entropy, pos);

        if(!seenTagC) {
            if(pos >= entropy.length) return pos;
            if((entropy[pos] & 255) == 163)
                tagC.definite = true;
            seenTagC = true;
        }
        if(tagC.definite)
            pos = tagC.readTlv(entropy, pos);

        return readEndOfContents(entropy, pos);
    }
}

/*
 * Writes a sequence holding an inner sequence with the label identifier, followed by payload
 * written as a value tagged 3, and appends it to closer; parsing is inherited from TlvReader.
 */
package app.format;

import exceptions.CodecException;

public class KeyEncodingSpec extends TlvReader {
    public String label;
    public byte[] payload;

    public KeyEncodingSpec() {
        this.tag = 48;
    }

    @Override
    public void encode(TlvBuffer closer) throws CodecException {
        TlvBuffer subBlock = new TlvBuffer();
        subBlock.startSequence();
        subBlock.startSequence();
        subBlock.writeIdentifier(label);
        subBlock.endSequence();
        subBlock.writeTagged(payload, (int) 3);
        subBlock.endSequence();
        closer.append(subBlock.getEncoded());
    }
}

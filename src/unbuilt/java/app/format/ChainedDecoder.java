/*
 * Encodes and decodes a two-part TLV sequence: encodeTo writes first's OID and then second into a
 * fresh buffer, wraps it as a sequence and appends the result, while readContent reads the two
 * parts in that order.
 */
package app.format;

import app.errors.CodedException;

public class ChainedDecoder extends TlvReader {
	public PlainSpec first;
	public SequenceBuilder second;

	public ChainedDecoder() {
		first = new PlainSpec();
		second = new SequenceBuilder();
		expectedTag = 48;
	}

	@Override
	public void encodeTo(TlvBuffer tlvBuffer) throws CodedException {
		TlvBuffer tlv_buffer;
		tlv_buffer = new TlvBuffer();
		tlv_buffer.writeOid(first.oid);
		second.encodeTo(tlv_buffer);
		tlv_buffer.setSequence();
		tlvBuffer.appendEncoded(tlv_buffer.encode());
	}

	@Override
	public int readContent(byte[] dataBytes, int i) {
		int initialIndex, subLength, subIndex;

		initialIndex = first.read(dataBytes, i);
		subLength = initialIndex;
		// Each later step runs only when the previous part is complete; otherwise the index
		// reached so far is returned.
		if (!first.complete) {
		} else {
			subIndex = second.read(dataBytes, subLength);
			subLength = subIndex;
			if (!second.complete) {
			} else {
				subLength = readEndOfContents(dataBytes, subLength);
			}
		}
		return subLength;
	}
}

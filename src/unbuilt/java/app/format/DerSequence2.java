/*
 * Encodes and decodes a DER structure with tag 48 (SEQUENCE) holding three fields in fixed order:
 * version, private key data, then public key data. When encoded holds bytes they are written as
 * they stand; otherwise the fields are encoded into a nested buffer that is then appended.
 */
package app.format;

import exceptions.EncodingException;

public class DerSequence2 extends TlvReader {
	public TlvFieldParser version = new TlvFieldParser();
	public AdaptiveFilter privateKeyData = new AdaptiveFilter();
	public RawAttribute publicKeyData = new RawAttribute();

	//Encoded cache
	public byte[] encoded = null;

	/**
	 * Initializes the structure with the SEQUENCE tag
	 */
	public DerSequence2() {
		expectedTag = 48;
	}

	@Override
	public void encodeTo(final TlvBuffer store) throws EncodingException {
		//Check for cached
		if (encoded != null) store.writeRawBytes(encoded);
		else {
			//Encode the fields into a separate buffer
			TlvBuffer sequence = new TlvBuffer();
			version.encodeTo(sequence);
			privateKeyData.encodeTo(sequence);
			// The public key field is written as a raw bit string with its own expected tag, not
			// through its encodeTo.
			sequence.writeBitStringRaw(publicKeyData.content, publicKeyData.expectedTag);
			sequence.tagByte = expectedTag;
			store.appendEncoded(sequence.encode());
		}
	}

	@Override
	public int readContent(final byte[] data, int offset) {
		offset = version.readTlv(data, offset);
		// Each read stops at the first incomplete field and returns the offset reached so far.
		if (!version.complete) return offset;
		offset = privateKeyData.readTlv(data, offset);
		if (!privateKeyData.complete) return offset;
		offset = publicKeyData.readTlv(data, offset);
		if (!publicKeyData.complete) return offset;
		return readEndOfContents(data, offset);
	}
}

package app.format;

import errors.CodedException;

/**
 * Reads one tag-length-value element, possibly in steps. The returned offset only advances over
 * bytes actually consumed, and the header flags keep their state between calls.
 */
public class TlvReader {
	public int expectedTag = 5;
	public byte[] content = new byte[0];
	public boolean checkTag = true;
	public boolean definite = true;
	public int headerLength = 0;
	public int tagByte = 0;
	public int contentLength = 0;
	public boolean indefinite = false;
	public boolean headerRead = false;
	public boolean complete = false;

	public int readTlv(byte[] codes, int offset) throws CodedException {
		// Once complete, further calls consume nothing.
		if (complete) return offset;

		if (!headerRead) {
			offset = readHeader(codes, offset);
			// A header that is still incomplete leaves the offset unchanged, so the caller can
			// retry with more bytes.
			if (!headerRead) return offset;

			// A definite zero length finishes the element without a tag check or content read.
			if (!indefinite && contentLength == 0) {
				complete = true;
				return offset;
			}
			// Masking bit 0x20 ignores the constructed flag, so for example tag 0x30 matches an
			// expected 0x10.
			if (checkTag && ((tagByte & 0xFFFFFFDF) != (expectedTag & 0xFFFFFFDF))) {
				throw new CodedException(222, TripleFormatter2.formatSixthTriple(64, 29,
						19) + expectedTag + TripleFormatter2.formatSixthTriple(
						93, 8, 24) + tagByte);
			}
		}

		offset = readContent(codes, offset);
		if (complete) onEnd();
		return offset;
	} // end of method

	/**
	 * Requires the whole element to be present from offset 0; a partial read is an error.
	 */
	public void readAll(byte[] codes) throws CodedException {
		readTlv(codes, 0);
		if (!complete) throw new CodedException(447, TripleFormatter2.formatSixthTriple(0, 13, 84));
	} // end of method

	// hook run once the element has been read completely
	public void onEnd() {
	}

	public void restoreTag() {
		expectedTag = tagByte;
	} // end of method

	/**
	 * Needs at least two bytes. High-tag-number form (low five bits all ones) is rejected, and
	 * long-form lengths are limited to four bytes.
	 */
	public int readHeader(byte[] codes, int offset) {
		if (codes.length - offset < 2) return offset;

		int start = offset;
		int headerSize = 2;
		tagByte = readUnsignedByte(codes, offset++);
		if ((tagByte & 0x1F) == 31)
			throw new CodedException(305, TripleFormatter2.formatSixthTriple(29, 20, 105));

		int lengthByte = readUnsignedByte(codes, offset++);

		// A zero tag and zero length, ignoring bit 0x20, mark end-of-contents and complete the
		// reader at once.
		complete = ((tagByte & 0xFFFFFFDF) == 0 &&
				(lengthByte & 0xFFFFFFDF) == 0);
		if (complete) return offset;

		if ((lengthByte & 0x80) > 0) {
			lengthByte = lengthByte & 0xFFFFFF7F;
			if (lengthByte == 0) {
				indefinite = true;
				headerRead = true;
				return offset;
			}
			else {
				indefinite = false;

				if (lengthByte > 4)
					throw new CodedException(446, TripleFormatter2.formatSixthTriple(49, 15, 125));

				contentLength = 0;
				// not enough bytes for the length field yet
				if (offset + lengthByte > codes.length)
					return start;
				for (int n = 0; n < lengthByte; n++) {
					// Four length bytes can exceed Integer.MAX_VALUE and turn contentLength
					// negative; such a length is rejected below.
					contentLength = contentLength << 8 |
							readUnsignedByte(codes, offset++);
					headerSize++;
				}
				if (contentLength < 0)
					throw new CodedException(446, TripleFormatter2.formatSixthTriple(49, 15, 125));
			} // end of if
		} // end of if
		else {
			contentLength = lengthByte;
		} // end of if-else

		headerRead = true;
		headerLength = headerSize;
		return offset;
	} // end of method

	public int readUnsignedByte(byte[] codes, int offset) {
		return codes[offset] & 0xFF;
	} // end of method

	public int readContent(byte[] codes, int offset) {
		if (indefinite) throw new CodedException(702, TripleFormatter2.formatSixthTriple(13,
				16, 58));
		// Returns the offset unchanged until the full content is available.
		if (!headerRead || offset + contentLength > codes.length)
			return offset;

		content = Base64Codec.subBytes(codes, offset, contentLength);
		offset += contentLength;

		complete = true;
		return readEndOfContents(codes, offset);
	} // end of method

	/**
	 * For indefinite length, consumes the two zero end-of-contents bytes once both are present.
	 */
	public int readEndOfContents(byte[] codes, int offset) {
		if (indefinite) {
			if (offset + 1 >= codes.length) return offset;

			if (readUnsignedByte(codes, offset++) != 0 ||
					readUnsignedByte(codes, offset++) != 0)
				throw new CodedException(446, TripleFormatter2.formatSixthTriple(101, 15, 60));
		} // end of if
		complete = true;
		return offset;
	} // end of method

	/**
	 * Re-encodes the content with expectedTag; restoreTag copies the tag just read so the same tag
	 * is written back.
	 */
	public void encodeTo(DerNode stream) throws CodedException {
		stream.writeTlv(content, expectedTag);
	} // end of method

	public ByteCursor toAsn1Object() throws CodedException {
		DerNode stream = new DerNode();
		encodeTo(stream);
		return stream.encode();
	} // end of method

	public byte[] getEncoded() {
		DerNode stream = new DerNode();
		encodeTo(stream);
		return stream.encode().data;
	} // end of method
}

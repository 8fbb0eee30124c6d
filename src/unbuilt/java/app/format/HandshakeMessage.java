/*
 * Encodes and decodes a tag-48 element made of an OID header, a body whose decoder is chosen by
 * that OID, and an optional tag-49 extension set. readContent reads the header, decodes the body
 * as a sequence, a context-tagged node or a Certificate2, and then reads extensions only when the
 * next byte is 49. encodeTo writes the same parts in the same order.
 */
package app.format;

import errors.SessionException;

public class HandshakeMessage extends KeyParams {
	public BasicSession header = new BasicSession();
	public OptionalNode body = new OptionalNode(160);
	public ExtensionList extensions = new ExtensionList();
	public boolean initialized = false;
	public HandshakeMessage() {
		this.expectedTag = 48;
	}
	@Override
	public void encodeTo(TlvBuffer p1) throws SessionException {
		// The content is built in its own buffer so it can be wrapped under expectedTag as a
		// single element before it is appended to p1.
		TlvBuffer retVal = new TlvBuffer();
		retVal.writeOid(header.oid);
		body.encodeTo(retVal);
		if (extensions.enabled) {
			extensions.expectedTag = 49;
			extensions.encodeTo(retVal);
		}
		retVal.tagByte = expectedTag;
		p1.appendEncoded(retVal.encode());
	}
	@Override
	public int readContent(byte[] buf, int pos) {
		int retVal = header.readHeader(buf, pos);
		if (!header.complete) {
			// If the header is incomplete, the body is not touched and the position reached so far
			// is returned.
			return retVal;
		}
		if (header.oid.equals(AlgConstants.SEQUENCE_OID)) {
			retVal = body.decodeWith(buf, retVal, new SequenceNode());
			if (!header.complete) {
				return retVal;
			}
		} else if (header.oid.equals(AlgConstants.CONTEXT_OID)) {
			retVal = body.decodeWith(buf, retVal, new ContextTaggedNode());
			if (!header.complete) {
				return retVal;
			}
		} else if (header.oid.equals(AlgConstants.CERT_OID)) {
			retVal = body.decodeWith(buf, retVal, new Certificate2());
			if (!header.complete) {
				return retVal;
			}
		} else {
			// An unsupported header oid stops decoding.
			throw new SessionException(224, 
					TripleFormatter.formatText(76, 44, 19) + header.oid);
		}
		// parse optional extensions
		if (retVal < buf.length) {
			// The presence check runs only once; later calls keep the first answer even if a
			// different byte follows the body.
			if (!initialized) {
				if ((buf[retVal] & 0xFF) == 49) {
					extensions.enabled = true;
				} else {
					extensions.enabled = false;
				}
				initialized = true;
			}
			KeyParams currentParam = extensions;
			if (currentParam.enabled) {
				retVal = currentParam.readTlv(buf, retVal);
			}
		}
		return readEndOfContents(buf, retVal);
	}
	
}

package app.format;

import errors.CodedException;

/**
 * Sequence (tag 48) of optional context fields [0] to [3]; fields [2] and [3] default to 20 and 1.
 */
public class ExtendedTlvReader extends TlvReader {
	public PlainFrameA attr160 = new PlainFrameA();
	public Connection attr161 = new Connection();
	public BaseCipherEngine attr162 = new BaseCipherEngine();
	public BaseCipherEngine attr163 = new BaseCipherEngine();

	{
		attr160.state.id = AlgConstants.DEFAULT_ID;
		attr160.activeFilter.enabled = false;
		attr162.value = 20;
		attr163.value = 1;

		expectedTag = 48;
	} // end of initializer

	@Override
	public void encodeTo(DerNode stream) throws CodedException {
		DerNode inner = new DerNode();
		// Fields [0] and [1] are written only when their id differs from the default; [2] and [3]
		// are always written.
		if (attr160 != null && !attr160.state.id.equals(AlgConstants.DEFAULT_ID)) {
			DerNode attr160Node = new DerNode();
			attr160.encodeTo(attr160Node);
			attr160Node.tagByte = 160;
			inner.appendEncoded(attr160Node.encode());
		}
		if (attr161 != null &&
				attr161.state2 != null &&
				!attr161.state2.state.id.equals(AlgConstants.DEFAULT_ID))
		{
			DerNode attr161Node = new DerNode();
			attr161.encodeTo(attr161Node);
			attr161Node.tagByte = 161;
			inner.appendEncoded(attr161Node.encode());
		}
		DerNode attr162Node = new DerNode();
		attr162Node.writeIntWithTag(attr162.value, attr162.expectedTag);
		attr162Node.tagByte = 162;
		inner.appendEncoded(attr162Node.encode());

		DerNode attr163Node = new DerNode();
		attr163Node.writeIntWithTag(attr163.value, attr163.expectedTag);
		attr163Node.tagByte = 163;
		inner.appendEncoded(attr163Node.encode());

		inner.tagByte = expectedTag;
		stream.appendEncoded(inner.encode());
	} // end of method

	@Override
	public int readContent(byte[] codes, int offset) {
		// Fields must appear in tag order; one out of order is not read. Reading a field beyond
		// the buffer end throws an index exception.
		if ((codes[offset] & 0xff) == 160) {
			TlvReader attr160 = new TlvReader();
			attr160.expectedTag = 160;
			offset = attr160.readTlv(codes, offset);
			this.attr160.readAll(attr160.content);
		}
		if (readUnsignedByte(codes, offset) == 161) {
			TlvReader attr161 = new TlvReader();
			attr161.expectedTag = 161;
			offset = attr161.readTlv(codes, offset);
			this.attr161.readAll(attr161.content);
		}
		if (readUnsignedByte(codes, offset) == 162) {
			TlvReader attr162 = new TlvReader();
			attr162.expectedTag = 162;
			offset = attr162.readTlv(codes, offset);
			this.attr162.readAll(attr162.content);
		}
		if (readUnsignedByte(codes, offset) == 163) {
			TlvReader attr163 = new TlvReader();
			attr163.expectedTag = 163;
			offset = attr163.readTlv(codes, offset);
			this.attr163.readAll(attr163.content);
		}
		// Marks the element complete regardless of which optional fields were present.
		complete = true;
		return offset;
	} // end of method
} // end of class

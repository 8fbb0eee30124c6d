package app.format;

import errors.CodedException;

/**
 * Sequence (tag 48) made of header OID, body and footer, decoded in that order.
 */
public class SegmentedFrame extends TlvReader
{
	public SegmentedFrame(CipherOption ci)
	{
		super();

		expectedTag = 48;

		// With a cipher option the footer uses tag 160; without one it uses tag 128.
		footerPart = new BufferedFilter(ci);

		footerPart.expectedTag = 160;
	}

	public SegmentedFrame()
	{
		super();

		expectedTag = 48;

		footerPart = new BufferedFilter();

		footerPart.expectedTag = 128;
	}

	public EmptyNode headerPart = new EmptyNode();

	public BodyPart bodyPart = new BodyPart();

	public BufferedFilter footerPart;

	@Override
	public void encodeTo(TlvBuffer ec) throws CodedException
	{
		// Children go into a separate buffer first so the outer tag wraps their full encoding.
		TlvBuffer ec2 = new TlvBuffer();

		ec2.writeOid(headerPart.oid);

		bodyPart.encodeTo(ec2);
		footerPart.encodeTo(ec2);

		ec2.tagByte = expectedTag;

		ec.appendEncoded(ec2.encode());
	}

	@Override
	public int readContent(byte[] data, int i)
	{
		i = headerPart.parse(data, i);

		// Each part can stop partway; the offset reached so far is returned so parsing can resume
		// when more data arrives.
		if (!headerPart.complete) return i;

		i = bodyPart.parse(data, i);

		if (!bodyPart.complete) return i;

		i = footerPart.parse(data, i);

		if (!footerPart.complete) return i;

		i = readEndOfContents(data, i);

		return i;
	}
}

/*
 * Reads and writes a value with tag byte 0x30 that holds a BaseAsnStructure followed by an
 * ErrorModel integer.
 */
package app.format;

import errors.CodecException;

public class TwoStageCodec extends TlvReader
{
    public BaseAsnStructure firstStage;
    public ErrorModel secondStage;

    public TwoStageCodec()
    {
	firstStage = new BaseAsnStructure();
	secondStage = new ErrorModel();
	m_expectedTagByte = 0x30;
    }

    @Override
    public void encodeTo(TlvBuffer output) throws CodecException
    {
        TlvBuffer tlvBufferHolder = new TlvBuffer();
        firstStage.encodeTo(tlvBufferHolder);
        // The second stage is written as a tagged integer built from its value and tag byte,
        // rather than through its own encodeTo.
        tlvBufferHolder.writeIntWithTag(secondStage.value, secondStage.m_expectedTagByte);
        tlvBufferHolder.tagByte = m_expectedTagByte;
        output.appendEncoded(tlvBufferHolder.encode());
    }

    @Override
    public int readContent(byte[] buffer, int position)
    {
	// Each stage advances position. If a stage is incomplete, the position reached is returned at
	// once and the end-of-contents step is skipped.
	position = firstStage.readTlv(buffer, position);
	if(!firstStage.complete)
	{
            return position;
	}

	position = secondStage.readTlv(buffer, position);
	if(!secondStage.complete)
	{
            return position;
	}

	return readEndOfContents(buffer, position);
    }
}

/*
 * Reads and writes a value with tag byte 0x30 that holds an IndefiniteOctetString followed by an
 * OptionalKeyBlock.
 */
package app.format;

import errors.CodecException;

public class StageCodec extends TlvReader
{
    public IndefiniteOctetString firstStage;
    public OptionalKeyBlock secondStage;

    public StageCodec()
    {
	firstStage = new IndefiniteOctetString();
	secondStage = new OptionalKeyBlock();
	m_expectedTagByte = 0x30;
    }

    @Override
    public void encodeTo(TlvBuffer output) throws CodecException
    {
        // Both stages are encoded into a scratch buffer first, so the outer tag is applied to
        // their combined content.
        TlvBuffer tlvBufferHolder = new TlvBuffer();
	firstStage.encodeTo(tlvBufferHolder);
	secondStage.encodeTo(tlvBufferHolder);
	tlvBufferHolder.tagByte = m_expectedTagByte;
	output.appendEncoded(tlvBufferHolder.encode());
    }

    @Override
    public int readContent(byte[] data, int position)
    {
        // Each stage advances position. If a stage is incomplete, the position reached is returned
        // at once and the end-of-contents step is skipped.
        position = firstStage.readTlv(data, position);
        if(!firstStage.complete)
        {
            return position;
        }
        position = secondStage.readTlv(data, position);
        if(!secondStage.complete)
        {
            return position;
        }
        return readEndOfContents(data, position);
    }
}

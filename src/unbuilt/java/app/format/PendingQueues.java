/*
 * Collects bytes in ten growable buffers; applyTo moves the filled ones into a CertRecord and then
 * normalises that record.
 */
package app.format;

public class PendingQueues extends AbstractRecord
{
    public int index;
    public ByteBuffer2 queueH = new ByteBuffer2();
    public ByteBuffer2 queueI = new ByteBuffer2();
    public ByteBuffer2 queueJ = new ByteBuffer2();
    public ByteBuffer2 queueK = new ByteBuffer2();
    public ByteBuffer2 queueL = new ByteBuffer2();
    public ByteBuffer2 queueM = new ByteBuffer2();
    public ByteBuffer2 queueN = new ByteBuffer2();
    public ByteBuffer2 queueO = new ByteBuffer2();
    public ByteBuffer2 queueP = new ByteBuffer2();
    public ByteBuffer2 queueQ = new ByteBuffer2();

    /**
     * Field initialisers run before this body, so reset clears buffers that already exist.
     */
    public PendingQueues()
    {
	reset();
	index = 0;
    }

    public void reset()
    {
	queueH.clear();
	queueI.clear();
	queueJ.clear();
	queueK.clear();
	queueL.clear();
	queueM.clear();
	queueN.clear();
	queueO.clear();
	queueP.clear();
	queueQ.clear();
    }

    /**
     * Copies only the non-empty queues H through O into the same-letter fields of destRecord, so a
     * field whose queue is empty keeps its previous value. Crypto.normalizePrivateKey then runs on
     * the record whether or not anything was copied.
     */
    public void applyTo(CertRecord destRecord)
    {
	if(queueH.length() > 0)
	{
            destRecord.valueH = queueH.toByteArray();
	}

	if(queueI.length() > 0)
	{
            destRecord.valueI = queueI.toByteArray();
	}

	if(queueO.length() > 0)
	{
            destRecord.valueO = queueO.toByteArray();
	}

	if(queueJ.length() > 0)
	{
            destRecord.valueJ = queueJ.toByteArray();
	}

	if(queueK.length() > 0)
	{
            destRecord.valueK = queueK.toByteArray();
	}

	if(queueL.length() > 0)
	{
            destRecord.valueL = queueL.toByteArray();
	}

	if(queueM.length() > 0)
	{
            destRecord.valueM = queueM.toByteArray();
	}

	if(queueN.length() > 0)
	{
            destRecord.valueN = queueN.toByteArray();
	}

	Crypto.normalizePrivateKey(destRecord);
    }

    @Override
    public Object clone() throws CloneNotSupportedException
    {
	return super.clone();
    }

    /**
     * Checks the eight queues H through O, the same ones applyTo reads.
     */
    public boolean isEmpty()
    {
	return queueI.length() <= 0 && queueH.length() <= 0 && queueJ.length() <= 0 && queueK.length() <= 0 && queueL.length() <= 0 && queueM.length() <= 0 && queueN.length() <= 0 && queueO.length() <= 0;
    }
}

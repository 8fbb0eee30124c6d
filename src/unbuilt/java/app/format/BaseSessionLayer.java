package app.format;

import app.errors.AppException;

public class BaseSessionLayer extends TlvReader
{
    public String value;
    public BaseSessionLayer()
    {
        this.expectedTag = 0x06;
    }
    public void encodeTo(TlvBuffer sb) throws AppException
    {
        sb.writeOid(this.value);
    }

    public void onEnd()
    {
        // Reads the content with DER rules for an object identifier (OID).
        // Each subidentifier is stored in base 128, seven bits per byte:
        //  1. Read the next byte in the stream.
        //  2. If the total already uses any of its top seven bits, raise an exception.
        //  3. Shift the total left 7 bits and add the low 7 bits of the byte.
        //  4. If the byte's high bit is set, go back to step 1.
        //  5. Store the total; if there are more data left, start the next subidentifier.
        // The first subidentifier holds the first two arcs and is split afterwards.
        int subOidValue;                        // count of content bytes left to read.
        int subOidCount = 1;                    // count of arcs, also index into subOid array; index 0 is filled later.
        int[] subOid = new int[255];
        int subidentifier;      // integer subidentifier
        int octet;              // octet being shifted in
        int octetIndex = 0;
        subOidValue = this.contentLength;

        // an empty OID is rejected
        if(subOidValue == 0) throw new AppException(446, TripleFormatter2.formatSixthTriple(162, 15, 43));
        // handle all incoming subidentifiers using the same algorithm
        while (subOidValue > 0)
        {
            subidentifier = 0;
            do
            {
                // get octet from specified position and increment the octet index offset
                octet = content[octetIndex++];
                if ((subidentifier & 0xFE000000) != 0) throw new AppException(446, TripleFormatter2.formatSixthTriple(177, 40, 80));
                // shift 7 bits and add value then loop to continue while high bit is set
                subidentifier = (subidentifier << 7) + (octet & 0x7F);
                subOidValue--;
            } while ((octet & 0x80) != 0);
            // used up another subidentifier, check if adding another one would exceed the max
            if (subOidCount == subOid.length)
            {
                throw new AppException(446, TripleFormatter2.formatSixthTriple(217, 32, 72) + subOid.length + TripleFormatter2.formatSixthTriple(249, 19, 64));
            }
            // store the incoming subidentifier and increment the number of arcs
            subOid[subOidCount++] = subidentifier;
        }

        int[] tempOid = new int[subOidCount];
        System.arraycopy(subOid, 0, tempOid, 0, subOidCount);
        // the first subidentifier is encoded as "first arc * 40 + second arc"
        subidentifier = tempOid[1];
        tempOid[0] = subidentifier / 40;
        tempOid[1] = subidentifier % 40;

        // build the dot-separated OID string and store it
        StringBuffer oidBuffer = new StringBuffer();
        for(int i = 0; i < subOidCount; i++)
        {
            long longValue = tempOid[i];
            longValue &= 0xFFFFFFFFL;
            oidBuffer.append(longValue);
            if (i < subOidCount - 1) oidBuffer.append('.');
        }
        this.value = oidBuffer.toString();
    }
}

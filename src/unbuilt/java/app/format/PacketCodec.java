/*
 * Encodes and decodes a structure tagged 48 that holds a header followed by a body. Encoding
 * writes both into a temporary buffer, tags it and appends it to the caller's buffer. Decoding
 * reads the header first and picks the body's structure type from the header's algorithm.
 */
package app.format;

import errors.ClientException;

/**
 * Packet serializer
 */
public class PacketCodec extends TlvReader {
    public BaseSessionLayer header=new BaseSessionLayer();
    public OptionalNode body=new OptionalNode(160);
    public PacketCodec()
    {
        tag=48;
    }
    @Override
    public void encodeTo(TlvBuffer t) throws ClientException
    {
        TlvBuffer t1=new TlvBuffer();
        header.encodeTo(t1);
        body.encodeTo(t1);
        t1.tagByte=tag;
        t.appendEncoded(t1.encode());
    }

    @Override
    public int readContent(byte[] b,int i)
    {
        i=header.decode(b,i);
        // The header is incomplete, so the position reached is returned and the body is not read.
        if(!header.complete) return i;
        // An algorithm that matches neither constant raises ClientException 224 with the algorithm
        // appended.
        if(header.algorithm.equals(AlgConstants.TYPED_ALGORITHM))
        {
            i=body.decodeWith(b,i,new TypedAsnStructure());
            if(!body.complete) return i;
        }
        else if(header.algorithm.equals(AlgConstants.BASE_ALGORITHM))
        {
            i=body.decodeWith(b,i,new BaseAsnStructure());
            if(!body.complete) return i;
        }
        else throw new ClientException(224, TripleFormatter.format(860,44,102) + header.algorithm);
        return readEndOfContents(b,i);
    }
}

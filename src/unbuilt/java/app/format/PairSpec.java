/*
 * Sequence under tag 48 made of a PlainFrameA header followed by an EcKeyStructure body. encode
 * writes the header, then the body's stored value under the body's own tag, and parsing reads them
 * in the same order.
 */
package app.format;

import exceptions.CodecException;

public class PairSpec extends TlvReader {
    public PlainFrameA headerSpec;
    public EcKeyStructure bodySpec;

    public PairSpec() {
        this.tag = 48;
        headerSpec = new PlainFrameA();
        bodySpec = new EcKeyStructure();
    }

    @Override
    public void encode(TlvBuffer closer) throws CodecException {
        TlvBuffer subBlock = new TlvBuffer();
        headerSpec.encode(subBlock);
        TlvReader body = this.bodySpec;
        subBlock.writeTlv(body.value, body.tag);
        subBlock.tag = this.tag;
        closer.append(subBlock.getEncoded());
    }

    @Override
    public int parseContents(byte[] src, int offset) {
        offset = headerSpec.parse(src, offset);
        // A part that fails to decode stops parsing there and returns its offset without calling
        // finishParse.
        if (! headerSpec.decoded) {
            return offset;
        }
        offset = bodySpec.parse(src, offset);
        if (! bodySpec.decoded) {
            return offset;
        }
        return this.finishParse(src, offset);
    }
}

/*
 * Encodes and parses a sequence under tag 48 holding up to three parts in context tags 0xa0, 0xa1
 * and 0xa2, each built around an AdaptiveFilter or a Connection. Encoding writes the parts in tag
 * order, and parsing reads them in the same order, passing over any part that is absent.
 */
package app.format;

import exceptions.CodecException;

public class ExtensionSet extends BaseSessionLayer {
    public AdaptiveFilter nameBlock;
    public Connection keyBlock;
    public AdaptiveFilter valueBlock;

    public ExtensionSet() {
        this.tag = 48;
        this.nameBlock = new AdaptiveFilter();
        this.keyBlock = new Connection();
        this.valueBlock = new AdaptiveFilter();

        // Starting the name as UNSET makes encode leave the 0xa0 part out until a value is set.
        this.nameBlock.state.value = AlgorithmNames.UNSET;
    }

    @Override
    public void encode(TlvBuffer closer) throws CodecException {
        TlvBuffer subBlock = new TlvBuffer();
        // The name and key parts are written only when their algorithm value is not UNSET; the
        // value part under 0xa2 is always written.
        if (!(nameBlock.state.value.equals(AlgorithmNames.UNSET))) {
            TlvBuffer attrSeq = new TlvBuffer();
            nameBlock.encode(attrSeq);
            // Each part is encoded into its own buffer, and that buffer's tag is set before
            // getEncoded, so the appended bytes carry the context tag.
            attrSeq.tag = 0xa0;
            subBlock.append(attrSeq.getEncoded());
        }
        if (!(keyBlock.algorithm.state.value.equals(AlgorithmNames.UNSET))) {
            TlvBuffer attrSeq = new TlvBuffer();
            keyBlock.encode(attrSeq);
            attrSeq.tag = 0xa1;
            subBlock.append(attrSeq.getEncoded());
        }
        TlvBuffer attrSeq = new TlvBuffer();
        valueBlock.encode(attrSeq);
        attrSeq.tag = 0xa2;
        subBlock.append(attrSeq.getEncoded());
        subBlock.tag = this.tag;
        closer.append(subBlock.getEncoded());
    }

    @Override
    public int parseContents(byte[] src, int offset) {
        // The first tag is read straight from the byte at offset; later ones use peekTag once
        // offset has moved.
        int k = 0xff & src[offset];
        if (k == 0xa0) {
            TlvReader r = new TlvReader();
            r.tag = 0xa0;

            offset = r.parse(src, offset);
            // A parsed part replaces its field with a fresh object; an absent part leaves the
            // field as it was.
            nameBlock = new AdaptiveFilter();
            nameBlock.decode(r.value);
        }

        k = peekTag(src, offset);

        if (k == 0xa1) {
            TlvReader r = new TlvReader();
            r.tag = 0xa1;
            offset = r.parse(src, offset);
            keyBlock = new Connection();
            keyBlock.decode(r.value);
        }
        k = peekTag(src, offset);
        if (k == 0xa2) {
            TlvReader r = new TlvReader();
            r.tag = 0xa2;
            offset = r.parse(src, offset);
            valueBlock = new AdaptiveFilter();
            valueBlock.decode(r.value);
        }
        // Marked decoded even when none of the three tags is present, in which case the offset
        // comes back unchanged.
        this.decoded = true;
        return offset;
    }

    @Override
    public void clear() {
    }

}

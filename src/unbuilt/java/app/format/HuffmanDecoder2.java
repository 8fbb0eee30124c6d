package app.format;

import errors.AppException;
import app.text.AppHelpers;

/**
 * Implements a huffman decoder
 */

public class HuffmanDecoder2
{
    // table containing encoded decoding lookup information
    public short[] table;
    
    /**
     * Constructs a new huffman decoder from the specified code lengths.
     *
     * @param   codeLengths the code length of each symbol
     */
    public HuffmanDecoder2(byte[] codeLengths)
    throws AppException
    {
        int[] blCount = new int[16];
        for (int i=0; i<16; i++)
            blCount[i] = 0;
        int[] nextCode = new int[16];
        for (int i=0; i<16; i++)
            nextCode[i] = 0;

        for (int i=0; i<codeLengths.length; i++) {
            int len = codeLengths[i];
            if (len > 0) {
                blCount[len]++;
            }
        }

        int code = 0;
        int treeSize = 512;
        for (int bits = 1; bits <= 15; bits++) {
            nextCode[bits] = code;
            code += blCount[bits] << (16 - bits);
            if (bits >= 10) {
                /* We need an extra table for bit lengths >= 10. */
                int start = nextCode[bits] & 0x1ff80;
                int end   = code & 0x1ff80;
                treeSize += (end - start) >> (16 - bits);
            }
        }

        if (code != 0x10000) {
            throw new AppException(101, AppHelpers.decodeXor("", 0, 26, 58));
        }

        // table for decoding
        table = new short[treeSize];

        /* Reserve the secondary tables for the codes longer than 9 bits. */
        int tablePos = 512;

        for (int i = 15; i >= 10; i--) {
            int end = code & 0x1ff80;
            code -= blCount[i] << (16 - i);
            int start = code & 0x1ff80;

            for (int j = start; j < end; j += 1 << 7) {
                table[HuffmanDecoder.reverseBits16(j)]
                    = (short)((-tablePos << 4) | i);
                tablePos += 1 << (i - 9);
            }
        }

        /* Fill all possible extensions of each code in the primary or
         * secondary table.
         */
        for (int i=0; i<codeLengths.length; i++) {
	        int bitLen = codeLengths[i];
            if (bitLen == 0)
                continue;

            code = nextCode[bitLen];
            int rev = HuffmanDecoder.reverseBits16(code);

            if (bitLen <= 9) {
                do {
                    table[rev] = (short)((i << 4) | bitLen);
                    rev += 1 << bitLen;
                } while (rev < 512);
            } else {
                int subTree = table[rev & 511];
                int treeMask = 1 << (subTree & 15);
                subTree = -(subTree >> 4);
                do {
                    table[subTree | (rev >> 9)] = (short)((i << 4) | bitLen);
                    rev += 1 << bitLen;
                } while (rev < treeMask);
            }
            nextCode[bitLen] = code + (1 << (16 - bitLen));
        }
    }

    /**
     * Decodes a symbol from the specified bit reader.
     *
     * @param   reader  the stream reader supplying the compressed input
     *                  data block
     * @return  the decoded symbol. -1 if not enough bits are available
     */
    public int decodeSymbol(BitReader reader)
    {
        int symb = 0;

        int lookup = reader.peekBits(9);
        if (lookup >= 0) {
            symb = table[lookup];
            if (symb >= 0) {
                reader.skipBits(symb & 15);
                return symb >> 4;
            }
            int subTree = -(symb >> 4);
            int bitLen = symb & 15;

            lookup = reader.peekBits(bitLen);
            if (lookup >= 0) {
                symb = table[subTree | (lookup >> 9)];
                reader.skipBits(symb & 15);
            } else {
                int maxBits = reader.bitCount;
                lookup = reader.peekBits(maxBits);
                symb = table[subTree | (lookup >> 9)];
                bitLen = symb & 15;
                if (bitLen <= maxBits) {
                    reader.skipBits(bitLen);
                } else {
                    return -1;
                }
            }
            return symb >> 4;
        }

        int bitlens = reader.bitCount;
        lookup = reader.peekBits(bitlens);
        symb = table[lookup];
        if (symb >= 0 && (symb & 15) <= bitlens) {
            reader.skipBits(symb & 15);
            return symb >> 4;
        }

        return -1;
    }

}

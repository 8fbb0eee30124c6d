/*
 * Implements an authenticated counter-mode cipher over a 128-bit block transform. A 128-bit hash
 * accumulator is multiplied by a key-derived value H using 4-bit lookup tables built in init,
 * while a big-endian counter block is transformed into keystream. All state lives in the
 * CoderState passed to each static method, and s.outputPos holds the phase: 0 while the IV is
 * absorbed, 1 for additional data, 2 for payload. The calls must run in this order: init,
 * updateIv, updateAad at least once (even with null, to leave phase 0), processPacket at least
 * once, then doFinal, which emits the tag and sets the phase back to 0.
 */
package app.format;

import errors.CryptoException;

public class GcmEngine2 extends BaseGcm
{
    public GcmEngine2() throws CryptoException
    {
    }

    /**
     * Flushes a partial payload block and absorbs a length block. The length block holds the
     * additional-data bit count (totalIn) and then the payload bit count (totalOut), each as a
     * 64-bit big-endian value. The hash is then XORed with the transformed initial counter kept in
     * s.dictionary, and out receives min(16, out.length) tag bytes.
     */
    public static void doFinal(CoderState s, byte[] out) throws CryptoException
    {
        int pos = s.inputPos;
	// pos may be 16 because processPacket leaves a full buffered block unfolded until another byte
	// arrives; that block is counted and folded here.
	if((pos > 16) || (pos < 0))
            throw new CryptoException(StringTable.decode(103, 18, 2));
	if(s.outputPos != 2)
            throw new CryptoException(StringTable.decode(121, 18, 80));
	if(pos > 0)
	{
            // Counts bits, so a 5-byte tail adds 40.
            s.totalOut += pos * 8;
            multiplyH(s, s.inputBuffer);
	}
	writeInt((int)(s.totalIn >>> 32), s.tempBuffer, 0);
	writeInt((int)(s.totalIn), s.tempBuffer, 4);
	writeInt((int)(s.totalOut >>> 32), s.tempBuffer, 8);
	writeInt((int)(s.totalOut), s.tempBuffer, 12);
	for(int i = 0; i < 16; i++)
            s.inputBuffer[i] ^= s.tempBuffer[i];
	multiplyH(s, s.inputBuffer);
	// s.dictionary holds the counter block fixed in updateAad before the first increment.
	System.arraycopy(s.dictionary, 0, s.tempBuffer, 0, 16);
	Aes.decryptBlock(s.tempBuffer, s.table, s.count);
	for(int i = 0; (i < 16) && (i < out.length); i++)
            out[i] = (byte)(s.tempBuffer[i] ^ s.inputBuffer[i]);
        s.outputPos = 0;
    }

    /**
     * Reads four bytes big-endian into a non-negative long. The masks strip sign extension: a
     * first byte 0x80 shifts to int 0x80000000, widens to 0xFFFFFFFF80000000, and the mask keeps
     * 0x80000000.
     */
    public static long readUnsignedInt(byte[] in, int offset)
    {
        long l = (((long)(in[offset] << 24)) & 0xFF000000L);
	l |= (((long)(in[offset + 1] << 16)) & 0x00FF0000L);
	l |= (((long)(in[offset + 2] << 8)) & 0x0000FF00L);
	l |= (((long)(in[offset + 3])) & 0x000000FFL);
	return(l);
    }

    /**
     * Stores value big-endian into out[offset..offset+3]; incrementing offset only changes the
     * local copy.
     */
    public static void writeInt(int value, byte[] out, int offset)
    {
        out[offset++] = (byte)(value >>> 24);
	out[offset++] = (byte)(value >>> 16);
	out[offset++] = (byte)(value >>> 8);
	out[offset++] = (byte)value;
    }

    /**
     * Adds one to the last four bytes of the counter block as a big-endian number, carrying from
     * byte 15 toward byte 12 and wrapping inside them, so 00 00 00 FF becomes 00 00 01 00.
     * s.lastIndex, set to -1 by init, drops by one per call, and the call throws once it is 0;
     * through int wraparound that allows 2^32 - 1 increments.
     */
    public static void incrementCounter(CoderState s) throws CryptoException
    {
        int i = s.lastIndex;
	if(i == 0)
            throw new CryptoException(StringTable.decode(139, 16, 105));
	s.lastIndex = --i;
	for(int j = 15; j >= 12; j--)
	{
            // k reaches 256 for a 0xFF byte; zero low eight bits mean a carry into the next byte.
            int k = 1 + s.outputBuffer[j];
	    s.outputBuffer[j] = (byte)k;
	    if((k & 255) != 0)
                break;
	}
    }

    /**
     * The first call in phase 0 fixes the initial counter block and moves to phase 1. In phase 1
     * the call absorbs data into the hash accumulator and counts its bits in s.totalIn; null data
     * counts as empty.
     */
    public static void updateAad(CoderState s, byte[] data) throws CryptoException
    {
        int i = s.inputPos;
	if((i > 16) || (i < 0))
            throw new CryptoException(StringTable.decode(31, 18, 36));
	if(s.outputPos == 0)
	{
            // An IV of exactly 12 bytes that never overflowed is used directly; any other length
            // is hashed together with a closing length block to produce the counter.
            if(!s.ready || (i != 12))
            {
                // Only the first inputPos bytes of tempBuffer belong to the pending IV tail.
                for(int j = 0; j < s.inputPos; j++)
		{
                    s.inputBuffer[j] ^= s.tempBuffer[j];
		}
		if(s.inputPos > 0)
		{
                    s.totalIn += s.inputPos * 8;
		    multiplyH(s, s.inputBuffer);
		}
		// The length block is 64 zero bits followed by the IV length in bits; for example, a
		// 16-byte IV puts 128 into bytes 8 to 15.
		for(int j = 0; j < 8; j++)
                    s.tempBuffer[j] = (byte)0;
		writeInt((int)(s.totalIn >>> 32), s.tempBuffer, 8);
		writeInt((int)(s.totalIn), s.tempBuffer, 12);
		for(int j = 0; j < 16; j++)
                    s.inputBuffer[j] ^= s.tempBuffer[j];
		multiplyH(s, s.inputBuffer);
		System.arraycopy(s.inputBuffer, 0, s.outputBuffer, 0, 16);
		// A fresh accumulator starts the additional-data hash; the IV hash result now lives in
		// outputBuffer.
		s.inputBuffer = new byte[16];
            } else
            {
		System.arraycopy(s.tempBuffer, 0, s.outputBuffer, 0, 12);
		// The counter block is the IV followed by 00 00 00 01. processPacket increments before its
		// first block, so payload keystream starts at counter 2.
		s.outputBuffer[12] = (byte)0;
		s.outputBuffer[13] = (byte)0;
		s.outputBuffer[14] = (byte)0;
		s.outputBuffer[15] = (byte)1;
	    }
	    // Kept in s.dictionary for doFinal, since outputBuffer is incremented from here on.
	    System.arraycopy(s.outputBuffer, 0, s.dictionary, 0, 16);
	    s.tempBuffer = new byte[16];
	    s.inputPos = 0;
	    s.totalIn = 0;
	    s.outputPos = 1;
	}
	if(s.outputPos == 1)
	{
            int inputPos = s.inputPos;
	
            if(inputPos >= 16)
                throw new CryptoException(StringTable.decode(49, 18, 57));

            if(data == null)
                data = new byte[0];

            int j = 0;
            // Whole 16-byte chunks go straight into the accumulator only when no partial block is
            // pending. data.length & 0xfffffff0 rounds down to a multiple of 16, so 37 becomes 32
            // and 5 bytes are left for the loop below.
            if(inputPos == 0)
            {
                for(; j < (data.length & 0xfffffff0); j += 16)
                {
                    for(int l = 0; l < 16; l++)
                        s.inputBuffer[l] ^= data[j + l];
                    multiplyH(s, s.inputBuffer);
                    s.totalIn += 128;
                }
            }

            for(; j < data.length; j++)
            {
                s.inputBuffer[s.inputPos++] ^= data[j];
                if(s.inputPos == 16)
                {
                    multiplyH(s, s.inputBuffer);
                    s.inputPos = 0;
                    s.totalIn += 128;
                }
            }
            return;
        }
        // Reached in phase 2 or any other phase value, so additional data is refused once payload
        // processing has begun.
        throw new CryptoException(StringTable.decode(49, 18, 57));
    }

    /**
     * Encrypts in into out, or, when forEncrypting is false, decrypts out into in; the hash always
     * absorbs out, the ciphertext side, so out must be at least as long as in. The first call
     * closes the additional-data phase: it folds that phase's tail, increments the counter and
     * transforms it into the first keystream block in tempBuffer.
     */
    public static void processPacket(CoderState s, byte[] in, byte[] out, boolean forEncrypting) throws CryptoException
    {
        int j;

	int pos = s.inputPos;
	if((pos > 16) || (pos < 0))
            throw new CryptoException(StringTable.decode(67, 18, 82));
	if(s.outputPos == 1)
	{
            if(pos > 0)
            {
                s.totalIn += pos * 8;
		multiplyH(s, s.inputBuffer);
            }
	    incrementCounter(s);
            System.arraycopy(s.outputBuffer, 0, s.tempBuffer, 0, 16);
            Aes.decryptBlock(s.tempBuffer, s.table, s.count);
	    s.inputPos = 0;
	    s.outputPos = 2;
	}
	if(s.outputPos != 2)
            throw new CryptoException(StringTable.decode(85, 18, 26));

        if(in == null)
        {
            in = new byte[0];
        }

	int i = 0;
	// The block loops run only from a block boundary. Each block XORs 16 keystream bytes, folds
	// the ciphertext into the hash and prepares the next keystream block at once, leaving inputPos
	// at 0.
	if(s.inputPos == 0)
	{
            if(forEncrypting)
            {
                for(; i < (in.length & 0xfffffff0); i += 16)
                {
                    for(j = 0; j < 16; j++)
                    {
                        out[i + j] = (byte)(in[i + j] ^ s.tempBuffer[j]);
                        s.inputBuffer[j] ^= out[i + j];
                    }
                    s.totalOut += 128;
                    multiplyH(s, s.inputBuffer);
                    incrementCounter(s);
                    System.arraycopy(s.outputBuffer, 0, s.tempBuffer, 0, 16);
                    Aes.decryptBlock(s.tempBuffer, s.table, s.count);
                }
            } else
            {
                // when decrypting, out supplies the ciphertext and in receives the plaintext
                for(; i < (in.length & 0xfffffff0); i+=16)
                {
                    for(j = 0; j < 16; j++)
                    {
                        s.inputBuffer[j] ^= out[i + j];
                        in[i + j] = (byte)(out[i + j] ^ s.tempBuffer[j]);
                    }
                    s.totalOut += 128;
                    multiplyH(s, s.inputBuffer);
                    incrementCounter(s);
                    System.arraycopy(s.outputBuffer, 0, s.tempBuffer, 0, 16);
                    Aes.decryptBlock(s.tempBuffer, s.table, s.count);
                }
            }
	}

        // The remaining bytes use tempBuffer[inputPos] as keystream. A filled block is folded, and
        // the next keystream made, only when another byte arrives, so inputPos can end at 16,
        // which doFinal accepts.
        for(; i < in.length; i++)
        {
            if(s.inputPos == 16)
            {
                s.totalOut += 128;
                multiplyH(s, s.inputBuffer);
                incrementCounter(s);
                System.arraycopy(s.outputBuffer, 0, s.tempBuffer, 0, 16);
                Aes.decryptBlock(s.tempBuffer, s.table, s.count);
                s.inputPos = 0;
            }
            if(forEncrypting)
            {
                out[i] = (byte)(in[i] ^ s.tempBuffer[s.inputPos]);
            } else
            {
                in[i] = (byte)(out[i] ^ s.tempBuffer[s.inputPos]);
            }
            s.inputBuffer[s.inputPos++] ^= out[i];
        }
    }
    
    /**
     * Resets every phase field and derives H by transforming a zero block with state.table and
     * state.count, which init reads but does not set. frequencies holds the low 64 bits and
     * codeValues the high 64 bits of 16 entries indexed by a 4-bit value; entry 0 stays zero.
     */
    public static void init(CoderState state)
    {
        state.inputBuffer = new byte[16];
	state.outputBuffer = new byte[16];
	state.dictionary = new byte[16];
	state.tempBuffer = new byte[16];
	state.inputPos = 0;
        state.outputPos = 0;
	state.ready = true;
	state.totalIn = 0;
	state.totalOut = 0;
	state.frequencies = new long[16];
	state.codeValues = new long[16];
        state.pending = null;
	// Starts the counter budget checked by incrementCounter.
	state.lastIndex = -1;
	byte[] encryptedZero = new byte[16];

        Aes.decryptBlock(encryptedZero, state.table, state.count);
	long high = readUnsignedInt(encryptedZero, 0);
	long l0_msb = (high << 32) | readUnsignedInt(encryptedZero, 4);
	long l0_lsb = (readUnsignedInt(encryptedZero, 8) << 32) | readUnsignedInt(encryptedZero, 12);
	state.frequencies[8] = l0_lsb;
	state.codeValues[8] = l0_msb;
	// Entries 4, 2 and 1 each come from the previous entry by a one-bit right shift of the 128-bit
	// value. When the bit shifted out of the low word is 1, the mask is nonzero and a constant is
	// XORed into the top of the high word.
	for(int i = 4; i > 0; i >>>= 1)
	{
            long mask = (l0_lsb & 1) * -520093696L;
	    l0_lsb >>>= 1;
            l0_lsb |= l0_msb << 63;
            l0_msb >>>= 1;
            l0_msb ^= mask << 32;
            state.frequencies[i] = l0_lsb;
            state.codeValues[i] = l0_msb;
	}
        // Fills the other entries by XOR: entry i+j is entry i XOR entry j, so entry 13 is entry 8
        // ^ entry 5, which was built earlier as entry 4 ^ entry 1.
        for(int i = 2; i <= 8; i *= 2)
        {
            long m0 = state.frequencies[i];
            long m1 = state.codeValues[i];
            for(int j = 0; j < i; j++)
            {
                state.frequencies[i + j] = m0 ^ state.frequencies[j];
		state.codeValues[i + j] = m1 ^ state.codeValues[j];
            }
        }
    }

    /**
     * Absorbs IV bytes during phase 0, counting their bits in totalIn. Bytes are staged in
     * tempBuffer so that updateAad can copy a 12-byte IV intact; once 12 bytes in total are
     * exceeded, ready is cleared and updateAad hashes the IV instead.
     */
    public static void updateIv(CoderState s, byte[] aad) throws CryptoException
    {
        if(s.outputPos != 0)
            throw new CryptoException(StringTable.decode(0, 13, 35));

        int i = s.inputPos;
        if((i < 0) || (i >= 16))
            throw new CryptoException(StringTable.decode(13, 18, 35));
        
        if(aad == null)
        {
            aad = new byte[0];
        }
        if(i + aad.length > 12)
        {
            s.ready = false;
        }
        int j = 0;
        if(i == 0)
        {
            // Bulk chunks bypass tempBuffer, which is harmless because such an IV exceeds 12 bytes
            // and will be hashed.
            for(; j < (aad.length & 0xfffffff0); j += 16)
            {
                for(int l = 0; l < 16; l++)
                    s.inputBuffer[l] ^= aad[j + l];
                 multiplyH(s, s.inputBuffer);
                 s.totalIn += 128;
            }
            
        }
        
        for(; j < aad.length; j++)
        {
            s.tempBuffer[s.inputPos++] = aad[j];
            if(s.inputPos != 16)
            {
                continue;
            }
            for(int k = 0; k < 16; k++)
                s.inputBuffer[k] ^= s.tempBuffer[k];
            multiplyH(s, s.inputBuffer);
            s.inputPos = 0;
            s.totalIn += 128;
        }
    }
        
    /**
     * Replaces h with h times H using the tables. It walks nibbles from the low nibble of byte 15
     * up to the high nibble of byte 0; each step shifts the 128-bit accumulator (l0 high, l1 low)
     * right by 4 bits and XORs in the entry for that nibble. The result is stored back big-endian,
     * high word first.
     */
    public static void multiplyH(CoderState state, byte[] h)
    {
        int hFragment = h[15] & 0xf;
        long l1 = state.frequencies[hFragment];
        long l0 = state.codeValues[hFragment];
        for(int i = 15; i >= 0; i--)
        {
            long l0L;
            // the low nibble of the last byte is already covered by the initial lookup
            if(i != 15)
            {
                hFragment = h[i] & 0xf;
                // The four bits shifted out of l1 are folded back into the top of l0 through
                // reductionTable.
                l0L = (l0 >>> 4) ^ (reductionTable[(int)(l1 & 0xF)] << 48);
                l1 = (l1 >>> 4) | (l0 << 60);
                l1 ^= state.frequencies[hFragment];
                l0 = l0L ^ state.codeValues[hFragment];
            }

            hFragment = (h[i] & 0xff) >>> 4;
            l0L = (l0 >>> 4) ^ (reductionTable[(int)(l1 & 0xF)] << 48);
            l1 = (l1 >>> 4) | (l0 << 60);
            l1 ^= state.frequencies[hFragment];
            l0 = l0L ^ state.codeValues[hFragment];
        }

        writeInt((int)(l0 >>> 32), h, 0);
        writeInt((int)(l0), h, 4);
        writeInt((int)(l1 >>> 32), h, 8);
        writeInt((int)(l1), h, 12);
    }

    /**
     * Indexed by the four bits that a 4-bit right shift drops; each entry is shifted left 48 to
     * land in the top 16 bits of the high word.
     */
    public static final long[] reductionTable = new long[] {
        0x0000L, 0x1C20L, 0x3840L, 0x2460L,
        0x7080L, 0x6CA0L, 0x48C0L, 0x54E0L,
        0xE100L, 0xFD20L, 0xD940L, 0xC560L,
        0x9180L, 0x8DA0L, 0xA9C0L, 0xB5E0L };

}

/*
 * Implements CCM authenticated encryption in place over a byte range, with the tag held in the
 * caller's CipherParams.data buffer. ccmCrypt checks the nonce, tag buffer and message length, and
 * builds the counter block. It then uses one AES transform for the counter stream and a
 * BlockCipherStream for the MAC, which computeCbcMac feeds with a header block, the associated
 * data and the message. Encryption computes the MAC before the data is overwritten; decryption
 * recovers the tag first and recomputes the MAC over the recovered plaintext.
 */
package app.format;

import errors.CipherException;

/**
 * CCM authenticated encryption: CTR-mode encryption combined with a CBC-MAC.
 *
 * CipherParams supplies the key, the nonce (iv), optional associated data
 * (extra) and the buffer that holds the MAC (data, keyLength bytes).
 */
public class CcmCipher extends AesCipherSuite {
    public CcmCipher() throws CipherException {
    }

    /**
     * Encrypts (flag true) or decrypts (flag false) j bytes of data at offset i in place.
     * Encrypting computes the CBC-MAC over the plaintext, encrypts it into
     * cipherparams.data and then encrypts the message.
     * Decrypting recovers the MAC from cipherparams.data, decrypts the message
     * and compares it with the CBC-MAC computed over the plaintext, throwing
     * if they differ.
     */
    public static void ccmCrypt(CipherParams cipherparams, byte data[], int i, int j, boolean flag) throws CipherException {
        byte nonce[] = cipherparams.iv;
        // Nonces of 7 to 13 bytes are accepted; the length field takes the remaining 15 -
        // nonce.length bytes of the block.
        if(nonce == null || nonce.length < 7 || nonce.length > 13)
            throw new CipherException(TripleFormatter2.formatThird(0, 14, 18));
        if(cipherparams.data == null || cipherparams.data.length != cipherparams.keyLength)
            throw new CipherException(TripleFormatter2.formatThird(14, 23, 65));
        // Example: a 13-byte nonce gives lengthSize 2, so j must be below 65536; from lengthSize 4
        // upward any int length fits.
        int lengthSize = 15 - nonce.length;
        if(lengthSize < 4 && j >= (1 << 8 * lengthSize))
            throw new CipherException(TripleFormatter2.formatThird(37, 22, 91));
        byte counter[] = new byte[16];
        // The low three bits hold lengthSize - 1, so a 13-byte nonce gives 1; the bytes after the
        // nonce stay zero.
        counter[0] = (byte)((14 - nonce.length) & 7);
        System.arraycopy(nonce, 0, counter, 1, nonce.length);
        CipherEngineBase aes = new Aes();
        aes.setKey(cipherparams.key);
        aes.setIv(counter);
        aes.lengthBytes = 6;
        aes.flags = 1;
        BlockCipherStream pcbccipher = new BlockCipherStream(new Aes(), cipherparams.key);
        pcbccipher.reset();
        int blockBytes = aes.blockLength / 8;
        if(flag) {
            ByteTransform pcbcaes = aes.buildCipher();
            // The MAC is taken over the plaintext here, because the loop below overwrites data in
            // place.
            byte tag[] = computeCbcMac(cipherparams, pcbccipher, data, i, j);
            try {
                pcbcaes.transformInto(tag, 0, tag.length, tag, 0);
            } catch(Exception e) {
                throw new CipherException(e.toString());
            }
            System.arraycopy(tag, 0, cipherparams.data, 0, cipherparams.keyLength);
            int pos;
            // The strict bound leaves the last block, even a full one, to the tail step. For
            // example, with j = 32 and 16-byte blocks, one block is processed here and 16 bytes go
            // to the tail.
            for(pos = i; pos < i + j - blockBytes; pos += blockBytes)
                try {
                    pcbcaes.transformInto(data, pos, tag.length, data, pos);
                } catch(Exception e) {
                    throw new CipherException(e.toString());
                }

            int remaining = (i + j) - pos;
            byte tail[] = new byte[0];
            // The tail is zero-padded to a whole block, and only the first remaining bytes are
            // copied back; when j is 0 an empty array is transformed.
            if(remaining > 0) {
                tail = new byte[blockBytes];
                System.arraycopy(data, pos, tail, 0, remaining);
            }
            try {
                tail = pcbcaes.transform(tail, 0, tail.length);
            } catch(Exception e) {
                throw new CipherException(e.toString());
            }
            System.arraycopy(tail, 0, data, pos, remaining);
        } else {
            ByteTransform pcbcaes = aes.createCipher();
            byte tag[] = new byte[blockBytes];
            try {
                // The stored tag is zero-padded to a block and transformed before the message, in
                // the same order as on encryption.
                System.arraycopy(cipherparams.data, 0, tag, 0, cipherparams.keyLength);
                pcbcaes.transformInto(tag, 0, blockBytes, tag, 0);
                // transformInto returns the count of bytes it processed, so tailStart marks the
                // unprocessed remainder, which is padded and transformed separately.
                int tailStart = pcbcaes.transformInto(data, i, j, data, i) + i;
                int tailLength = j - tailStart + i;
                byte tail[] = new byte[blockBytes];
                System.arraycopy(data, tailStart, tail, 0, tailLength);
                tail = pcbcaes.transform(tail, 0, blockBytes);
                System.arraycopy(tail, 0, data, tailStart, tailLength);
            } catch(Exception e) {
                throw new CipherException(e.toString());
            }
            byte expectedTag[] = computeCbcMac(cipherparams, pcbccipher, data, i, j);
            boolean macValid = true;
            // All keyLength bytes are compared, without stopping at the first mismatch.
            for(int index = 0; index < cipherparams.keyLength; index++)
                if(expectedTag[index] != tag[index])
                    macValid = false;

            if(!macValid)
                throw new CipherException(TripleFormatter2.formatThird(59, 31, 112));
        }
    }

    /**
     * Computes the CBC-MAC over the first block (flags, nonce, message length),
     * the length-prefixed and zero-padded associated data, and the message.
     */
    public static byte[] computeCbcMac(CipherParams cipherparams, BlockCipherStream pcbccipher, byte data[], int i, int j) throws CipherException {
        byte block[] = new byte[16];
        boolean flag = cipherparams.extra != null && cipherparams.extra.length > 0;
        if(flag)
            block[0] |= 0x40;
        // Example: an 8-byte tag gives 3 << 3 = 0x18; with a 13-byte nonce and associated data,
        // the flags byte becomes 0x59.
        block[0] |= (byte)((((cipherparams.keyLength - 2) / 2) & 7) << 3);
        block[0] |= (byte)((14 - cipherparams.iv.length) & 7);
        System.arraycopy(cipherparams.iv, 0, block, 1, cipherparams.iv.length);
        // The message length is written big-endian from the end of the block, for example j = 300
        // gives 0x01 then 0x2C.
        int remaining = j;
        for(int pos = 1; remaining > 0; pos++) {
            block[16 - pos] = (byte)(remaining & 0xff);
            remaining >>>= 8;
        }

        pcbccipher.update(block, 0, block.length);
        if(flag) {
            int headerLength = 2;
            // Shorter associated data gets a two-byte length; longer data gets the 0xFF 0xFE
            // marker and a four-byte length.
            if(cipherparams.extra.length < 65280) {
                pcbccipher.writeByte((byte)(cipherparams.extra.length >> 8));
                pcbccipher.writeByte((byte)cipherparams.extra.length);
            } else {
                pcbccipher.writeByte((byte)-1);
                pcbccipher.writeByte((byte)-2);
                pcbccipher.writeByte((byte)(cipherparams.extra.length >> 24));
                pcbccipher.writeByte((byte)(cipherparams.extra.length >> 16));
                pcbccipher.writeByte((byte)(cipherparams.extra.length >> 8));
                pcbccipher.writeByte((byte)cipherparams.extra.length);
                headerLength = 6;
            }
            pcbccipher.processBytes(cipherparams.extra, 0, cipherparams.extra.length, null, 0);
            // Example: 20 bytes of associated data plus a 2-byte header leave 6 bytes in the last
            // block, so 10 zero bytes follow.
            int used = (headerLength + cipherparams.extra.length) % 16;
            if(used != 0) {
                for(int pad = used; pad != 16; pad++)
                    pcbccipher.writeByte((byte)0);

            }
        }
        pcbccipher.finish(data, i, j);
        byte mac[] = pcbccipher.mac;
        return mac;
    }
}

/*
 * Authenticated encryption built from a stream cipher core and a Poly1305 MAC. processData derives
 * a one-time MAC key from the first keystream block, absorbs the zero-padded AAD and then passes
 * data through the keystream while feeding the ciphertext side into the MAC. doFinal runs a last
 * processData on a copy of its input, pads the data, MACs the AAD and data lengths, finishes the
 * MAC and either stores or checks the tag. setup supplies the nonce, key, AAD, tag, counter and
 * direction before processing, and doFinal returns state to 0 so the next message derives a fresh
 * MAC key.
 */
package app.format;

import errors.CipherException;
import errors.CodedException;

public class AuthenticatedCipher {
    public StreamCipherCore cipherCore = new StreamCipherCore();
    public Poly1305Engine polyMac = new Poly1305Engine();
    /**
     * Message progress: 0 before the MAC key is derived, 1 once the AAD is absorbed, 2 while data
     * is being processed.
     */
    public int state = 0;
    /**
     * Bytes passed through processData for the current message; doFinal pads from it and encodes
     * it in the length block.
     */
    public long dataLength = 0;
    public boolean encrypting = true;
    /**
     * When decrypting this holds the expected tag; when encrypting doFinal writes the computed tag
     * into it.
     */
    public byte[] tag = new byte[16];
    /**
     * Tag length in bits; doFinal copies tagBits/8 digest bytes, so 128 gives all 16 and 96 gives
     * 12.
     */
    public int tagBits = 128;
    public byte[] aad = null;
    public byte[] key = null;
    public byte[] nonce = null;
    public long counter = 0;
    /**
     * When true, doFinal skips data padding and the length blocks, and processData skips the AAD
     * padding.
     */
    public boolean finalized = false;

    public AuthenticatedCipher() {
        this.cipherCore.reset();
        this.polyMac.reset();
        this.state = 0;
        this.dataLength = 0L;
        this.encrypting = true;
        this.tag = new byte[16];
        this.tagBits = 128;
        this.aad = null;
        this.key = null;
        this.nonce = null;
        this.counter = 0L;
        this.finalized = false;
    }

    /**
     * Writes len as eight little-endian bytes into bytes, low 32 bits first and then the upper 32;
     * for example 300 gives 2C 01 00 00 00 00 00 00.
     */
    public static void encodeLength(byte[] bytes, long len) {
        int upper = (int) (len >> 32);
        if (bytes == null || bytes.length < 8) {
            bytes = new byte[8];
        }
        for (int i = 0; i < 4; i++) {
            bytes[i] = (byte) (len >> (i * 8));
        }
        for (int i2 = 0; i2 < 4; i2++) {
            bytes[i2 + 4] = (byte) (upper >> (i2 * 8));
        }
    }

    /**
     * Stores key, AAD and tag settings and resets both engines, the data count and state, leaving
     * nonce, counter and direction unchanged.
     */
    public void init(byte[] key, byte[] aad, byte[] tag, int tagBits) {
        this.key = key;
        this.aad = aad;
        this.tag = tag;
        this.tagBits = tagBits;
        this.cipherCore.reset();
        this.polyMac.reset();
        this.dataLength = 0L;
        this.state = 0;
    }

    /**
     * Resets only the MAC and leaves state untouched, so a new MAC key is derived on the next
     * processData only when state is not 2.
     */
    public void setup(byte[] nonce, byte[] key, byte[] aad, byte[] tag, int tagBits, long counter, boolean encrypting) {
        this.nonce = nonce;
        this.key = key;
        this.aad = aad;
        this.tag = tag;
        this.tagBits = tagBits;
        this.counter = counter;
        this.encrypting = encrypting;
        this.polyMac.reset();
    }

    /**
     * Copies the range so processData never transforms the caller's array, then treats that copy
     * as the last piece of the message before closing the MAC.
     */
    public byte[] doFinal(byte[] data, int off, int len) throws Exception {
        byte[] tag = this.tag;
        boolean encrypting = this.encrypting;
        if (off + len > data.length) {
            throw new Exception(TripleFormatter.formatTripleSecond(18, 58, 65));
        }
        byte[] chunk = new byte[len];
        System.arraycopy(data, off, chunk, 0, len);
        byte[] result = processData(chunk, encrypting);
        if (this.state != 2) {
            throw new CipherException(TripleFormatter.formatTripleSecond(76, 17, 27));
        }
        // Zero-pads the data to a 16-byte boundary, so 20 bytes leave 4 over and get 12 zero
        // bytes, then MACs the AAD length and the data length as two 8-byte blocks.
        if (!this.finalized) {
            byte[] lengthBlock = new byte[8];
            int leftOver = (int) (this.dataLength % 16);
            if (leftOver > 0) {
                int padding = 16 - leftOver;
                byte[] pad = new byte[padding];
                this.polyMac.update(pad, 0, padding);
            }
            encodeLength(lengthBlock, aad.length);
            this.polyMac.update(lengthBlock, 0, 8);
            encodeLength(lengthBlock, this.dataLength);
            this.polyMac.update(lengthBlock, 0, 8);
        }
        Poly1305Engine mac = this.polyMac;
        // A partial last block gets a single 1 byte after its data and zeros up to 16 bytes before
        // it is processed.
        if (mac.bufferLen > 0) {
            byte[] pending = mac.buffer;
            int pendingLen = mac.bufferLen;
            mac.bufferLen = pendingLen + 1;
            pending[pendingLen] = 1;
            for (int idx = mac.bufferLen; idx < 16; idx++) {
                mac.buffer[idx] = 0;
            }
            mac.processBlocks(mac.buffer, 16, 0, 0, mac);
        }
        // Adds 5 to the low 128 bits with carries, so the check on word 4 below can tell whether
        // the accumulator has reached 2^130 - 5.
        int[] digest = mac.accumulator;
        long d0 = (digest[0] & 4294967295L) + 5;
        long d1 = (digest[1] & 4294967295L) + (d0 >> 32);
        long d2 = (digest[2] & 4294967295L) + (d1 >> 32);
        long d3 = (digest[3] & 4294967295L) + (d2 >> 32);
        // all ones when accumulator + 5 reaches 2^130, selecting the reduced value
        int select = 0 - ((digest[4] + ((int) (d3 >> 32))) >> 2);
        // keep is the inverse mask, so each word takes either the reduced or the original value
        // without a branch.
        int keep = ~select;
        digest[0] = ((int) d0) & select | digest[0] & keep;
        digest[1] = digest[1] & keep | ((int) d1) & select;
        digest[2] = ((int) d2) & select | digest[2] & keep;
        digest[3] = ((int) d3) & select | keep & digest[3];
        // Adds the r words to the reduced value mod 2^128, carrying between words and dropping the
        // carry out of the top word.
        int[] rr = mac.r;
        long dd0 = (digest[0] & 4294967295L) + (rr[0] & 4294967295L);
        digest[0] = (int) dd0;
        long dd1 = (digest[1] & 4294967295L) + (dd0 >> 32) + (rr[1] & 4294967295L);
        digest[1] = (int) dd1;
        long dd2 = (digest[2] & 4294967295L) + (dd1 >> 32) + (rr[2] & 4294967295L);
        digest[2] = (int) dd2;
        digest[3] = (int) ((digest[3] & 4294967295L) + (dd2 >> 32) + (rr[3] & 4294967295L));
        byte[] macBytes = new byte[16];
        int index = 0;
        int pos = 0;
        // Serialises the four digest words little-endian into the 16-byte MAC.
        while (pos < 16) {
            int word = digest[index];
            macBytes[pos] = (byte) (word & 255);
            macBytes[pos + 1] = (byte) ((word >> 8) & 255);
            macBytes[pos + 2] = (byte) ((word >> 16) & 255);
            macBytes[pos + 3] = (byte) ((word >> 24) & 255);
            pos += 4;
            index++;
        }
        mac.digest = macBytes;
        // Decryption needs a non-empty expected tag and fails with code 2001 when it differs from
        // the digest; encryption allocates tagBits/8 bytes if no tag was given and copies that
        // many digest bytes into it.
        if (!encrypting) {
            if (tag == null || tag.length == 0) {
                throw new CipherException(TripleFormatter.formatTripleSecond(93, 15, 102));
            }
            if (!Base64Codec.arrayEquals(tag, this.polyMac.getDigest())) {
                throw new CodedException(2001, TripleFormatter.formatTripleSecond(108, 38, 63));
            }
        } else {
            if (this.tag == null) {
                this.tag = new byte[this.tagBits / 8];
            }
            System.arraycopy(this.polyMac.getDigest(), 0, this.tag, 0, this.tagBits / 8);
        }
        this.state = 0;
        return result;
    }

    /**
     * For authCrypt true the data goes through the keystream first and the result is MACed;
     * otherwise the input is MACed first, so the MAC sees the ciphertext in both directions. Null
     * data counts as empty, and the transformed array is returned.
     */
    public final byte[] processData(byte[] data, boolean authCrypt) throws Exception {
        // New message: one 64-byte keystream block from nonce, key and counter, whose first 16
        // bytes go into s, the next 16 into r, and the remaining 32 are unused.
        if (this.state != 2) {
            byte[] nonce = this.nonce;
            byte[] key = this.key;
            long counter = this.counter;
            byte[] polyKey = new byte[64];
            this.cipherCore.init(nonce, key, counter);
            this.cipherCore.keystream(polyKey);
            Poly1305Engine polyMac = this.polyMac;
            polyMac.decodeWords(polyKey, 0, 16, polyMac.s);
            polyMac.decodeWords(polyKey, 16, 16, polyMac.r);
            int[] clamped = polyMac.s;
            // Clears the top four bits of each word of s and the low two bits of words 1 to 3
            // before any block is MACed.
            clamped[0] = clamped[0] & 268435455;
            clamped[1] = clamped[1] & 268435452;
            clamped[2] = clamped[2] & 268435452;
            clamped[3] = clamped[3] & 268435452;
            this.state = 0;
            // The AAD is MACed and zero-padded to 16 bytes; for example 13 bytes of AAD get 3 zero
            // bytes.
            byte[] aad = this.aad;
            int left = aad.length % 16;
            this.polyMac.update(aad, 0, aad.length);
            if (left > 0 && !this.finalized) {
                int padding = 16 - left;
                byte[] pad = new byte[padding];
                this.polyMac.update(pad, 0, padding);
            }
            this.state = 1;
        }
        if (this.state == 1) {
            this.state = 2;
        }
        if (this.state != 2) {
            throw new CipherException(TripleFormatter.formatTripleSecond(0, 18, 117));
        }
        if (data == null) {
            data = new byte[0];
        }
        // Accumulates across calls so doFinal pads and encodes the length of the whole message.
        this.dataLength += data.length;
        if (authCrypt) {
            this.cipherCore.keystream(data);
            this.polyMac.update(data, 0, data.length);
        } else {
            this.polyMac.update(data, 0, data.length);
            this.cipherCore.keystream(data);
        }
        return data;
    }
}

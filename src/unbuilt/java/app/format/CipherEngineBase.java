package app.format;

import errors.CipherException;

// ================================================================================
// CipherEngineBase -- root of the cipher class hierarchy.
//
// Validates key and block bit lengths against allowed ranges, stores the key
// and IV, and builds ByteTransform instances through the abstract
// createEncryptor/createDecryptor methods. Subclasses also supply
// generateKey/generateIv for when no key or IV was set.
// ================================================================================
public abstract class CipherEngineBase {
    // Standard constructor. Initializes the lengths to 0 and key/IV to null.
    public CipherEngineBase() {
        bitLength = 0;
        blockLength = 0;
        iv = null;
        key = null;
    }

    /*
     * Input: int len - key bit length to validate.
     * It processes:
     *   - Walks each of ivRanges from start in steps of step.
     *   - Reaching len accepts it and stores it in keySize; reaching end first
     *     moves on to the next range.
     *   - Throws if no range accepts len.
     * Output: void -- keySize set.
     */
    public void validateLength(int len) throws CipherException {
        loop:
        for(int i = 0; i < ivRanges.length; i++) {
            KeyRange r = ivRanges[i];
            // The walk needs start to hit end exactly; a step that skips over end never stops and
            // eventually overflows.
            for(int j = r.start; j != len; j += r.step)
                if(j == r.end)
                    continue loop;

            keySize = len;
            return;
        }
        throw new CipherException(StringFormatter.formatFourth(0, 41, 
            1));
    }

    // Returns a ByteTransform built from the current key and IV as they are.
    public ByteTransform createCipher() throws CipherException {
        return createEncryptor(key, iv);
    }

    /*
     * Input: int len - block bit length to validate.
     * It processes:
     *   - For each of keyRanges: with a
     *     positive step, accepts any value from start to end in steps of step;
     *     otherwise accepts only start or end.
     *   - Stores an accepted length in blockLength; throws if none matches.
     * Output: void -- blockLength set.
     */
    public void setBlockLength(int len) throws CipherException {
        for(int i = 0; i < keyRanges.length; i++) {
            // keyRanges is walked over its own length, so every block range is checked.
            KeyRange r = keyRanges[i];
            if(r.step > 0) {
                int j = r.start;
                for( ; j <= r.end; j += r.step)
                    if(j == len) {
                        blockLength = len;
                        return;
                    }
            } else if(len == r.start || len == r.end) {
                blockLength = len;
                return;
            }
        }
        throw new CipherException(StringFormatter.formatFourth(41, 43, 
            18));
    }

    /*
     * Input: byte[] iv - raw IV bytes.
     * It processes: stores the bit length (iv.length * 8) in bitLength,
     *   clones the IV, and stores it in the iv field.
     */
    public void setIv(byte iv[]) {
        // The IV is cloned, so later changes to the caller's array have no effect.
        bitLength = iv.length * 8;
        this.iv = (byte[])iv.clone();
    }

    /*
     * Input: none.
     * It processes:
     *   - If key is null, calls generateKey().
     *   - If iv is null, calls generateIv().
     * Output: ByteTransform -- created by createDecryptor(key, iv).
     */
    public ByteTransform buildCipher() throws CipherException {
        // A missing key or IV is generated before the cipher is built.
        if(key == null)
            generateKey();
        if(iv == null)
            generateIv();
        return createDecryptor(key, iv);
    }

    // Stores len in bitLength.
    public void setMacLength(int len) {
        bitLength = len;
    }

    /*
     * Input: byte[] key - key bytes.
     * It processes:
     *   - Calls validateLength(key.length * 8).
     *   - Clones and stores the key in the key field.
     * Output: void -- key field set.
     */
    public void setKey(byte key[]) throws CipherException {
        // Validation runs first, so a rejected key leaves the old key in place.
        validateLength(key.length * 8);
        this.key = (byte[])key.clone();
    }

    // Supplies an IV when none has been set.
    public abstract void generateIv() throws CipherException;

    public abstract ByteTransform createEncryptor(byte keyBytes[], byte ivBytes[]) throws CipherException;

    public abstract ByteTransform createDecryptor(byte keyBytes[], byte ivBytes[]) throws CipherException;

    // Supplies a key when none has been set.
    public abstract void generateKey() throws CipherException;

    // ---- Cryptographic state fields ----
    public int blockLength; // validated block bit length
    public int bitLength; // bit length set by setIv or setMacLength
    public int keySize; // validated key bit length
    public KeyRange keyRanges[]; // ranges checked by setBlockLength
    public KeyRange ivRanges[]; // ranges checked by validateLength
    public int flags;
    public int lengthBytes;
    public byte iv[]; // current initialization vector
    public byte key[]; // current encryption key
}

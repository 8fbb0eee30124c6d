/*
 * Cipher description with a 512-bit block, a 256-bit key and a counter, building separate
 * encryptor and decryptor transforms from identical key, IV, length, flags, counter, rounds and
 * initial counter.
 */
package app.format;

import errors.CipherException;
import app.text.AppHelpers;

public class CipherSpec extends CipherSpecBase {
    public long counter;
    public int rounds;
    public int initialCounter;

    public CipherSpec() {
        this.counter = 0L;
        this.rounds = 0;
        this.initialCounter = 1;
        this.ivRanges = new KeyRange[]{new KeyRange(128, 256, 128)};
        this.keyRanges = new KeyRange[]{new KeyRange(512, 512, 0)};
        this.blockLength = 512;
        this.bitLength = 512;
        this.keySize = 256;
        // The default is 20 rounds; setRounds accepts only 8, 12 or 20 and throws CipherException
        // for any other value.
        this.rounds = 20;
        this.flags = 1;
    }

    @Override // app.format.CipherEngineBase
    public void generateIv() throws CipherException {
        // Generates bitLength/8 random bytes, which is 64 with the default 512.
        setIv(Crypto.randomBytes(this.bitLength / 8));
    }

    @Override // app.format.CipherEngineBase
    public ByteTransform createEncryptor(byte[] key, byte[] iv) throws CipherException {
        return new SearchViewBinding(key, iv, this.lengthBytes, this.flags, this.counter, this.rounds, this.initialCounter);
    }

    @Override // app.format.CipherEngineBase
    public void setIv(byte[] iv) {
        // Clones the IV so later changes to the caller's array do not reach the stored copy.
        this.iv = (byte[]) iv.clone();
    }

    @Override // app.format.CipherEngineBase
    public ByteTransform createDecryptor(byte[] key, byte[] iv) throws CipherException {
        return new EngineBlockTransform(key, iv, this.lengthBytes, this.flags, this.counter, this.rounds, this.initialCounter);
    }

    @Override // app.format.CipherEngineBase
    public void generateKey() throws CipherException {
        // Generates keySize/8 random bytes, which is 32 with the default 256.
        setKey(Crypto.randomBytes(this.keySize / 8));
    }

    public void setRounds(int rounds) throws CipherException {
        if (rounds != 8 && rounds != 12 && rounds != 20) {
            throw new CipherException(AppHelpers.decodeXor("", 0, 42, 111));
        }
        this.rounds = rounds;
    }
}

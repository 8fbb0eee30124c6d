/*
 * Runs two digest engines side by side over the same input and joins their outputs. The first
 * engine is always an Md5Digest. reset picks the second engine from an algorithm name read through
 * StringTable, and it throws if the name is empty or matches none of the accepted names. update
 * feeds each chunk to both engines. digest finishes both and concatenates the first result, then
 * the second, into one array of digestBits / 8 bytes.
 */
package app.format;

import app.errors.CryptoException;
import app.errors.NullInputException;
import app.strings.StringTable;

public class CascadedDigest extends DigestEngine {
    public DigestEngine first;
    public DigestEngine second;

    public CascadedDigest() throws CryptoException {
        // The constructor calls reset, so construction throws CryptoException whenever no second
        // engine can be chosen; 288 bits makes the result array 36 bytes long.
        digestBits = 288;
        reset();
    }

    @Override
    public void update(byte[] input, int start, int length) throws CryptoException {
        // Null is rejected before either engine sees the data, so a null call leaves both engines
        // unchanged.
        if(input == null) throw new NullInputException(StringTable.decodeXor("",0,4,124));
        first.update(input, start, length);
        System.arraycopy(input, start, input, start, length);
        second.update(input, start, length);
        System.arraycopy(input, start, input, start, length);
    }

    @Override
    public byte[] digest() throws CryptoException {
        byte[] empty = new byte[0];
        // Each engine gets an empty transform call so that its final output is ready before it is
        // read.
        first.transform(empty, 0, 0);
        second.transform(empty, 0, 0);
        byte[] a = Crypto.getData(first), b = second.digestBytes;
        digestBytes = new byte[digestBits / 8];
        // The first output fills the start of the array and the second follows at offset a.length,
        // so the two lengths together must fit within the 36 bytes.
        System.arraycopy(a, 0, digestBytes, 0, a.length);
        System.arraycopy(b, 0, digestBytes, a.length, b.length);

        return digestBytes;
    }

    @Override
    public void reset() throws CryptoException {
        // Both engines are replaced rather than cleared, so any input absorbed earlier is
        // discarded.
        first = new Md5Digest();
        String hashAlg = StringTable.decodeXor("", 4, 4, 85);
        // The name is upper-cased so the comparison ignores case; every match returns at once, so
        // reaching the throw below means no branch matched.
        if(!Base64Codec.isEmpty(hashAlg)) {
            hashAlg = hashAlg.toUpperCase();
            if(hashAlg.equals(IntFormat.formatPositions(35, 4, 67))) {
                second = new ByteFilter();
                return;
            } else if(hashAlg.equals(IntFormat.formatPositions(39, 3, 35))) {
                second = new Md5Digest();
                return;
            } else if(hashAlg.equals(IntFormat.formatPositions(42, 7, 12))
                    || hashAlg.equals(IntFormat.formatPositions(49, 6, 39))) {
                second = new HashVariant();
                return;
            } else if(hashAlg.equals(IntFormat.formatPositions(55, 7, 109))
                    || hashAlg.equals(DigestEngine.aliasC)) {
                second = new Keccak384Digest();
                return;
            } else if(hashAlg.equals(IntFormat.formatPositions(62, 7, 1))
                    || hashAlg.equals(DigestEngine.aliasD)) {
                second = new CipherVariant();
                return;
            }
        }
        throw new CryptoException(IntFormat.formatPositions(69, 15, 116)
                + hashAlg + IntFormat.formatPositions(84, 18, 26));
    }
}

/*
 * Derives keyLength bytes from password and salt by hashing a 64-byte pattern followed by salt and
 * password material, using the digest named by algorithm. Salt and password are each repeated to a
 * multiple of 64 bytes and joined into one input. Each output block is the digest iterated times
 * times; that block is then added with carry into every 64-byte segment of the input before the
 * next block is made. deriveAlternate and deriveBlock call derive with the pattern filled with 1s
 * or with 2s.
 */
package app.format;

import app.text.StringTable;

public class PbeKeyDeriver {
    public String algorithm = StringTable.decodeXor("", 0, 3, 87);
    public String password = "";
    public byte[] salt = new byte[0];

    public final byte[] derive(int times, byte[] pattern, int keyLength) throws Exception {
        Digest cipher = Crypto.getBlockCipher(this.algorithm);
        // blockSize is the digest's bitLength in bytes and sets how many blocks keyLength needs.
        int blockSize = cipher.bitLength / 8;

        byte[] expandedSalt;
        if (this.salt == null || this.salt.length == 0) {
            expandedSalt = ClientSession.EMPTY_BYTES;
        } else {
            // The salt repeats cyclically up to the next multiple of 64 bytes: a 20-byte salt
            // yields 64 bytes, a 70-byte salt 128.
            double factor = Math.ceil(((double) this.salt.length) / 64.0D);
            int size = (int) (factor * 64D);
            expandedSalt = new byte[size];
            for (int i = 0; i < expandedSalt.length; i++) {
                expandedSalt[i] = this.salt[i % this.salt.length];
            }
        }

        byte[] passwordBytes = null;
        if (this.password.length() == 0) {
            passwordBytes = ClientSession.EMPTY_BYTES;
        } else {
            // The buffer holds two bytes per character plus two, and any bytes the encoded
            // password does not fill stay zero; a 5-character password gives 12 bytes.
            passwordBytes = new byte[(this.password.length() + 1) * 2];
            byte[] decoded = this.password.getBytes(TripleFormatter.formatCharset(3, 8, 74));
            System.arraycopy(decoded, 0, passwordBytes, 0, decoded.length);
        }

        if (passwordBytes == null || passwordBytes.length == 0) {
            passwordBytes = ClientSession.EMPTY_BYTES;
        } else {
            // The filled password buffer is repeated to a multiple of 64 bytes just like the salt,
            // so 12 bytes become 64.
            double factor = Math.ceil(((double) passwordBytes.length) / 64.0D);
            int size = (int) (factor * 64D);
            byte[] expanded = new byte[size];
            for (int i = 0; i < expanded.length; i++) {
                expanded[i] = passwordBytes[i % passwordBytes.length];
            }
            passwordBytes = expanded;
        }

        ByteArrayBuilder seedInput = new ByteArrayBuilder();
        seedInput.append(expandedSalt);
        seedInput.append(passwordBytes);
        byte[] seedInputBytes = seedInput.toByteArray();

        byte[] derivedKey = ClientSession.EMPTY_BYTES;
        // The block count rounds up: keyLength 24 with a 20-byte digest needs 2 blocks, whose 40
        // bytes are cut to 24 at the end.
        int blocks = (int) Math.ceil(((double) keyLength) / ((double) blockSize));
        for (int blockIndex = 0; blockIndex < blocks; blockIndex++) {
            cipher.reset();
            cipher.update(pattern, 0, pattern.length);
            System.arraycopy(pattern, 0, pattern, 0, pattern.length);
            cipher.absorb(seedInputBytes, 0, seedInputBytes.length);
            byte[] round = cipher.digest;
            // Each further iteration rehashes the previous round, so times of 0 or 1 keeps the
            // first digest as it is.
            for (int i = 1; i < times; i++) {
                cipher.reset();
                round = cipher.digestOf(round);
            }

            // The round is repeated to 64 bytes and added to each 64-byte segment as a big-endian
            // number plus one, with the final carry dropped; this changes the input for the next
            // block.
            byte[] addend = new byte[64];
            for (int i = 0; i < addend.length; i++) {
                addend[i] = round[i % round.length];
            }

            int segments = seedInputBytes.length / 64;
            for (int segment = 0; segment < segments; segment++) {
                int carry = 1;
                for (int i = addend.length - 1; i >= 0; i--) {
                    int off = segment * 64;
                    int j = off + i;
                    int sum = (seedInputBytes[j] & 255) + (addend[i] & 255) + carry;
                    seedInputBytes[j] = (byte) sum;
                    carry = sum >> 8;
                }
            }

            // Each round is appended to derivedKey, and copyRange later keeps only its first
            // keyLength bytes.
            byte[] previous = Base64Codec.copyBytes(derivedKey);
            derivedKey = new byte[previous.length + round.length];
            System.arraycopy(previous, 0, derivedKey, 0, previous.length);
            System.arraycopy(round, 0, derivedKey, previous.length, round.length);
        }

        ByteArrayBuilder result = new ByteArrayBuilder();
        result.append(derivedKey);
        byte[] output = result.copyRange(0, keyLength);
        return output;
    }

    public byte[] deriveAlternate(int times, int keyLength) throws Exception {
        byte[] material = new byte[64];
        for (int i = 0; i < material.length; i++) {
            material[i] = 1;
        }
        return derive(times, material, keyLength);
    }

    public byte[] deriveBlock(int times, int keyLength) throws Exception {
        byte[] material = new byte[64];
        for (int i = 0; i < material.length; i++) {
            material[i] = 2;
        }
        return derive(times, material, keyLength);
    }
}

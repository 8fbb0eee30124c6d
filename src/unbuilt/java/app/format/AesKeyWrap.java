/*
 * Wraps and unwraps key material under a key-encryption key kek. When ClientSession.secureMode is
 * set, wrap and unwrap both hand off to processKey, which drives a JCE Cipher in WRAP or UNWRAP
 * mode. Otherwise each runs its own six-round loop over 8-byte blocks through a ByteTransform from
 * a BlockCipherEngine. In that loop the first 8 bytes form a check register, which wrap seeds with
 * defaultIv and unwrap must bring back to defaultIv.
 */
package app.format;

import java.security.Key;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import u1551.u20b6;
import u1551.u433;

public class AesKeyWrap {

  /**
   * Wrap places this value ahead of the key, and unwrap compares the recovered register a against
   * it byte by byte.
   */
  public static final byte[] defaultIv = { -90, -90, -90, -90, -90, -90, -90, -90 };
  public Cipher cipher;

  /**
   * Writes val big-endian into eight bytes, with the lowest byte at offset+7; for example val 7
   * gives seven zero bytes followed by 7.
   */
  public static void putLong(long val, byte[] buffer, int offset) {
    for (int p = 7; p >= 0; p--) {
      buffer[offset + p] = (byte) (val & 0xFF);
      val = val >>> 8;
    }
  }

  /**
   * keyLen counts the 8-byte check block too, so the output is keyLen-8 bytes; a 24-byte input
   * gives n=2 and a 16-byte key.
   */
  public byte[] unwrap(byte[] kek, byte[] key, int keyOffset, int keyLen)
      throws Exception {
    byte[] encryptedKey;
    if (ClientSession.secureMode) {
      encryptedKey = processKey(kek, null, key, keyOffset, keyLen, false);
    } else {
      byte[] iv = defaultIv;
      // Input must hold at least two 8-byte blocks and be a whole number of blocks.
      if (keyLen < 16 || keyLen % 8 != 0 || iv.length != 8) {
        throw new u20b6(StringPool.formatTriple(15, 15, 39));
      }

      CipherBase impl = new BlockCipherEngine();
      impl.flags = 1 | 0;
      impl.lengthBytes = 2;
      impl.setKey(kek);
      ByteTransform transform = impl.createCipher();
      int keySize = keyLen - 8;
      encryptedKey = new byte[keySize];
      byte[] a = new byte[8];
      byte[] b = new byte[16];

      int n = keyLen / 8;
      n = n - 1;

      int index = 0;

      // The first block seeds register a, and the remaining blocks are copied into encryptedKey,
      // where they are unwrapped in place.
      System.arraycopy(key, keyOffset, a, 0, 8);
      System.arraycopy(key, keyOffset + 8, encryptedKey, 0, keySize);

      // Both loops run in reverse, so the counter t = n*j+i falls from 6n to 1 and each step
      // undoes the matching wrap step.
      for (int j = 5; j >= 0; j--) {
        for (int i = n; i > 0; i--) {
          long t = (n * j) + i;
          putLong(t, b, 0);
          // Register a is XORed with t and joined to block R[i]; after the transform the top half
          // becomes the new a and the bottom half replaces R[i].
          for (int x = 0; x < 8; x++) {
            b[x] = (byte) (a[x] ^ b[x]);
          }
          index = (i - 1) * 8;
          System.arraycopy(encryptedKey, index, b, 8, 8);
          transform.transformInto(b, 0, 16, b, 0);
          System.arraycopy(b, 0, a, 0, 8);
          System.arraycopy(b, 8, encryptedKey, index, 8);
        }
      }

      // The last inner step ran with i=1 and left index at 0, so all eight bytes of a are checked
      // against iv and any mismatch throws.
      for (;index < iv.length; index++) {
        if (iv[index] != a[index]) {
          throw new u20b6(StringPool.formatTriple(30, 23, 24));
        }
      }
    }
    return encryptedKey;
  }

  /**
   * For encrypt, plainKey[wrapKeySize, wrapKeySize+len) is wrapped; otherwise that same slice is
   * unwrapped and its encoded bytes are returned. A wrapAlgo that is non-empty and differs from
   * defaultIv is rejected before the try, so that u433 is not rewrapped, while any exception
   * inside the try becomes a u20b6 carrying its message.
   */
  public final byte[] processKey(byte[] wrapKey, byte[] wrapAlgo, byte[] plainKey, int wrapKeySize,
      int len, boolean encrypt) throws u20b6 {

    if (wrapAlgo != null && wrapAlgo.length != 0 &&
        !Arrays.equals(defaultIv, wrapAlgo)
    ) {
      throw new u433(StringPool.formatTriple(53, 35, 81));
    }
    try {
      // The cipher is created on first use and reused by later calls on this object.
      if (cipher == null) {
        cipher = Cipher.getInstance(StringPool.formatTriple(88, 5, 26),
            StringPool.formatTriple(93, 6, 76));
      }
      SecretKeySpec key = new SecretKeySpec(wrapKey, StringPool.formatTriple(99, 3, 112));
      if (encrypt) {
        Key key2 = new SecretKeySpec(plainKey, wrapKeySize, len, StringPool.formatTriple(
            102, 3, 80));
        cipher.init(Cipher.WRAP_MODE, key);
        return cipher.wrap(key2);
      }
      // Cipher.unwrap takes a whole array, so the slice is copied out whenever it has an offset or
      // the array is longer than len.
      if (wrapKeySize != 0 || plainKey.length != len) {
        byte[] bb = new byte[len];
        System.arraycopy(plainKey, wrapKeySize, bb, 0, len);
        plainKey = bb;
      }
      cipher.init(Cipher.UNWRAP_MODE, key);
      Key unwrapped = cipher.unwrap(plainKey, StringPool.formatTriple(105, 3, 124),
          Cipher.SECRET_KEY);
      return unwrapped.getEncoded();
    } catch (Exception e) {
      throw new u20b6(e.getMessage());
    }
  }

  /**
   * Output is keyLen+8 bytes; a 16-byte key gives n=2, twelve transform steps and 24 bytes.
   */
  public byte[] wrap(byte[] kek, byte[] key, int keyOffset, int keyLen) throws Exception {

    byte[] encryptedKey;
    if (ClientSession.secureMode) {
      encryptedKey = processKey(kek, null, key, keyOffset, keyLen, true);
    } else {
      byte[] iv = defaultIv;
      if (keyLen < 16 || keyLen % 8 != 0 || iv.length != 8) {
        throw new u20b6(StringPool.formatTriple(0, 15, 96));
      }

      CipherBase impl = new BlockCipherEngine();
      impl.flags = 1 | 0;
      impl.lengthBytes = 2;
      impl.setKey(kek);
      ByteTransform transform = impl.buildCipher();
      encryptedKey = new byte[keyLen + 8];
      byte[] b = new byte[16];
      int n = keyLen / 8;
      // encryptedKey keeps register A in bytes 0..7 and block i at offset 8*i.
      System.arraycopy(iv, 0, encryptedKey, 0, 8);
      System.arraycopy(key, keyOffset, encryptedKey, 8, keyLen);

      for (int j = 0; j <= 5; j++) {
        for (int i = 1; i <= n; i++) {
          // The transform runs on A followed by R[i]. putLong then writes t big-endian over A, and
          // the XOR turns A into the top half of the result XOR t, while the bottom half becomes
          // the new R[i].
          System.arraycopy(encryptedKey, 0, b, 0, 8);
          int index = 8 * i;
          System.arraycopy(encryptedKey, index, b, 8, 8);
          transform.transformInto(b, 0, 16, b, 0);
          putLong((n * j) + i, encryptedKey, 0);
          for (int x = 0; x < 8; x++) {
            encryptedKey[x] = (byte) (encryptedKey[x] ^ b[x]);
          }
          System.arraycopy(b, 8, encryptedKey, index, 8);
        }
      }
    }
    return encryptedKey;
  }

}

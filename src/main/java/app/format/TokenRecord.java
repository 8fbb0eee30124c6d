/*
 * Holds a token's key and IV bytes, a subject and the construction time in milliseconds, and
 * compares candidates against the stored subject or key.
 */
package app.format;

public class TokenRecord {
  public byte[] key;
  public byte[] iv;
  public String subject;
  public long timestamp;

  public TokenRecord(byte[] tokenKey, byte[] tokenIv) {
    key = null;
    iv = null;
    subject = null;
    key = tokenKey;
    iv = tokenIv;
    timestamp = System.currentTimeMillis();
  }

  /**
   * subject starts null, so this returns false until a subject is assigned; a null candidate is
   * also false.
   */
  public boolean matchesSubject(String candidate) {
    boolean matched = false;
    if (candidate != null) {
      matched = candidate.equals(subject);
    }
    return matched;
  }

  public boolean matchesKey(byte[] other) {
    // Compares byte by byte and stops at the first mismatch; a null argument or unset key throws
    // NullPointerException.
    if (other.length != key.length) {
      return false;
    }
    for (int i = 0; i < other.length; i++) {
      if (other[i] != key[i]) {
        return false;
      }
    }
    return true;
  }
}

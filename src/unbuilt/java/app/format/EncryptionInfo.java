/*
 * Holds a data range with its key-derivation name, salt and IV; the constructor starts salt and iv
 * as empty arrays rather than null.
 */
package app.format;

import app.text.AppHelpers;

public class EncryptionInfo {
   public int offset;
   public int length;
   public byte[] data;
   public String kdfName;
   public byte[] salt;
   public byte[] iv;
   public static byte[] EMPTY = new byte[0];

   public EncryptionInfo() {
      this.kdfName = AppHelpers.decodeXor("", 0, 8, 51);
      this.salt = new byte[0];
      this.iv = new byte[0];
   }
}

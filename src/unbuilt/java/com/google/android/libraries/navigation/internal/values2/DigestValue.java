/*
 * Supplier that hashes a name with a salt and returns the result in the owner's encoding.
 */
package com.google.android.libraries.navigation.internal.values2;

import com.google.android.libraries.navigation.internal.base.Supplier2;
import com.google.android.libraries.navigation.internal.hash.Hasher;
import com.google.android.libraries.navigation.internal.hash.LabelAdapter2;

/**
 * Encodes a digest of the input, a zero byte and the salt.
 */
public final class DigestValue implements Supplier2 {
   public final ValueHolder owner;
   public final String input;
   public final String salt;

   public DigestValue(final ValueHolder owner, final String input, final String salt) {
      this.owner = owner;
      this.input = input;
      this.salt = salt;
   }

   @Override
   public final Object get() {
      // getBytes uses the platform default charset, so non-ASCII input hashes to the same bytes
      // only on platforms with the same default.
      final Hasher hasher = LabelAdapter2.DEFAULT.newHasher().putBytes(input.getBytes());
      // The zero byte separates input from salt, so input "ab" with salt "c" hashes differently
      // from input "a" with salt "bc".
      hasher.putByte((byte) 0);
      final byte[] hash = hasher.putBytes(salt.getBytes()).hash().asBytes();
      return owner.defaults.encode(hash);
   }
}

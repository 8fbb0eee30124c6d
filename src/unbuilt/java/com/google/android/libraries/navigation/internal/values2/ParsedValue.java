/*
 * Supplier that returns the owner's encoding of the stored bytes.
 */
package com.google.android.libraries.navigation.internal.values2;

import com.google.android.libraries.navigation.internal.base.Supplier2;
import com.google.android.libraries.navigation.internal.protobuf.ByteString;

/**
 * Encodes the stored bytes.
 */
public final class ParsedValue implements Supplier2 {
   public final ValueHolder owner;
   public final ByteString bytes;

   public ParsedValue(final ValueHolder owner, final ByteString bytes) {
      this.owner = owner;
      this.bytes = bytes;
   }

   @Override
   public final Object get() {
      // The bytes are copied into an array on every call; ValueHolder wraps this supplier in
      // Providers.memoize.
      return owner.defaults.encode(bytes.toByteArray());
   }
}

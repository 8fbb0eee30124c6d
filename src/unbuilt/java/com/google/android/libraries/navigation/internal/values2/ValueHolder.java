/*
 * Holds bytes and a name with its salt, exposing each as a memoized supplier in the default
 * encoding.
 */
package com.google.android.libraries.navigation.internal.values2;

import com.google.android.libraries.navigation.internal.base.Providers;
import com.google.android.libraries.navigation.internal.base.Supplier2;
import com.google.android.libraries.navigation.internal.encoding.Encoding;
import com.google.android.libraries.navigation.internal.protobuf.ByteString;

public final class ValueHolder {
   public final Encoding defaults = Encoding.DEFAULT;
   /**
    * Memoized encoding of the bytes.
    */
   public final Supplier2 parsed;
   /**
    * Memoized encoding of the name digest.
    */
   public final Supplier2 derived;

   public ValueHolder(final ByteString bytes, final String name, final String salt) {
      // Passing this out of the constructor is workable because defaults is assigned by its field
      // initializer before this body runs, so the suppliers see it on first get.
      parsed = Providers.memoize(new ParsedValue(this, bytes));

      derived = Providers.memoize(new DigestValue(this, name, salt));
   }
}

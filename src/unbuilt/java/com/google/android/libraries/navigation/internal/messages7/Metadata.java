/*
 * Message type holding an ExtraInfo, an ef_2 header and a private int. Its static block registers
 * a single default instance. The a method dispatches by operation number: method 1 gives byte 1,
 * method 3 gives a dm_2 with a two-entry objects array, methods 4 to 6 give a new Metadata, a
 * MetadataBuilder or the default instance, and method 7 gives a lazily created parser.
 */
package com.google.android.libraries.navigation.internal.messages7;

import com.google.android.libraries.navigation.internal.ado.be_2;
import com.google.android.libraries.navigation.internal.ado.bk_2;
import com.google.android.libraries.navigation.internal.ado.db_2;
import com.google.android.libraries.navigation.internal.ado.di_2;
import com.google.android.libraries.navigation.internal.ado.dm_2;
import com.google.android.libraries.navigation.internal.ado.ef_2;
import com.google.android.libraries.navigation.internal.shared.ExtraInfo;

public final class Metadata extends bk_2 implements db_2 {
  private static volatile di_2 parser;
  private Metadata() {}
  public static final Metadata DEFAULT_INSTANCE;
  static {
    Metadata defaultInstance = new Metadata();
    DEFAULT_INSTANCE = defaultInstance;
    bk_2.E(Metadata.class, defaultInstance);
  }

  // Fields
  private int bits;
  public ExtraInfo extra;
  public ef_2 header;

  // Dispatches the generated-message operations by their index.
  @Override
  protected final Object a(int method, Object arg) {
    // Method 1 gives index 0 and skips all the nesting to return byte 1. Method 2 and numbers
    // outside 1 to 7 return null.
    int index = method - 1;
    if (index != 0) {
      if (index != 2) {
        if (index != 3) {
          if (index != 4) {
            if (index != 5) {
              if (index != 6) {
                return null;
              }
              // The parser is built on first request, not in the static block, and reused
              // afterwards.
              di_2 parser = Metadata.parser;
              if (parser == null) {
                synchronized (Metadata.class) {
                  parser = Metadata.parser;
                  if (parser == null) {
                    parser = new be_2(Metadata.DEFAULT_INSTANCE);
                    Metadata.parser = parser;
                  }
                }
              }
              return parser;
            }
            return Metadata.DEFAULT_INSTANCE;
          }
          return new MetadataBuilder();
        }
        return new Metadata();
      }
      // The array holds two string entries and no class references, unlike Envelope's.
      Object[] objects = {"", ""};
      Metadata defaultInstance = Metadata.DEFAULT_INSTANCE;
      return new dm_2(defaultInstance, "", objects);
    }
    // Returned for every method 1 call, since Metadata keeps no memoized flag.
    return (byte) 1;
  }
}

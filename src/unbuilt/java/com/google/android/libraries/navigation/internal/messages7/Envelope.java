/*
 * Message type holding a payload object and an int count, dispatched by operation number through
 * a, as the other message classes here are. Unlike most of them, it keeps a memoized byte. Method
 * 1 returns that byte, and the fall-through branch rewrites it according to whether arg is null.
 * Method 3 passes the ItemList, ValueHolderMessage, Flag and Metadata classes to dm_2 together
 * with the default instance.
 */
package com.google.android.libraries.navigation.internal.messages7;

import com.google.android.libraries.navigation.internal.ado.be_2;
import com.google.android.libraries.navigation.internal.ado.bk_2;
import com.google.android.libraries.navigation.internal.ado.db_2;
import com.google.android.libraries.navigation.internal.ado.di_2;
import com.google.android.libraries.navigation.internal.ado.dm_2;

public final class Envelope extends bk_2 implements db_2 {
  private static volatile di_2 parser;
  private Envelope() {}
  public static final Envelope DEFAULT_INSTANCE;
  static {
    Envelope defaultInstance = new Envelope();
    DEFAULT_INSTANCE = defaultInstance;
    bk_2.E(Envelope.class, defaultInstance);
  }

  // Fields
  public Object payload;
  public int count = 0;
  /**
   * Starts at 2, a value a never writes, so method 1 returns 2 until the first store. After that
   * the byte is only ever 0 or 1.
   */
  private byte memoizedIsInitialized = 2;

  // Dispatches the generated-message operations by their index.
  @Override
  protected final Object a(int method, Object arg) {
    int index = method - 1;
    if (index != 0) {
      if (index != 2) {
        if (index != 3) {
          if (index != 4) {
            if (index != 5) {
              if (index != 6) {
                // Reached for method 2, zero, negatives and numbers above 7. A null arg stores 0,
                // any other arg stores 1, and the call returns null.
                memoizedIsInitialized = arg == null ? (byte) 0 : (byte) 1;
                return null;
              }
              // Double-checked creation: a volatile read first, then a second read under the
              // Envelope class lock before a be_2 is built around DEFAULT_INSTANCE.
              di_2 parser = Envelope.parser;
              if (parser == null) {
                synchronized (Envelope.class) {
                  parser = Envelope.parser;
                  if (parser == null) {
                    parser = new be_2(Envelope.DEFAULT_INSTANCE);
                    Envelope.parser = parser;
                  }
                }
              }
              return parser;
            }
            return Envelope.DEFAULT_INSTANCE;
          }
          return new EnvelopeBuilder();
        }
        return new Envelope();
      }
      // The four class entries reach dm_2 in this order; moving one changes what dm_2 receives at
      // each position.
      Object[] objects = {"", "", ItemList.class, ValueHolderMessage.class, Flag.class, Metadata.class};
      Envelope defaultInstance = Envelope.DEFAULT_INSTANCE;
      return new dm_2(defaultInstance, "", objects);
    }
    // Returns the memoized byte as it stands, which is 2 before any fall-through call has stored 0
    // or 1.
    return memoizedIsInitialized;
  }
}

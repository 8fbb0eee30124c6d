package com.google.android.libraries.navigation.internal.collectionbasis;

/** An {@link EnumFormatLookupI} with a shared instance slot. */
public final class LazyEnumFormatLookup implements EnumFormatLookupI {
  /**
   * This slot is volatile so that a published instance is seen by all threads. It starts out null.
   */
  public static volatile LazyEnumFormatLookup INSTANCE;
}

/*
 * Stateless EnumFormatLookupI implementation; LocationMapHelper creates one instance when it
 * loads.
 */
package com.google.android.libraries.navigation.internal.collectionbasis;

/**
 * Default {@link EnumFormatLookupI}.
 */
final class DebugLogger implements EnumFormatLookupI {
  public DebugLogger() {}
}

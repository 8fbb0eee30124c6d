package com.google.android.libraries.navigation.internal.logging3;

/**
 * LongMapper maps a long to another long. A LongMapper's implementation should always return the
 * same number for the same input.
 */
public interface LongMapper {
  /**
   * Maps a long to another long. This should always return the same number for the same input in
   * order to ensure correct counter collation and reliable results.
   */
  long map(long value);
}

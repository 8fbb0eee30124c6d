/*
 * Declares one long accessor and two boolean queries for long-valued flags.
 */
package com.google.android.libraries.navigation.internal.flags2;

public interface LongFlags {
  long getLong();

  boolean isLongEnabled();

  boolean isLongActive();
}

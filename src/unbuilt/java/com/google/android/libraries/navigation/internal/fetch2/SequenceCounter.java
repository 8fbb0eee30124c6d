/*
 * Holds one process-wide atomic counter that TempFileWriter adds to each temporary name, so two
 * names built in the same millisecond on the same thread still differ.
 */
package com.google.android.libraries.navigation.internal.fetch2;

import java.util.concurrent.atomic.AtomicLong;

final class SequenceCounter {
  public static final AtomicLong counter = new AtomicLong();
}

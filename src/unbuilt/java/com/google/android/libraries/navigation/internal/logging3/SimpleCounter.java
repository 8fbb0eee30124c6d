package com.google.android.libraries.navigation.internal.logging3;

/** A SimpleCounter is a {@link AbstractCounter} without an associated {@link LongMapper}. */
public final class SimpleCounter extends AbstractCounter {

  /**
   * This takes over the origin's buckets and leaves the origin empty.
   */
  public SimpleCounter(Registry owner, SimpleCounter origin) {
    super(owner, origin);
  }
}

package com.google.android.libraries.navigation.internal.network;

/** A deadline entry for the ordered queue. */
public final class DeadlineEntry {

  /**
   * Absolute time in the clock's milliseconds; the queue orders entries by this value.
   */
  public final long deadline;

  public DeadlineEntry(long deadline) {
    this.deadline = deadline;
  }

  @Override
  public String toString() {
    return Long.toString(this.deadline);
  }
}

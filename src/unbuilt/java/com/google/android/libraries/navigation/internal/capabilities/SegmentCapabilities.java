/*
 * Event2 carrying an ImmutableList of segments, assigned once in the constructor and exposed as a
 * public final field; it reports itself as neither abortable nor handled.
 */
package com.google.android.libraries.navigation.internal.capabilities;

import com.google.android.libraries.navigation.internal.collect.ImmutableList;
import com.google.android.libraries.navigation.internal.events.Event2;

public final class SegmentCapabilities implements Event2 {
  public final ImmutableList segments;

  public SegmentCapabilities(ImmutableList segments) {
    this.segments = segments;
  }

  @Override
  public final boolean isAbortable() {
    return false;
  }

  @Override
  public final boolean isHandled() {
    return false;
  }
}

/*
 * Pairs two BoundedList instances, one for pending events and one for sent events, each
 * constructed with a limit of 10.
 */
package com.google.android.libraries.navigation.internal.impressions;

import com.google.android.libraries.navigation.internal.collect.BoundedList;

public final class EventQueues {

  public final BoundedList pendingEvents;

  public final BoundedList sentEvents;

  public EventQueues() {
    this.pendingEvents = new BoundedList(10);
    this.sentEvents = new BoundedList(10);
  }
}

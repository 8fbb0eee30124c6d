/*
 * Immutable event wrapping a single int in a public final field, marked with @Subscribe and
 * returning false from both isSticky and isPersistent.
 */
package com.google.android.libraries.navigation.internal.audioevent;

import com.google.android.libraries.navigation.internal.subscription.Subscribe;
import com.google.android.libraries.navigation.internal.event.Event;

/** Event carrying a single int value. */
@Subscribe
public final class ValueEvent implements Event {

  public ValueEvent(int value) {
    this.value = value;
  }

  public final int value;

  @Override
  public final boolean isSticky() {
    return false;
  }

  @Override
  public final boolean isPersistent() {
    return false;
  }
}

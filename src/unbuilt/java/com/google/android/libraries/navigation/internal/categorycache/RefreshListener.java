/*
 * Rebuilds the held CategoryCache through refresh whenever any event arrives, ignoring the event
 * itself; RefreshTask registers it on the format lookup's update event.
 */
package com.google.android.libraries.navigation.internal.categorycache;

import com.google.android.libraries.navigation.internal.events.Event2;
import com.google.android.libraries.navigation.internal.events.EventListener2;

public final class RefreshListener implements EventListener2 {

  public final CategoryCache cache;

  public RefreshListener(CategoryCache cache) {
    this.cache = cache;
  }

  @Override
  public void onEvent(Event2 event) {
    cache.refresh();
  }
}

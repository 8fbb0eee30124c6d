/*
 * Starts a format lookup update, then refreshes the cache through a RefreshListener that runs on
 * the cache's executor when the returned event fires.
 */
package com.google.android.libraries.navigation.internal.categorycache;

import com.google.android.libraries.navigation.internal.events.Event2;

public final class RefreshTask implements Runnable {

  public final CategoryCache cache;

  public RefreshTask(CategoryCache cache) {
    this.cache = cache;
  }

  @Override
  public void run() {
    Event2 fetchEvent = cache.formatLookup.update();
    fetchEvent.addListener(new RefreshListener(cache), cache.executor);
  }
}

/*
 * Serves results from a backend store and holds callbacks for keys that are not stored yet. store
 * writes the result to the backend first, then runs and removes every held callback for that key
 * under the waiter lock. request checks the backend a second time under that lock, so a store that
 * lands between the two checks is not missed.
 */
package com.google.android.libraries.navigation.internal.pf;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

/** Coalesces requests that are currently in pending state. */
public final class RequestCache {
  public final aa_2 backend;
  private final Map<Object, Collection<ResultCallback>> waiters = new HashMap<>();

  public RequestCache(aa_2 backend) {
    this.backend = backend;
  }

  /**
   * A stored result runs the callback at once on the caller's thread; each repeated request for
   * one key adds its own callback.
   */
  public void request(Object level, ResultCallback callback) {
    Object tile = backend.f(level);
    if (tile != null) {
      callback.onResult(tile);
      return;
    }
    synchronized (waiters) {
      tile = backend.f(level);
      if (tile != null) {
        callback.onResult(tile);
        return;
      }
      Collection<ResultCallback> list = waiters.get(level);
      if (list == null) {
        list = new ArrayList<>();
        waiters.put(level, list);
      }
      list.add(callback);
    }
  }

  public void store(Object item, Object tile) {
    backend.m(item, tile);
    synchronized (waiters) {
      if (waiters.containsKey(item)) {
        for (ResultCallback callback : waiters.get(item)) {
          callback.onResult(tile);
        }
        waiters.remove(item);
      }
    }
  }
}

/*
 * Keeps bitmaps in a concurrent map under generated string keys, so each registered bitmap stays
 * held until unregister removes its key.
 */
package com.google.android.libraries.navigation.internal.support;

import android.graphics.Bitmap;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

public final class BitmapRegistry {

  private final AtomicLong nextId = new AtomicLong();
  private final ConcurrentHashMap<String, Bitmap> bitmaps = new ConcurrentHashMap<>();

  /** Stores the bitmap under a new unique URI and returns that URI. */
  public String register(Bitmap bitmap) {
    // The counter starts at zero, so the first key ends in 1, and incrementAndGet gives concurrent
    // callers distinct keys.
    var uri = "direct-bitmap://" + nextId.incrementAndGet();
    bitmaps.put(uri, bitmap);
    return uri;
  }

  public void unregister(String uri) {
    bitmaps.remove(uri);
  }
}

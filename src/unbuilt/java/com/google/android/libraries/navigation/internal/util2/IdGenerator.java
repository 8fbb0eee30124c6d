/*
 * Hands out ids 1, 2, 3 in turn; nextId is synchronized so concurrent callers never share an id.
 */
package com.google.android.libraries.navigation.internal.util2;

import java.util.HashMap;
import java.util.Map;

/** Hands out increasing ids, starting at 1. */
public final class IdGenerator {

  public final Map entries = new HashMap<>();

  private long counter = 0;

  public synchronized long nextId() {
    return ++counter;
  }
}

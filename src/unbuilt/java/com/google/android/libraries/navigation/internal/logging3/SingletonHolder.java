package com.google.android.libraries.navigation.internal.logging3;

import java.util.concurrent.atomic.AtomicReference;

/** The singleton holder. */
final class SingletonHolder {

  /**
   * Starts empty and holds at most one object, which threads can set and read atomically.
   */
  public static final AtomicReference instance = new AtomicReference<>();
}

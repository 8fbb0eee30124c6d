package com.google.android.libraries.navigation.internal.guidance4;

import com.google.android.libraries.navigation.internal.requests3.Completable;

/**
 * A Completable that is never done.
 */
public final class NoOpSubscription implements Completable {

  /**
   * Always false, so the Completable returned for a rejected launch never reports done.
   */
  @Override
  public final boolean isDone() {
    return false;
  }
}

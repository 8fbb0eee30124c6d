/*
 * Runnable that completes its Settable with Boolean.TRUE when run.
 */
package com.google.android.libraries.navigation.internal.network;

import com.google.android.libraries.navigation.internal.concurrent.Settable;

/** A result setter. */
public final class ResultSetter implements Runnable {
  public final Settable settable;

  public ResultSetter(Settable settable) {
    this.settable = settable;
  }

  @Override
  public void run() {
    this.settable.set(Boolean.TRUE);
  }
}

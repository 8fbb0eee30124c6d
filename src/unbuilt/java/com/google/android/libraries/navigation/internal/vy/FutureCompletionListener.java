package com.google.android.libraries.navigation.internal.vy;

import com.google.android.libraries.navigation.internal.mb.g_2;
import com.google.android.libraries.navigation.internal.mb.o_2;
import com.google.android.libraries.navigation.internal.mb.u_2;

/**
 * A completion listener that forwards the outcome of the listened to result to an attached
 * {@link SettableFuture}.
 */
public final class FutureCompletionListener implements g_2 {
  public FutureCompletionListener(SettableFuture future) {
    this.future = future;
  }

  @Override
  public final void a(o_2 result) {
    // Cancellation is checked first, so a cancelled outcome never reaches the success or failure
    // branches.
    boolean c = ((u_2) result).d;
    final SettableFuture f = this.future;
    if (c) {
      f.cancel(false);
    } else if (result.d()) {
      f.d(result.c());
    } else {
      // A failed result is expected to carry an exception.
      Exception e = result.b();
      // A failed result without an exception is treated as a broken state and throws rather than
      // leaving the future pending.
      if (e == null) {
        throw new IllegalStateException();
      }
      f.ak(e);
    }
  }

  public final SettableFuture future;
}

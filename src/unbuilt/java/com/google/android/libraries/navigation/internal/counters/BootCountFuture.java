/*
 * Exposes a settable future as a lookup source that never blocks: a finished future yields its
 * value, and an unfinished one yields the empty optional.
 */
package com.google.android.libraries.navigation.internal.counters;

import com.google.android.libraries.navigation.internal.base.EmptyOptional;
import com.google.android.libraries.navigation.internal.base.Lookup;
import com.google.android.libraries.navigation.internal.concurrent.FutureUtil;
import com.google.android.libraries.navigation.internal.concurrent.ValueFuture;
import com.google.android.libraries.navigation.internal.kh.SourceProvider;

import java.util.concurrent.ExecutionException;

public final class BootCountFuture implements SourceProvider {

  public final ValueFuture future = new ValueFuture();

  @Override
  public final Lookup getSource() {
    // Checking isDone first lets getDone read the value without waiting.
    if (future.isDone()) {
      try {
        return (Lookup) FutureUtil.getDone(future);
      } catch (ExecutionException e) {
        // A failed future surfaces as an unchecked exception wrapping the ExecutionException.
        throw new RuntimeException(e);
      }
    } else {
      return EmptyOptional.INSTANCE;
    }
  }
}

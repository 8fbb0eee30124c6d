/*
 * Future wrapper over a Handle whose addListener result is itself a Builder, so transformations
 * can keep being chained on the returned value.
 */
package com.google.android.libraries.navigation.internal.concurrent;

import com.google.android.libraries.navigation.internal.functions.Function3;
import com.google.android.libraries.navigation.internal.futures.BaseFuture;
import com.google.android.libraries.navigation.internal.futures.Handle;

import java.util.concurrent.Executor;

/**
 * Future wrapper whose chained transformations are wrapped again.
 */
public final class Builder extends BaseFuture {
  public Builder(Handle delegate) {
    super(delegate);
  }

  public static Builder wrap(Handle list) {
    // An existing Builder is returned as it is rather than being wrapped a second time.
    return list instanceof Builder ? (Builder) list : new Builder(list);
  }

  public final Builder addListener(Function3 listener, Executor executor) {
    return new Builder(TracedFutures.transform(handle, listener, executor));
  }
}

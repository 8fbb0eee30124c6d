package com.google.android.libraries.navigation.internal.rc;

import com.google.android.libraries.navigation.internal.vg.ResultCallback;
import com.google.android.libraries.navigation.internal.zk.BaseFuture;
import com.google.android.libraries.navigation.internal.zk.FutureUtils;

import java.util.concurrent.Executor;
import java.util.concurrent.Future;

/** A settable future whose listeners are called via a given executor. */
public final class RouteResultSet extends BaseFuture implements Future {

  /**
   * Used for every listener added through addListener.
   */
  private final Executor executor;

  /** Creates a new RouteResultSet using the specified executor. */
  public RouteResultSet(Executor executor) {
    this.executor = executor;
  }

  public static RouteResultSet createOnMainThread() {
    // Listeners are posted to the main looper.
    return new RouteResultSet(MainThreadExecutor.INSTANCE);
  }

  /** Adds a listener that is called when the result becomes available. */
  public final void addListener(ResultCallback listener) {
    // Each listener is wrapped, so a failed future surfaces as IllegalStateException on executor.
    FutureUtils.addCallback(this, new CallbackAdapter(listener), executor);
  }

  @Override
  public final boolean set(Object result) {
    return super.set(result);
  }
}

package com.google.android.libraries.navigation.internal.vy;

import com.google.android.libraries.navigation.internal.zk.d_2;

/**
 * A future that supports imperative completion with either a reason for failure or a completed
 * value.
 */
public final class SettableFuture extends d_2 {
  public SettableFuture(Object value, Runnable task) {
    this.value = value;
    // The task argument is not kept; the field always starts as null.
    this.task = null;
  }

  @Override
  protected final void b() {
    // Release the held value and task references.
    this.value = null;
    this.task = null;
  }

  @Override
  public final String aj() {
    // Describes the pending future by its value's toString, or an empty string when there is none.
    Object v = this.value;
    if (v != null) {
      String s = v.toString();
      return s;
    }
    return "";
  }

  @Override
  public final boolean ak(Throwable e) {
    return super.ak(e);
  }

  @Override
  public final boolean d(Object o) {
    return super.d(o);
  }

  Object value;

  Runnable task;
}

package com.google.android.libraries.navigation.internal.ki;

import com.google.android.libraries.navigation.internal.yg.Supplier2;

/** Supplies new sessions from the owning handle's backend. */
final class ResolverAdapter implements Supplier2 {
  /**
   * Each call reads owner.backend at call time, not when this adapter is built.
   */
  final SessionHandle owner;

  public ResolverAdapter(SessionHandle owner) {
    this.owner = owner;
  }

  @Override
  public final Object get() {
    return owner.backend.newSession();
  }
}

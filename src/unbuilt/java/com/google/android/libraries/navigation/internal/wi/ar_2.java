/*
 * Fixed map state that reports only the two constructor values, from e and b, and answers zero,
 * false or null everywhere else. k always returns true, and i, j and l do nothing, so the snapshot
 * never changes. as_2.o builds one from a traffic flag and d_2.c and feeds it to d.
 */
package com.google.android.libraries.navigation.internal.wi;

final class ar_2 implements com.google.android.libraries.navigation.internal.op.b_2 {
  private final boolean a;
  private final int b;

  public ar_2(boolean enabled, int frame) {
    this.a = enabled;
    this.b = frame;
  }

  @Override
  public final int a(long offset) {
    return 0;
  }

  @Override
  public final int b() {
    return this.b;
  }

  @Override
  public final long c() {
    return 0L;
  }

  @Override
  public final boolean d() {
    return false;
  }

  @Override
  public final boolean e() {
    return this.a;
  }

  @Override
  public final Object g(int index) {
    return null;
  }

  @Override
  public final Object h(int index) {
    return null;
  }

  @Override
  public final void i(com.google.android.libraries.navigation.internal.op.b_2 other, int index) {
  }

  @Override
  public final void j() {
  }

  @Override
  public final boolean k(com.google.android.libraries.navigation.internal.op.b_2 other) {
    return true;
  }

  @Override
  public final void l(int index) {
  }
}

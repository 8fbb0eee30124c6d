/*
 * Adapts a dd_2 to the a_2 callback interface, so a call to a() or b() runs the same-named method
 * on the delegate and keeps no state of its own.
 */
package com.google.android.libraries.navigation.internal.mapview;

import com.google.android.libraries.navigation.internal.injection.dd_2;
import com.google.android.libraries.navigation.internal.kc.a_2;

/** Forwards both callbacks to the wrapped listener. */
final class ForwardingListener implements a_2 {

  final dd_2 delegate;

  public ForwardingListener(final dd_2 delegate) {
    this.delegate = delegate;
  }

  @Override
  public final void a() {
    delegate.a();
  }

  @Override
  public final void b() {
    delegate.b();
  }
}

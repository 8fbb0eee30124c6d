/*
 * Implements cs_2 so that every method except d throws NullPointerException, matching StubHolder,
 * which also throws instead of returning a session.
 */
package com.google.android.libraries.navigation.internal.support;

import com.google.android.libraries.navigation.internal.routeproto2.an_2;
import com.google.android.libraries.navigation.internal.label2.bk_2;
import com.google.android.libraries.navigation.internal.label2.cr_2;
import com.google.android.libraries.navigation.internal.label2.cs_2;

public final class StubSession implements cs_2 {
  @Override
  public boolean X() {
    throw new NullPointerException();
  }

  @Override
  public void Y(cr_2 listener) {
    throw new NullPointerException();
  }

  /**
   * d ignores its argument, even null, and returns without effect, so calls to it never fail.
   */
  @Override
  public void d(bk_2 q) {}

  @Override
  public an_2 Z() {
    throw new NullPointerException();
  }

  @Override
  public void aa(bk_2 q) {
    throw new NullPointerException();
  }
}

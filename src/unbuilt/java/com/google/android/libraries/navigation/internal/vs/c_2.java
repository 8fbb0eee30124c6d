/*
 * Stateless factory: a() constructs and returns a new vs.a_2 every time it is called.
 */
package com.google.android.libraries.navigation.internal.vs;

import com.google.android.libraries.navigation.internal.aes.f_2;

public final class c_2 implements f_2 {

        public c_2() {
        }

  @Override()
  public final Object a() {
    return new a_2();
  }
}

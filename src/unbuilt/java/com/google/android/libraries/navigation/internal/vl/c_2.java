/*
 * Stateless factory whose a() returns a new vl.a_2 on every call, never reusing one.
 */
package com.google.android.libraries.navigation.internal.vl;

import com.google.android.libraries.navigation.internal.aes.f_2;

public final class c_2 implements f_2 {

        public c_2() {
        }

  @Override()
  public final Object a() {
    return new a_2();
  }
}

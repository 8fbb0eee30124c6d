/*
 * Factory whose a() returns a new vt.a_2, each carrying its own freshly generated random
 * identifier.
 */
package com.google.android.libraries.navigation.internal.vt;

import com.google.android.libraries.navigation.internal.aes.f_2;

public final class c_2 implements f_2 {

        public c_2() {
        }

  @Override()
  public final Object a() {
    return new a_2();
  }
}

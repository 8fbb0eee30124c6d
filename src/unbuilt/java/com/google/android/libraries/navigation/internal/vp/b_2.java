/*
 * Abstract base with an ez_2 accessor a() and an ar_2 accessor b(). Static c is one shared vp.a_2,
 * built from ar_2.a and lw_2.b at class initialization.
 */
package com.google.android.libraries.navigation.internal.vp;

import com.google.android.libraries.navigation.internal.ach.ar_2;
import com.google.android.libraries.navigation.internal.yi.ez_2;
import com.google.android.libraries.navigation.internal.yi.lw_2;

public abstract class b_2 {

        public static final b_2 c;

        public b_2() {
        }

    public abstract ez_2 a();

    public abstract ar_2 b();

  static {
    c = 
    new a_2(ar_2.a, lw_2.b);
  }
}

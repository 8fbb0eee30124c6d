/*
 * Factory implementing aes.f_2. On each a(), it reads a kh.b_2 from provider a, then invokes the
 * stored callback object, and finally returns a new vr.a_2.
 */
package com.google.android.libraries.navigation.internal.vr;

import com.google.android.libraries.navigation.internal.aes.f_2;
import com.google.android.libraries.navigation.internal.scheduler.g_2;

public final class b_2 implements f_2 
{

            private final com.google.android.libraries.navigation.internal.afp.a_2 a;

                private final com.google.android.libraries.navigation.internal.afp.a_2 b;

        /**
         * The callback argument must itself be a scheduler g_2, since a() casts the stored object
         * rather than a value it supplies; otherwise a() throws ClassCastException.
         */
        public b_2(com.google.android.libraries.navigation.internal.afp.a_2 bundle, com.google.android.libraries.navigation.internal.afp.a_2 callback) 
        {
                this.a = bundle;
                        this.b = callback;
        }

  @Override()
  public final Object a() {
    com.google.android.libraries.navigation.internal.kh.b_2 bundle=      (com.google.android.libraries.navigation.internal.kh.b_2) this.a.a();
    ((g_2) this.b).a();

            return new a_2(            );
  }
}

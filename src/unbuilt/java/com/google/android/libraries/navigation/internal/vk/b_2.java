/*
 * Factory implementing aes.f_2. Each call to a() builds a new vk.a_2 from two parts: a vl.a_2 it
 * creates itself, and the bundle that provider b supplies at that moment.
 */
package com.google.android.libraries.navigation.internal.vk;

import com.google.android.libraries.navigation.internal.aes.f_2;

public final class b_2 implements f_2 
{

            private final com.google.android.libraries.navigation.internal.afp.a_2 b;

                private final com.google.android.libraries.navigation.internal.afp.a_2 a;

        public b_2(com.google.android.libraries.navigation.internal.afp.a_2 sessionProvider, com.google.android.libraries.navigation.internal.afp.a_2 bundle) 
        {
                this.a = sessionProvider;
                        this.b = bundle;
        }

  @Override()
  public final a_2 a() {
    // The c_2 part is built fresh here, so no two results share a session instance.
    com.google.android.libraries.navigation.internal.vl.a_2 session=      new com.google.android.libraries.navigation.internal.vl.a_2();
    // The cast throws ClassCastException if provider b returns anything other than a kh.b_2.
    com.google.android.libraries.navigation.internal.kh.b_2 bundle=      (com.google.android.libraries.navigation.internal.kh.b_2) this.b.a();

            return new a_2(session, bundle            );
  }
}

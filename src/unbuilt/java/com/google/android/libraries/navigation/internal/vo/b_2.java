/*
 * Factory implementing aes.f_2. Each call to a() pulls a value from all seven providers in field
 * order a through g and then returns a new vo.a_2. Five providers are queried through their own
 * a(); b and g are instead cast to ne.b_2 and vv.b_2 and invoked directly. The providers run in
 * this fixed sequence, so an exception from one leaves the later ones uncalled and no vo.a_2 is
 * built.
 */
package com.google.android.libraries.navigation.internal.vo;

import com.google.android.libraries.navigation.internal.aes.f_2;
import com.google.android.libraries.navigation.internal.directions3.af_2;

public final class b_2 implements f_2 
{

            private final com.google.android.libraries.navigation.internal.afp.a_2 a;

                private final com.google.android.libraries.navigation.internal.afp.a_2 b;

                /**
                 * Declared before c, but the constructor stores identifierProvider here and
                 * pendingStateProvider in c, which matches the vt.a_2 and vq.a_2 casts in a().
                 */
                private final com.google.android.libraries.navigation.internal.afp.a_2 d;

                private final com.google.android.libraries.navigation.internal.afp.a_2 c;

                private final com.google.android.libraries.navigation.internal.afp.a_2 e;

                private final com.google.android.libraries.navigation.internal.afp.a_2 f;

                private final com.google.android.libraries.navigation.internal.afp.a_2 g;

        /**
         * Arguments map in order to fields a, b, c, d, e, f and g. neProvider and regionProvider
         * must themselves be an ne.b_2 and a vv.b_2, or a() throws ClassCastException.
         */
        public b_2(        com.google.android.libraries.navigation.internal.afp.a_2 afProvider,        com.google.android.libraries.navigation.internal.afp.a_2 neProvider,        com.google.android.libraries.navigation.internal.afp.a_2 pendingStateProvider,        com.google.android.libraries.navigation.internal.afp.a_2 identifierProvider,        com.google.android.libraries.navigation.internal.afp.a_2 bundle,        com.google.android.libraries.navigation.internal.afp.a_2 counter,        com.google.android.libraries.navigation.internal.afp.a_2 regionProvider) 
        {
                this.a = afProvider;
                this.b = neProvider;
                this.c = pendingStateProvider;
                this.d = identifierProvider;
                        this.e = bundle;
                this.f = counter;
                this.g = regionProvider;
        }

  @Override()
  public final Object a() {
    // Each dependency is resolved, but none of the results is passed on.
    af_2 af=      (af_2) this.a.a();
    ((com.google.android.libraries.navigation.internal.ne.b_2) this.b).a();
    com.google.android.libraries.navigation.internal.vq.a_2 pendingState=      (com.google.android.libraries.navigation.internal.vq.a_2) this.c.a();
    com.google.android.libraries.navigation.internal.vt.a_2 identifier=      (com.google.android.libraries.navigation.internal.vt.a_2) this.d.a();
    com.google.android.libraries.navigation.internal.kh.b_2 bundle=      (com.google.android.libraries.navigation.internal.kh.b_2) this.e.a();
    com.google.android.libraries.navigation.internal.vr.a_2 counter=      (com.google.android.libraries.navigation.internal.vr.a_2) this.f.a();
    ((com.google.android.libraries.navigation.internal.vv.b_2) this.g).a();

            return new a_2(            );
  }
}

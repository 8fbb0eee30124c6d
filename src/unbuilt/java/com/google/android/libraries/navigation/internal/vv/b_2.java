/*
 * Factory that queries the settings provider on each call to a() and wraps the result in a new
 * vv.a_2. vo.b_2 invokes this a() directly.
 */
package com.google.android.libraries.navigation.internal.vv;

import com.google.android.libraries.navigation.internal.aes.f_2;

public final class b_2 implements f_2 
{

            private final com.google.android.libraries.navigation.internal.afp.a_2 a;

        public b_2(com.google.android.libraries.navigation.internal.afp.a_2 settings) 
        {
                this.a = settings;
        }

  @Override()
  public final a_2 a() {
    // Since vv.a_2 takes a settings4.f_2, this hr.f_2 value is passed straight through; a provider
    // returning another type throws ClassCastException here.
    com.google.android.libraries.navigation.internal.hr.f_2 settings=       (com.google.android.libraries.navigation.internal.hr.f_2) this.a.a();
    return new a_2(settings);
  }
}

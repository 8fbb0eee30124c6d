/*
 * Factory for vm.a_2. The instance method a() delegates to the static b(), so code without a
 * factory object can also get a fresh instance.
 */
package com.google.android.libraries.navigation.internal.vm;

import com.google.android.libraries.navigation.internal.aes.f_2;

public final class c_2 implements f_2 {

        public c_2() {
        }

  @Override()
  public final Object a() {
    a_2 instance=   b();

    return instance;
  }

  public static a_2 b() {
    return new a_2();
  }
}

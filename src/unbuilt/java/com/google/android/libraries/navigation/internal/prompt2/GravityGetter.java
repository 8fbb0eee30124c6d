/*
 * Binding that returns y.c_2.j() for any prompt settings. The result does not depend on the
 * settings' values.
 */
package com.google.android.libraries.navigation.internal.prompt2;

import com.google.android.libraries.navigation.internal.binding.cs_2;
import com.google.android.libraries.navigation.internal.binding.dd_2;
import com.google.android.libraries.navigation.internal.prompt2.ad_2;
import com.google.android.libraries.navigation.internal.prompts.b_2;
import com.google.android.libraries.navigation.internal.y.c_2;

/**
 * Binding that yields the same value for every prompt setting.
 */
public final class GravityGetter implements dd_2 {

  @Override
  public final Object a(cs_2 ctx) {
    b_2 settings = (b_2) ctx;
    int layoutType = ad_2.a;
    // Unboxing h() throws NullPointerException when it returns null, so a null flag makes the
    // binding fail even though the result ignores it.
    settings.h().booleanValue();
    return c_2.j();
  }

  @Override
  public final boolean b() {
    return false;
  }
}

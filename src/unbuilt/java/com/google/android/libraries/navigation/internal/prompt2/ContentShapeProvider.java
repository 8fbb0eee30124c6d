/*
 * Binding that turns the prompt settings' c() color into a background spec. It uses the same
 * ai.b_2.d call and arguments as AbstractItemLayout.buildBackground.
 */
package com.google.android.libraries.navigation.internal.prompt2;

import com.google.android.libraries.navigation.internal.binding.cs_2;
import com.google.android.libraries.navigation.internal.binding.dd_2;
import com.google.android.libraries.navigation.internal.resource.a_2;
import com.google.android.libraries.navigation.internal.resource.x_2;
import com.google.android.libraries.navigation.internal.prompt2.ad_2;
import com.google.android.libraries.navigation.internal.prompts.b_2;

/** ContentShapeProvider builds the background shape spec from the settings' color. */
public final class ContentShapeProvider implements dd_2 {

  @Override
  public final Object a(cs_2 ctx) {
    b_2 settings = (b_2) ctx;
    int layoutType = ad_2.a;
    // One color fills both color arguments, so the spec's result changes only when the settings'
    // c() value changes.
    x_2 color = settings.c();
    return com.google.android.libraries.navigation.internal.ai.b_2.d(
        color,
        color,
        a_2.f(0),
        com.google.android.libraries.navigation.internal.uu.a_2.b);
  }

  /**
   * Returns false, as does every dd_2 binding in this package.
   */
  @Override
  public final boolean b() {
    return false;
  }
}

/*
 * Binding that returns a() of the panelspec.c_2 item being bound. TertiaryTextLayout uses it as
 * the text source of its TextView.
 */
package com.google.android.libraries.navigation.internal.prompt2;

import com.google.android.libraries.navigation.internal.panelspec.c_2;
import com.google.android.libraries.navigation.internal.binding.cs_2;
import com.google.android.libraries.navigation.internal.binding.dd_2;

/**
 * Binding that reads the value of a tertiary text item.
 */
public final class ItemGetter implements dd_2 {

  @Override
  public final Object a(cs_2 ctx) {
    // A context that is not a panelspec.c_2 makes this cast throw ClassCastException.
    c_2 textSource = (c_2) ctx;
    return textSource.a();
  }

  @Override
  public final boolean b() {
    return false;
  }
}

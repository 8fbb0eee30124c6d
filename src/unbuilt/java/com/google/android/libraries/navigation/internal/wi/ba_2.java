/*
 * Static factory that builds a bb_2 from the terms view, callback and terms check option, passing
 * them unchanged in the same order.
 */
package com.google.android.libraries.navigation.internal.wi;

import com.google.android.libraries.navigation.TermsAndConditionsCheckOption;

public final class ba_2 {
  public static final bb_2 a(com.google.android.libraries.navigation.internal.wh.b_2 termsView, fw_2 callback, TermsAndConditionsCheckOption termsAndConditionsCheckOption) {
    return new bb_2(termsView, callback, termsAndConditionsCheckOption);
  }
}

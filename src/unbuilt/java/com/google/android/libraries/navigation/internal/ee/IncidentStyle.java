/*
 * Supplies incident-specific colors, text and icons to the base class h_2, which receives the
 * session check, model and traffic renderer through the constructor. Colors and icons are chosen
 * from the ordinal of the eu_2 severity, and each text method reads one fixed string resource from
 * the Resources it is given.
 */
package com.google.android.libraries.navigation.internal.ee;

import android.content.res.Resources;

import com.google.android.libraries.navigation.internal.messages2.eu_2;
import com.google.android.libraries.navigation.internal.resource.ae;
import com.google.android.libraries.navigation.internal.resource.x_2;

public final class IncidentStyle extends h_2 {

  /**
   * These colors are built once when the class loads, through ae.d from packed RGB integers, and
   * every instance shares them.
   */
  private static final x_2 primaryColor = ae.d(0xDC362E);
  private static final x_2 warningColor = ae.d(0xFFBB29);
  private static final x_2 defaultColor = ae.d(0x1B6EF3);

  public IncidentStyle(a_2 sessionCheck, k_2 model, com.google.android.libraries.navigation.internal.bq.d_2 trafficRenderer) {
    super(sessionCheck, model, trafficRenderer);
  }

  @Override
  public final x_2 a(eu_2 severity) {
    // The switch is on ordinal position, not on named constants, so reordering eu_2 would change
    // which color a severity gets. Ordinal 1 gives primaryColor and ordinal 2 gives warningColor.
    // Every other ordinal, ordinal 0 included, falls to defaultColor.
    switch (severity.ordinal()) {
      case 1:
        return primaryColor;
      case 2:
        return warningColor;
      default:
        return defaultColor;
    }
  }

  @Override
  public final x_2 b(eu_2 severity) {
    // Only ordinal 2 gets the l() result; every other severity gets q().
    if (severity.ordinal() != 2) {
      return com.google.android.libraries.navigation.internal.y.a_2.q();
    }
    return com.google.android.libraries.navigation.internal.y.a_2.l();
  }

  @Override
  public final CharSequence h(Resources resources) {
    return resources.getText(com.google.android.libraries.navigation.internal.ed.h_2.ae);
  }

  @Override
  public final CharSequence i(Resources resources) {
    return resources.getText(com.google.android.libraries.navigation.internal.ed.h_2.ad);
  }

  @Override
  public final CharSequence j(Resources resources) {
    return resources.getText(com.google.android.libraries.navigation.internal.ed.h_2.ab);
  }

  @Override
  public final CharSequence k(Resources resources, boolean isRouting) {
    // The routing flag picks between two separate string resources.
    if (isRouting) {
      return resources.getText(com.google.android.libraries.navigation.internal.ed.h_2.aa);
    }
    return resources.getText(com.google.android.libraries.navigation.internal.ed.h_2.Z);
  }

  @Override
  public final CharSequence l(Resources resources) {
    return resources.getText(com.google.android.libraries.navigation.internal.ed.h_2.ac);
  }
}

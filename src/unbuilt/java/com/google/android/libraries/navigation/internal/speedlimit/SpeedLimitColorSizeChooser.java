/*
 * Binding that picks one of four SpeedLimitSignLayout sizes from two UnitsProvider flags, primary
 * style and alternate size.
 */
package com.google.android.libraries.navigation.internal.speedlimit;

import com.google.android.libraries.navigation.internal.binding.Binding;
import com.google.android.libraries.navigation.internal.binding.EvalContext;
import com.google.android.libraries.navigation.internal.resource.DimensionSpec;
import com.google.android.libraries.navigation.internal.speedlimit2.UnitsProvider;

public final class SpeedLimitColorSizeChooser implements Binding {

  @Override
  public final Object getValue(EvalContext context) {
    UnitsProvider provider = (UnitsProvider) context;
    DimensionSpec primaryStyle = SpeedLimitSignLayout.PRIMARY_STYLE;
    // With primary style on, alternate size picks TEXT_SIZE and otherwise HEADER_SIZE; with it
    // off, UNIT_SIZE or LABEL_SIZE. For example, primary false and alternate true gives UNIT_SIZE.
    // isAlternateSize is read once, in whichever branch runs, and a null flag throws
    // NullPointerException when unboxed.
    return provider.isPrimaryStyle().booleanValue() ? (provider.isAlternateSize().booleanValue() ? SpeedLimitSignLayout.TEXT_SIZE : SpeedLimitSignLayout.HEADER_SIZE) :
        (provider.isAlternateSize().booleanValue() ? SpeedLimitSignLayout.UNIT_SIZE : SpeedLimitSignLayout.LABEL_SIZE);
  }

  @Override
  public final boolean isNullable() {
    return false;
  }
}

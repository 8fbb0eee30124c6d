/*
 * Boolean flag on top of BaseVariant whose options are always "false" and "true". The default is
 * "false" unless the constructor receives true. A flag counts as enabled only when the evaluated
 * string equals "true" exactly, so any override value other than "true" reads as disabled.
 */
package io.rollout.flags;

import io.rollout.context.Context;

public class BaseFlag extends BaseVariant {


  protected static final String flagValueFalse = "false";
  protected static final String flagValueTrue = "true";

  protected BaseFlag() {
    super(flagValueFalse, new String[]{flagValueFalse, flagValueTrue});
  }

  protected BaseFlag(boolean defaultValue) {
    super(defaultValue ? flagValueTrue : flagValueFalse, new String[]{flagValueFalse, flagValueTrue});
  }

  @Override
  public String getName() {
    return name;
  }

  public boolean isEnabled() {
    // Goes through value(), so the check counts as a reported impression.
    return isEnabledFromString(super.value());
  }

  protected boolean isEnabledFromString(String str) {
    return str.equals(flagValueTrue);
  }

  @Override
  public String toString() {
    // Uses peek, so printing a flag reports no impression.
    return String.format("%s - %s (%s)",
      super.toString(),
      name,
      isEnabledFromString(super.peek()) ? "enabled" : "disabled");
  }

  @Override
  protected String value(Context context) {
    return super.value(context, true, true);
  }
}

/*
 * Builds PhenotypeFlag instances for boolean, long and string flags, each backed by a
 * GammaProvider that pairs a text parser with a cast to the flag's Java type.
 */
package com.google.android.libraries.navigation.internal.flags5;

import java.util.Set;

public final class FlagFactory {
  public static final PhenotypeFlag createBooleanFlag(String flagName, boolean defaultValue, String packageName, Set set, boolean enabled) {
    // Boolean.parseBoolean turns any text other than a case-insensitive "true" into false, so
    // malformed text reads as false instead of failing.
    return new PhenotypeFlag(packageName, flagName, defaultValue,
        new GammaProvider(true, set, raw -> Boolean.parseBoolean((String) raw), Boolean.class::cast), true);
  }
  public static final PhenotypeFlag createLongFlag(String flagName, long defaultValue, String packageName, Set set, boolean enabled) {
      return new PhenotypeFlag(packageName, flagName, defaultValue,
          new GammaProvider(true, set, raw -> Long.parseLong((String) raw), Long.class::cast), true);
  }
  public static final PhenotypeFlag createStringFlag(String flagName, String defaultValue, String packageName, Set set, boolean enabled) {
    return new PhenotypeFlag("com.google.android.gms.maps", flagName, defaultValue, new GammaProvider(true, set, new StringConverter(), String.class::cast), true);
  }
}

/*
 * Wraps one non-null list of verb rules as a value object whose equality, hash code and string
 * form all come from that list alone.
 */
package com.google.android.libraries.navigation.internal.binding;

import java.util.List;

final class RelativeLayoutRulesImpl extends RelativeLayoutRules {

  private final List verbRules;

  public RelativeLayoutRulesImpl(List verbRules) {
    if (verbRules == null) {
      throw new NullPointerException("Null verbRules");
    }
    this.verbRules = verbRules;
  }

  @Override
  public final List getVerbRules() {
    return verbRules;
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof RelativeLayoutRules) {
      RelativeLayoutRules that = (RelativeLayoutRules) o;
      // Any RelativeLayoutRules with an equal rule list matches, not only this class.
      return this.verbRules.equals(that.getVerbRules());
    }
    return false;
  }

  @Override
  public final int hashCode() {
    int h = 1;
    // The hash is 1000003 XOR the list's hash, so an empty list (hash 1) gives 1000002.
    h *= 1000003;
    h ^= verbRules.hashCode();
    return h;
  }

  @Override
  public final String toString() {
    return "RelativeLayoutRules{"
         + "verbRules=" + verbRules.toString()
        + "}";
  }

}

/*
 * Immutable holder for a restriction predicate and the RestrictionMessage it came from. equals,
 * hashCode and toString all cover both fields. The predicate must be non-null, while a null
 * message is handled explicitly.
 */
package com.google.android.libraries.navigation.internal.label;

import com.google.android.libraries.navigation.internal.messages6.RestrictionMessage;
import com.google.android.libraries.navigation.internal.yg.at_2;

/**
 * Value implementation of {@link LabelRestriction}.
 */
final class LabelRestrictionValue extends LabelRestriction {

  public LabelRestrictionValue(
      final at_2 shouldRestrictPredicate,
      final RestrictionMessage restrictionProto) {
    this.shouldRestrictPredicate = shouldRestrictPredicate;
    this.restrictionProto = restrictionProto;
  }

  @Override
  public at_2 getShouldRestrictPredicate() {
    return shouldRestrictPredicate;
  }

  /**
   * Gets the restriction proto.
   */
  public RestrictionMessage getRestrictionProto() {
    return restrictionProto;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof LabelRestriction) {
      LabelRestriction that = (LabelRestriction) o;
      // For predicates made by LabelRestriction.create, this is true only when both sides hold the
      // very same predicate instance.
      return this.shouldRestrictPredicate.equals(that.getShouldRestrictPredicate())
          && (this.restrictionProto == null
              ? that.getRestrictionProto() == null
              : this.restrictionProto.equals(that.getRestrictionProto()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Computes ((p ^ 1000003) * 1000003) ^ m, where p is the predicate's hash and m is the
    // message's hash, or 0 when the message is null.
    return ((shouldRestrictPredicate.hashCode() ^ 1000003) * 1000003)
        ^ ((restrictionProto == null) ? 0 : restrictionProto.hashCode());
  }

  @Override
  public String toString() {
    return "LabelRestriction{"
        + "shouldRestrictPredicate=" + shouldRestrictPredicate.toString() + ", "
        + "restrictionProto=" + restrictionProto
        + "}";
  }

  /**
   * Both fields are set only in the constructor. shouldRestrictPredicate is dereferenced in
   * equals, hashCode and toString, so it has to be non-null.
   */
  private final at_2 shouldRestrictPredicate;
  private final RestrictionMessage restrictionProto;
}

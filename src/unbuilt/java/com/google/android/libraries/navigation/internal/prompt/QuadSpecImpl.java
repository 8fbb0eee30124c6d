/*
 * Immutable QuadSpec holding four non-null SerializableNumberedEnum values in positions first to
 * fourth. The constructor takes them in that order and rejects null. equals compares position by
 * position against any QuadSpec, and hashCode folds the values in the same order.
 */
package com.google.android.libraries.navigation.internal.prompt;

import com.google.android.libraries.navigation.internal.protos.SerializableNumberedEnum;
import com.google.android.libraries.navigation.internal.visualelement.VisualElementId;

import java.util.Objects;

final class QuadSpecImpl extends QuadSpec {
  private final SerializableNumberedEnum third;
  private final SerializableNumberedEnum second;
  private final SerializableNumberedEnum first;
  private final SerializableNumberedEnum fourth;

  public QuadSpecImpl(SerializableNumberedEnum enumVar, SerializableNumberedEnum enumVar2, SerializableNumberedEnum enumVar3, SerializableNumberedEnum enumVar4) {
    // Each check runs just before its assignment, so the first null argument throws
    // NullPointerException and later arguments are never checked.
    Objects.requireNonNull(enumVar);
    first = enumVar;
    Objects.requireNonNull(enumVar2);
    second = enumVar2;
    Objects.requireNonNull(enumVar3);
    third = enumVar3;
    Objects.requireNonNull(enumVar4);
    fourth = enumVar4;
  }

  @Override // com.google.android.libraries.navigation.internal.prompt.QuadSpec
  public final SerializableNumberedEnum getFourth() {
    return fourth;
  }

  @Override // com.google.android.libraries.navigation.internal.prompt.QuadSpec
  public final SerializableNumberedEnum getFirst() {
    return first;
  }

  @Override // com.google.android.libraries.navigation.internal.prompt.QuadSpec
  public final SerializableNumberedEnum getSecond() {
    return second;
  }

  @Override // com.google.android.libraries.navigation.internal.prompt.QuadSpec
  public final SerializableNumberedEnum getThird() {
    return third;
  }

  public final boolean equals(Object obj) {
    if (obj == this) {
      return true;
    }
    if (obj instanceof QuadSpec) {
      QuadSpec quadSpec = (QuadSpec) obj;
      if (first.equals(quadSpec.getFirst()) && second.equals(quadSpec.getSecond()) && third.equals(quadSpec.getThird()) && fourth.equals(quadSpec.getFourth())) {
        return true;
      }
    }
    return false;
  }

  public final int hashCode() {
    // Order-sensitive, like equals: {a, b, c, d} and {b, a, c, d} are unequal and generally hash
    // differently.
    return ((((((first.hashCode() ^ 1000003) * 1000003) ^ second.hashCode()) * 1000003) ^ third.hashCode()) * 1000003) ^ fourth.hashCode();
  }

  public final String toString() {
    // Casts each value to VisualElementId to print its VE name; a value of any other
    // SerializableNumberedEnum type makes toString throw ClassCastException.
    return "{" + ((VisualElementId) first).getVeName() + ", " + ((VisualElementId) second).getVeName() + ", " + ((VisualElementId) third).getVeName() + ", " + ((VisualElementId) fourth).getVeName() + "}";
  }
}

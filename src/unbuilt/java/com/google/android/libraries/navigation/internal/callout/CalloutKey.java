/*
 * Immutable pair of a non-null text and index. It equals any CalloutKeyBase with the same text and
 * index, and hashCode folds both with the 1000003 multiplier.
 */
package com.google.android.libraries.navigation.internal.callout;

import java.util.Objects;

/**
 * Value pair of a text and an index.
 */
final class CalloutKey extends CalloutKeyBase {

  private final String text;
  private final Integer index;

  public CalloutKey(String text, Integer index) {
    // Both values are checked here, so equals and hashCode can dereference them without null
    // checks.
    Objects.requireNonNull(text);
    this.text = text;
    Objects.requireNonNull(index);
    this.index = index;
  }

  @Override
  public final Integer getIndex() {
    return index;
  }

  @Override
  public final String getText() {
    return text;
  }

  @Override
  public final boolean equals(Object obj) {
    if (obj == this) {
      return true;
    } else if (obj instanceof CalloutKeyBase) {
      CalloutKeyBase that = (CalloutKeyBase) obj;
      return this.text.equals(that.getText())
          && this.index.equals(that.getIndex());
    }
    return false;
  }

  @Override
  public final int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= text.hashCode();
    h *= 1000003;
    h ^= index.hashCode();
    return h;
  }

  @Override
  public final String toString() {
    return "{"
        + text + ", "
        + index
        + "}";
  }
}

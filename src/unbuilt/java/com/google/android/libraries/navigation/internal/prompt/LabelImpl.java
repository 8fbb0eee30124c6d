/*
 * Immutable Label2 holding a non-null String and an int. The field named code holds the String
 * that getText returns, and the field named text holds the int that getCode returns. equals
 * accepts any Label2 with the same pair.
 */
package com.google.android.libraries.navigation.internal.prompt;

import java.util.Objects;

public final class LabelImpl extends Label2 {
  public final String code;
  public final int text;

  public LabelImpl(String str, int i) {
    // Rejecting null here lets equals, hashCode and toString use the String without a null check.
    Objects.requireNonNull(str);
    code = str;
    text = i;
  }

  @Override // com.google.android.libraries.navigation.internal.prompt.Label2
  public final int getCode() {
    return text;
  }

  @Override // com.google.android.libraries.navigation.internal.prompt.Label2
  public final String getText() {
    return code;
  }

  public final boolean equals(Object obj) {
    if (obj == this) {
      return true;
    }
    if (obj instanceof Label2) {
      Label2 label2 = (Label2) obj;
      if (code.equals(label2.getText()) && text == label2.getCode()) {
        return true;
      }
    }
    return false;
  }

  public final int hashCode() {
    return (code.hashCode() ^ 1000003) * 1000003 ^ text;
  }

  public final String toString() {
    return "{" + code + ", " + text + "}";
  }
}

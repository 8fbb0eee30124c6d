/*
 * Wraps a CharSequence as a TextSource whose equality depends only on the characters, not on the
 * CharSequence type or instance.
 */
package com.google.android.libraries.navigation.internal.panel;

import com.google.android.libraries.navigation.internal.panelspec.TextSource;

public class TextValue implements TextSource {

  private final CharSequence text;

  public TextValue(CharSequence charSequence) {
    text = charSequence;
  }

  @Override
  public CharSequence getText() {
    return text;
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    }

    if (!(other instanceof TextValue)) {
      return false;
    }

    TextValue value = (TextValue) other;

    // Compares the text content.
    return text.toString().contentEquals(value.text);
  }

  @Override
  public int hashCode() {
    // Hashes the String form to match equals, so a StringBuilder and a String both holding "abc"
    // are equal and hash alike.
    return text.toString().hashCode();
  }
}

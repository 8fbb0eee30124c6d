/*
 * Wraps a required text and an optional annotation as a TtsSource with value equality.
 * TtsSynthesizer turns its hash code into cache keys.
 */
package com.google.android.libraries.navigation.internal.tts;

import com.google.android.libraries.navigation.internal.proto.TextAnnotation;

/** Specifies data for text-to-speech. */
public final class SpokenText extends TtsSource {

  public final String text;
  public final TextAnnotation annotation;

  public SpokenText(String text, TextAnnotation annotation) {
    // Text must be non-null because equals and hashCode call methods on it. A null annotation is
    // allowed and compares equal only to another null source.
    if (text == null) {
      throw new NullPointerException("Null text");
    }
    this.text = text;
    this.annotation = annotation;
  }

  @Override
  public final TextAnnotation getSource() {
    return this.annotation;
  }

  @Override
  public final String getText() {
    return this.text;
  }

  @Override
  public final boolean equals(Object that) {
    if (that == this) {
      return true;
    }

    // Compares through getText and getSource, so any TtsSource with the same text and annotation
    // counts as equal, whatever its subtype.
    return (that instanceof TtsSource)
        && this.text.equals(((TtsSource) that).getText())
        && (this.annotation == null
            ? ((TtsSource) that).getSource() == null
            : this.annotation.equals(((TtsSource) that).getSource()));
  }

  @Override
  public final int hashCode() {
    return (1000003 ^ text.hashCode()) * 1000003 ^ (this.annotation == null ? 0 : this.annotation.hashCode());
  }
}

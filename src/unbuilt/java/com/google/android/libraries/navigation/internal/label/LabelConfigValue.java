/*
 * Immutable LabelConfig that holds the vertex encoding and is equal to any LabelConfig with an
 * equal encoding.
 */
package com.google.android.libraries.navigation.internal.label;

import com.google.android.libraries.navigation.internal.messages5.VertexEncoding;

public final class LabelConfigValue extends LabelConfig {
  public final VertexEncoding vertexEncoding;

  public LabelConfigValue(VertexEncoding vertexEncoding) {
    this.vertexEncoding = vertexEncoding;
  }

  @Override
  public VertexEncoding getVertexEncoding() {
    return vertexEncoding;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof LabelConfig) {
      LabelConfig that = (LabelConfig) o;
      // Relies on vertexEncoding being non-null, as the builder ensures, and delegates to the
      // encoding's own equals.
      return this.vertexEncoding.equals(that.getVertexEncoding());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    // Uses the same multiply-then-XOR scheme as the other value classes, over its single field.
    h$ ^= vertexEncoding.hashCode();
    return h$;
  }

  @Override
  public String toString() {
    return "LabelConfig{"
        + "vertexEncoding=" + vertexEncoding
        + "}";
  }
}

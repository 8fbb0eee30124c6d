/*
 * Package-private builder that holds one vertex encoding and turns it into a LabelConfigValue.
 */
package com.google.android.libraries.navigation.internal.label;

import com.google.android.libraries.navigation.internal.messages5.VertexEncoding;

final class LabelConfigBuilderImpl extends LabelConfigBuilder {
  /**
   *  set to
   *  {@link VertexEncoding#WORLD_ENCODING_LAT_LNG_E7}
   *  by {@link LabelConfig#builder()}
   */
  private VertexEncoding vertexEncoding;

  public LabelConfigBuilderImpl() {
  }

  @Override
  public LabelConfig build() {
    // Reached only when the builder is created directly rather than through LabelConfig.builder,
    // which presets the encoding.
    if (vertexEncoding == null) {
      throw new IllegalStateException("Missing required properties: vertexEncoding");
    }
    return new LabelConfigValue(vertexEncoding);
  }

  @Override
  public void setVertexEncoding(VertexEncoding vertexEncoding) {
    // Rejecting null here keeps any stored encoding non-null, which LabelConfigValue's equals and
    // hashCode depend on.
    if (vertexEncoding == null) {
      throw new NullPointerException("Null vertexEncoding");
    }
    this.vertexEncoding = vertexEncoding;
  }

}

/*
 * Label configuration that holds only a vertex encoding. builder() presets the encoding to
 * WORLD_ENCODING_LAT_LNG_E7, so build succeeds without calling any setter.
 */
package com.google.android.libraries.navigation.internal.label;

import com.google.android.libraries.navigation.internal.messages5.VertexEncoding;

/**
 * Configuration options for labels.
 */
public abstract class LabelConfig {
  public abstract VertexEncoding getVertexEncoding();

  static {
    // Runs the default build path once when the class initializes. If it threw, class
    // initialization would fail.
    LabelConfig.builder().build();
  }

  /**
   * Returns a builder for creating LabelConfig instances.
   */
  public static LabelConfigBuilder builder() {
    LabelConfigBuilder builder = new LabelConfigBuilderImpl();
    builder.setVertexEncoding(VertexEncoding.WORLD_ENCODING_LAT_LNG_E7);
    return builder;
  }
}

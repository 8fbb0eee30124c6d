/*
 * Abstract builder for LabelConfig: callers set the vertex encoding and then call build, which
 * LabelConfigBuilderImpl implements.
 */
package com.google.android.libraries.navigation.internal.label;

import com.google.android.libraries.navigation.internal.messages5.VertexEncoding;

public abstract class LabelConfigBuilder {
  public LabelConfigBuilder() {
  }

  public abstract LabelConfig build();

  public abstract void setVertexEncoding(VertexEncoding vertexEncoding);
}

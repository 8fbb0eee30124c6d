/*
 * Abstract read-only view exposing a viewport, style set, label, look bits, priority and bounds.
 */
package com.google.android.libraries.navigation.internal.renderstate;

import com.google.android.libraries.geo.mapcore.api.model.Viewport;
import com.google.android.libraries.navigation.internal.util2.LongBitSet;
import com.google.android.libraries.navigation.internal.datastore.DradeLinAdapter;
import com.google.android.libraries.navigation.internal.styling2.Label;
import com.google.android.libraries.navigation.internal.styling2.StyleSet;

public abstract class RenderState {
  public abstract Viewport getViewport();

  public abstract StyleSet getStyleSet();

  public abstract Label getLabel();

  public abstract LongBitSet getLook();

  public abstract Integer getPriority();

  public abstract DradeLinAdapter getBounds();

  /**
   * Redeclared abstract so each concrete subclass must supply its own hash instead of inheriting
   * Object's identity hash.
   */
  @Override
  public abstract int hashCode();
}

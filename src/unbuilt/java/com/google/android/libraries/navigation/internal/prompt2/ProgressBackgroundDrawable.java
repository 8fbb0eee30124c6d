package com.google.android.libraries.navigation.internal.prompt2;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;

import com.google.android.libraries.navigation.internal.resource.a_2;
import com.google.android.libraries.navigation.internal.resource.ah_2;
import com.google.android.libraries.navigation.internal.resource.x_2;
import com.google.android.libraries.navigation.internal.prompt2.m_2;

/** A drawable spec that layers a progress arc over a background. */
public final class ProgressBackgroundDrawable extends ah_2 {

  private final ah_2 background;
  private final a_2 insetProvider;
  private final a_2 strokeProvider;
  private final x_2 colorProvider;

  /**
   * @param background drawable spec for the background
   * @param insetProvider inset dimension value applied to the background layer
   * @param strokeProvider stroke width dimension value
   * @param colorProvider color of the progress arc
   */
  public ProgressBackgroundDrawable(
      ah_2 background,
      a_2 insetProvider,
      a_2 strokeProvider,
      x_2 colorProvider) {
    // The array passed to the superclass holds the same four inputs in constructor order, so the
    // order here should match the fields.
    super(new Object[] {background, insetProvider, strokeProvider, colorProvider});
    this.background = background;
    this.insetProvider = insetProvider;
    this.strokeProvider = strokeProvider;
    this.colorProvider = colorProvider;
  }

  @Override
  public final Drawable a(Context context) {
    // The arc is built fresh for each context, so stroke width and color resolve against that
    // context's resources.
    Drawable arc =
        new m_2(strokeProvider.d(context), colorProvider.b(context));
    int inset = insetProvider.c(context);
    Drawable background = this.background.a(context);
    // Layer order matters: index 0 is the background and index 1 the arc drawn on top; the setId
    // and setLayerInset calls below rely on these indices.
    LayerDrawable layers = new LayerDrawable(new Drawable[] {background, arc});
    // Tagging layers with the standard background and progress ids lets progress-style views find
    // each layer by id.
    layers.setId(0, android.R.id.background);
    layers.setId(1, android.R.id.progress);
    // Only the background is inset; the arc keeps the full bounds.
    layers.setLayerInset(0, inset, inset, inset, inset);
    return layers;
  }
}

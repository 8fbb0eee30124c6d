/*
 * Interface for looking up route styles: drawables and textures by mode, TrafficStyle and night
 * flag, style names, and bulk release of textures through clearTextures.
 */
package com.google.android.libraries.navigation.internal.trafficstyle;

import android.graphics.drawable.Drawable;

import com.google.android.libraries.navigation.internal.picture.ImageSpec;
import com.google.android.libraries.navigation.internal.resource.DrawableSpec;

import java.util.Collection;

/** Keeps track of the styles in the map. */
public interface TrafficRenderer {

  Drawable getDrawable(String path, ImageSpec copies);

  DrawableSpec getTexture(String mode, TrafficStyle shape, boolean night, ImageSpec mirror);

  DrawableSpec getDefaultTexture(String mode, ImageSpec mirror);

  /**
   * Takes a StyleListener, whose onStyleReady accepts a DrawableSpec, alongside the mode and image
   * spec.
   */
  DrawableSpec getTextureWithListener(
      String mode, ImageSpec mirror, StyleListener listener);

  String getStyleName(String mode, TrafficStyle shape, boolean night);

  Drawable getStyledDrawable(String mode, TrafficStyle shape);

  void clearTextures(Collection unload);
}

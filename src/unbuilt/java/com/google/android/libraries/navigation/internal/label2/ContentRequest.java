package com.google.android.libraries.navigation.internal.label2;

/**
 * A description of a rendering request for a label.
 */
public abstract class ContentRequest {

  /**
   * Subclasses supply the shape, style and label text; no defaults are given here.
   */
  public abstract com.google.android.libraries.navigation.internal.tiles.TileBlob getShape();

  public abstract com.google.android.libraries.navigation.internal.ado.z_2 getStyle();

  public abstract String getLabel();
}

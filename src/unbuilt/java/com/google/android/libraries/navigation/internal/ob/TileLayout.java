package com.google.android.libraries.navigation.internal.ob;

import java.util.ArrayList;
import java.util.List;

/**
 * Describes the size and scale of the tile contents.
 *
 */
public final class TileLayout {
  public final List items = new ArrayList<>();

  /** The tile size, derived from the given size and scale. */
  public final int size;

  /** A scale factor. */
  public final float scale;

  /**
   * Constructs a new instance.
   *
   * @param tileSize The base tile size.
   * @param scale The scale factor.
   */
  public TileLayout(float tileSize, float scale) {
    // For tileSize 256 and scale 2 this gives round(8*256/2) = 1024. A scale of 0 makes Math.round
    // return Integer.MAX_VALUE.
    this.size = Math.round(8 * tileSize / scale);
    this.scale = scale;
  }
}

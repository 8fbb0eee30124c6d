/*
 * Captures a consistent copy of a PointLabel's placement, size, offsets, enabled flag, zoom level
 * and timestamps. The copy is taken under the label's lock, so readers can then use the fields
 * without holding it.
 */
package com.google.android.libraries.navigation.internal.label2;

import com.google.android.libraries.geo.mapcore.api.model.IntPoint;
import com.google.android.libraries.navigation.internal.styling2.LabelPlacement;

final class LabelStateSnapshot
{
  public float height;
  public float offsetX;
  public float offsetY;
  public float width;
  /**
   * The snapshot owns this placement. copyFrom writes into its point, angle and mode rather than
   * replacing the object.
   */
  public final LabelPlacement anchor = new LabelPlacement(new IntPoint(), 2, 0.0F);
  public boolean enabled;
  public int zoomLevel = 1;
  public long lastFrame;
  public long lastUpdate;

  public LabelStateSnapshot() {}
  
  public final void copyFrom(PointLabel label)
  {
    // All fields are read inside one synchronized block, so the snapshot never mixes values from
    // before and after a concurrent update made under the same lock.
    synchronized (label.lock)
    {
      LabelPlacement target = this.anchor;
      LabelPlacement source = label.placement;
      target.point.set(source.point);
      target.angle = source.angle;
      target.mode = source.mode;
      this.offsetX = label.offsetX;
      this.offsetY = label.offsetY;
      this.enabled = label.enabled;
      this.width = label.width;
      this.height = label.height;
      this.lastUpdate = label.lastUpdate;
      this.lastFrame = label.lastFrame;
      this.zoomLevel = label.zoomLevel;
      return;
    }
  }
}

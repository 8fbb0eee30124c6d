/*
 * Pairs a map feature and a placement point with a mutable timestamp. Ordering uses only the
 * timestamp, while equals and hashCode use only the feature, so the two relations are independent
 * of each other.
 */
package com.google.android.libraries.navigation.internal.label2;

import com.google.android.libraries.geo.mapcore.api.model.IntPoint;
import com.google.android.libraries.geo.mapcore.api.model.MapFeatureType;

final class TimedLabel implements Comparable {
   private final MapFeatureType position;
   public final IntPoint placement;
   public org.joda.time.b_2 timestamp;

   public TimedLabel(MapFeatureType position, IntPoint placement) {
      this.position = position;
      this.placement = placement;
      // Stays at b_2(0L) until LabelPlacer.addLabel assigns a new timestamp.
      this.timestamp = new org.joda.time.b_2(0L);
   }

   /**
    * Casts without checking, so comparing with a non-TimedLabel throws ClassCastException.
    */
   public final int compareTo(Object otherObj) {
      TimedLabel other = (TimedLabel)otherObj;
      return this.timestamp.compareTo(other.timestamp);
   }

   public final boolean equals(Object other) {
      if (!(other instanceof TimedLabel)) {
         return false;
      } else if (other == this) {
         return true;
      } else {
         TimedLabel otherLabel = (TimedLabel)other;
         // Placement and timestamp are ignored, which lets LabelBucket.pending hold one entry per
         // feature.
         return this.position.equals(otherLabel.position);
      }
   }

   public final int hashCode() {
      return this.position.hashCode();
   }
}

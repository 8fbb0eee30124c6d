/*
 * Pairs a point style and a map center, either of which may be null, with null-aware equals,
 * hashCode and toString. Equality accepts any LabelPositionBase through its accessors. LabelPlacer
 * reads pointPosition.point from this class for anchored labels.
 */
package com.google.android.libraries.navigation.internal.label2;

import com.google.android.libraries.geo.mapcore.api.model.MapCenter;
import com.google.android.libraries.navigation.internal.style.PointStyle;

public final class LabelPosition extends LabelPositionBase {
   public final PointStyle pointPosition;
   public final MapCenter polylinePosition;

   public LabelPosition(PointStyle pointPosition, MapCenter polylinePosition) {
      this.pointPosition = pointPosition;
      this.polylinePosition = polylinePosition;
   }

   @Override
   public final MapCenter polylinePosition() {
      return this.polylinePosition;
   }

   @Override
   public final PointStyle pointPosition() {
      return this.pointPosition;
   }

   @Override
   public final boolean equals(Object other) {
      if (other == this) {
         return true;
      } else if (other instanceof LabelPositionBase) {
         LabelPositionBase position = (LabelPositionBase)other;
         // Each field is equal when both are null or when equals holds; a null and a non-null
         // value never match.
         return (this.pointPosition == null ? position.pointPosition() == null : this.pointPosition.equals(position.pointPosition()))
            && (this.polylinePosition == null ? position.polylinePosition() == null : this.polylinePosition.equals(position.polylinePosition()));
      } else {
         return false;
      }
   }

   @Override
   public final int hashCode() {
      int h = 1;
      h *= 1000003;
      // A null field adds 0, so with both fields null the hash is 1000003 squared, which wraps in
      // int arithmetic to -721379959.
      h ^= this.pointPosition == null ? 0 : this.pointPosition.hashCode();
      h *= 1000003;
      return h ^ (this.polylinePosition == null ? 0 : this.polylinePosition.hashCode());
   }

   @Override
   public final String toString() {
      // String.valueOf prints null fields as "null".
      String pointText = String.valueOf(this.pointPosition);
      String polylineText = String.valueOf(this.polylinePosition);
      return "LabelPosition{pointPosition=" + pointText + ", polylinePosition=" + polylineText + "}";
   }
}

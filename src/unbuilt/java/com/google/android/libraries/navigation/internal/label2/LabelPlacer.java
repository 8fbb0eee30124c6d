/*
 * Ranks labels and tests them against a viewport. addLabel reads a rank from the label's service
 * status with getLabelRank; if the rank is non-zero and registry.c(rank) holds, it gets or creates
 * a TimedLabel, sets its timestamp and records it in that rank's LabelBucket. intersectsViewport
 * projects a map point to screen and tests a shape around it against a frame. shape, screenPoint
 * and coords are scratch buffers overwritten on every call, so calls must not overlap.
 */
package com.google.android.libraries.navigation.internal.label2;

import com.google.android.libraries.geo.mapcore.api.model.FloatPoint;
import com.google.android.libraries.geo.mapcore.api.model.IntPoint;
import com.google.android.libraries.geo.mapcore.api.model.MapFeatureType;
import com.google.android.libraries.navigation.internal.cache.ObjectPool;
import com.google.android.libraries.navigation.internal.camera2.CameraProjection;
import com.google.android.libraries.navigation.internal.camera2.CameraState;
import com.google.android.libraries.navigation.internal.geometry.PathPoints;
import com.google.android.libraries.navigation.internal.geometry.Rect2;
import com.google.android.libraries.navigation.internal.messages6.ExtensionDescriptors;
import com.google.android.libraries.navigation.internal.guidance.GuidanceDetail;
import com.google.android.libraries.navigation.internal.messages6.GuidanceOptions;
import com.google.android.libraries.navigation.internal.messages5.LabelExtensions;
import com.google.android.libraries.navigation.internal.messages5.LabelRankData;
import com.google.android.libraries.navigation.internal.messages5.ServiceStatus;
import com.google.android.libraries.navigation.internal.style.PointStyle;

public final class LabelPlacer implements LabelObserver {
   private final PathPoints shape = new PathPoints();
   private final FloatPoint screenPoint = new FloatPoint();
   private final float[] coords = new float[8];
   /**
    * Caches TimedLabels keyed by a label's service status, so repeated adds of one label reuse one
    * entry.
    */
   private final ObjectPool recentLabels = new ObjectPool(20);
   /**
    * Buckets are looked up here by rank; addLabel casts each entry to LabelBucket.
    */
   public com.google.android.libraries.navigation.internal.afk.bj_2 registry = new com.google.android.libraries.navigation.internal.afk.bz_2();

   /**
    * Reads the guidanceOptions extension up to three times, each lookup using handle.b when the
    * stored value is null. Returns detail.secondaryValue only when bitField0 has 16 set and
    * detail.primaryValue has 2 set; for example bitField0 0x10, primaryValue 0x2 and
    * secondaryValue 7 return 7, while bitField0 0x08 returns 0.
    */
   public static int getLabelRank(ServiceStatus label) {
      com.google.android.libraries.navigation.internal.ado.bj_2 extension = ExtensionDescriptors.guidanceOptions;
      com.google.android.libraries.navigation.internal.ado.bj_2 handle = com.google.android.libraries.navigation.internal.ado.bk_2.s(extension);
      label.h(handle);
      Object value = label.A.k(handle.d);
      if ((((GuidanceOptions)(value == null ? handle.b : handle.c(value))).bitField0 & 16) != 0) {
         com.google.android.libraries.navigation.internal.ado.bj_2 detailHandle = com.google.android.libraries.navigation.internal.ado.bk_2.s(extension);
         label.h(detailHandle);
         Object detailValue = label.A.k(detailHandle.d);
         GuidanceDetail detail = ((GuidanceOptions)(detailValue == null ? detailHandle.b : detailHandle.c(detailValue))).detail;
         // A missing detail falls back to GuidanceDetail.defaultInstance instead of failing.
         if (((detail == null ? GuidanceDetail.defaultInstance : detail).primaryValue & 2) != 0) {
            com.google.android.libraries.navigation.internal.ado.bj_2 rankHandle = com.google.android.libraries.navigation.internal.ado.bk_2.s(extension);
            label.h(rankHandle);
            Object rankValue = label.A.k(rankHandle.d);
            GuidanceDetail rankDetail = ((GuidanceOptions)(rankValue == null ? rankHandle.b : rankHandle.c(rankValue))).detail;
            return (rankDetail == null ? GuidanceDetail.defaultInstance : rankDetail).secondaryValue;
         }
      }

      // A zero rank is what addLabel treats as no rank, so such labels are skipped.
      return 0;
   }

   @Override
   public final void addLabel(LabelFeature label) {
      int rank = getLabelRank(label.serviceStatus());
      // The rank is checked through registry.c before registry.p is cast to LabelBucket.
      if (rank != 0 && this.registry.c(rank)) {
         TimedLabel timedLabel = this.getOrCreateLabel(label);
         if (timedLabel != null) {
            // The new timestamp is what TimedLabel.compareTo orders by.
            timedLabel.timestamp = org.joda.time.b_2.s();
            LabelBucket bucket = (LabelBucket)this.registry.p(rank);
            // count grows only for labels not in frozenKeys; labels already in that set are not
            // counted again.
            if (!bucket.frozenKeys.contains(timedLabel)) {
               bucket.count++;
            }

            // pending is a HashSet and TimedLabel equality uses only the map feature, so one
            // feature occupies one pending entry.
            bucket.pending.add(timedLabel);
         }
      }
   }

   public final TimedLabel getOrCreateLabel(LabelFeature label) {
      // A cached entry is returned even if the label is no longer anchored.
      TimedLabel result = (TimedLabel)this.recentLabels.get(label.serviceStatus());
      if (result != null) {
         return result;
      } else if (!label.labelPosition().isAnchored()) {
         // Unanchored labels are neither created nor cached, so each later call checks again.
         return null;
      } else {
         MapFeatureType feature = label.mapFeature();
         PointStyle pointPosition = ((LabelPosition)label.labelPosition()).pointPosition;
         // pointPosition goes through as_2.q before its point is read.
         com.google.android.libraries.navigation.internal.yg.as_2.q(pointPosition);
         com.google.android.libraries.navigation.internal.ado.bg_2 message = label.serviceStatus();
         com.google.android.libraries.navigation.internal.ado.bj_2 handle = com.google.android.libraries.navigation.internal.ado.bk_2.s(LabelExtensions.labelRank);
         message.h(handle);
         Object value = message.A.k(handle.d);
         com.google.android.libraries.navigation.internal.ado.cb_2 entries = ((LabelRankData)(value == null ? handle.b : handle.c(value))).entries;
         // The TimedLabel takes its position from the feature and its placement from the point
         // style's point.
         IntPoint placement = pointPosition.point;
         TimedLabel created = new TimedLabel(feature, placement);
         // Keyed by service status, the same key the lookup at the top uses.
         this.recentLabels.put(label.serviceStatus(), created);
         return created;
      }
   }

   /**
    * Returns false when the point cannot be projected, so unprojectable points never count as
    * visible.
    */
   public final boolean intersectsViewport(IntPoint point, Rect2 frame, CameraState camera, int size) {
      if (!CameraProjection.projectToPoint(camera, point, this.screenPoint, this.coords)) {
         return false;
      } else {
         // Builds the shape from the screen point, 0.0 and half the size twice, using float
         // division: size 30 gives 15.0, size 5 gives 2.5.
         this.shape
            .set((double)this.screenPoint.x, (double)this.screenPoint.y, 0.0, (double)((float)size / 2.0F), (double)((float)size / 2.0F));
         return this.shape.intersects(frame);
      }
   }
}

/*
 * Runnable that, for a request of type PositionedKey, tries to obtain a FrameworkKey from the
 * label service for the label carried by the callback and, if one is produced, sets it as the
 * callback's listener. It ends by running onDone whether or not a listener was set and whatever
 * type the request has, though an exception thrown before then skips onDone. The priority field is
 * stored but not read by run.
 */
package com.google.android.libraries.navigation.internal.proto;

import com.google.android.libraries.geo.mapcore.api.model.MapFeatureType;
import com.google.android.libraries.navigation.internal.base.Absent;
import com.google.android.libraries.navigation.internal.base.Optional;
import com.google.android.libraries.navigation.internal.nz.Provider2;
import com.google.android.libraries.navigation.internal.nz.Source;
import com.google.android.libraries.navigation.internal.sessions.FrameworkKey;
import com.google.android.libraries.navigation.internal.labellogging.LabelLoggingService;
import com.google.android.libraries.navigation.internal.labellogging.LabelRenderException;
import com.google.android.libraries.navigation.internal.labels.LabelDetails;
import com.google.android.libraries.navigation.internal.label2.LabelFeature;
import com.google.android.libraries.navigation.internal.label2.RenderOpInfoImpl;
import com.google.android.libraries.navigation.internal.pd.LayerOptions;
import com.google.android.libraries.navigation.internal.messages5.Polyline;
import com.google.android.libraries.navigation.internal.messages5.ServiceStatus;

public final class ConditionalRunTask implements Runnable {
   public final LabelManager owner;
   public final Source request;
   public final int priority;
   public final Provider2 callback;
   public final Runnable onDone;

   public ConditionalRunTask(LabelManager owner, Source request, int priority, Provider2 callback, Runnable callback2) {
      this.owner = owner;
      this.request = request;
      this.priority = priority;
      this.callback = callback;
      this.onDone = callback2;
   }

   public final void run() {
      if (this.request instanceof PositionedKey) {
         LabelManager owner = this.owner;
         // For a PositionedKey request the callback must be a LayerOptions and its options a
         // RenderOpInfoImpl, or these casts throw ClassCastException.
         LayerOptions layer = (LayerOptions)this.callback;
         LabelFeature label = layer.getOptions();
         ServiceStatus renderOp = ((RenderOpInfoImpl)label).renderOp;
         Polyline style = label.getStyle();
         MapFeatureType featureId = ((RenderOpInfoImpl)label).featureId;
         boolean sticky = label.isSticky();
         LabelDetails info = (LabelDetails)layer.getStyle().current();
         LabelLoggingService labelService = owner.labelService;
         Optional loggingInfo;
         // A null result from createLoggingInfo means no label is created; otherwise createLabel
         // is called, and a LabelRenderException from it is treated the same as no result.
         if (labelService.createLoggingInfo(renderOp, style, featureId, sticky, info) == null) {
            loggingInfo = Absent.INSTANCE;
         } else {
            try {
               loggingInfo = Optional.of(labelService.createLabel());
            } catch (LabelRenderException e) {
               loggingInfo = Absent.INSTANCE;
            }
         }

         // Only a present result reaches setListener; an absent one leaves the layer unchanged.
         if (loggingInfo.isPresent()) {
            layer.setListener((FrameworkKey)loggingInfo.get());
            Optional.of(loggingInfo.get());
         }
      }

      this.onDone.run();
   }
}

/*
 * Overlay that keeps a FullConfig value built up by merging updates and coordinates it with a
 * TileResultCache through two flags: hasValue records that an update arrived, and subscribed
 * decides who publishes it. An update passed to setOnClickListener is put in the cache at once
 * when not subscribed; otherwise select puts the merged value there later and clears subscribed.
 * onShow withdraws a value published that way and clears hasValue.
 */
package com.google.android.libraries.navigation.internal.proto;

import com.google.android.libraries.geo.mapcore.api.model.IntPoint;
import com.google.android.libraries.navigation.internal.base.Preconditions;
import com.google.android.libraries.navigation.internal.nz.AzBuilder;
import com.google.android.libraries.navigation.internal.nz.FullConfig;
import com.google.android.libraries.navigation.internal.nz.NavigationSession;
import com.google.android.libraries.navigation.internal.nz.Selectable;
import com.google.android.libraries.navigation.internal.labels.LabelFeatures;
import com.google.android.libraries.navigation.internal.label2.PlaceTarget;
import com.google.android.libraries.navigation.internal.labels.PlacedTarget;
import com.google.android.libraries.navigation.internal.label2.RenderOpInfoImpl;
import com.google.android.libraries.navigation.internal.messages5.ServiceStatus;
import com.google.android.libraries.navigation.internal.style.TargetPoint;

public final class SettableOverlay extends BaseOverlay implements Selectable {
   public final TileResultCache owner;
   private FullConfig value;
   public boolean subscribed;
   public boolean hasValue;

   public SettableOverlay(TargetPoint position, TileOverlayManager r, LoaderFactory positionedCallback, TileResultCache tileResultCache, ServiceStatus tileKeys, int userHash, NavigationSession session) {
      super(r, positionedCallback, LabelFeatures.create(tileKeys, null, userHash, PlaceTarget.ofTarget(position)), session);
      this.value = FullConfig.defaultInstance;
      this.owner = tileResultCache;
   }

   public SettableOverlay(TargetPoint target, TileOverlayManager owner, LoaderFactory manager, TileResultCache handleMap, ServiceStatus position, int id, NavigationSession renderContext, byte[] unused) {
      // Same as the first constructor except that false is passed to the base class; the byte
      // array is ignored.
      super(owner, manager, LabelFeatures.create(position, null, id, PlaceTarget.ofTarget(target)), renderContext, false);
      this.value = FullConfig.defaultInstance;
      this.owner = handleMap;
   }

   @Override
   public final IntPoint getPosition() {
      // The entity must be a RenderOpInfoImpl whose payload is a PlacedTarget, and a null target
      // fails checkNotNull.
      TargetPoint target = ((PlacedTarget)((RenderOpInfoImpl)this.entity).payload).target;
      Preconditions.checkNotNull(target);
      return target.point;
   }

   @Override
   public final void onDetach() {
   }

   @Override
   public final void onAttach() {
      // select runs before the base class attaches, so a pending subscribed value is already in
      // the cache.
      this.select();
      super.onAttach();
   }

   @Override
   public final void onShow() {
      synchronized(this) {
         // Only a value that setOnClickListener put in the cache without a subscription is removed
         // here.
         if (!this.subscribed && this.hasValue) {
            this.owner.removeResult(this);
         }

         this.hasValue = false;
      }

      super.onShow();
   }

   @Override
   public final void select() {
      synchronized(this) {
         this.owner.syncedByKey.remove(this);
         if (this.subscribed && this.hasValue) {
            this.owner.putResult(this, this.value);
         }

         this.subscribed = false;
      }
   }

   @Override
   public final void setOnClickListener(FullConfig result) {
      boolean subscribed;
      FullConfig proto;
      synchronized(this) {
         subscribed = this.subscribed;
         // Merge the update into the current value through a fresh builder.
         AzBuilder builder = (AzBuilder)this.value.dynamicMethod(5);
         builder.mergeFrom(this.value);
         builder.mergeFrom(result);
         // Merging the current value and then the update means, under protobuf merge rules, that
         // fields set in the update win and repeated fields are appended.
         proto = (FullConfig)builder.build();
         this.value = proto;
         this.hasValue = true;
      }

      // subscribed was copied under the lock, so the cache call runs outside it using that
      // snapshot.
      if (!subscribed) {
         this.owner.putResult(this, proto);
      }

      this.scheduler.requestUpdate();
   }
}

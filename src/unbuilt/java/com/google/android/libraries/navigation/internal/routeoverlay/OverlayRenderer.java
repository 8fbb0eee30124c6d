/*
 * Draws overlay geometry once per draw batch, with per-slot textures chosen for the current batch.
 * rebuildBatches turns the styles of the source feature sets at a zoom into at most four DrawBatch
 * entries and swaps them in under the lock. draw then runs the inherited draw once per batch and
 * advances index, so getSlot reads that batch's sprites. getSlot prefers a layer stored with
 * setSlot; otherwise it loads a texture from the batch sprite or a default drawable. Whatever it
 * returns is attached to the GL context once, until setVisible clears the record of attached
 * layers.
 */
package com.google.android.libraries.navigation.internal.routeoverlay;

import android.opengl.GLES20;

import com.google.android.libraries.geo.mapcore.internal.vector.gl.Sprite;
import com.google.android.libraries.geo.mapcore.internal.vector.gl.TextureLoader;
import com.google.android.libraries.geo.mapcore.renderer.BitmapTexture;
import com.google.android.libraries.geo.mapcore.renderer.FrameState;
import com.google.android.libraries.geo.mapcore.renderer.GlContext;
import com.google.android.libraries.geo.mapcore.renderer.Layer;
import com.google.android.libraries.geo.mapcore.renderer.RenderFactory;
import com.google.android.libraries.geo.mapcore.renderer.RenderOptions;
import com.google.android.libraries.geo.mapcore.renderer.RenderPass;
import com.google.android.libraries.geo.mapcore.renderer.ValidityState;
import com.google.android.libraries.navigation.internal.base.Preconditions;
import com.google.android.libraries.navigation.internal.styling2.Feature;
import com.google.android.libraries.navigation.internal.styling2.FeatureSet;
import com.google.android.libraries.navigation.internal.styling2.LabelStyle;
import com.google.android.libraries.navigation.internal.qf.DrawableIds;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class OverlayRenderer extends TransformedOverlay {
   /**
    * Guards the batch list: rebuildBatches swaps it and draw iterates it under this lock.
    */
   private final Object lock = new Object();
   /**
    * Layers already attached to the GL context, so getSlot does not attach them again; setVisible
    * empties it.
    */
   private final Set attached = new HashSet();
   /**
    * Layers set explicitly per slot; an empty slot falls back to the current batch's sprite in
    * getSlot.
    */
   private final Layer[] slots = new Layer[8];
   /**
    * Feature sets read by rebuildBatches; replaced by setSources.
    */
   private List sources = new ArrayList();
   /**
    * Chooses each style's secondary features instead of its primary ones.
    */
   private boolean secondary;
   public TextureLoader textureLoader;
   public List batches = new ArrayList();
   /**
    * Batch that getSlot reads; draw steps it from 0 up to the batch count.
    */
   public int index;

   public OverlayRenderer(RenderFactory factory, RenderOptions options) {
      super(factory, options);
   }

   /**
    * Does nothing for a null layer, before a GL context exists, or for a layer already attached.
    */
   private final void attachSlot(Layer layer) {
      if (layer != null && this.glContext != null && !this.attached.contains(layer)) {
         layer.attach(this.glContext);
         this.attached.add(layer);
      }

   }

   /**
    * With validation on, a replaced layer is dropped from tracking and hidden, and the new layer
    * is attached at once, which requires a GL context. Setting the same layer again returns early.
    * Without validation, only the slot is stored.
    */
   @Override
   public final void setSlot(int slot, Layer layer) {
      if (this.validate) {
         ValidityState state = ValidityState.INVALID;
         Layer previous = this.slots[slot];
         if (previous == layer) {
            return;
         }

         if (previous != null && this.attached.contains(previous)) {
            this.attached.remove(previous);
            previous.setVisible(false);
         }

         if (layer != null) {
            this.attached.add(layer);
            GlContext context = this.glContext;
            Preconditions.checkNotNull(context);
            layer.attach(context);
         }
      }

      this.slots[slot] = layer;
   }

   /**
    * Returns null for a slot outside 0 to 7, or when the slot is empty and there are no batches.
    * Slots 1 and 2 fall back to the default cap drawable, slot 3 to a white pixel, and other slots
    * to null.
    */
   @Override
   public final Layer getSlot(int slot) {
      BitmapTexture texture = null;
      if (slot >= 0 && slot < 8) {
         Layer layer = this.slots[slot];
         if (layer != null) {
            this.attachSlot(layer);
            return layer;
         }

         if (!this.batches.isEmpty()) {
            // Uses the batch that index selects, which draw sets for each pass.
            Sprite sprite = ((DrawBatch) this.batches.get(this.index)).sprites[slot];
            TextureLoader loader = this.textureLoader;
            // With no loader, or an absent or empty sprite, texture stays null and the default
            // drawables below are tried.
            if (loader != null && sprite != null && !sprite.isEmpty()) {
               Preconditions.checkNotNull(loader);
               texture = loader.loadTexture(sprite);
            }

            if (texture == null) {
               GlContext context = this.glContext;
               if (context != null) {
                  if (slot != 1 && slot != 2) {
                     if (slot == 3) {
                        texture = context.loadDrawable(DrawableIds.whitePixel);
                     }
                  } else {
                     texture = context.loadDrawable(DrawableIds.clientInjectedDefaultCap);
                  }
               }
            }

            this.attachSlot(texture);
         }
      }

      return texture;
   }

   @Override
   public final void draw(RenderPass pass, RenderPass otherPass, FrameState frameState) {
      // Back-face culling is enabled for every batch pass and disabled again after the last one.
      GLES20.glEnable(2884);
      GLES20.glCullFace(1029);
      synchronized (this.lock) {
         // The count is read once under the lock, so a concurrent rebuild cannot change the list
         // during the loop. With no batches nothing is drawn, but culling is still toggled.
         int count = this.batches.size();
         // One pass per batch; getSlot reads the current batch through index.
         this.index = 0;
         while (this.index < count) {
            super.draw(pass, otherPass, frameState);
            ++this.index;
         }
      }

      GLES20.glDisable(2884);
   }

   @Override
   public final void setVisible(boolean visible) {
      super.setVisible(visible);
      // Each attached layer takes the same visibility. The set is then cleared, so layers are
      // attached again when getSlot next returns them.
      for (Layer layer : (Set<Layer>) this.attached) {
         layer.setVisible(visible);
      }

      this.attached.clear();
   }

   /**
    * The first pass finds the longest feature array over all sources. Batch i then takes feature i
    * from each source: its weight goes into offsets[source], and the last source with a non-zero
    * weight supplies the batch's scales and sprites. For example, sources with three features and
    * one feature give three batches, and batches 1 and 2 read only the first source.
    */
   public final void rebuildBatches(float zoom) {
      int batchCount = 0;
      for (FeatureSet source : (List<FeatureSet>) this.sources) {
         // The zoom is truncated to an integer to pick the style.
         LabelStyle style = source.getStyle((int) zoom);
         Feature[] features;
         if (this.secondary) {
            features = style.secondaryFeatures;
         } else {
            features = style.primaryFeatures;
         }

         batchCount = Math.max(batchCount, features.length);
      }

      List newBatches = new ArrayList(batchCount);
      int sourceCount = this.sources.size();

      // At most four batches are built, whatever the longest feature array.
      for (int batchIndex = 0; batchIndex < batchCount && batchIndex < 4; ++batchIndex) {
         DrawBatch batch = new DrawBatch();
         newBatches.add(batch);

         Feature lastFeature = null;
         // At most eight sources are used, matching the length of the offsets and sprites arrays.
         for (int sourceIndex = 0; sourceIndex < sourceCount && sourceIndex < 8; ++sourceIndex) {
            LabelStyle style = ((FeatureSet) this.sources.get(sourceIndex)).getStyle((int) zoom);
            Feature[] features;
            if (this.secondary) {
               features = style.secondaryFeatures;
            } else {
               features = style.primaryFeatures;
            }

            int length = features.length;
            // A source with fewer features than this batch index leaves its offset at 0.
            if (length > 0 && batchIndex < length) {
               Feature feature = features[batchIndex];
               batch.offsets[sourceIndex] = feature.weight;
               if (batch.offsets[sourceIndex] != 0.0F) {
                  lastFeature = feature;
               }
            }
         }

         // If no source has a non-zero weight, the batch keeps zero scales and no sprites, so
         // getSlot falls back to the default drawables.
         if (lastFeature != null) {
            int size = lastFeature.size;
            int extent;
            // Double the size until the extent spans at most 64 steps.
            while (true) {
               extent = lastFeature.extent;
               if (extent / size <= 64) {
                  break;
               }

               size += size;
            }

            batch.scaleY = (float) size;
            float scaleX;
            // A zero extent gives scaleX 1 instead of 0.
            if (extent == 0) {
               scaleX = 1.0F;
            } else {
               scaleX = (float) extent;
            }

            batch.scaleX = scaleX;
            Sprite spriteA = lastFeature.spriteA;
            Sprite spriteB = lastFeature.spriteB;
            Sprite spriteC = lastFeature.spriteC;
            // Sprites go into slots 1 to 3, the same slots for which getSlot has default
            // drawables.
            Sprite[] sprites = batch.sprites;
            sprites[1] = spriteA;
            sprites[2] = spriteB;
            sprites[3] = spriteC;
         }
      }

      // The new list is built outside the lock, so draw is only blocked for the swap itself.
      synchronized (this.lock) {
         this.batches = newBatches;
      }
   }

   /**
    * Only stores the sources and the flag; batches change only on the next rebuildBatches call.
    */
   public final void setSources(List sources, boolean secondary) {
      this.sources = sources;
      this.secondary = secondary;
      if (sources.size() == 1) {
         FeatureSet source = (FeatureSet) sources.get(0);
         if (source.getStyleCount() == 1) {
            LabelStyle style = source.getDefaultStyle();
            Feature[] features;
            if (this.secondary) {
               features = style.secondaryFeatures;
            } else {
               features = style.primaryFeatures;
            }

            int length = features.length;

            for (int featureIndex = 0; featureIndex < length; ++featureIndex) {
               Feature feature = features[featureIndex];
               if (feature.weight != 0.0F && (feature.hasOffset() || feature.spriteC != Sprite.EMPTY)) {
                  return;
               }
            }

         }
      }
   }
}

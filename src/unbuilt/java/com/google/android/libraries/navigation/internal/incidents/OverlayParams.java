/*
 * Holds the settings of an incident overlay in final fields and exposes them as an IncidentSource
 * through getters that return the constructor's arguments. equals accepts any IncidentSource and
 * compares it getter by getter, so it can equal another implementation holding the same values.
 * hashCode and toString walk the fields in that same order. extras, zIndex, animation and listener
 * may be null and are handled null-safely. The other reference fields are dereferenced directly,
 * so they must be non-null. Two positions in this order hold a fixed null: one after styles and
 * one after extras.
 */
package com.google.android.libraries.navigation.internal.incidents;

import android.content.Context;

import com.google.android.libraries.navigation.internal.collections.Equality;
import com.google.android.libraries.navigation.internal.collections.ImmutableList;
import com.google.android.libraries.navigation.internal.callout.DecorationSource;
import com.google.android.libraries.navigation.internal.config.ExperimentConfig;
import com.google.android.libraries.navigation.internal.route.BadgeConfig;
import com.google.android.libraries.navigation.internal.routestate3.PermissionChecker;
import com.google.android.libraries.navigation.internal.nz.RendererFactory;
import com.google.android.libraries.navigation.internal.settings4.SettingsStore;
import com.google.android.libraries.navigation.internal.styling.StylingConfig;
import com.google.android.libraries.navigation.internal.clock.Clock;
import com.google.android.libraries.navigation.internal.ee.IncidentUiHelper;

public final class OverlayParams extends IncidentSource {
   /**
    * Compared first in equals; hashCode folds its upper and lower 32 bits together.
    */
   public final long version;
   /**
    * Compared through Equality.listsEqual rather than by its own equals.
    */
   public final ImmutableList session;
   public final RendererFactory config;
   public final Context context;
   public final Clock layers;
   public final ExperimentConfig styles;
   public final SettingsStore extras;
   public final StylingConfig placeholder;
   /**
    * May be null; equals and hashCode treat null explicitly, and hashCode hashes it as 0.
    */
   public final Integer zIndex;
   public final DecorationSource renderer;
   /**
    * This flag and the next three hash as 1231 when true and 1237 when false, as Boolean.hashCode
    * does.
    */
   public final boolean visible;
   public final boolean enabled;
   public final boolean clickable;
   public final boolean focusable;
   public final IncidentUiHelper bounds;
   public final PermissionChecker animation;
   public final boolean flat;
   public final BadgeConfig listener;

   /**
    * Stores each argument by reference with no null checks, so a null in a field that equals or
    * hashCode dereferences fails only when that method runs.
    */
   public OverlayParams(long version, ImmutableList session, RendererFactory config, Context context, Clock layers, ExperimentConfig styles, SettingsStore extras, StylingConfig placeholder, Integer zIndex, DecorationSource renderer, boolean visible, boolean enabled, boolean clickable, boolean focusable, IncidentUiHelper bounds, PermissionChecker animation, boolean flat, BadgeConfig listener) {
      this.version = version;
      this.session = session;
      this.config = config;
      this.context = context;
      this.layers = layers;
      this.styles = styles;
      this.extras = extras;
      // The placeholder argument is not kept; this field is always null.
      this.placeholder = null;
      this.zIndex = zIndex;
      this.renderer = renderer;
      this.visible = visible;
      this.enabled = enabled;
      this.clickable = clickable;
      this.focusable = focusable;
      this.bounds = bounds;
      this.animation = animation;
      this.flat = flat;
      this.listener = listener;
   }

   @Override
   public final long getVersion() {
      return this.version;
   }

   @Override
   public final Context getContext() {
      return this.context;
   }

   @Override
   public final BadgeConfig getListener() {
      return this.listener;
   }

   @Override
   public final DecorationSource getRenderer() {
      return this.renderer;
   }

   @Override
   public final PermissionChecker getAnimation() {
      return this.animation;
   }

   @Override
   public final boolean equals(Object o) {
      if (o == this) {
         return true;
      }
      // Any IncidentSource qualifies, not only this class, so the other side is always read
      // through its getters.
      if (o instanceof IncidentSource) {
         IncidentSource other = (IncidentSource)o;
         // Fields that must be non-null are compared first; any mismatch in this chain falls
         // through to return false.
         if (this.version == other.getVersion() && Equality.listsEqual(this.session, other.getSession()) && this.config.equals(other.getConfig()) && this.context.equals(other.getContext()) && this.layers.equals(other.getLayers()) && this.styles.equals(other.getStyles())) {
            // prepare() is called on the other source before its extras are read; in this class it
            // does nothing.
            other.prepare();
            SettingsStore extras = this.extras;
            // Null-safe check: two nulls match, but a null against a value does not.
            if (extras == null ? other.getExtras() == null : extras.equals(other.getExtras())) {
               other.getPlaceholder();
               Integer zIndex = this.zIndex;
               if ((zIndex == null ? other.getZIndex() == null : zIndex.equals(other.getZIndex())) && this.renderer.equals(other.getRenderer()) && this.visible == other.isVisible() && this.enabled == other.isEnabled() && this.clickable == other.isClickable() && this.focusable == other.isFocusable() && this.bounds.equals(other.getBounds())) {
                  PermissionChecker animation = this.animation;
                  // animation gets the same null-safe handling as extras and zIndex.
                  if ((animation == null ? other.getAnimation() == null : animation.equals(other.getAnimation())) && this.flat == other.isFlat()) {
                     BadgeConfig listener = this.listener;
                     // listener is the last field checked; only a match on every field reaches
                     // true.
                     if (listener == null ? other.getListener() == null : listener.equals(other.getListener())) {
                        return true;
                     }
                  }
               }
            }
         }
      }
      return false;
   }

   @Override
   public final IncidentUiHelper getBounds() {
      return this.bounds;
   }

   @Override
   public final ExperimentConfig getStyles() {
      return this.styles;
   }

   @Override
   public final SettingsStore getExtras() {
      return this.extras;
   }

   @Override
   public final int hashCode() {
      // Same fold as Long.hashCode: XOR the high half into the low half, then truncate to int.
      long version = this.version;
      // Starts from version ^ 1000003; each later field is combined by multiplying by 1000003 and
      // XORing in its hash, in equals order.
      int hash = ((((((int)(version ^ version >>> 32) ^ 1000003) * 1000003 ^ this.session.hashCode()) * 1000003 ^ this.config.hashCode()) * 1000003 ^ this.context.hashCode()) * 1000003 ^ this.layers.hashCode()) * 1000003 ^ this.styles.hashCode();
      SettingsStore extras = this.extras;
      int extrasHash = extras == null ? 0 : extras.hashCode();
      Integer zIndex = this.zIndex;
      // -721379959 is 1000003 squared wrapped to 32 bits (1000006000009 minus 233 times 2^32). So
      // each such step is the same as multiplying, XORing in 0 for a fixed null slot, and
      // multiplying again before the next field is added.
      int middleHash = ((((((((hash * -721379959 ^ extrasHash) * -721379959 ^ (zIndex == null ? 0 : zIndex.hashCode())) * 1000003 ^ this.renderer.hashCode()) * 1000003 ^ (true != this.visible ? 1237 : 1231)) * 1000003 ^ (true != this.enabled ? 1237 : 1231)) * 1000003 ^ (true != this.clickable ? 1237 : 1231)) * 1000003 ^ (true != this.focusable ? 1237 : 1231)) * 1000003 ^ this.bounds.hashCode()) * 1000003;
      PermissionChecker animation = this.animation;
      // The trailing multiply by 1000003 prepares for listener, which is XORed in last, or 0 when
      // null.
      int tailHash = ((middleHash ^ (animation == null ? 0 : animation.hashCode())) * 1000003 ^ (true != this.flat ? 1237 : 1231)) * 1000003;
      BadgeConfig listener = this.listener;
      return tailHash ^ (listener != null ? listener.hashCode() : 0);
   }

   @Override
   public final StylingConfig getPlaceholder() {
      // Always null, without reading the field; equals calls this on the other source but does not
      // compare the result.
      return null;
   }

   @Override
   public final Clock getLayers() {
      return this.layers;
   }

   @Override
   public final RendererFactory getConfig() {
      return this.config;
   }

   @Override
   public final ImmutableList getSession() {
      return this.session;
   }

   @Override
   public final Integer getZIndex() {
      return this.zIndex;
   }

   @Override
   public final boolean isEnabled() {
      return this.enabled;
   }

   @Override
   public final boolean isVisible() {
      return this.visible;
   }

   @Override
   public final boolean isFlat() {
      return this.flat;
   }

   @Override
   public final boolean isFocusable() {
      return this.focusable;
   }

   @Override
   public final boolean isClickable() {
      return this.clickable;
   }

   @Override
   public final void prepare() {
   }

   @Override
   public final String toString() {
      long version = this.version;
      String sessionText = String.valueOf(this.session);
      String configText = String.valueOf(this.config);
      String contextText = String.valueOf(this.context);
      String layersText = String.valueOf(this.layers);
      String stylesText = String.valueOf(this.styles);
      String extrasText = String.valueOf(this.extras);
      String rendererText = String.valueOf(this.renderer);
      String boundsText = String.valueOf(this.bounds);
      String animationText = String.valueOf(this.animation);
      String listenerText = String.valueOf(this.listener);
      // Initial capacity is the measured string lengths plus a fixed 286 for the rest: braces,
      // separators, the two null literals, version, zIndex and the booleans. StringBuilder grows
      // if that falls short.
      StringBuilder builder = new StringBuilder(sessionText.length() + 286 + configText.length() + contextText.length() + layersText.length() + stylesText.length() + extrasText.length() + rendererText.length() + boundsText.length() + animationText.length() + listenerText.length());
      builder.append("{");
      // Output is brace-wrapped, comma-separated values in equals order, for example {3, [], ...,
      // false, null} when listener is null.
      builder.append(version);
      builder.append(", ");
      builder.append(sessionText);
      builder.append(", ");
      builder.append(configText);
      builder.append(", ");
      builder.append(contextText);
      builder.append(", ");
      builder.append(layersText);
      builder.append(", ");
      builder.append(stylesText);
      // This literal null fills the fixed slot after styles and the next one fills the slot after
      // extras, matching the zero steps in hashCode.
      builder.append(", null, ");
      builder.append(extrasText);
      builder.append(", null, ");
      // zIndex is appended directly; StringBuilder prints null for a null Integer.
      builder.append(this.zIndex);
      builder.append(", ");
      builder.append(rendererText);
      builder.append(", ");
      builder.append(this.visible);
      builder.append(", ");
      builder.append(this.enabled);
      builder.append(", ");
      builder.append(this.clickable);
      builder.append(", ");
      builder.append(this.focusable);
      builder.append(", ");
      builder.append(boundsText);
      builder.append(", ");
      builder.append(animationText);
      builder.append(", ");
      builder.append(this.flat);
      builder.append(", ");
      builder.append(listenerText);
      builder.append("}");
      return builder.toString();
   }
}

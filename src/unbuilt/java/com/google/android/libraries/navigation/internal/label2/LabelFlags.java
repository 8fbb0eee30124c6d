/*
 * Abstract builder for LabelOptions: callers set boolean flags such as clipped, collidable, fading
 * and visibility, plus an integer level, through the setters, then call build. No defaults or
 * required setters are defined here; subclasses decide what unset flags become.
 */
package com.google.android.libraries.navigation.internal.label2;

abstract class LabelFlags {
   public LabelFlags() {
   }

   public abstract LabelOptions build();

   public abstract void setClipped(boolean clipped);

   public abstract void setCollidable(boolean collidable);

   public abstract void setOverlapping(boolean overlapping);

   public abstract void setFadeIn(boolean fadeIn);

   public abstract void setFadeOut(boolean fadeOut);

   public abstract void setRotated(boolean rotated);

   public abstract void setMirrored(boolean mirrored);

   public abstract void setMinimal(boolean minimal);

   public abstract void setRequired(boolean required);

   public abstract void setSelectable(boolean selectable);

   public abstract void setIconVisible(boolean iconVisible);

   public abstract void setTextVisible(boolean textVisible);

   public abstract void setLevel(int level);

   public abstract void setFlat(boolean flat);

   public abstract void setPersistent(boolean persistent);
}

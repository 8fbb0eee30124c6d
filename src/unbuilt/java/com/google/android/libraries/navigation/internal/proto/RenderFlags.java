/*
 * Holds an enabled flag, off by default, and a scale starting at 1.
 */
package com.google.android.libraries.navigation.internal.proto;

final class RenderFlags {
   public boolean enabled;
   public float scale;

   public RenderFlags() {
      this.enabled = false;
      this.scale = 1.0F;
   }
}

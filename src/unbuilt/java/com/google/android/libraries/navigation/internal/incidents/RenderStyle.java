/*
 * Abstract pairing of a width and a height with a StyleSource; subclasses supply all three.
 */
package com.google.android.libraries.navigation.internal.incidents;

abstract class RenderStyle {
   public RenderStyle() {
   }

   public abstract int getWidth();

   public abstract int getHeight();

   public abstract StyleSource getSource();
}

/*
 * Exposes ten named ColorPair constants. Each one is bound once, during class initialization, to a
 * fixed MapPalette slot, so every key is an alias for a palette entry rather than a color of its
 * own.
 */
package com.google.android.libraries.navigation.internal.palette;

import com.google.android.libraries.navigation.internal.aj.ColorPair;

public final class Alignment {
   public static final ColorPair primaryKey;
   public static final ColorPair secondaryKey;
   public static final ColorPair tertiaryKey;
   public static final ColorPair quaternaryKey;
   public static final ColorPair quinaryKey;
   public static final ColorPair senaryKey;
   public static final ColorPair septenaryKey;
   public static final ColorPair octonaryKey;
   public static final ColorPair nonaryKey;
   public static final ColorPair denaryKey;

   static {
      // Each key is copied from MapPalette while Alignment initializes, so first use of Alignment
      // also initializes MapPalette, and reassigning a slot afterwards does not change these keys.
      primaryKey = MapPalette.paletteSlot26;
      secondaryKey = MapPalette.paletteSlot28;
      tertiaryKey = MapPalette.paletteSlot46;
      quaternaryKey = MapPalette.paletteSlot52;
      quinaryKey = MapPalette.paletteSlot55;
      senaryKey = MapPalette.paletteSlot67;
      septenaryKey = MapPalette.paletteSlot81;
      octonaryKey = MapPalette.paletteSlot82;
      nonaryKey = MapPalette.paletteSlot83;
      denaryKey = MapPalette.paletteSlot107;
   }
}

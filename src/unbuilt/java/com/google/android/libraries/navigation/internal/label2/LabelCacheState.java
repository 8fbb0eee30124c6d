/*
 * Starts a counter at 0, builds an fo_2 with argument 1000, and makes one LabelKey of index 0 over
 * Journey.defaultInstance.
 */
package com.google.android.libraries.navigation.internal.label2;

import com.google.android.libraries.navigation.internal.afm.fo_2;
import com.google.android.libraries.navigation.internal.messages5.Journey;

final class LabelCacheState {
   public int counter;
   public final fo_2 textures;
   public final LabelKey emptyKey;

   public LabelCacheState() {
      this.counter = 0;
      this.textures = new fo_2(1000);
      Journey key = Journey.defaultInstance;
      // LabelKey compares its Journey by identity, so only keys holding this same default instance
      // match emptyKey.
      this.emptyKey = new LabelKey(0, key);
   }
}

/*
 * Iterable over source whose iterator is an ImageSetEntry built on this set; getIndex maps a
 * Journey to an int through the owning LabelStore's table.
 */
package com.google.android.libraries.navigation.internal.label2;

import com.google.android.libraries.navigation.internal.messages5.Journey;
import com.google.android.libraries.navigation.internal.yi.eg_2;

import java.util.Iterator;

public final class LabelSet implements Iterable {
   final LabelStore owner;
   public final eg_2 source;

   public LabelSet(LabelStore owner, eg_2 source) {
      this.owner = owner;
      this.source = source;
   }

   final int getIndex(Journey label) {
      return this.owner.table.o(label);
   }

   public final Iterator iterator() {
      return new ImageSetEntry(this);
   }
}

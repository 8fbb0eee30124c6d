/*
 * Collects labels for one owner: count starts at the size of keys, keys and others pass through
 * fu_2.n, and pending starts empty. LabelPlacer.addLabel adds TimedLabels to pending and
 * increments count for those absent from frozenKeys.
 */
package com.google.android.libraries.navigation.internal.label2;

import com.google.android.libraries.navigation.internal.scene.LabelOwner;
import com.google.android.libraries.navigation.internal.yi.fu_2;

import java.util.HashSet;
import java.util.Set;

final class LabelBucket {
   public final LabelOwner owner;
   public int count;
   public final fu_2 frozenKeys;
   public final Set pending;
   public final fu_2 frozenOthers;

   public LabelBucket(LabelOwner owner, Set keys, Set others) {
      this.owner = owner;
      this.count = keys.size();
      this.frozenKeys = fu_2.n(keys);
      this.pending = new HashSet();
      this.frozenOthers = fu_2.n(others);
   }
}

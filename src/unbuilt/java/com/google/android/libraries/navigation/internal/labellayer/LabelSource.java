/*
 * Holds the packed label candidates and the stub holder for a LabelLayer. refresh, which the
 * layer's onFailed calls, replaces the cached stub session under the instance lock.
 */
package com.google.android.libraries.navigation.internal.labellayer;

import com.google.android.libraries.navigation.internal.label2.LabelCandidates;
import com.google.android.libraries.navigation.internal.support.StubHolder;
import com.google.android.libraries.navigation.internal.support.StubSession;

final class LabelSource {
   private final LabelCandidates owner;
   private final StubHolder source;
   /**
    * Null until the first refresh.
    */
   private StubSession cachedValue;

   public LabelSource(LabelCandidates owner, StubHolder source) {
      this.owner = owner;
      this.source = source;
   }

   public final synchronized void refresh() {
      this.cachedValue = StubHolder.stub();
   }
}

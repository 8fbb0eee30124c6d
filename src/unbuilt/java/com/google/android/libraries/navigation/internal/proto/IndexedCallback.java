/*
 * Runnable that forwards its stored index to the target's onStateChanged; the target must be a
 * BaseProvider, or run throws ClassCastException.
 */
package com.google.android.libraries.navigation.internal.proto;

import com.google.android.libraries.navigation.internal.nz.Provider2;

public final class IndexedCallback implements Runnable {
   public final int index;
   public final Provider2 target;

   public IndexedCallback(Provider2 target, int index) {
      this.target = target;
      this.index = index;
   }

   public final void run() {
      ((BaseProvider)this.target).onStateChanged(this.index);
   }
}

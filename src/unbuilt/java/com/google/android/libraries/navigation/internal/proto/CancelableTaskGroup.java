/*
 * Holds up to three Lifecycle2 references for one slot of a SerialTaskRunner and moves them
 * forward in stages: setPending stores a new latest, the runner's schedule copies latest into
 * next, and swapActive makes next the active one. A displaced reference that no other stage still
 * holds gets onAddedToRenderer, and a newly active one gets onRemovedFromRenderer; with A active,
 * setPending(B), schedule and swapActive call B.onRemovedFromRenderer and then
 * A.onAddedToRenderer.
 */
package com.google.android.libraries.navigation.internal.proto;

import com.google.android.libraries.navigation.internal.collect.Sets;
import com.google.android.libraries.navigation.internal.nz.Lifecycle2;

import java.util.HashSet;
import java.util.Iterator;

public final class CancelableTaskGroup {
   private final SerialTaskRunner group;
   Lifecycle2 latest = null;
   Lifecycle2 next = null;
   Lifecycle2 active = null;

   public CancelableTaskGroup(SerialTaskRunner serialTaskRunner) {
      this.group = serialTaskRunner;
   }

   public final void releaseAll() {
      synchronized(this.group) {
         this.group.removeSlot(this);
      }

      // The set collapses duplicates, so an object held in several stages gets onAddedToRenderer
      // only once.
      Iterator iterator = ((HashSet)Sets.newHashSet(new Lifecycle2[]{this.latest, this.next, this.active})).iterator();

      while(iterator.hasNext()) {
         Lifecycle2 lifecycle = (Lifecycle2)iterator.next();
         if (lifecycle != null) {
            lifecycle.onAddedToRenderer();
         }
      }

      this.latest = null;
      this.active = null;
      this.next = null;
   }

   /**
    * No lock is taken here; the runner calls this while holding its own monitor.
    */
   public final void swapActive() {
      Lifecycle2 previous = this.active;
      this.active = this.next;
      if (previous != this.active) {
         if (this.active != null) {
            this.active.onRemovedFromRenderer();
         }

         if (previous != null) {
            previous.onAddedToRenderer();
         }

      }
   }

   public final void setPending(Lifecycle2 lifecycle2) {
      synchronized(this.group) {
         if (lifecycle2 != this.latest) {
            if (this.latest != null && this.latest != this.next && this.latest != this.active) {
               this.latest.onAddedToRenderer();
            }

            this.latest = lifecycle2;
         }
      }
   }
}

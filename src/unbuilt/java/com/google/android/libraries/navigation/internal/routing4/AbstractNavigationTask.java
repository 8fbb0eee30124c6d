package com.google.android.libraries.navigation.internal.routing4;

import com.google.android.libraries.navigation.internal.eventbus.EventBus;
import com.google.android.libraries.navigation.internal.model.SegmentHolder;
import com.google.android.libraries.navigation.internal.sy.ModeEvent;

public abstract class AbstractNavigationTask {
   private final Options options;
   protected final EventBus eventBus;

   protected AbstractNavigationTask(Options options, EventBus eventBus) {
      this.options = options;
      this.eventBus = eventBus;
   }

   protected abstract ModeEvent getModeEvent();

   protected abstract void cancel();

   // Moves the event to state 3 and posts it on the event bus.
   protected final void markStopped() {
      // The state is set before the holder is built and posted, so subscribers see state 3.
      this.getModeEvent().state = 3;
      SegmentHolder holder = new SegmentHolder(this.getModeEvent());
      this.eventBus.post(holder);
   }

   // Cancels the task while it is still in state 1, then hands the event back to the options.
   public final void finish() {
      // Only a task still in state 1 is cancelled; in any other state finish skips cancel and goes
      // straight to release.
      if (this.getModeEvent().state == 1) {
         this.cancel();
      }

      // The event is released on every path, whether or not cancel ran, so each finish hands it
      // back exactly once.
      this.options.release(this.getModeEvent());
   }
}

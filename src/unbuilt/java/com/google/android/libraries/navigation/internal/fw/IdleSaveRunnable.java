/*
 * Delayed task queued by IdleTimer.scheduleSave; under the timer's lock it flushes only while a
 * save is still marked pending.
 */
package com.google.android.libraries.navigation.internal.fw;

final class IdleSaveRunnable implements Runnable {
   final IdleTimer owner;

   public IdleSaveRunnable(IdleTimer owner) {
      this.owner = owner;
   }

   @Override
   public final void run() {
      synchronized (this.owner) {
         IdleTimer timer = this.owner;
         if (timer.saveScheduled) {
            timer.flush();
         }
      }
   }
}

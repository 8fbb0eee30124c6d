/*
 * Coordinates CancelableTaskGroup slots with a TaskQueue so that slot state advances in step with
 * queued work. schedule first copies each slot's latest into next; when the work is then
 * processed, swapActive runs on every slot before the given runnables are enqueued and the queue
 * flushed. The first constructor gives one postAndFlush per schedule call, run at once when
 * ValidityState.isCurrentThread is true and queued otherwise.
 */
package com.google.android.libraries.navigation.internal.proto;

import com.google.android.libraries.geo.mapcore.renderer.ValidityState;
import com.google.android.libraries.navigation.internal.nz.Lifecycle2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public final class SerialTaskRunner {
   private final TaskQueue executor;
   private final List tasks = new ArrayList();
   private final List slots = new ArrayList();
   private final AtomicBoolean started = new AtomicBoolean(false);
   private final boolean synchronous;

   public SerialTaskRunner(TaskQueue executor) {
      this.executor = executor;
      this.synchronous = false;
   }

   /**
    * The byte array is ignored; choosing this constructor is what turns on batching.
    */
   public SerialTaskRunner(TaskQueue executor, byte[] unused) {
      this.executor = executor;
      this.synchronous = true;
   }

   public final synchronized void stop() {
      Iterator iterator = this.slots.iterator();

      while(iterator.hasNext()) {
         CancelableTaskGroup taskGroup = (CancelableTaskGroup)iterator.next();
         taskGroup.swapActive();
      }

      iterator = this.tasks.iterator();

      while(iterator.hasNext()) {
         Runnable runnable = (Runnable)iterator.next();
         this.executor.enqueue(runnable);
      }

      this.executor.flush();
      this.tasks.clear();
      // Resetting started after the tasks are cleared lets the next schedule enqueue a fresh stop.
      this.started.set(false);
   }

   public final CancelableTaskGroup createSlot() {
      CancelableTaskGroup taskGroup = new CancelableTaskGroup(this);
      synchronized(this) {
         this.slots.add(taskGroup);
      }

      return taskGroup;
   }

   public final synchronized void removeSlot(CancelableTaskGroup slot) {
      this.slots.remove(slot);
   }

   public final synchronized void schedule(Runnable nextStage) {
      Iterator iterator = this.slots.iterator();

      while(iterator.hasNext()) {
         CancelableTaskGroup slot = (CancelableTaskGroup)iterator.next();
         Lifecycle2 next = slot.next;
         Lifecycle2 latest = slot.latest;
         if (latest != next) {
            // The old next is released only if it is not also the active one, since swapActive has
            // not yet displaced it.
            if (slot.next != null && slot.next != slot.active) {
               slot.next.onAddedToRenderer();
            }

            slot.next = slot.latest;
         }
      }

      if (this.synchronous) {
         // Tasks are batched and drained by a single queued stop().
         if (nextStage != null) {
            this.tasks.add(nextStage);
         }

         // Only the first call since the last stop enqueues one; for example schedule(r1) then
         // schedule(r2) before it runs enqueues a single stop, which then enqueues r1 and r2 in
         // that order.
         if (this.started.compareAndSet(false, true)) {
            this.executor.enqueue(this::stop);
            this.executor.flush();
         }

      } else {
         Runnable deferred = () -> {
            this.postAndFlush(nextStage);
         };
         if (ValidityState.isCurrentThread()) {
            deferred.run();
         } else {
            this.executor.enqueue(deferred);
            this.executor.flush();
         }
      }
   }

   public final synchronized void postAndFlush(Runnable runnable) {
      Iterator iterator = this.slots.iterator();

      while(iterator.hasNext()) {
         CancelableTaskGroup slot = (CancelableTaskGroup)iterator.next();
         slot.swapActive();
      }

      // A null runnable still advances every slot but enqueues nothing.
      if (runnable != null) {
         this.executor.enqueue(runnable);
         this.executor.flush();
      }

   }
}

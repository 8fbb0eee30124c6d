package com.google.android.libraries.navigation.internal.eventbus;

import com.google.android.libraries.navigation.internal.events2.Event2;

/**
 * Encapsulates a task for dispatching an event on an event bus.
 */
final class DispatchTask implements Runnable {
  /**
   * The event to deliver to {@link #handler}.
   */
  final Event2 event;
  /**
   * The handler to receive {@link #event}.
   */
  final EventHandler handler;

  /**
   * Kept on the task but not used by run or toString.
   */
  final Registration2 owner;

  /**
   * Constructs a new task for dispatching.
   */
  public DispatchTask(Registration2 owner, Event2 event, EventHandler handler) {
    this.event = event;
    this.handler = handler;
    this.owner = owner;
  }

  @Override
  public final void run() {
    // Delivery goes through the bus's static method, so running the task again delivers the same
    // event to the same handler again.
    EventBus2.deliver(event, handler);
  }

  @Override
  public final String toString() {
    // The initial capacity of 128 only sizes the buffer; longer event or handler text still fits.
    return new StringBuilder(128).append("{event:{").append(event).append("}, handler:{").append(handler).append("}}")
      .toString();
  }
}

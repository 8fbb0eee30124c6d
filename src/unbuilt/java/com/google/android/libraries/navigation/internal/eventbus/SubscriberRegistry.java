package com.google.android.libraries.navigation.internal.eventbus;

import com.google.android.libraries.navigation.internal.collect.HandlerMultimap;
import com.google.android.libraries.navigation.internal.events2.Event2;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * Registry of all known subscribers.
 */
public final class SubscriberRegistry {

  /**
   * Event registered for each subscribed type, looked up when handlers are dispatched.
   */
  private final Map handlersByType = new HashMap<>();
  /**
   * The bus that every dispatched handler is enqueued on; fixed for the life of this registry.
   */
  private final EventBus2 bus;

  /**
   * @param bus The bus that receives the dispatched events.
   */
  public SubscriberRegistry(EventBus2 bus) {
    this.bus = bus;
  }

  /**
   * Hands each handler in {@code multimap} to the bus together with the event registered for its
   * type. Types without a registered event are skipped.
   *
   * @param multimap The handlers, keyed by type.
   */
  public final synchronized void dispatch(HandlerMultimap multimap) {
    // Runs under this registry's lock, so a concurrent register call cannot change the lookups
    // part way through one dispatch.
    Iterator iterator = multimap.entries().entryIterator();
    while (iterator.hasNext()) {
      Map.Entry entry = (Map.Entry) iterator.next();
      Object eventType = entry.getKey();
      EventHandler handler = (EventHandler) entry.getValue();
      // The lookup uses the raw key as given, so a type only matches if it equals a key passed to
      // register.
      Event2 event = (Event2) this.handlersByType.get(eventType);
      if (event == null) {
        // No event registered for this type.
        continue;
      }

      // Only queues the pair; the handler runs later when the bus delivers it, not inside this
      // loop.
      this.bus.enqueue(event, handler);
    }
  }

    /**
     * Registers {@code event} for every type in {@code set}.
     */
    public final synchronized void register(Event2 event, Set set) {
        // A later register for the same type replaces the earlier event, so each type keeps only
        // the most recent one. An empty set changes nothing.
        for (Class eventType : (Set<Class>) set) {
            handlersByType.put(eventType, event);
        }
    }
}

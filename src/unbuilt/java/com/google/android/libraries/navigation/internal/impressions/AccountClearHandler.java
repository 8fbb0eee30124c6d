/*
 * Clears the base event id held by the UserEvent3ReporterImpl that the owning ReporterHolder
 * reaches, each time a labelled event arrives. It skips the clear when the label is empty or when
 * it parses to an event id with both of its two lowest flag bits set.
 */
package com.google.android.libraries.navigation.internal.impressions;

import com.google.android.libraries.navigation.internal.common.Strings;
import com.google.android.libraries.navigation.internal.eventbus.EventHandler;
import com.google.android.libraries.navigation.internal.eventids.EventIdUtil;
import com.google.android.libraries.navigation.internal.events2.Event2;
import com.google.android.libraries.navigation.internal.messages8.Leg;
import com.google.android.libraries.navigation.internal.sessions.LabelHolder;
import com.google.android.libraries.navigation.internal.threading.ThreadChecker;

public final class AccountClearHandler extends EventHandler {

  public AccountClearHandler(Class cls, ReporterHolder holder, ThreadChecker checker) {
    super(cls, holder, checker);
  }

  @Override
  protected final void handleEvent(Event2 event) {
    ReporterHolder holder = (ReporterHolder) this.owner;
    String label = ((LabelHolder) event).label;
    // With no label there is nothing to judge, so the base id is kept.
    if (Strings.isNullOrEmpty(label)) {
      return;
    }
    Leg eventId = EventIdUtil.parseEventId(label);
    // A label that does not parse (null id) falls through and clears the base id.
    if (eventId != null) {
      int flags = eventId.flags;
      // Both bits must be set to keep the id. For example, flags 3 returns here, while flags 1 or
      // 2 falls through to the clear.
      if ((flags & 2) != 0 && (flags & 1) != 0) {
        return;
      }
    }
    ((UserEvent3ReporterImpl) holder.reporter.userEvent3ReporterProvider.get()).baseEventId = null;
  }
}

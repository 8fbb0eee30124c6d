/*
 * Turns each ai_2 event that passes f() into an INDOOR or OUTDOOR entry in the shared
 * IndoorStateStore history, stamped with the store's clock. Before appending, it prunes entries
 * older than HISTORY_WINDOW_MS, then compares the event's reading with indoorThreshold.
 */
package com.google.android.apps.gmm.location.navigation;

import com.google.android.libraries.navigation.internal.dm.ai_2;
import com.google.android.libraries.navigation.internal.ia.aq_2;
import com.google.android.libraries.navigation.internal.yg.ap_2;

import java.util.List;

public final class IndoorStateRecorder
  extends com.google.android.libraries.navigation.internal.ja.l_2
{
  public IndoorStateRecorder(Class paramClass, LabelAdapter2 paramLabelAdapter2, aq_2 paramDispatcher)
  {
    super(paramClass, paramLabelAdapter2, paramDispatcher);
  }
  
  @Override
  protected final void a(com.google.android.libraries.navigation.internal.jc.a_2 paramEvent)
  {
    LabelAdapter2 adapter = (LabelAdapter2)b;
    ai_2 fixEvent = (ai_2)paramEvent;
    // Events failing f() leave the history untouched, and no pruning happens for them.
    if (!fixEvent.f()) {
      return;
    }
    int storeId = IndoorStateStore.STORE_ID;
    float reading = fixEvent.b;
    long now = adapter.store.clock.c();
    Long timestamp = now;
    IndoorStateStore store = adapter.store;
    if (!store.history.isEmpty())
    {
      // Drop the entries that fall outside the history window.
      int i;
      // Entries are appended in call order with the current time, so only a leading run can be
      // expired, and the scan stops at the first younger entry. With a 10,000 ms window and now at
      // 25,000, entries at 10,000 and 15,000 (ages 15,000 and 10,000) go, while one at 16,000
      // stays.
      for (i = 0; i < store.history.size() && now - (Long) ((ap_2) store.history.get(i)).b >= IndoorStateStore.HISTORY_WINDOW_MS; i++) {}
      store.history.subList(0, i).clear();
    }
    IndoorStateStore currentStore = adapter.store;
    // A reading exactly equal to indoorThreshold counts as INDOOR.
    if (reading <= currentStore.indoorThreshold)
    {
      List history = currentStore.history;
      com.google.android.libraries.navigation.internal.dz.b_2 state = com.google.android.libraries.navigation.internal.dz.b_2.INDOOR;
      history.add(new ap_2(state, timestamp));
    }
    else
    {
      List history = currentStore.history;
      com.google.android.libraries.navigation.internal.dz.b_2 state = com.google.android.libraries.navigation.internal.dz.b_2.OUTDOOR;
      history.add(new ap_2(state, timestamp));
    }
  }
}

/*
 * Receives the incident whose card was dismissed; DismissAction is the caller.
 */
package com.google.android.libraries.navigation.internal.ef;

import com.google.android.libraries.navigation.internal.messages2.ex_2;

public interface IncidentListener {
  void onIncident(ex_2 incident);
}

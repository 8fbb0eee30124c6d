/*
 * Creation contract for IncidentList. Callers supply the listener, style provider and context, and
 * the implementation supplies the card builder and configuration.
 */
package com.google.android.libraries.navigation.internal.ef;

import android.content.Context;

import com.google.android.libraries.navigation.internal.ee.h_2;

public interface IncidentsBuilderFactory {

  /** Creates an instance of the IncidentList helper. */
  IncidentList create(
      IncidentListener listener,
      boolean showReportButton,
      h_2 styleProvider,
      Context context);
}

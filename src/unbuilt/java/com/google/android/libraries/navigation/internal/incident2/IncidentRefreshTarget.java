/*
 * Wraps a VotableIncidentController as a RefreshTarget, so that RefreshRunnable can call its
 * dismiss method.
 */
package com.google.android.libraries.navigation.internal.incident2;

public final class IncidentRefreshTarget implements RefreshTarget {
   public final VotableIncidentController controller;

   public IncidentRefreshTarget(VotableIncidentController controller) {
      this.controller = controller;
   }
}

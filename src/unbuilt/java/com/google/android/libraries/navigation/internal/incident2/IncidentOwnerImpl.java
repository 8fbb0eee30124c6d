/*
 * Wraps a VotableIncidentController so that ActionCard can reach its vote sink and last update
 * time.
 */
package com.google.android.libraries.navigation.internal.incident2;

public final class IncidentOwnerImpl implements IncidentOwner {
   public final VotableIncidentController controller;

   public IncidentOwnerImpl(VotableIncidentController controller) {
      this.controller = controller;
   }
}

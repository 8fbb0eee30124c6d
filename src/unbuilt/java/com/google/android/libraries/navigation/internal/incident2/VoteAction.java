/*
 * Vote listener that sends a down vote to its controller when a card fires it, passing on the
 * stored time, item list and flag.
 */
package com.google.android.libraries.navigation.internal.incident2;

import com.google.android.libraries.navigation.internal.incidentprompt.VoteButtonListener;

import java.util.List;

public final class VoteAction implements VoteButtonListener {
   public final VotableIncidentController controller;
   public final long voteTime;
   public final List items;
   public final boolean enabled;

   public VoteAction(VotableIncidentController controller, long timestamp, List items, boolean enabled) {
      this.controller = controller;
      this.voteTime = timestamp;
      this.items = items;
      this.enabled = enabled;
   }

   @Override
   public final void onVote() {
      // Unlike the up-vote listener, the time is not increased: a stored time of 1000 is sent as
      // 1000.
      this.controller.submitVote(VotableIncidentController.VOTE_DOWN_ACTION, this.voteTime, this.items, this.enabled);
   }
}

/*
 * Vote listener that sends an up vote to its controller when a card fires it. It passes on the
 * stored item list and flag, and a time one greater than the stored time.
 */
package com.google.android.libraries.navigation.internal.incident2;

import com.google.android.libraries.navigation.internal.incidentprompt.VoteButtonListener;

import java.util.List;

public final class IncrementVoteAction implements VoteButtonListener {
   public final VotableIncidentController controller;
   public final long voteTime;
   public final List items;
   public final boolean enabled;

   public IncrementVoteAction(VotableIncidentController controller, long timestamp, List items, boolean enabled) {
      this.controller = controller;
      this.voteTime = timestamp;
      this.items = items;
      this.enabled = enabled;
   }

   @Override
   public final void onVote() {
      // The time is increased by one. For example, a stored time of 1000 is sent as 1001, while
      // the down-vote listener sends its time unchanged.
      this.controller.submitVote(VotableIncidentController.VOTE_UP_ACTION, this.voteTime + 1L, this.items, this.enabled);
   }
}

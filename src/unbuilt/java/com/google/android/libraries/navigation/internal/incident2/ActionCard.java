/*
 * Backs one vote button on an incident prompt. It exposes a tag, a detail text and two view event
 * handlers that share one click state. On a click it either marks itself dismissed and fires its
 * vote listener, or stays as it is, and then it asks the host to redraw. The secondary handler
 * animates between two drawables built from the given resource ids, and it is given a runnable
 * that dismisses the controller held by the refresh target. Clicks require the owner to be an
 * IncidentOwnerImpl, whose controller supplies the vote sink and the last update time.
 */
package com.google.android.libraries.navigation.internal.incident2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.libraries.navigation.internal.binding.ClickResult;
import com.google.android.libraries.navigation.internal.binding.SharedClickState;
import com.google.android.libraries.navigation.internal.binding.ViewEventHandler;
import com.google.android.libraries.navigation.internal.binding.ViewModelNotifier;
import com.google.android.libraries.navigation.internal.incidentprompt.VoteButtonListener;
import com.google.android.libraries.navigation.internal.incidentprompt.VoteButtonViewModel;
import com.google.android.libraries.navigation.internal.resource.StringRef;
import com.google.android.libraries.navigation.internal.session3.NavigationSessionListener;
import com.google.android.libraries.navigation.internal.trafficprompt.AnimatedButtonHandler;
import com.google.android.libraries.navigation.internal.trafficprompt.ButtonHandler;
import com.google.android.libraries.navigation.internal.visualelement2.VisualElementTag;

import java.util.Objects;

public class ActionCard implements VoteButtonViewModel {
   private final ViewModelNotifier host;
   private final VisualElementTag label;
   private final IncidentOwner owner;
   private final StringRef detail;
   private final ViewEventHandler primaryIcon;
   private final ViewEventHandler secondaryIcon;
   private final VoteButtonListener onDismiss;
   /**
    * Starts false and is set only in onClick. Once true, later clicks skip the vote, so the
    * listener fires at most once per card. It is boxed to match the Boolean that isDismissed
    * returns.
    */
   private Boolean dismissed = false;

   public ActionCard(
      ViewModelNotifier host,
      Context context,
      VisualElementTag label,
      IncidentOwner incidentOwner,
      StringRef detail,
      int icon1,
      int icon2,
      VoteButtonListener onDismiss,
      RefreshTarget refreshTarget
   ) {
      this.host = host;
      this.label = label;
      this.owner = incidentOwner;
      this.detail = detail;
      this.onDismiss = onDismiss;
      // One SharedClickState is passed to both handlers, so both buttons of this card see the same
      // click state.
      SharedClickState clickState = new SharedClickState();
      this.primaryIcon = new ButtonHandler(context, clickState);
      Object action = AnimatedButtonHandler.DEFAULT_STATE;
      // This Handler is bound to the main looper, so anything the animated handler posts through
      // it runs on the main thread.
      Handler mainHandler = new Handler(Looper.getMainLooper());
      androidx.vectordrawable.graphics.drawable.c_2 icon1Drawable = androidx.vectordrawable.graphics.drawable.c_2.a(context, icon1);
      androidx.vectordrawable.graphics.drawable.c_2 icon2Drawable = androidx.vectordrawable.graphics.drawable.c_2.a(context, icon2);
      // A null refresh target fails here, while the card is being built, and not later when the
      // refresh runnable runs.
      Objects.requireNonNull(refreshTarget);
      Runnable refreshAction = new RefreshRunnable(refreshTarget);
      this.secondaryIcon = new AnimatedButtonHandler(
         mainHandler, context, clickState, icon1Drawable, icon2Drawable, refreshAction
      );
   }

   @Override
   public VisualElementTag getVisualElement() {
      return this.label;
   }

   @Override
   public ViewEventHandler getSecondaryHandler() {
      return this.secondaryIcon;
   }

   @Override
   public ViewEventHandler getPrimaryHandler() {
      return this.primaryIcon;
   }

   @Override
   public ClickResult onClick() {
      if (!this.dismissed) {
         // The owner must be an IncidentOwnerImpl. Any other IncidentOwner makes this cast throw
         // ClassCastException.
         IncidentOwnerImpl ownerImpl = (IncidentOwnerImpl)this.owner;
         NavigationSessionListener voteSink = ownerImpl.controller.voteSink;
         // The card is dismissed and the listener fires when there is no vote sink, or when the
         // sink says the controller's last update time needs no refresh. Otherwise the card stays
         // undismissed and no vote is sent.
         if (voteSink == null || !voteSink.shouldRefresh(ownerImpl.controller.lastUpdateTime)) {
            this.dismissed = true;
            this.onDismiss.onVote();
         }
      }

      // The host is notified on every click, including clicks that changed nothing.
      this.host.notifyChanged(this);
      return ClickResult.HANDLED;
   }

   @Override
   public StringRef getDetail() {
      return this.detail;
   }

   @Override
   public Boolean isDismissed() {
      return this.dismissed;
   }
}

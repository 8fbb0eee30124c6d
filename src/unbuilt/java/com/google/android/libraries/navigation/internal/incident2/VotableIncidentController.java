/*
 * Drives a prompt that asks the driver to confirm or deny a traffic incident. updateFromModel
 * reads the incident from the model and sets the type, title, detail, footer and tag. When a vote
 * sink exists and does not ask for a refresh, it also builds an up-vote card and a down-vote
 * ActionCard that point back to this controller. A click fires the card's listener, which calls
 * submitVote. submitVote must run on the UI thread, and it sends at most one vote per controller
 * through the sink, together with the driving state of the current session. lastUpdateTime and
 * voteSent are the state that the cards and this controller share.
 */
package com.google.android.libraries.navigation.internal.incident2;

import android.content.Context;

import com.google.android.libraries.navigation.internal.audioprompt.AudioPromptController;
import com.google.android.libraries.navigation.internal.base.Absent;
import com.google.android.libraries.navigation.internal.base.Lookup;
import com.google.android.libraries.navigation.internal.base.Strings;
import com.google.android.libraries.navigation.internal.binding.ViewModelNotifier;
import com.google.android.libraries.navigation.internal.clock.Clock;
import com.google.android.libraries.navigation.internal.concurrent.Executor2;
import com.google.android.libraries.navigation.internal.config.ExperimentConfig;
import com.google.android.libraries.navigation.internal.db.SessionData;
import com.google.android.libraries.navigation.internal.eventbus.EventBus;
import com.google.android.libraries.navigation.internal.guidance2.TrafficIncidentType;
import com.google.android.libraries.navigation.internal.holders.EmptyHolder;
import com.google.android.libraries.navigation.internal.incidentprompt.VotableIncidentViewModel;
import com.google.android.libraries.navigation.internal.incidentprompt.VoteButtonViewModel;
import com.google.android.libraries.navigation.internal.ee.IncidentUiHelper;
import com.google.android.libraries.navigation.internal.inject.ContextProvider;
import com.google.android.libraries.navigation.internal.location.LocationInfo;
import com.google.android.libraries.navigation.internal.logging.VisualElementIds;
import com.google.android.libraries.navigation.internal.navview.RouteMarker;
import com.google.android.libraries.navigation.internal.prompt3.PromptBase;
import com.google.android.libraries.navigation.internal.prompt3.PromptBuilder;
import com.google.android.libraries.navigation.internal.prompts.PromptStyle;
import com.google.android.libraries.navigation.internal.reporting.BonusAmountAdapter;
import com.google.android.libraries.navigation.internal.reporting.IncidentIconType;
import com.google.android.libraries.navigation.internal.ed.NavDrawables;
import com.google.android.libraries.navigation.internal.resource.DrawableFactory2;
import com.google.android.libraries.navigation.internal.scheduler.ThreadChecks;
import com.google.android.libraries.navigation.internal.session3.NavigationSessionListener;
import com.google.android.libraries.navigation.internal.sessions.EventDispatcher;
import com.google.android.libraries.navigation.internal.sessions.ListProvider;
import com.google.android.libraries.navigation.internal.settings4.SettingEntry;
import com.google.android.libraries.navigation.internal.settings4.SettingKey;
import com.google.android.libraries.navigation.internal.settings4.SettingsStore;
import com.google.android.libraries.navigation.internal.tasks.TaskScheduler;
import com.google.android.libraries.navigation.internal.tj.IncidentMappings;
import com.google.android.libraries.navigation.internal.traffic.TrafficIncident;
import com.google.android.libraries.navigation.internal.visualelement2.VisualElementTag;
import com.google.android.libraries.navigation.internal.visualelement2.VisualElementTagBuilder;

import java.util.List;
import java.util.Objects;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

public class VotableIncidentController
   extends PromptBase<com.google.android.libraries.navigation.internal.promptdata.BonusAdapter>
   implements VotableIncidentViewModel {
   /**
    * Feedback types passed to submitVote: IncrementVoteAction sends the up value and VoteAction
    * sends the down value.
    */
   protected static final int VOTE_UP_ACTION = BonusAmountAdapter.VOTE_UP;
   protected static final int VOTE_DOWN_ACTION = BonusAmountAdapter.VOTE_DOWN;
   /**
    * May be null. In that case updateFromModel builds no cards and submitVote sends nothing. It is
    * public because ActionCard reads it through IncidentOwnerImpl.
    */
   public final NavigationSessionListener voteSink;
   protected final ViewModelNotifier cardHost;
   /**
    * Set to 45 seconds (45000 ms) in the static block and passed to the base class.
    */
   private static final long DEFAULT_DELAY_MS;
   private final SettingsStore preferences;
   private final ContextProvider sessionProvider;
   private final IncidentUiHelper incidentFormatter;
   /**
    * Null until updateFromModel reaches the voting branch. Each such call replaces both cards with
    * new ones.
    */
   private VoteButtonViewModel primaryCard;
   private VoteButtonViewModel secondaryCard;
   /**
    * Only ever set to true, for a speed limit incident. Nothing in this class resets it.
    */
   private boolean isSpeedLimit;
   /**
    * The incident timestamp from the last updateFromModel that had a vote sink. It stays 0 without
    * a sink. ActionCard.onClick reads it, and submitVote sends it with the vote.
    */
   public long lastUpdateTime = 0L;
   private IncidentIconType incidentType = IncidentIconType.UNKNOWN_INCIDENT_TYPE;
   /**
    * Becomes true on the first vote sent through the sink. After that, submitVote returns without
    * doing anything.
    */
   private boolean voteSent = false;

   protected VotableIncidentController(
      EventBus eventBus,
      AudioPromptController audioPromptService,
      TaskScheduler scheduler,
      Clock clock,
      EventDispatcher eventDispatcher,
      ListProvider viewRegistry,
      Executor2 activityExecutor,
      Executor background,
      RouteMarker uiMapModel,
      ViewModelNotifier host,
      NavigationSessionListener voteSink,
      ExperimentConfig experimentConfig,
      SettingsStore preferences,
      EmptyHolder emptyHolder,
      ContextProvider setupNavigationController,
      IncidentUiHelper incidentFormatter,
      Context context,
      com.google.android.libraries.navigation.internal.promptdata.BonusAdapter model
   ) {
      super(
         model,
         context,
         eventBus,
         experimentConfig,
         audioPromptService,
         scheduler,
         context.getResources(),
         clock,
         eventDispatcher,
         viewRegistry,
         activityExecutor,
         background,
         uiMapModel,
         DEFAULT_DELAY_MS,
         emptyHolder
      );
      this.cardHost = host;
      this.voteSink = voteSink;
      this.preferences = preferences;
      this.sessionProvider = setupNavigationController;
      this.incidentFormatter = incidentFormatter;
   }

   @Override
   public VoteButtonViewModel getPrimaryCard() {
      return this.primaryCard;
   }

   @Override
   public VoteButtonViewModel getSecondaryCard() {
      return this.secondaryCard;
   }

   @Override
   public Boolean isSpeedLimitIncident() {
      return this.isSpeedLimit;
   }

   @Override
   public PromptStyle getPromptStyle() { return PromptStyle.VOTABLE_INCIDENT;
   }

   /**
    * Rebuilds everything the view shows from the current incident. The tag and the prompt options
    * are always reset, while the detail, footer and cards depend on the vote sink.
    */
   @Override
   protected final void updateFromModel() {
      TrafficIncident incident = ((com.google.android.libraries.navigation.internal.promptdata.BonusAdapter)this.model).incident;
      TrafficIncidentType incType = incident.getType();
      // A missing incident type is treated as INCIDENT_OTHER. A type with no display mapping then
      // falls back to UNKNOWN_INCIDENT_TYPE.
      if (incType == null) {
         incType = TrafficIncidentType.INCIDENT_OTHER;
      }

      IncidentIconType iconType = IncidentMappings.toDisplayType(incType);
      if (iconType == null) {
         iconType = IncidentIconType.UNKNOWN_INCIDENT_TYPE;
      }

      this.incidentType = iconType;
      boolean reported = incident.isReported();
      // A reported incident shows its title, and any other incident shows its direction text as
      // the title.
      this.title = reported ? incident.getTitle() : incident.getDirection();
      if (this.voteSink != null) {
         long lastUpdate = incident.getTimestampMillis();
         this.lastUpdateTime = lastUpdate;
         // When the sink asks for a refresh, the detail is cleared, the footer shows the
         // already-voted text, and no new cards are built.
         if (this.voteSink.shouldRefresh(lastUpdate)) {
            this.detail = null;
            this.setFooter(this.incidentFormatter.getAlreadyVotedText(this.resources));
         } else {
            // A speed limit incident uses its direction as the detail. Any other incident gets the
            // lock-screen text, with a flag that is true when it has image URLs.
            if (Objects.equals(incident.getType(), TrafficIncidentType.INCIDENT_SPEED_LIMIT)) {
               this.isSpeedLimit = true;
               this.detail = incident.getDirection();
            } else {
               this.detail = this.incidentFormatter.getLockscreenText(this.resources, !incident.getImageUrls().isEmpty());
            }

            // The disclaimer is only shown for the first three prompts.
            SettingEntry key = SettingKey.votableIncidentPromptDisclaimerCount;
            // The count defaults to 0. Counts 0, 1 and 2 set the footer and store 1, 2 and 3. From
            // 3 on, the footer is cleared instead.
            int counter = this.preferences.getInt(key, 0);
            if (counter < 3) {
               this.setFooter(this.incidentFormatter.getContentDescription(this.resources));
               this.preferences.putInt(key, counter + 1);
            } else {
               this.clearFooter();
            }

            // A missing start time becomes 0. Both listeners share this time and image list, but
            // the up vote sends the time plus one.
            long timestamp = (Long)Lookup.ofNullable(incident.getStartTime()).orElse(0L);
            List images = incident.getImageUrls();
            // Each card gets its own IncidentOwnerImpl and IncidentRefreshTarget, and both of them
            // wrap this controller, so a click on either card reads this controller's sink and
            // timestamp.
            this.primaryCard = new ActionCard(
               this.cardHost,
               this.context,
               VisualElementTag.of(VisualElementIds.voteUpButton),
               new IncidentOwnerImpl(this),
               DrawableFactory2.ofText(this.incidentFormatter.getTitle(this.resources)),
               NavDrawables.voteUpStartIcon,
               NavDrawables.voteUpEndIcon,
               new IncrementVoteAction(this, timestamp, images, reported),
               new IncidentRefreshTarget(this)
            );
            this.secondaryCard = new ActionCard(
               this.cardHost,
               this.context,
               VisualElementTag.of(VisualElementIds.voteDownButton),
               new IncidentOwnerImpl(this),
               DrawableFactory2.ofText(this.incidentFormatter.getDescription(this.resources)),
               NavDrawables.voteDownStartIcon,
               NavDrawables.voteDownEndIcon,
               new VoteAction(this, timestamp, images, reported),
               new IncidentRefreshTarget(this)
            );
         }
      }

      // A custom tag is built only when both the description and the source are non-empty.
      // Otherwise the fixed prompt tag is used.
      if (!Strings.isNullOrEmpty(incident.getDescription()) && !Strings.isNullOrEmpty(incident.getSource())) {
         VisualElementTagBuilder creator = new VisualElementTagBuilder();
         creator.description = incident.getDescription();
         creator.setSource(incident.getSource());
         this.icon = creator.build();
      } else {
         this.icon = VisualElementTag.of(VisualElementIds.votableIncidentPrompt);
      }

      // The prompt options are rebuilt on every update with the vote action tag.
      PromptBuilder promptData = this.promptOptionsBuilder();
      promptData.actionInfo = VisualElementTag.of(VisualElementIds.votableIncidentPromptAction);
      this.setPromptOptions(promptData.build());
   }

   /**
    * Throws if it is called off the UI thread. A vote is sent only on the first call, and only
    * when a sink exists.
    */
   protected final void submitVote(int feedbackType, long timestamp, List itemIds, boolean honest) {
      ThreadChecks.checkUiThread();
      if (!this.voteSent) {
         ContextProvider provider = this.sessionProvider;
         Lookup absent = Absent.INSTANCE;
         // The session provider must yield a SessionData. It is read even when there is no sink.
         LocationInfo locationInfo = ((SessionData)provider.get()).getLocationInfo();
         // The driving flag is wrapped when location info exists. Otherwise the Absent lookup is
         // sent.
         Lookup drivingState = locationInfo != null ? Lookup.of(locationInfo.driving) : absent;
         if (this.voteSink != null) {
            // voteSent is set and the host notified before sendVote is called, so any call to
            // submitVote made while the vote is going out returns early.
            this.voteSent = true;
            this.cardHost.notifyChanged(this);
            this.voteSink
               .sendVote(
                  this.lastUpdateTime,
                  this.incidentType,
                  feedbackType,
                  timestamp,
                  itemIds,
                  honest,
                  drivingState
               );
         }
      }
   }

   static {
      DEFAULT_DELAY_MS = TimeUnit.SECONDS.toMillis(45L);
   }
}

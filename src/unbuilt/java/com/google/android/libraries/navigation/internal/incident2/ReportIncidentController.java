/*
 * Drives the prompt that lets the user report an incident. The constructor builds the incident
 * options, then sets the title, the tag and an optional safety text, and for an enabled event it
 * also sets up a cooldown info card. The view reads the options, the page count, the info card and
 * the vote card through the view model getters. submitReport handles a chosen incident in one of
 * three ways: it builds a vote card when the session's report state needs confirmation, it
 * dismisses when the throttle gate refuses, and otherwise it sends and logs the report and
 * dismisses. onShow adds to the settings store every significant reported incident type not seen
 * before, and the same store holds the disclaimer counter.
 */
package com.google.android.libraries.navigation.internal.incident2;

import android.annotation.SuppressLint;
import android.content.Context;

import com.google.android.libraries.geo.mapcore.api.model.IntPoint;
import com.google.android.libraries.navigation.internal.audioprompt.AudioPromptController;
import com.google.android.libraries.navigation.internal.base.Preconditions;
import com.google.android.libraries.navigation.internal.binding.ViewModelNotifier;
import com.google.android.libraries.navigation.internal.clock.Clock;
import com.google.android.libraries.navigation.internal.concurrent.Executor2;
import com.google.android.libraries.navigation.internal.config.ExperimentConfig;
import com.google.android.libraries.navigation.internal.cooldown.CooldownInfoCard;
import com.google.android.libraries.navigation.internal.ai.DrawableFactory;
import com.google.android.libraries.navigation.internal.eventbus.EventBus;
import com.google.android.libraries.navigation.internal.holders.EmptyHolder;
import com.google.android.libraries.navigation.internal.ef.IncidentsBuilderFactory;
import com.google.android.libraries.navigation.internal.incidentoptions.IncidentOption;
import com.google.android.libraries.navigation.internal.incidentprompt.ImageSetEntryBuilder;
import com.google.android.libraries.navigation.internal.incidentprompt.ReportIncidentViewModel;
import com.google.android.libraries.navigation.internal.incidents2.ThrottleGate;
import com.google.android.libraries.navigation.internal.incidentui.IncidentLabel;
import com.google.android.libraries.navigation.internal.incidentui.IncidentReportClient;
import com.google.android.libraries.navigation.internal.ee.IncidentUiHelper;
import com.google.android.libraries.navigation.internal.inject.ContextProvider;
import com.google.android.libraries.navigation.internal.legacy.ColorPalette;
import com.google.android.libraries.navigation.internal.logging.VisualElementIds;
import com.google.android.libraries.navigation.internal.messages2.Incident;
import com.google.android.libraries.navigation.internal.messages2.IncidentSeverity;
import com.google.android.libraries.navigation.internal.messages2.IncidentStyle;
import com.google.android.libraries.navigation.internal.messages2.IncidentType;
import com.google.android.libraries.navigation.internal.navview.RouteMarker;
import com.google.android.libraries.navigation.internal.aj.ColorPair;
import com.google.android.libraries.navigation.internal.prompt3.PromptBuilder;
import com.google.android.libraries.navigation.internal.sy.IncidentReportEvent;
import com.google.android.libraries.navigation.internal.prompts.InfoCard;
import com.google.android.libraries.navigation.internal.prompts.PromptStyle;
import com.google.android.libraries.navigation.internal.reporting.IncidentIconType;
import com.google.android.libraries.navigation.internal.ed.IncidentStringIds;
import com.google.android.libraries.navigation.internal.ed.NavRaws;
import com.google.android.libraries.navigation.internal.resource.DrawableFactory2;
import com.google.android.libraries.navigation.internal.resource.DrawableSpec;
import com.google.android.libraries.navigation.internal.resource.StringRef;
import com.google.android.libraries.navigation.internal.session3.NavigationSessionListener;
import com.google.android.libraries.navigation.internal.sessions.EventDispatcher;
import com.google.android.libraries.navigation.internal.sessions.ListProvider;
import com.google.android.libraries.navigation.internal.settings4.SettingEntry;
import com.google.android.libraries.navigation.internal.settings4.SettingKey;
import com.google.android.libraries.navigation.internal.settings4.SettingsStore;
import com.google.android.libraries.navigation.internal.tasks.TaskScheduler;
import com.google.android.libraries.navigation.internal.trip.TripSnapshot;
import com.google.android.libraries.navigation.internal.visualelement2.VisualElementTag;

import java.util.EnumSet;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

public class ReportIncidentController extends com.google.android.libraries.navigation.internal.prompt3.PromptController<com.google.android.libraries.navigation.internal.sy.IncidentReportEvent> implements ReportIncidentViewModel {
   /**
    * Set to 10 seconds (10000 ms) in the static block. It is passed to the base class for events
    * that are not enabled; enabled events use 3500 ms instead.
    */
   private static final long TIMEOUT_MS;
   private final NavigationSessionListener incidentReporter;
   /**
    * Created only when the event is enabled. Otherwise it stays null, and getInfoCard returns
    * null.
    */
   private CooldownInfoCard infoCard;
   public final com.google.android.libraries.navigation.internal.ef.IncidentList incidentData;
   public final SessionFactory ownerFactory;
   public final com.google.android.libraries.navigation.internal.ee.IncidentUiHelper incidentModel;
   public final ViewModelNotifier eventLogger;
   /**
    * Null until submitReport takes the confirmation path. Each such call replaces it with a new
    * card from the session factory.
    */
   public ImageSetEntryBuilder state;
   /**
    * Supplies the ThrottleGate that submitReport checks before it sends a report.
    */
   private final com.google.android.libraries.navigation.internal.inject.ContextProvider sessionSupplier;
   private final SettingsStore preferences;
   private final IncidentReportClient reportRequest;
   /**
    * Computed once from the option count at construction. getPageCount recomputes its value from
    * the current option list.
    */
   private final int maxPages;

   public ReportIncidentController(
      Context context,
      com.google.android.libraries.navigation.internal.sy.IncidentReportEvent data,
      IncidentsBuilderFactory incidentsBuilderFactory,
      ContextProvider<ThrottleGate> setupNavigationController,
      EventBus eventBus,
      SettingsStore preferences,
      AudioPromptController audioPromptService,
      TaskScheduler scheduler,
      Clock clock,
      EventDispatcher viewBinder,
      ListProvider listProvider,
      Executor2 activityExecutor,
      Executor background,
      RouteMarker routeMarker,
      SessionFactory factory,
      ExperimentConfig experimentConfig,
      NavigationSessionListener incidentReporter,
      EmptyHolder emptyHolder,
      IncidentReportClient reportRequest,
      com.google.android.libraries.navigation.internal.ee.IncidentUiHelper incidentModel,
      ViewModelNotifier eventLogger
   ) {
      // The duration passed to the base class depends on the event: 3500 ms when it is enabled,
      // and TIMEOUT_MS (10000 ms) when it is not.
      super(
         data,
         context,
         eventBus,
         experimentConfig,
         audioPromptService,
         scheduler,
         context.getResources(),
         viewBinder,
         listProvider,
         activityExecutor,
         background,
         data.enabled ? 3500L : TIMEOUT_MS,
         emptyHolder
      );
      this.preferences = preferences;
      this.sessionSupplier = setupNavigationController;
      this.incidentReporter = incidentReporter;
      this.ownerFactory = factory;
      this.reportRequest = reportRequest;
      this.incidentModel = incidentModel;
      this.eventLogger = eventLogger;
      // The incident list is built with an ErrorListener bound to this controller. Both the option
      // list and the title below come from it.
      this.incidentData = incidentsBuilderFactory.create(new ErrorListener(this), false, incidentModel, context);
      // Two options per page, rounded up. For example, 5 options give 3 pages.
      this.maxPages = ceilHalf(this.incidentData.incidents.size());
      this.title = this.incidentData.title;
      this.icon = VisualElementTag.of(VisualElementIds.reportIncidentPrompt);

      // The safety disclaimer is only shown for the first three prompts.
      SettingEntry key = SettingKey.midtripReportPromptDisclaimerCount;
      // The count defaults to 0. Counts 0, 1 and 2 set the safety text and store 1, 2 and 3. From
      // 3 on, detail is left unset and the stored count stops growing.
      int counter = preferences.getInt(key, 0);
      if (counter < 3) {
         this.detail = this.resources.getText(IncidentStringIds.reportIncidentPromptSafetyText);
         preferences.putInt(key, ++counter);
      }

      // The prompt options come from the base builder, with this prompt's action tag added, and
      // they must be applied through setPromptOptions to take effect.
      PromptBuilder promptData = this.promptOptionsBuilder();
      promptData.actionInfo = VisualElementTag.of(VisualElementIds.reportIncidentPromptAction);
      this.setPromptOptions(promptData.build());
      // Only enabled events get a cooldown card. Its title is passed as a resource id, while its
      // body is resolved to a String now.
      if (data.enabled) {
         int titleResourceId = IncidentStringIds.midtripUgcCooldownHeaderText;
         String body = context.getString(IncidentStringIds.midtripUgcCooldownText);

         DrawableSpec cooldownIcon;
         // The cooldown icon is tinted with the palette's foreground and background colours as
         // they are at construction. isNightMode is also read once, here.
         cooldownIcon = DrawableFactory2.tinted(
            DrawableFactory.solidColor(NavRaws.icCooloff),
            new ColorPair(ColorPalette.getForegroundColor(), ColorPalette.getBackgroundColor())
         );
         this.infoCard = new CooldownInfoCard(experimentConfig, titleResourceId, body, cooldownIcon, true, this.isNightMode());
         this.infoCard.setVisualElement(VisualElementTag.of(VisualElementIds.reportCooldownCard));
      }
   }

   @Override
   public ImageSetEntryBuilder getVoteCard() {
      return this.state;
   }

   @Override
   public List<IncidentOption> getIncidentOptions() {
      return this.incidentData.incidents;
   }

   @Override
   public InfoCard getInfoCard() {
      return this.infoCard;
   }

   @Override
   public int getPageCount() {
      return ceilHalf(this.getIncidentOptions().size());
   }

   @Override
   public PromptStyle getPromptStyle() { return PromptStyle.REPORT_INCIDENT;
   }

   /**
    * Handles one chosen incident. The branch depends first on whether the session's report state
    * needs confirmation, and then on whether the throttle gate allows a report. Each branch maps
    * the incident's type number to an icon type, and a null mapping fails the precondition check.
    */
   @SuppressLint("ClientParametersUsage")
   public final void submitReport(Incident report) {
      IncidentSeverity severityProto;
      IncidentType reportedType;
      StringRef icon;
      StringRef banner;
      IncidentIconType iconType;
      // On the confirmation path, auto-dismiss is cancelled so that the prompt stays up while the
      // vote card is shown in its place.
      if (this.session.getReportState().requiresConfirmation()) {
         this.cancelAutoDismiss();
         SessionFactory factory = this.ownerFactory;
         // An unknown type number gives null, which is replaced by UNKNOWN_USER_INCIDENT_TYPE.
         // Every branch below applies the same fallback.
         reportedType = IncidentType.forNumber(report.type);
         if (reportedType == null) {
            reportedType = IncidentType.UNKNOWN_USER_INCIDENT_TYPE;
         }

         iconType = IncidentUiHelper.mapType(reportedType);
         Preconditions.checkNotNull(iconType);
         IncidentLabel label = new IncidentLabel(this.incidentModel, this.incidentModel.buildLabel(report));
         // An unknown severity number falls back to UNKNOWN_SEVERITY. The result is set on the
         // label before the card is built.
         severityProto = IncidentSeverity.forNumber(report.severity);
         IncidentSeverity severity = severityProto;
         if (severityProto == null) {
            severity = IncidentSeverity.UNKNOWN_SEVERITY;
         }

         com.google.android.libraries.navigation.internal.ee.IncidentUiHelper helper = this.incidentModel;
         // A style number of 0 is replaced by IncidentStyle.DEFAULT before the icon lookups. The
         // lookup for the banner below repeats this step.
         int styleNumber = IncidentStyle.forNumber(report.style);
         int styleId = styleNumber;
         if (styleNumber == 0) {
            styleId = IncidentStyle.DEFAULT;
         }

         // The helper's tertiary icon for the style becomes the vote card's icon. A null resource
         // id throws.
         Integer tertiaryIconResId = helper.getTertiaryIconResId(styleId);
         Preconditions.checkNotNull(tertiaryIconResId);
         icon = DrawableFactory2.ofResourceId(tertiaryIconResId);
         helper = this.incidentModel;
         styleNumber = IncidentStyle.forNumber(report.style);
         styleId = styleNumber;
         if (styleNumber == 0) {
            styleId = IncidentStyle.DEFAULT;
         }

         // The helper's secondary icon for the style becomes the card's banner. A null resource id
         // throws.
         Integer secondaryIconResId = helper.getSecondaryIconResId(styleId);
         Preconditions.checkNotNull(secondaryIconResId);
         banner = DrawableFactory2.ofResourceId(secondaryIconResId);
         label.setSeverity(severity);
         // The session factory builds the vote card from this controller, the icon type, the
         // label, the icon and the banner. eventLogger is then notified, so the view reads the new
         // card through getVoteCard.
         this.state = factory.create(this, iconType, label, icon, banner);
         this.eventLogger.notifyChanged(this);
      } else if (!((ThrottleGate)this.sessionSupplier.get()).isAllowed()) {
         this.dismiss();
      } else {
         NavigationSessionListener reporter = this.incidentReporter;
         com.google.android.libraries.geo.mapcore.api.model.IntPoint location = ((com.google.android.libraries.navigation.internal.sy.IncidentReportEvent)this.model).getLocation();
         reportedType = IncidentType.forNumber(report.type);
         if (reportedType == null) {
            reportedType = IncidentType.UNKNOWN_USER_INCIDENT_TYPE;
         }

         iconType = IncidentUiHelper.mapType(reportedType);
         Preconditions.checkNotNull(iconType);
         IncidentReportEvent event = this.model;
         TripSnapshot tripSnapshot = event.tripSnapshot;
         // The report carries the event's location, the icon type, the speed, the route name and
         // the updated flag. A separate log call with the location and icon type follows, and both
         // happen before dismiss.
         reporter.reportIncident(location, iconType, event.getSpeed(), this.model.getRouteName(), this.model.isUpdated());
         reporter = this.incidentReporter;
         IntPoint reportLocation = this.model.getLocation();
         reportedType = IncidentType.forNumber(report.type);
         if (reportedType == null) {
            reportedType = IncidentType.UNKNOWN_USER_INCIDENT_TYPE;
         }

         iconType = IncidentUiHelper.mapType(reportedType);
         Preconditions.checkNotNull(iconType);
         reporter.logReport(reportLocation, iconType);
         this.dismiss();
      }
   }

   @Override
   public boolean hasSecondaryAction() {
      return false;
   }

   @Override
   public boolean hasTertiaryAction() {
      return false;
   }

   /**
    * Runs the base onShow first. It then merges the types of the significant reported incidents
    * into the stored set of seen types. For example, with a stored set {A} and significant types
    * A, B and B, B is added once (an EnumSet ignores duplicates) and {A, B} is written once.
    */
   @Override
   @SuppressLint("ClientParametersUsage")
   public void onShow() {
      super.onShow();
      IncidentIconType currentIncident = ((IncidentReportEvent)this.model).incidentType;
      // The stored set is changed in place and written back only when a new type was added.
      EnumSet<IncidentType> previousTypesSeen = this.preferences.getEnumSet(SettingKey.seenIncidentTypesInMidtripReport, IncidentType.class);
      List<Incident> incidents = this.session.getReportState().getReportedIncidents();
      List<Incident> reportedSignificantIncidents = this.incidentModel.filterIncidents(incidents);
      boolean needToSave = false;
      int i = 0;

      for(int n = reportedSignificantIncidents.size(); i < n; ++i) {
         Incident significantIncident = (Incident)reportedSignificantIncidents.get(i);
         IncidentType significantType = IncidentType.forNumber(significantIncident.type);
         // A type number with no known type is counted as UNKNOWN_USER_INCIDENT_TYPE, so unknown
         // types also end up in the seen set.
         if (significantType == null) {
            significantType = IncidentType.UNKNOWN_USER_INCIDENT_TYPE;
         }

         if (!previousTypesSeen.contains(significantType)) {
            significantType = IncidentType.forNumber(significantIncident.type);
            if (significantType == null) {
               significantType = IncidentType.UNKNOWN_USER_INCIDENT_TYPE;
            }

            previousTypesSeen.add(significantType);
            needToSave = true;
         }
      }

      if (needToSave) {
         this.preferences.putEnumSet(SettingKey.seenIncidentTypesInMidtripReport, previousTypesSeen);
      }

   }

   /**
    * Divides as a double and rounds up. For example, 3 gives 1.5, which becomes 2, and 0 gives 0.
    */
   private static int ceilHalf(int n) {
      return (int)Math.ceil((double)n / 2.0D);
   }

   static {
      TIMEOUT_MS = TimeUnit.SECONDS.toMillis(10L);
   }
}

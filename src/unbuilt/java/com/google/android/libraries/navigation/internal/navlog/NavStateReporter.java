/*
 * Turns each navigation session update into a start event and keeps the one SessionManager built
 * from it. onSessionUpdated reads an optional route cache id and version for guided routes, bumps
 * the shared sequence and fills a NavigationEventMessage from NavigationInfo, camera settings,
 * transit overrides and the device nav bar mode. It then runs startSession on the UI thread,
 * either right away or through the main executor. startSession builds the SessionManager,
 * subscribes to registry readiness and registers two listeners. releaseSession, also reached from
 * onVisibilityChanged, removes them, stops the session and clears it, and a new session can only
 * start after that because navSession must be null.
 */
package com.google.android.libraries.navigation.internal.navlog;

import android.content.Context;
import android.content.res.Resources;

import com.google.android.libraries.navigation.internal.audioprompt.MuteSettings;
import com.google.android.libraries.navigation.internal.callbacks.CallbackRegistryProvider;
import com.google.android.libraries.navigation.internal.util.ClientInfo2;
import com.google.android.libraries.navigation.internal.common.Lookup;
import com.google.android.libraries.navigation.internal.common.Preconditions;
import com.google.android.libraries.navigation.internal.concurrent.Callbacks;
import com.google.android.libraries.navigation.internal.concurrent.Executor2;
import com.google.android.libraries.navigation.internal.config.ExperimentConfig;
import com.google.android.libraries.navigation.internal.config.NavigationInfo;
import com.google.android.libraries.navigation.internal.counters.EventCounter;
import com.google.android.libraries.navigation.internal.counters.IndexedCounter;
import com.google.android.libraries.navigation.internal.db.SessionListener;
import com.google.android.libraries.navigation.internal.device.ConnectionState;
import com.google.android.libraries.navigation.internal.device.DeviceInfo;
import com.google.android.libraries.navigation.internal.eventbus.EventBus;
import com.google.android.libraries.navigation.internal.session3.RouteSession;
import com.google.android.libraries.navigation.internal.lifecycle.EventBusHost;
import com.google.android.libraries.navigation.internal.listener.NavigationEventListener;
import com.google.android.libraries.navigation.internal.listener.SessionInfo;
import com.google.android.libraries.navigation.internal.logging.Logger;
import com.google.android.libraries.navigation.internal.messages7.NavBarInteractionMode;
import com.google.android.libraries.navigation.internal.messages7.NavigationEventBuilder;
import com.google.android.libraries.navigation.internal.messages7.NavigationEventMessage;
import com.google.android.libraries.navigation.internal.messages7.NavigationModeIds;
import com.google.android.libraries.navigation.internal.kh.FullListener;
import com.google.android.libraries.navigation.internal.routestate4.NavigationMode;
import com.google.android.libraries.navigation.internal.observers.Event2;
import com.google.android.libraries.navigation.internal.observers.SnapshotEvent;
import com.google.android.libraries.navigation.internal.process.ProcessInfo;
import com.google.android.libraries.navigation.internal.projected.ProjectedModeController;
import com.google.android.libraries.navigation.internal.config.ConfigProvider;
import com.google.android.libraries.navigation.internal.registry.ListenerRegistryProvider;
import com.google.android.libraries.navigation.internal.requests.SessionEventRequests;
import com.google.android.libraries.navigation.internal.routes.RouteStore;
import com.google.android.libraries.navigation.internal.routing.CacheStats;
import com.google.android.libraries.navigation.internal.routing.FeatureFlags;
import com.google.android.libraries.navigation.internal.scheduling.SessionScheduler;
import com.google.android.libraries.navigation.internal.session4.SessionManager;
import com.google.android.libraries.navigation.internal.session4.SessionRequest;
import com.google.android.libraries.navigation.internal.settings4.SettingKey;
import com.google.android.libraries.navigation.internal.settings4.SettingsStore;
import com.google.android.libraries.navigation.internal.ki.MetricNames;
import com.google.android.libraries.navigation.internal.telemetry.Telemetry;
import com.google.android.libraries.navigation.internal.threading.ThreadChecker;
import com.google.android.libraries.navigation.internal.clock.Clock;
import com.google.android.libraries.navigation.internal.travel.TravelMode;

/**
 * Starts and stops the navigation session for incoming navigation events and builds its start event.
 */
public class NavStateReporter implements NavigationEventListener {
    private final boolean enabled;

    /**
     * Sequence number, incremented each time a session is started or released.
     */
    public int sequence;

    private static final Logger LOG = Logger.forName("com.google.android.libraries.navigation.internal.ss.q");
    /**
     * The single live session, or null when none is held. configureSession assigns it, and both
     * onSessionUpdated and configureSession require it to be null first. clearSession resets it,
     * and stopSession reads it, so that order matters during release.
     */
    public SessionManager navSession;
    /**
     * Added to the listener registry with the main executor in startSession. releaseSession
     * removes it and nulls it, so it is non-null only between a start and the next release.
     */
    private ResultListener sessionListener;

    /**
     * Supplies the NavigationInfo and FeatureFlags read into the start event. It is also handed
     * unchanged to each SessionManager.
     */
    private final ExperimentConfig navigationState;
    private final Clock clock;
    private final ConnectionState locationProvider;
    private final EventBus routeProvider;
    private final Executor2 executor;
    private final Executor2 backgroundExecutor;
    private final EventBusHost lifecycle;
    private final FullListener displayState;
    /**
     * Follows the same lifecycle as sessionListener, but is registered on the registry from
     * callbackRegistryProvider.
     */
    private SnapshotListener stateListener;
    private final Context context;
    /**
     * Copied unchanged into every SessionRequest built by configureSession.
     */
    private final String tripId;
    private final SettingsStore flagReader;
    private final RouteStore routeOptions;
    private final ConfigProvider config;
    private final SessionEventRequests routeTracker;
    private final SessionListener routeCache;
    private final ProjectedModeController projectedModeController;
    private final SessionScheduler navigationContext;
    private final Lookup pendingQueue;
    private final Lookup secondaryQueue;
    private final ListenerRegistryProvider listenerRegistryProvider;
    private final CallbackRegistryProvider callbackRegistryProvider;
    private final Telemetry metricsLogger;
    private final MuteSettings preferences;

    /**
     * Only stores the collaborators so configureSession can pass them to each new SessionManager.
     * projectedModeController is the only argument checked for null here, and sequence starts at
     * -1.
     */
    public NavStateReporter(
            Context context,
            ConnectionState locationService,
            MuteSettings preferenceManager,
            SettingsStore flagReader,
            ExperimentConfig navigationState,
            String tripId,
            RouteStore routeHelper,
            ConfigProvider ryConfig,
            Executor2 mainExecutor,
            Executor2 backgroundExecutor,
            EventBusHost lifecycleManager,
            FullListener displayState,
            Clock clock,
            EventBus locationEventBus,
            SessionEventRequests routeTracker,
            SessionListener routeCache,
            ProjectedModeController projectedModeController,
            SessionScheduler navigationContext,
            Lookup pendingQueue,
            Lookup secondaryQueue,
            ListenerRegistryProvider listenerRegistryProvider,
            CallbackRegistryProvider callbackRegistryProvider,
            Telemetry metricsLogger) {
        this.context = context;
        this.locationProvider = locationService;
        this.preferences = preferenceManager;
        this.flagReader = flagReader;
        this.navigationState = navigationState;
        this.tripId = tripId;
        this.routeOptions = routeHelper;
        this.config = ryConfig;
        this.executor = mainExecutor;
        this.backgroundExecutor = backgroundExecutor;
        this.lifecycle = lifecycleManager;
        this.displayState = displayState;
        this.clock = clock;
        this.routeProvider = locationEventBus;
        this.routeTracker = routeTracker;
        this.navigationContext = navigationContext;
        this.pendingQueue = pendingQueue;
        this.secondaryQueue = secondaryQueue;
        this.routeCache = routeCache;
        // Rejects a null projectedModeController when the reporter is built, rather than at the
        // first session start.
        Preconditions.checkNotNull(projectedModeController, "projectedModeController");
        this.projectedModeController = projectedModeController;
        this.listenerRegistryProvider = listenerRegistryProvider;
        this.callbackRegistryProvider = callbackRegistryProvider;
        this.metricsLogger = metricsLogger;

        this.enabled = true;

        // The first onSessionUpdated pre-increments this, so the first start gets id 0.
        this.sequence = -1;
    }

    /**
     * Ignores the label and returns the empty string for every input. onSessionUpdated passes the
     * result on as the session id of the start request.
     */
    private static String normalizeId(String label) {
        return "";
    }

    /**
     * Builds the start event and hands it to startSession, so every call must be preceded by a
     * release of any earlier session. The route id and version stay null unless the session is
     * guided, a summary exists and the matching presence bits are set.
     */
    @Override
    public final void onSessionUpdated(SessionInfo sessionInfo) {
        RouteSession routeSession = sessionInfo.navigationSession;
        NavigationMode mode = sessionInfo.mode;
        TravelMode config = sessionInfo.config;

        // These defaults stand when there is no route session, so an absent session yields label
        // "", a null route id and a null route version.
        String label = "";
        String routeId = null;
        Long routeVersion = null;
        if (routeSession != null) {
            label = routeSession.label;
            if (mode == NavigationMode.GUIDED_NAV) {
                // Only guided navigation fetches the route result. Free navigation and other modes
                // leave routeId and routeVersion null.
                var result = routeSession.getRouteResult(context);
                var routeList = result.getSummary();
                if (routeList != null) {
                    var route = routeList.details;
                    // If the presence bit says cache stats exist but the field is null,
                    // CacheStats.DEFAULT_INSTANCE is used instead. The checks below then read that
                    // instance's bits rather than dereferencing null.
                    if ((route.bitField0 & 8) != 0) {
                        var stats = route.cacheStats;
                        if (stats == null) stats = CacheStats.DEFAULT_INSTANCE;
                        // The id and the version are guarded by separate presence bits, so either
                        // one can be set without the other.
                        if ((stats.bitField0 & 2) != 0) {
                            routeId = stats.id;
                        }
                        if ((stats.bitField0 & 4) != 0) {
                            routeVersion = stats.version;
                        }
                    }
                }
            }
        }

        // Both start and release advance this counter. Trace: the first start gives 0, a release
        // moves it to 1, and the next start gives 2, so no two starts share an id.
        int id = ++this.sequence;
        this.hashCode();
        // Fails when a previous session is still held. The check runs on the calling thread,
        // before any hop to the UI thread.
        Preconditions.checkState(this.navSession == null);

        String sessionId = normalizeId(label);
        ExperimentConfig experimentConfig = this.navigationState;
        NavigationInfo info = experimentConfig.getNavigationInfo();
        FeatureFlags ff = experimentConfig.getFeatureFlags();

        // Every field below follows the same steps: make the builder's instance mutable if needed,
        // cast it, then set one presence bit in bitField0 or bitField1 together with the value.
        // Writes are independent except where the transit block later overwrites a field.
        NavigationEventBuilder builder =
                (NavigationEventBuilder) NavigationEventMessage.DEFAULT_INSTANCE.createBuilder();
        NavigationEventMessage message;

        int displayWidth = info.getDisplayWidth();
        if (!builder.instance.isMutable()) builder.copyOnWrite();
        message = (NavigationEventMessage) builder.instance;
        // Each value is paired with its own presence bit, so a field whose bit is never set stays
        // absent from the built event.
        message.bitField0 |= 0x400000;
        message.displayWidth = displayWidth;

        int displayHeight = info.getDisplayHeight();
        if (!builder.instance.isMutable()) builder.copyOnWrite();
        message = (NavigationEventMessage) builder.instance;
        message.bitField0 |= 0x200000;
        message.displayHeight = displayHeight;

        int modeId;
        // Maps by the enum's ordinal position, not its name. Ordinal 0 becomes FREE_NAV, ordinal 1
        // becomes GUIDED_NAV and any other ordinal becomes UNSPECIFIED, so reordering the
        // NavigationMode constants changes the result. A null mode throws here.
        switch (mode.ordinal()) {
            case 0 -> modeId = NavigationModeIds.FREE_NAV;
            case 1 -> modeId = NavigationModeIds.GUIDED_NAV;
            default -> modeId = NavigationModeIds.UNSPECIFIED;
        }
        if (!builder.instance.isMutable()) builder.copyOnWrite();
        message = (NavigationEventMessage) builder.instance;
        // Mode ids are one-based; the message stores the zero-based value.
        message.navigationMode = modeId - 1;
        message.bitField0 |= 0x10000000;

        if (!builder.instance.isMutable()) builder.copyOnWrite();
        message = (NavigationEventMessage) builder.instance;
        // Stores the enum's number. configureSession turns it back into a TravelMode with
        // forNumber.
        message.travelMode = config.number;
        message.bitField0 |= 0x20000000;

        boolean voiceGuidanceEnabled = info.isVoiceGuidanceEnabled();
        if (!builder.instance.isMutable()) builder.copyOnWrite();
        message = (NavigationEventMessage) builder.instance;
        message.bitField0 |= 1;
        message.voiceGuidanceEnabled = voiceGuidanceEnabled;

        boolean trafficEnabled = info.isTrafficEnabled();
        if (!builder.instance.isMutable()) builder.copyOnWrite();
        message = (NavigationEventMessage) builder.instance;
        message.bitField0 |= 2;
        message.trafficEnabled = trafficEnabled;

        int rerouteThreshold = info.getRerouteThreshold();
        if (!builder.instance.isMutable()) builder.copyOnWrite();
        message = (NavigationEventMessage) builder.instance;
        message.bitField0 |= 4;
        message.rerouteThreshold = rerouteThreshold;

        int arrivalThreshold = info.getArrivalThreshold();
        if (!builder.instance.isMutable()) builder.copyOnWrite();
        message = (NavigationEventMessage) builder.instance;
        message.bitField0 |= 8;
        message.arrivalThreshold = arrivalThreshold;

        int stepThreshold = info.getStepThreshold();
        if (!builder.instance.isMutable()) builder.copyOnWrite();
        message = (NavigationEventMessage) builder.instance;
        message.bitField0 |= 0x10;
        message.stepThreshold = stepThreshold;

        int alertDistance = info.getAlertDistance();
        if (!builder.instance.isMutable()) builder.copyOnWrite();
        message = (NavigationEventMessage) builder.instance;
        message.bitField0 |= 0x20;
        message.alertDistance = alertDistance;

        int promptDistance = info.getPromptDistance();
        if (!builder.instance.isMutable()) builder.copyOnWrite();
        message = (NavigationEventMessage) builder.instance;
        message.bitField0 |= 0x40;
        message.promptDistance = promptDistance;

        int lookaheadDistance = info.getLookaheadDistance();
        if (!builder.instance.isMutable()) builder.copyOnWrite();
        message = (NavigationEventMessage) builder.instance;
        message.bitField0 |= 0x80;
        message.lookaheadDistance = lookaheadDistance;

        int refreshInterval = info.getRefreshInterval();
        if (!builder.instance.isMutable()) builder.copyOnWrite();
        message = (NavigationEventMessage) builder.instance;
        message.bitField0 |= 0x100;
        message.refreshInterval = refreshInterval;

        int pollInterval = info.getPollInterval();
        if (!builder.instance.isMutable()) builder.copyOnWrite();
        message = (NavigationEventMessage) builder.instance;
        message.bitField0 |= 0x200;
        message.pollInterval = pollInterval;

        int retryInterval = info.getRetryInterval();
        if (!builder.instance.isMutable()) builder.copyOnWrite();
        message = (NavigationEventMessage) builder.instance;
        message.bitField0 |= 0x400;
        message.retryInterval = retryInterval;

        int updateInterval = info.getUpdateInterval();
        if (!builder.instance.isMutable()) builder.copyOnWrite();
        message = (NavigationEventMessage) builder.instance;
        message.bitField0 |= 0x800;
        message.updateInterval = updateInterval;

        int maxRetries = info.getMaxRetries();
        if (!builder.instance.isMutable()) builder.copyOnWrite();
        message = (NavigationEventMessage) builder.instance;
        message.bitField0 |= 0x1000;
        message.maxRetries = maxRetries;

        boolean speedAlertsEnabled = info.isSpeedAlertsEnabled();
        if (!builder.instance.isMutable()) builder.copyOnWrite();
        message = (NavigationEventMessage) builder.instance;
        message.bitField0 |= 0x2000;
        message.speedAlertsEnabled = speedAlertsEnabled;

        boolean incidentAlertsEnabled = info.isIncidentAlertsEnabled();
        if (!builder.instance.isMutable()) builder.copyOnWrite();
        message = (NavigationEventMessage) builder.instance;
        message.bitField0 |= 0x4000;
        message.incidentAlertsEnabled = incidentAlertsEnabled;

        boolean laneGuidanceEnabled = info.isLaneGuidanceEnabled();
        if (!builder.instance.isMutable()) builder.copyOnWrite();
        message = (NavigationEventMessage) builder.instance;
        message.bitField0 |= 0x8000;
        message.laneGuidanceEnabled = laneGuidanceEnabled;

        int maxAlternates = info.getMaxAlternates();
        if (!builder.instance.isMutable()) builder.copyOnWrite();
        message = (NavigationEventMessage) builder.instance;
        message.bitField0 |= 0x10000;
        message.maxAlternates = maxAlternates;

        int cacheSize = info.getCacheSize();
        if (!builder.instance.isMutable()) builder.copyOnWrite();
        message = (NavigationEventMessage) builder.instance;
        message.bitField0 |= 0x20000;
        message.cacheSize = cacheSize;

        boolean offlineEnabled = info.isOfflineEnabled();
        if (!builder.instance.isMutable()) builder.copyOnWrite();
        message = (NavigationEventMessage) builder.instance;
        message.bitField0 |= 0x40000;
        message.offlineEnabled = offlineEnabled;

        int prefetchRadius = info.getPrefetchRadius();
        if (!builder.instance.isMutable()) builder.copyOnWrite();
        message = (NavigationEventMessage) builder.instance;
        message.bitField0 |= 0x80000;
        message.prefetchRadius = prefetchRadius;

        int audioStream = info.getAudioStream();
        if (!builder.instance.isMutable()) builder.copyOnWrite();
        message = (NavigationEventMessage) builder.instance;
        message.bitField0 |= 0x40000000;
        message.audioStream = audioStream;

        int audioFocus = info.getAudioFocus();
        if (!builder.instance.isMutable()) builder.copyOnWrite();
        message = (NavigationEventMessage) builder.instance;
        // 0x80000000 is the int sign bit. OR-ing it into bitField0 still sets just that one bit.
        message.bitField0 |= 0x80000000;
        message.audioFocus = audioFocus;

        int snapRadius = info.getSnapRadius();
        if (!builder.instance.isMutable()) builder.copyOnWrite();
        message = (NavigationEventMessage) builder.instance;
        // From here on, presence bits go into the second bit field.
        message.bitField1 |= 1;
        message.snapRadius = snapRadius;

        int offRouteTolerance = info.getOffRouteTolerance();
        if (!builder.instance.isMutable()) builder.copyOnWrite();
        message = (NavigationEventMessage) builder.instance;
        // The transit block below may set this same bit again and replace the tolerance.
        message.bitField1 |= 4;
        message.offRouteTolerance = offRouteTolerance;

        int locationTimeout = info.getLocationTimeout();
        if (!builder.instance.isMutable()) builder.copyOnWrite();
        message = (NavigationEventMessage) builder.instance;
        message.bitField1 |= 8;
        message.locationTimeout = locationTimeout;

        boolean autoZoomEnabled = info.isAutoZoomEnabled();
        if (!builder.instance.isMutable()) builder.copyOnWrite();
        message = (NavigationEventMessage) builder.instance;
        message.bitField1 |= 0x10;
        message.autoZoomEnabled = autoZoomEnabled;

        boolean nightModeEnabled = info.isNightModeEnabled();
        if (!builder.instance.isMutable()) builder.copyOnWrite();
        message = (NavigationEventMessage) builder.instance;
        message.bitField1 |= 0x20;
        message.nightModeEnabled = nightModeEnabled;

        if (!builder.instance.isMutable()) builder.copyOnWrite();
        message = (NavigationEventMessage) builder.instance;
        message.bitField1 |= 0x80;
        // Always written as false with its presence bit set, so the built event marks it present.
        message.reservedFlag = false;

        // Each camera field calls getCameraSettings() separately and copies one member.
        float cameraZoom = info.getCameraSettings().zoom;
        if (!builder.instance.isMutable()) builder.copyOnWrite();
        message = (NavigationEventMessage) builder.instance;
        message.bitField1 |= 0x100;
        message.cameraZoom = cameraZoom;

        float cameraTilt = info.getCameraSettings().tilt;
        if (!builder.instance.isMutable()) builder.copyOnWrite();
        message = (NavigationEventMessage) builder.instance;
        message.bitField1 |= 0x200;
        message.cameraTilt = cameraTilt;

        float cameraBearing = info.getCameraSettings().bearing;
        if (!builder.instance.isMutable()) builder.copyOnWrite();
        message = (NavigationEventMessage) builder.instance;
        message.bitField1 |= 0x400;
        message.cameraBearing = cameraBearing;

        float cameraPadding = info.getCameraSettings().padding;
        if (!builder.instance.isMutable()) builder.copyOnWrite();
        message = (NavigationEventMessage) builder.instance;
        message.bitField1 |= 0x800;
        message.cameraPadding = cameraPadding;

        boolean cameraFollowEnabled = info.getCameraSettings().followEnabled;
        if (!builder.instance.isMutable()) builder.copyOnWrite();
        message = (NavigationEventMessage) builder.instance;
        message.bitField1 |= 0x8000;
        message.cameraFollowEnabled = cameraFollowEnabled;

        int cameraAnimationDuration = info.getCameraSettings().animationDuration;
        if (!builder.instance.isMutable()) builder.copyOnWrite();
        message = (NavigationEventMessage) builder.instance;
        message.bitField1 |= 0x10000;
        message.cameraAnimationDuration = cameraAnimationDuration;

        int cameraPerspective = info.getCameraSettings().perspective;
        if (!builder.instance.isMutable()) builder.copyOnWrite();
        message = (NavigationEventMessage) builder.instance;
        message.bitField1 |= 0x20000;
        message.cameraPerspective = cameraPerspective;

        int cameraDisplayMode = info.getCameraSettings().displayMode;
        if (!builder.instance.isMutable()) builder.copyOnWrite();
        message = (NavigationEventMessage) builder.instance;
        message.bitField1 |= 0x40000;
        message.cameraDisplayMode = cameraDisplayMode;

        // The order of these writes does not follow bit position. This bit is lower than the
        // camera bits set just before it.
        int distanceUnits = info.getDistanceUnits();
        if (!builder.instance.isMutable()) builder.copyOnWrite();
        message = (NavigationEventMessage) builder.instance;
        message.bitField1 |= 0x2000;
        message.distanceUnits = distanceUnits;

        // Transit-specific fields, only if TravelMode == TRANSIT
        if (config == TravelMode.TRANSIT) {
            // The transit tolerance replaces the general one only when it is positive. Example:
            // general 50 and transit 0 keeps 50, while transit 120 makes the event carry 120.
            int etaWindowS = info.getTransitOffRouteTolerance();
            if (etaWindowS > 0) {
                if (!builder.instance.isMutable()) builder.copyOnWrite();
                message = (NavigationEventMessage) builder.instance;
                message.bitField1 |= 4;
                message.offRouteTolerance = etaWindowS;
            }

            // Reads back the trafficEnabled value already written, so transit traffic is on only
            // when info.isTrafficEnabled() and ff.transitTrafficAllowed are both true.
            boolean transitTraffic = ((NavigationEventMessage) builder.instance).trafficEnabled
                    && ff.transitTrafficAllowed;
            if (!builder.instance.isMutable()) builder.copyOnWrite();
            message = (NavigationEventMessage) builder.instance;
            message.bitField0 |= 2;
            message.trafficEnabled = transitTraffic;

            // Transit sessions always have voice guidance turned off, whatever
            // info.isVoiceGuidanceEnabled() returned above.
            if (!builder.instance.isMutable()) builder.copyOnWrite();
            message = (NavigationEventMessage) builder.instance;
            message.bitField0 |= 1;
            message.voiceGuidanceEnabled = false;
        }

        // Runs after every read from info, so the event holds the values from before the refresh.
        info.refresh();

        // Sets the navigation bar info in the start event.
        builder = stampNavBarInfo(builder);

        // build() produces the finished message. IntentExtras then carries the sequence id, the
        // event, the session id and the optional route id and version to the session start.
        NavigationEventMessage event = (NavigationEventMessage) builder.build();
        IntentExtras extras = new IntentExtras(id, event, sessionId, routeId, routeVersion);

        // startSession and everything it calls check for the UI thread. Off that thread, the
        // extras are posted to the main executor inside an EligibilityRunnable instead of starting
        // here.
        if (ThreadChecker.isCurrentThread(ThreadChecker.UI_THREAD)) {
            startSession(extras);
        } else {
            executor.execute(new EligibilityRunnable(this, extras));
        }
    }

    // Sets the device's navigation bar interaction mode on the start event.
    private NavigationEventBuilder stampNavBarInfo(NavigationEventBuilder builder) {
        // Looks up a platform integer resource by name in the android package. The lookup returns
        // 0 when the resource is absent.
        Resources resources = context.getResources();
        int resourceId = resources.getIdentifier("config_navBarInteractionMode", "integer", "android");

        if (resourceId != 0) { // 0 is the identifier returned when the resource is not found.
            int resourceValue = resources.getInteger(resourceId);
            int navBarMode;
            // Resource values 0, 1 and 2 map to three-button, two-button and gestural. Any other
            // value becomes UNSPECIFIED.
            switch (resourceValue) {
                case 0 -> navBarMode = NavBarInteractionMode.THREE_BUTTON;
                case 1 -> navBarMode = NavBarInteractionMode.TWO_BUTTON;
                case 2 -> navBarMode = NavBarInteractionMode.GESTURAL;
                default -> navBarMode = NavBarInteractionMode.UNSPECIFIED;
            }
            if (!builder.instance.isMutable()) builder.copyOnWrite();
            NavigationEventMessage message = (NavigationEventMessage) builder.instance;
            // Stored minus one, like navigationMode. The field and its presence bit are written
            // only when the resource exists, so on a device without it the event leaves the field
            // unset.
            message.navBarInteractionMode = navBarMode - 1;
            message.bitField1 |= 0x1000;
        }

        return builder;
    }

    /**
     * Must run on the UI thread. The visibility flag is forwarded as the preview flag through
     * releaseSession to the end call in stopSession.
     */
    @Override
    public final void onVisibilityChanged(boolean isInvisible) {
        ThreadChecker.UI_THREAD.checkIsCurrent();
        boolean wasInvisible = isInvisible;
        releaseSession(wasInvisible);
    }

    /**
     * Releases in a fixed order: advance the sequence, remove both listeners, stop the session,
     * then clear it. Each step is skipped when its field is null, so releasing with nothing
     * started, or releasing twice, does no listener or session work.
     */
    public final void releaseSession(boolean isPreview) {
        ThreadChecker.UI_THREAD.checkIsCurrent();
        this.sequence++;
        this.hashCode();
        ThreadChecker.UI_THREAD.checkIsCurrent();

        if (this.sessionListener != null) {
            Event2 registry = this.listenerRegistryProvider.getRegistry();
            ResultListener listener = this.sessionListener;
            Preconditions.checkNotNull(listener);
            registry.removeListener(listener);
            // Nulling the field keeps a later release from removing the same listener again.
            this.sessionListener = null;
        }

        if (this.stateListener != null) {
            SnapshotEvent snapshotEvent = this.callbackRegistryProvider.getRegistry();
            SnapshotListener listener = this.stateListener;
            Preconditions.checkNotNull(listener);
            snapshotEvent.removeListener(listener);
            this.stateListener = null;
        }

        boolean keepSession = isPreview;
        // Must come before clearSession, because stopSession reads navSession. Clearing first
        // would skip end and the monitor release.
        this.stopSession(keepSession);
        this.clearSession();
    }

    /**
     * Dropping the reference lets the null checks in onSessionUpdated and configureSession pass on
     * the next start.
     */
    public final void clearSession() {
        ThreadChecker.UI_THREAD.checkIsCurrent();
        this.navSession = null;
    }

    /**
     * configureSession creates the SessionManager first, so a second start without a release fails
     * there before any listener is added. Both listeners are then registered to run on the main
     * executor.
     */
    public final void startSession(IntentExtras args) {
        ThreadChecker.UI_THREAD.checkIsCurrent();

        IntentExtras extras = args;
        this.configureSession(extras);
        this.subscribeUpdates(extras);

        ThreadChecker.UI_THREAD.checkIsCurrent();
        // The listener keeps this start's extras. Its registration lasts until releaseSession
        // removes it.
        this.sessionListener = new ResultListener(this, extras);
        Event2 registry = this.listenerRegistryProvider.getRegistry();
        ResultListener listener = this.sessionListener;
        Preconditions.checkNotNull(listener);
        registry.addListener(listener, this.executor);

        // The snapshot listener is built with the registry's snapshot as read at registration
        // time.
        this.stateListener = new SnapshotListener(this, this.callbackRegistryProvider.getSnapshot());
        SnapshotEvent snapshotEvent = this.callbackRegistryProvider.getRegistry();
        SnapshotListener snapshotListener = this.stateListener;
        Preconditions.checkNotNull(snapshotListener);
        snapshotEvent.addListener(snapshotListener, this.executor);
    }

    /**
     * Records start metrics, then builds the SessionRequest and SessionManager from the stored
     * collaborators. Afterwards navSession is non-null until clearSession runs.
     */
    public final void configureSession(IntentExtras args) {
        ThreadChecker.UI_THREAD.checkIsCurrent();

        // A result of 0 becomes UNSPECIFIED. Any mode other than GUIDED_NAV is then counted as a
        // free session below.
        int modeInt = NavigationModeIds.forNumber(args.event.navigationMode);
        if (modeInt == 0) {
            modeInt = NavigationModeIds.UNSPECIFIED;
        }

        IntentExtras bundle = args;
        // Counters are fetched by metric name and cast. A metric registered with a different
        // counter type would throw ClassCastException here.
        IndexedCounter travelModeCounter = (IndexedCounter) this.displayState.get(MetricNames.TRAVEL_MODE);
        TravelMode travelMode = TravelMode.forNumber(bundle.event.travelMode);
        // A travel mode number that forNumber does not recognize is counted as DRIVE. Example: an
        // unknown number increments DRIVE's slot.
        int travelModeValue = (travelMode == null ? TravelMode.DRIVE : travelMode).number;
        travelModeCounter.increment(travelModeValue);

        ((EventCounter) this.displayState.get(MetricNames.SESSION_STARTED)).increment();

        ((EventCounter) this.displayState.get(
                modeInt == NavigationModeIds.GUIDED_NAV
                        ? MetricNames.GUIDED_SESSION_STARTED
                        : MetricNames.FREE_SESSION_STARTED
        )).increment();

        this.hashCode();

        // The counters above have already been incremented when this check runs, so they count the
        // start even if the check fails.
        Preconditions.checkState(this.navSession == null);

        Context context = this.context;
        ConnectionState locationProvider = this.locationProvider;
        MuteSettings mPreferences = this.preferences;
        SettingsStore settingsStore = this.flagReader;
        SessionEventRequests sessionEventRequests = this.routeTracker;
        RouteStore routeStore = this.routeOptions;
        ConfigProvider configProvider = this.config;
        Executor2 executor = this.executor;
        EventBus eventBus = this.routeProvider;
        Clock clock = this.clock;
        Executor2 backgroundExecutor = this.backgroundExecutor;
        FullListener listener = this.displayState;
        EventBusHost lifecycle = this.lifecycle;
        lifecycle.getState();
        lifecycle.getBus();
        SessionListener routeCache = this.routeCache;
        ProjectedModeController projectedModeController = this.projectedModeController;
        SessionScheduler navigationContext = this.navigationContext;

        ExperimentConfig experimentConfig = this.navigationState;
        NavigationInfo info = experimentConfig.getNavigationInfo();
        experimentConfig.prefetch();
        // Reads a boolean setting that defaults to false when unset. The value goes into the
        // SessionRequest as flagValue.
        boolean isAutoFromBike = this.flagReader.getBoolean(SettingKey.SESSION_REPORTING_FLAG, false);

        NavigationEventMessage item = args.event;
        // The client id comes from the process info for this context, and the client version from
        // ClientInfo2.
        String processedUserId = ClientInfo2.clientId(ProcessInfo.forContext(this.context));
        String clientVersion = ClientInfo2.version();
        Clock clock2 = this.clock;
        // The request carries two time bases: epoch milliseconds from now() and the clock's
        // elapsedMillis() value.
        long startTimestamp = clock2.now().toEpochMilli();
        Clock clock3 = this.clock;
        long initTimestamp = clock3.elapsedMillis();
        boolean flagValue = isAutoFromBike;
        NavigationEventMessage eventMsg = item;
        Context context2 = this.context;
        // Packs the event, client identity, trip id, session id, a fixed true, the optional route
        // id and version, both timestamps, the setting flag and device info. The route id and
        // version may be null.
        SessionRequest sessionRequest = SessionRequest.create(
                eventMsg,
                processedUserId,
                clientVersion,
                this.tripId,
                args.sessionId,
                true,
                args.routeId,
                args.routeVersion,
                startTimestamp,
                initTimestamp,
                flagValue,
                DeviceInfo.forContext(context2)
        );

        ExperimentConfig navigationState = this.navigationState;
        Lookup pendingQueue = this.pendingQueue;
        Lookup secondaryQueue = this.secondaryQueue;
        Telemetry metricsLogger = this.metricsLogger;

        // Assigning here makes navSession non-null. Later starts then fail their null checks until
        // clearSession runs.
        this.navSession = new SessionManager(
                context,
                locationProvider,
                mPreferences,
                settingsStore,
                sessionEventRequests,
                routeStore,
                configProvider,
                executor,
                eventBus,
                clock,
                backgroundExecutor,
                listener,
                routeCache,
                projectedModeController,
                navigationContext,
                info,
                sessionRequest,
                navigationState,
                pendingQueue,
                secondaryQueue,
                metricsLogger
        );
    }

    /**
     * Attaches an EligibilityCallback carrying this start's extras to the listener registry's
     * ready future. The callback runs on the main executor.
     */
    public final void subscribeUpdates(IntentExtras extras) {
        ThreadChecker.UI_THREAD.checkIsCurrent();
        Callbacks.addCallback(
                this.listenerRegistryProvider.getReadyFuture(),
                new EligibilityCallback(this, extras),
                this.executor
        );
    }

    /**
     * Does nothing when no session is held. The session is ended only if it is active, using the
     * preview flag and a no-op completion runnable.
     */
    public final void stopSession(boolean isPreview) {
        ThreadChecker.UI_THREAD.checkIsCurrent();
        SessionManager session = this.navSession;
        if (session == null) return;
        boolean preview = isPreview;

        if (session.isActive()) {
            this.navSession.end(preview, new NoOpRunnable());
        }

        // Runs for every held session, active or not, after any end call.
        this.navSession.monitor.release();
    }
}

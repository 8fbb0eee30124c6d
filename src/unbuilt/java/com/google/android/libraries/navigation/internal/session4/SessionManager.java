/*
 * Collects navigation session events while a session runs and turns them into outgoing report
 * messages through EventReporter. start() registers typed listeners on the event bus, a
 * route-store location callback and an activity callback, then posts an EmptyUpdate. stop()
 * removes those registrations, sends a session-end message when eligible and may schedule the
 * caller's runnable after the reporter's computed delay. handleEvent diffs each event's route path
 * against the previous one kept in PathDiffer, sends leg, flag and pending messages that fall
 * inside the configured window, then flushes. buildReport must run on the main thread; it prunes
 * expired entries, records a new ActiveReport under an incrementing request id and builds a
 * LocationUpdate from config, settings and activity accuracy. isEligible gates most of this by
 * travel mode and reporting mode, and on its first passing call it posts a TimestampUpdate.
 */
package com.google.android.libraries.navigation.internal.session4;

import android.content.Context;

import com.google.android.libraries.navigation.internal.messages.Config;
import com.google.android.libraries.navigation.internal.messages.ConfigBuilder;
import com.google.android.libraries.navigation.internal.messages.IntQuad;
import com.google.android.libraries.navigation.internal.messages.IntQuadBuilder;
import com.google.android.libraries.navigation.internal.messages.Options;
import com.google.android.libraries.navigation.internal.messages.OptionsBuilder;
import com.google.android.libraries.navigation.internal.messages.Settings2;
import com.google.android.libraries.navigation.internal.messages.SettingsBuilder;
import com.google.android.libraries.navigation.internal.adb.TravelMode;
import com.google.android.libraries.navigation.internal.ado.bd_2;
import com.google.android.libraries.navigation.internal.ado.bk_2;
import com.google.android.libraries.navigation.internal.routing.LocationUpdate;
import com.google.android.libraries.navigation.internal.routing.LocationUpdateBuilder;
import com.google.android.libraries.navigation.internal.au.ProjectedModeController;
import com.google.android.libraries.navigation.internal.ay.SessionScheduler;
import com.google.android.libraries.navigation.internal.db.ActivityEvent;
import com.google.android.libraries.navigation.internal.db.NavigationEventSource;
import com.google.android.libraries.navigation.internal.db.ResumeEvent;
import com.google.android.libraries.navigation.internal.db.StopEvent;
import com.google.android.libraries.navigation.internal.dg.LocationEvent;
import com.google.android.libraries.navigation.internal.dg.NavigationEvent;
import com.google.android.libraries.navigation.internal.dg.RoutePath;
import com.google.android.libraries.navigation.internal.gc.ConnectionState;
import com.google.android.libraries.navigation.internal.config.ExperimentConfig;
import com.google.android.libraries.navigation.internal.config.NavigationInfo;
import com.google.android.libraries.navigation.internal.requests.SessionEventRequests;
import com.google.android.libraries.navigation.internal.settings4.SettingsStore;
import com.google.android.libraries.navigation.internal.ia.ThreadChecker;
import com.google.android.libraries.navigation.internal.eventbus.EventBus;
import com.google.android.libraries.navigation.internal.kh.FullListener;
import com.google.android.libraries.navigation.internal.clock.Clock;
import com.google.android.libraries.navigation.internal.nm.EventListener2;
import com.google.android.libraries.navigation.internal.rk.RouteStore;
import com.google.android.libraries.navigation.internal.ro.RouteResult;
import com.google.android.libraries.navigation.internal.ry.ListenerRegistry;
import com.google.android.libraries.navigation.internal.audioprompt.MuteSettings;
import com.google.android.libraries.navigation.internal.audioevent.NamedEvent;
import com.google.android.libraries.navigation.internal.audioevent.TimedEvent;
import com.google.android.libraries.navigation.internal.model.AbstractRouteSource;
import com.google.android.libraries.navigation.internal.model.EmptyUpdate;
import com.google.android.libraries.navigation.internal.model.MapStyleHolder;
import com.google.android.libraries.navigation.internal.model.ProxyMarker;
import com.google.android.libraries.navigation.internal.model.TimestampUpdate;
import com.google.android.libraries.navigation.internal.capabilities.DetailCapabilities;
import com.google.android.libraries.navigation.internal.capabilities.LevelCapabilities;
import com.google.android.libraries.navigation.internal.capabilities.SegmentCapabilities;
import com.google.android.libraries.navigation.internal.sv.ArrivalEvent;
import com.google.android.libraries.navigation.internal.sv.ProgressEvent;
import com.google.android.libraries.navigation.internal.sv.RecalcEvent;
import com.google.android.libraries.navigation.internal.sv.ReroutedEvent;
import com.google.android.libraries.navigation.internal.ta.NavigationFlags;
import com.google.android.libraries.navigation.internal.yg.ao_2;
import com.google.android.libraries.navigation.internal.yg.as_2;
import com.google.android.libraries.navigation.internal.yi.er_2;
import com.google.android.libraries.navigation.internal.yi.ev_2;
import com.google.android.libraries.navigation.internal.yi.ez_2;
import com.google.android.libraries.navigation.internal.yi.fv_2;
import com.google.android.libraries.navigation.internal.yi.lr_2;
import com.google.android.libraries.navigation.internal.yk.j_2;
import com.google.android.libraries.navigation.internal.messages7.ActivityType;
import com.google.android.libraries.navigation.internal.messages7.LaneGuidance;
import com.google.android.libraries.navigation.internal.messages7.Leg;
import com.google.android.libraries.navigation.internal.messages7.ReportingMode;
import com.google.android.libraries.navigation.internal.messages7.RouteStep;
import com.google.android.libraries.navigation.internal.messages7.SessionEnd;
import com.google.android.libraries.navigation.internal.messages7.SessionEndBuilder;
import com.google.android.libraries.navigation.internal.messages7.TimedFlagsMessage;
import com.google.android.libraries.navigation.internal.messages7.TimedFlagsMessageBuilder;
import com.google.android.libraries.navigation.internal.messages7.ValueHolderMessage;
import com.google.android.libraries.navigation.internal.messages7.ValueHolderMessageBuilder;
import com.google.android.libraries.navigation.internal.zi.Telemetry;
import com.google.android.libraries.navigation.internal.zk.bl_2;

import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Collects navigation session events and builds the reporting parameters for a session.
 */
public class SessionManager {

  /**
   * Source of every per-session setting read here, including the report window, speed threshold,
   * limits, reporting mode and session timestamps.
   */
  public final SessionRequest sessionConfig;

  private static final j_2 LOG =
      j_2.e("com.google.android.libraries.navigation.internal.sx.p");
  /** How long an issued report entry stays pending before it expires (5 minutes). */
  private static final long REPORT_WINDOW_MILLIS = TimeUnit.MINUTES.toMillis(5L);

  /**
   * Filled once in the static block below and never changed afterwards.
   */
  public static final ez_2 ACTIVITY_TYPES;

  static {
    // Codes 0 through 9 and 15 through 21 each get an ActivityType; codes 10 through 14 get no
    // entry.
    ev_2 builder = new ev_2();
    builder.f(0, ActivityType.IN_VEHICLE);
    builder.f(1, ActivityType.ON_BICYCLE);
    builder.f(2, ActivityType.ON_FOOT);
    builder.f(3, ActivityType.STILL);
    builder.f(4, ActivityType.UNKNOWN);
    builder.f(5, ActivityType.TILTING);
    builder.f(6, ActivityType.EXITING_VEHICLE);
    builder.f(7, ActivityType.WALKING);
    builder.f(8, ActivityType.RUNNING);
    builder.f(9, ActivityType.OFF_BODY);
    builder.f(15, ActivityType.SLEEPING);
    builder.f(16, ActivityType.IN_ROAD_VEHICLE);
    builder.f(17, ActivityType.IN_RAIL_VEHICLE);
    builder.f(18, ActivityType.IN_TWO_WHEELER_VEHICLE);
    builder.f(19, ActivityType.IN_FOUR_WHEELER_VEHICLE);
    builder.f(20, ActivityType.IN_CAR);
    builder.f(21, ActivityType.IN_BUS);
    ACTIVITY_TYPES = builder.e();
  }

  /**
   * Held until the next eligible handleEvent, which sends it only if that event's time minus
   * pendingStopTime is at most config.window; it is cleared either way.
   */
  public LaneGuidance pendingStop;
  /** Pending messages; the time each one arrived is kept in pendingMessageTimes. */
  public final ArrayDeque<ProxyMarker> pendingMessages = new ArrayDeque<>();

  /**
   * Arrival time of pendingEvent; Long.MIN_VALUE marks that none is held, and handleEvent reads it
   * only while pendingEvent is non-null.
   */
  public long pendingEventTime = Long.MIN_VALUE;
  /**
   * Parallel to pendingMessages: handleEvent removes entries from the tails of both deques
   * together, so the two must stay the same length and order.
   */
  public final ArrayDeque<Long> pendingMessageTimes = new ArrayDeque<>();
  /**
   * Arrival time of pendingStop; Long.MIN_VALUE when none is held.
   */
  public long pendingStopTime = Long.MIN_VALUE;
  /**
   * Sent by handleEvent under the same window rule as pendingStop, then cleared.
   */
  public RouteStep pendingEvent;

  RouteResult routeResult;

  /**
   * Guards the startStopHandler call so it happens only on a real transition: start flips false to
   * true, stop flips true to false, and a repeated start or stop does nothing.
   */
  private final AtomicBoolean active = new AtomicBoolean(false);
  /** Tracks the last route path and sequence number used to compute leg differences. */
  private final PathDiffer eventKeyState = new PathDiffer();

  /**
   * Queried in stop for the latest event, which is flushed as the session's final event.
   */
  private final NavigationEventSource eventSource;
  /**
   * Consulted by isEligible for the walk and bicycle branches.
   */
  private final NavigationInfo settings;
  public final ao_2 startStopHandler;
  /**
   * Every outgoing message passes through it; it shares paramsPrimary, paramsSecondary,
   * activityTracker and requestCounter with this manager.
   */
  public final EventReporter eventReporter;
  private final Telemetry telemetry;
  /**
   * Shared with EventReporter; buildReport takes each new value as both the entry id and the
   * LocationUpdate bearing, so ids are unique until the int wraps.
   */
  private final AtomicInteger requestCounter;

  /** Issued report entries that have not yet expired. */
  private final ArrayList<ActiveReport> entries;

  private final EventListener2 navListener = new SessionListener(this);
  private final RouteStore routeStore;
  private final ListenerRegistry listenerRegistry;
  /**
   * Shared with EventReporter; supplies the travel mode, availability, movement, paused state and
   * elapsed time that drive eligibility and report accuracy.
   */
  public final ActivityTracker activityTracker;
  private final Executor executor;
  private final EventBus bus;
  private final FullListener preferences;
  /**
   * Base for the event-stream parameters; buildReport derives the copy stored in each entry and
   * the min and max written into the Config message.
   */
  public final ReportParams paramsPrimary;
  /**
   * Base for the activity-stream parameters, feeding the Settings2 level and mode fields.
   */
  public final ReportParams paramsSecondary;
  /**
   * Added to routeStore in start and removed in stop; it holds a reference back to this manager.
   */
  private final LocationCallback2 locationCallback;
  private final ActivityCallback activityCallback;

  /**
   * When true, buildReport sets the parameter flag as if the report were forced.
   */
  public boolean paused = false;
  /**
   * Set once by isEligible when it first posts the TimestampUpdate; nothing in this class resets
   * it, so the post happens at most once per instance.
   */
  private boolean startSent;
  public final Clock clock;

  /**
   * True between start and stop; isActive reports it.
   */
  private final AtomicBoolean running;
  public final ReportingTransport transport;

  /**
   * Holds Telemetry.current() from start until stop sets it back to null.
   */
  private final AtomicReference<Object> sessionId;
  public final ReportStorage storage;
  /**
   * Set to the same value in the constructor and at the end of stop.
   */
  public er_2 currentStatus;

  private final ao_2 defaultHandler;

  /**
   * Starts at Long.MIN_VALUE, meaning no sync has been recorded.
   */
  public long lastSyncTime;

  public boolean ready;

  public long startTime;

  /**
   * Wires the collaborators. activityTracker and both ReportParams must be created before
   * EventReporter, because the reporter receives them; assigning them later would hand it nulls.
   */
  public SessionManager(
      Context context,
      ConnectionState connectionState,
      MuteSettings muteSettings,
      SettingsStore settingsStore,
      SessionEventRequests requests,
      RouteStore routeStore,
      ListenerRegistry registry,
      Executor executor1,
      EventBus eventBus,
      Clock clock,
      bl_2 executor2,
      FullListener preferences1,
      NavigationEventSource navigationEventSource,
      ProjectedModeController modeController,
      SessionScheduler scheduler,
      NavigationInfo navigationInfo,
      SessionRequest sessionConfig1,
      ExperimentConfig config,
      ao_2 handler,
      ao_2 fallbackHandler,
      Telemetry telemetry) {
    int ignored = er_2.d;
    this.currentStatus = lr_2.a;
    // Starting state: no entries, no start timestamp posted, not running, no session id.
    entries = new ArrayList<>();
    startSent = false;
    running = new AtomicBoolean(false);
    sessionId = new AtomicReference<>(null);
    lastSyncTime = Long.MIN_VALUE;
    ready = false;
    startTime = 0L;
    this.routeStore = routeStore;
    this.listenerRegistry = registry;
    this.executor = executor1;
    this.bus = eventBus;
    this.clock = clock;
    this.preferences = preferences1;
    this.eventSource = navigationEventSource;
    this.settings = navigationInfo;
    this.telemetry = telemetry;
    requestCounter = new AtomicInteger(0);
    this.sessionConfig = sessionConfig1;
    this.startStopHandler = handler;
    // Built locally and handed only to EventReporter, which keeps the sole reference.
    final ReportFactory reportFactory =
        new ReportFactory(preferences1, executor2, sessionConfig1, requests);

    this.paramsPrimary = new ReportParams();
    this.paramsSecondary = new ReportParams();

    this.activityTracker = new ActivityTracker(clock, sessionConfig1);
    // The transport receives the fallbackHandler, while the handler argument is kept as
    // startStopHandler for start and stop.
    this.transport =
        new ReportingTransport(
            settingsStore,
            connectionState,
            context,
            muteSettings,
            modeController,
            scheduler,
            navigationInfo,
            fallbackHandler);
    this.eventReporter =
        new EventReporter(
            settingsStore,
            eventBus,
            clock,
            executor2,
            sessionConfig1,
            paramsPrimary,
            paramsSecondary,
            activityTracker,
            reportFactory,
            requestCounter);

    this.storage = new ReportStorage(context);

    // Both callbacks take this manager so their notifications can reach it; they stay inactive
    // until start registers them on the executor.
    this.locationCallback = new LocationCallback2(this);
    this.activityCallback = new ActivityCallback(this);
    this.defaultHandler = com.google.android.libraries.navigation.internal.yg.a_2.a;
  }

  /**
   * Any IllegalArgumentException from the conversion is caught and replaced by a fixed fallback
   * value, so callers never see that exception.
   */
  public static com.google.android.libraries.navigation.internal.ado.ao_2 convertDuration(
      Duration duration) {
    try {
      return com.google.android.libraries.navigation.internal.adq.b_2.a(duration);
    } catch (IllegalArgumentException e) {
      return com.google.android.libraries.navigation.internal.adq.a_2.a;
    }
  }

  /**
   * Linear scan that removes and returns the first entry with a matching id, or returns null when
   * none matches, for example after buildReport has already pruned it as expired.
   */
  public final ActiveReport removeEntry(int id) {
    for (int i = 0; i < entries.size(); i++) {
      ActiveReport entry = (ActiveReport) entries.get(i);
      if (entry.id == id) {
        entries.remove(i);
        return entry;
      }
    }
    return null;
  }

  public final LocationUpdate buildReport(boolean force) {
    // entries and the params are plain, unsynchronised state, so all access is confined to the
    // main thread.
    ThreadChecker.MAIN.checkIsOnThread();
    long currentTime = this.clock.currentTimeMillis();
    // Stays 0 when the tracker is available but paused; see the accuracy step below.
    int accuracy = 0;

    // Drop entries whose deadline has passed.
    int index = 0;
    // The index-- after a removal cancels the index++ that follows, so the element shifted into
    // that slot is checked too. At time 200 with deadlines [100, 50, 300], the first two go and
    // 300 stays.
    while (index < entries.size()) {
      if (currentTime >= ((ActiveReport) entries.get(index)).deadline) {
        entries.remove(index--);
      }
      index++;
    }
    // A reporting-mode number of 0 is treated as DEFAULT before comparing with SESSION; start and
    // isEligible normalise it the same way.
    int mode = ReportingMode.forNumber(sessionConfig.config.reportingMode);
    as_2.k((mode == 0 ? ReportingMode.DEFAULT : mode) == ReportingMode.SESSION);
    if (!isEligible("getReportingParams")) {
      return null;
    }

    // Event reporting follows config.enabled; activity reporting also needs activityEnabled, a
    // positive maxCount and a tracker that is not moving. When both fail, the method returns
    // before taking a request id, so no id is consumed.
    boolean eventEligible = sessionConfig.config.enabled;
    boolean activityEligible =
        sessionConfig.config.activityEnabled
            && sessionConfig.config.maxCount > 0
            && !this.activityTracker.isMoving();
    if (!eventEligible && !activityEligible) {
      return null;
    }

    ActivityTracker activityTracker = this.activityTracker;
    int id = requestCounter.getAndIncrement();
    // -1 stands in for the activity when the tracker is unavailable.
    int currentActivityType =
        activityTracker.isAvailable() ? this.activityTracker.currentActivity() : -1;
    boolean flag = force || paused;

    // A stream that is not eligible gets an unflagged clone. wildParams is a flag-true variant
    // only when events are eligible and not already flagged; for example, with force and paused
    // both false and events eligible, eventParams uses flag false and wildParams flag true.
    ReportParams eventParams = eventEligible ? paramsPrimary.withFlag(flag) : paramsPrimary.clone();
    ReportParams activityParams =
        activityEligible ? paramsSecondary.withFlag(flag) : paramsSecondary.clone();
    ReportParams wildParams =
        eventEligible && !flag ? eventParams.withFlag(true) : eventParams.clone();

    // The entry expires five minutes from now: at 1,000,000 ms the deadline is 1,300,000, and the
    // first buildReport at or after that removes it.
    long deadline = currentTime + REPORT_WINDOW_MILLIS;
    entries.add(
        new ActiveReport(id, eventParams, activityParams, wildParams, currentActivityType, deadline));

    // The Config message carries the event stream: enabled, navigating state, a transit marker,
    // eventParams min and max, the reporter's last timestamp, priority and limit. Each field sets
    // its own bit in bitField alongside its value.
    bd_2 configBuilder = (ConfigBuilder) Config.defaultInstance.q();
    if (!configBuilder.b.G()) configBuilder.x();
    bk_2 msg1 = configBuilder.b;
    Config cfgMessage = (Config) msg1;
    cfgMessage.bitField |= 1;
    cfgMessage.enabled = eventEligible;

    SessionRequest sessionReq = sessionConfig;
    if (!msg1.G()) configBuilder.x();
    boolean navigating = sessionReq.navigating;
    cfgMessage = (Config) configBuilder.b;
    cfgMessage.bitField |= 4;
    cfgMessage.active = navigating;

    // An unrecognised travel-mode number falls back to DRIVE, so extra becomes false.
    TravelMode travelModeEnum = TravelMode.forNumber(sessionConfig.config.travelMode);
    TravelMode travelMode = (travelModeEnum == null) ? TravelMode.DRIVE : travelModeEnum;
    boolean isTransit = travelMode == TravelMode.TRANSIT;
    if (!configBuilder.b.G()) configBuilder.x();
    cfgMessage = (Config) configBuilder.b;
    cfgMessage.kind = 12;
    cfgMessage.extra = isTransit;

    // min and max come from the derived eventParams, not directly from paramsPrimary.
    int minVal = eventParams.minValue;
    if (!configBuilder.b.G()) configBuilder.x();
    msg1 = configBuilder.b;
    cfgMessage = (Config) msg1;
    cfgMessage.bitField |= 0x80;
    cfgMessage.minValue = minVal;

    int maxVal = eventParams.maxValue;
    if (!msg1.G()) configBuilder.x();
    msg1 = configBuilder.b;
    cfgMessage = (Config) msg1;
    cfgMessage.bitField |= 0x100;
    cfgMessage.maxValue = maxVal;

    long timestamp = eventReporter.lastTimestamp;
    if (!msg1.G()) configBuilder.x();
    msg1 = configBuilder.b;
    cfgMessage = (Config) msg1;
    cfgMessage.bitField |= 8;
    cfgMessage.timestamp = timestamp;

    int priority = sessionConfig.config.priority;
    if (!msg1.G()) configBuilder.x();
    msg1 = configBuilder.b;
    cfgMessage = (Config) msg1;
    cfgMessage.bitField |= 0x10;
    cfgMessage.priority = priority;

    int limit = sessionConfig.config.reportLimit;
    if (!msg1.G()) configBuilder.x();
    cfgMessage = (Config) configBuilder.b;
    cfgMessage.bitField |= 0x400;
    cfgMessage.limit = limit;
    Config cfgMsg = (Config) configBuilder.v();

    // Settings2 carries the activity stream: enabled from activityEligible, with level and mode
    // from activityParams min and max; its presence bits go in the count field.
    bd_2 settingsBuilder = (SettingsBuilder) Settings2.defaultInstance.q();
    if (!settingsBuilder.b.G()) settingsBuilder.x();
    bk_2 msg2 = settingsBuilder.b;
    Settings2 settingsMessage = (Settings2) msg2;
    settingsMessage.count |= 1;
    settingsMessage.enabled = activityEligible;

    int settingMin = activityParams.minValue;
    if (!msg2.G()) settingsBuilder.x();
    msg2 = settingsBuilder.b;
    settingsMessage = (Settings2) msg2;
    settingsMessage.count |= 4;
    settingsMessage.level = settingMin;

    int settingMax = activityParams.maxValue;
    if (!msg2.G()) settingsBuilder.x();
    settingsMessage = (Settings2) settingsBuilder.b;
    settingsMessage.count |= 8;
    settingsMessage.mode = settingMax;

    // The IntQuad holds maxCount, secondLimit and thirdLimit; each sets its own bit in firstValue.
    bd_2 quadBuilder = (IntQuadBuilder) IntQuad.defaultInstance.q();
    int maxCount = sessionConfig.config.maxCount;
    if (!quadBuilder.b.G()) quadBuilder.x();
    IntQuad quadMessage = (IntQuad) quadBuilder.b;
    quadMessage.firstValue |= 1;
    quadMessage.secondValue = maxCount;

    int secondLimit = sessionConfig.config.secondLimit;
    if (!quadBuilder.b.G()) quadBuilder.x();
    quadMessage = (IntQuad) quadBuilder.b;
    quadMessage.firstValue |= 2;
    quadMessage.thirdValue = secondLimit;

    int thirdLimit = sessionConfig.config.thirdLimit;
    if (!quadBuilder.b.G()) quadBuilder.x();
    quadMessage = (IntQuad) quadBuilder.b;
    quadMessage.firstValue |= 4;
    quadMessage.fourthValue = thirdLimit;

    // The finished quad is attached to the settings message under bit 16.
    if (!settingsBuilder.b.G()) settingsBuilder.x();
    settingsMessage = (Settings2) settingsBuilder.b;
    IntQuad intQuad = (IntQuad) quadBuilder.v();
    intQuad.getClass();
    settingsMessage.quad = intQuad;
    settingsMessage.count |= 16;
    Settings2 setMsg = (Settings2) settingsBuilder.v();

    // LocationUpdate wraps everything: session start and end times, the request id in bearing, the
    // Options message, accuracy, speed and an optional source tag.
    bd_2 locBuilder = (LocationUpdateBuilder) LocationUpdate.defaultInstance.q();
    // This local shadows the startTime field; the field itself is left unchanged.
    long startTime = sessionConfig.timestamp();
    if (!locBuilder.b.G()) locBuilder.x();
    bk_2 locMsg1 = locBuilder.b;
    LocationUpdate lb = (LocationUpdate) locMsg1;
    lb.bitField |= 2;
    lb.startTimeMillis = startTime;

    SessionRequest sessReq2 = sessionConfig;
    if (!locMsg1.G()) locBuilder.x();
    long endTime = sessReq2.endTime;
    locMsg1 = locBuilder.b;
    lb = (LocationUpdate) locMsg1;
    lb.bitField |= 4;
    lb.endTimeMillis = endTime;

    if (!locMsg1.G()) locBuilder.x();
    lb = (LocationUpdate) locBuilder.b;
    lb.bitField |= 0x80;
    lb.bearing = id;

    // Options bundles the Config under bit 1 and the Settings2 under bit 2, and becomes the
    // update's location field.
    bd_2 optionsBuilder = (OptionsBuilder) Options.defaultInstance.q();
    if (!optionsBuilder.b.G()) optionsBuilder.x();
    Options optMessage = (Options) optionsBuilder.b;
    cfgMsg.getClass();
    optMessage.config = cfgMsg;
    optMessage.bitField |= 1;

    if (!optionsBuilder.b.G()) optionsBuilder.x();
    optMessage = (Options) optionsBuilder.b;
    setMsg.getClass();
    optMessage.settings = setMsg;
    optMessage.bitField |= 2;

    if (!locBuilder.b.G()) locBuilder.x();
    lb = (LocationUpdate) locBuilder.b;
    Options optMsg = (Options) optionsBuilder.v();
    optMsg.getClass();
    lb.location = optMsg;
    lb.bitField |= 1;

    // A paused tracker that is available keeps an accuracy of 0.
    ActivityTracker tracker = this.activityTracker;
    // An unavailable tracker reports the full config.window. An available, unpaused tracker
    // reports the full window when forced, otherwise the remaining window clamped at 0: window 30
    // and elapsed 10 give 20, elapsed 45 gives 0.
    if (!tracker.isAvailable()) {
      accuracy = tracker.config.window;
    } else if (!tracker.paused) {
      accuracy =
          force ? tracker.config.window : Math.max(tracker.config.window - tracker.elapsed, 0);
    }

    if (!locBuilder.b.G()) locBuilder.x();
    locMsg1 = locBuilder.b;
    lb = (LocationUpdate) locMsg1;
    lb.bitField |= 0x20;
    lb.accuracy = accuracy;

    SessionRequest sessReq3 = sessionConfig;
    if (!locMsg1.G()) locBuilder.x();
    // Speed is copied from the session request unchanged.
    int speed = sessReq3.speed;
    locMsg1 = locBuilder.b;
    lb = (LocationUpdate) locMsg1;
    lb.bitField |= 0x40;
    lb.speed = speed;

    SessionRequest sessReq4 = sessionConfig;
    // The tag is used only when hasTag is set; otherwise the source field and its bit stay unset.
    String tag = sessReq4.hasTag ? sessReq4.tag : null;
    if (tag != null) {
      if (!locMsg1.G()) locBuilder.x();
      lb = (LocationUpdate) locBuilder.b;
      lb.bitField |= 8;
      lb.source = tag;
    }
    return (LocationUpdate) locBuilder.v();
  }

  /**
   * Everything except the final flushAll runs only when the session is eligible, so an ineligible
   * event still causes a flush with the caller's flag.
   */
  public final void handleEvent(String dataSource, NavigationEvent eventWrapper, boolean flush) {
    EventReporter reporter;

    if (isEligible(dataSource)) {
      RoutePath navPath = eventWrapper.details().routePath;
      long navSeq = eventWrapper.details().sequence;
      PathDiffer differ = this.eventKeyState;
      ReportPair diff;
      // Without a route path no legs are sent, and the PathDiffer's stored path and sequence stay
      // as they were.
      if (navPath == null) {
        diff = new ReportPair(null, null);
      } else {
        // Both legs are diffed against the previous path and sequence before either is advanced;
        // updating the state first would diff the path against itself.
        Leg leg1 =
            PathDiffer.computeDiff(
                differ.path, navPath, navSeq, differ.sequence, new FirstLegFactory());
        Leg leg2 =
            PathDiffer.computeDiff(
                differ.path, navPath, navSeq, differ.sequence, new SecondLegFactory());
        // The sequence wraps to 0 on reaching 0x80000000, keeping it in non-negative int range:
        // 2147483647 plus one wraps to 0.
        differ.sequence++;
        if (differ.sequence == 0x80000000L) {
          differ.sequence = 0L;
        }
        differ.path = navPath;
        diff = new ReportPair(leg1, leg2);
      }

      // Send first leg, if present
      Leg firstLeg = diff.first;
      // Each leg is wrapped in its own ValueHolderMessage with a distinct kind and sent
      // separately; either leg may be null and is then skipped.
      if (firstLeg != null) {
        reporter = this.eventReporter;
        ValueHolderMessageBuilder valueHolderBuilder =
            (ValueHolderMessageBuilder) ValueHolderMessage.defaultInstance.q();
        if (!valueHolderBuilder.b.G()) {
          valueHolderBuilder.x();
        }
        ValueHolderMessage valueHolder = (ValueHolderMessage) valueHolderBuilder.b;
        valueHolder.value = firstLeg;
        valueHolder.kind = 46;
        reporter.send(valueHolderBuilder);
      }

      // Send second leg, if present
      Leg secondLeg = diff.second;
      if (secondLeg != null) {
        reporter = this.eventReporter;
        ValueHolderMessageBuilder valueHolderBuilder =
            (ValueHolderMessageBuilder) ValueHolderMessage.defaultInstance.q();
        if (!valueHolderBuilder.b.G()) {
          valueHolderBuilder.x();
        }
        ValueHolderMessage valueHolder = (ValueHolderMessage) valueHolderBuilder.b;
        valueHolder.value = secondLeg;
        valueHolder.kind = 47;
        reporter.send(valueHolderBuilder);
      }

      // A flags message goes out only when at least one of rerouting, arrived or muted is true,
      // and it still copies all three values.
      if (eventWrapper.details().rerouting
          || eventWrapper.details().arrived
          || eventWrapper.details().muted) {
        bd_2 flagsBuilder = (TimedFlagsMessageBuilder) TimedFlagsMessage.defaultInstance.q();
        boolean flagRerouting = eventWrapper.details().rerouting;
        if (!flagsBuilder.b.G()) flagsBuilder.x();
        ((TimedFlagsMessage) flagsBuilder.b).bitField |= 2;
        ((TimedFlagsMessage) flagsBuilder.b).count = flagRerouting;

        boolean flagVisible = eventWrapper.details().arrived;
        if (!flagsBuilder.b.G()) flagsBuilder.x();
        ((TimedFlagsMessage) flagsBuilder.b).bitField |= 4;
        ((TimedFlagsMessage) flagsBuilder.b).visible = flagVisible;

        boolean flagPinned = eventWrapper.details().muted;
        if (!flagsBuilder.b.G()) flagsBuilder.x();
        ((TimedFlagsMessage) flagsBuilder.b).bitField |= 8;
        ((TimedFlagsMessage) flagsBuilder.b).pinned = flagPinned;

        long seq = eventWrapper.details().sequence;
        // A sequence of -1 means none, so the timestamp and its bit 1 are left unset.
        if (seq != -1L) {
          if (!flagsBuilder.b.G()) flagsBuilder.x();
          ((TimedFlagsMessage) flagsBuilder.b).bitField |= 1;
          ((TimedFlagsMessage) flagsBuilder.b).timestamp = seq;
        }

        ValueHolderMessageBuilder valueBuilder =
            (ValueHolderMessageBuilder) ValueHolderMessage.defaultInstance.q();
        if (!valueBuilder.b.G()) valueBuilder.x();
        ValueHolderMessage valueMsg = (ValueHolderMessage) valueBuilder.b;
        TimedFlagsMessage timedFlags = (TimedFlagsMessage) flagsBuilder.v();
        timedFlags.getClass();
        valueMsg.value = timedFlags;
        valueMsg.kind = 5;

        // Unlike the plain sends, this one passes the event's own time to the reporter.
        this.eventReporter.sendEvent(valueBuilder, eventWrapper.timeMillis(), false, null, null);
      }

      // Report pending events that arrived within the configured window
      long eventTime = eventWrapper.timeMillis();
      ValueHolderMessageBuilder pendingBuilder;
      // A held pending event is sent only if it arrived within config.window of this event, then
      // dropped either way. With window 2000 and pendingEventTime 10,000, an event at 11,500 sends
      // it, while one at 13,000 discards it.
      if (this.pendingEvent != null) {
        long delta = eventTime - pendingEventTime;
        if (delta <= sessionConfig.config.window) {
          pendingBuilder = (ValueHolderMessageBuilder) ValueHolderMessage.defaultInstance.q();
          if (!pendingBuilder.b.G()) pendingBuilder.x();
          ValueHolderMessage valueHolder = (ValueHolderMessage) pendingBuilder.b;
          valueHolder.value = this.pendingEvent;
          valueHolder.kind = 20;
          this.eventReporter.send(pendingBuilder);
        }
        this.pendingEvent = null;
        this.pendingEventTime = Long.MIN_VALUE;
      }
      long stopEventTime = eventWrapper.timeMillis();
      // The held stop follows the same window rule and is cleared whether or not it was sent.
      if (this.pendingStop != null) {
        long dt = stopEventTime - this.pendingStopTime;
        if (dt <= sessionConfig.config.window) {
          pendingBuilder = (ValueHolderMessageBuilder) ValueHolderMessage.defaultInstance.q();
          if (!pendingBuilder.b.G()) pendingBuilder.x();
          ValueHolderMessage valueHolder = (ValueHolderMessage) pendingBuilder.b;
          valueHolder.value = this.pendingStop;
          valueHolder.kind = 19;
          this.eventReporter.send(pendingBuilder);
        }
        this.pendingStop = null;
        this.pendingStopTime = Long.MIN_VALUE;
      }
      long msgEventTime = eventWrapper.timeMillis();
      this.pendingMessages.size();

      // Works from the tails of both deques in step, removing each entry within config.window of
      // this event and calling abortReport for it.
      if (!this.pendingMessages.isEmpty()) {
        while (!this.pendingMessages.isEmpty()) {
          ProxyMarker msg = this.pendingMessages.peekLast();
          Long tsLong = this.pendingMessageTimes.peekLast();
          // A null message or time removes both tail entries together, keeping the deques aligned.
          if (msg == null || tsLong == null) {
            this.pendingMessages.removeLast();
            this.pendingMessageTimes.removeLast();
            continue;
          }
          long ts = tsLong;
          long age = msgEventTime - ts;
          // The first entry older than the window ends the loop, leaving it and everything before
          // it queued.
          if (age > sessionConfig.config.window) {
            break;
          }
          this.pendingMessages.removeLast();
          this.pendingMessageTimes.removeLast();
          this.abortReport();
        }
      }

      reporter = this.eventReporter;
      // The flush here passes false; stop passes true when it flushes the final event.
      reporter.flushEvent(eventWrapper, false);
    }

    this.eventReporter.flushAll(flush);
  }

  /**
   * Marks the session running and captures the session id before any listener is registered.
   */
  public final void start() {
    this.running.set(true);
    this.sessionId.set(Telemetry.current());

    // In session reporting mode, the session timestamp is recorded with SessionStartRecorder.
    int mode = ReportingMode.forNumber(this.sessionConfig.config.reportingMode);
    if ((mode == 0 ? ReportingMode.DEFAULT : mode) == ReportingMode.SESSION) {
      SessionRequest config1 = this.sessionConfig;
      SessionStartRecorder.INSTANCE.record(config1.timestamp());
    }

    EventBus bus = this.bus;
    // One TypedEventListener per event class, with indices 0 through 16 in registration order,
    // each bound to this manager and the main-thread checker.
    fv_2 builder = new fv_2();
    builder.b(
        ReroutedEvent.class,
        new TypedEventListener(0, ReroutedEvent.class, this, ThreadChecker.MAIN));
    builder.b(
        MapStyleHolder.class,
        new TypedEventListener(1, MapStyleHolder.class, this, ThreadChecker.MAIN));
    builder.b(
        ArrivalEvent.class,
        new TypedEventListener(2, ArrivalEvent.class, this, ThreadChecker.MAIN));
    builder.b(
        LocationEvent.class,
        new TypedEventListener(3, LocationEvent.class, this, ThreadChecker.MAIN));
    builder.b(
        AbstractRouteSource.class,
        new TypedEventListener(4, AbstractRouteSource.class, this, ThreadChecker.MAIN));
    builder.b(
        DetailCapabilities.class,
        new TypedEventListener(5, DetailCapabilities.class, this, ThreadChecker.MAIN));
    builder.b(
        LevelCapabilities.class,
        new TypedEventListener(6, LevelCapabilities.class, this, ThreadChecker.MAIN));
    builder.b(
        ProgressEvent.class,
        new TypedEventListener(7, ProgressEvent.class, this, ThreadChecker.MAIN));
    builder.b(
        TimedEvent.class,
        new TypedEventListener(8, TimedEvent.class, this, ThreadChecker.MAIN));
    builder.b(
        NamedEvent.class,
        new TypedEventListener(9, NamedEvent.class, this, ThreadChecker.MAIN));
    builder.b(
        SegmentCapabilities.class,
        new TypedEventListener(10, SegmentCapabilities.class, this, ThreadChecker.MAIN));
    builder.b(
        ActivityEvent.class,
        new TypedEventListener(11, ActivityEvent.class, this, ThreadChecker.MAIN));
    builder.b(
        NavigationFlags.class,
        new TypedEventListener(12, NavigationFlags.class, this, ThreadChecker.MAIN));
    builder.b(
        StopEvent.class,
        new TypedEventListener(13, StopEvent.class, this, ThreadChecker.MAIN));
    builder.b(
        ProxyMarker.class,
        new TypedEventListener(14, ProxyMarker.class, this, ThreadChecker.MAIN));
    builder.b(
        ResumeEvent.class,
        new TypedEventListener(15, ResumeEvent.class, this, ThreadChecker.MAIN));
    builder.b(
        RecalcEvent.class,
        new TypedEventListener(16, RecalcEvent.class, this, ThreadChecker.MAIN));

    // Registered under this manager as key, which is what stop's unregister(this) removes.
    bus.register(this, builder.a());

    // Both callbacks are delivered through the constructor's executor.
    this.routeStore.addListener(this.locationCallback, this.executor);
    this.listenerRegistry.register(this.activityCallback, this.executor);

    // Posted only after all the listeners above are registered.
    this.bus.post(new EmptyUpdate());

    // compareAndSet makes a second start skip the handler call.
    if (this.active.compareAndSet(false, true)) {
      this.startStopHandler.g();
    }
  }

  /**
   * Clears the running state and removes every registration from start before sending the
   * session-end message.
   */
  public final void stop(boolean completed, Runnable runnable) {
    this.running.set(false);
    this.sessionId.set(null);

    this.routeStore.removeListener(this.locationCallback);
    this.listenerRegistry.unregister(this.activityCallback);

    this.bus.unregister(this);

    // The session-end message is sent only when eligible, carrying the caller's completed value;
    // the latest navigation event, if any, is then flushed with true.
    if (this.isEligible("onSessionStop")) {
      bd_2 builderToSend = (SessionEndBuilder) SessionEnd.defaultInstance.q();

      if (!builderToSend.b.G()) {
        builderToSend.x();
      }

      ((SessionEnd) builderToSend.b).bitField |= 1;
      ((SessionEnd) builderToSend.b).completed = completed;

      ValueHolderMessageBuilder eventWrapperBuilder =
          (ValueHolderMessageBuilder) ValueHolderMessage.defaultInstance.q();

      if (!eventWrapperBuilder.b.G()) {
        eventWrapperBuilder.x();
      }

      ValueHolderMessage valueWrapper = (ValueHolderMessage) eventWrapperBuilder.b;
      SessionEnd sessionEnd = (SessionEnd) builderToSend.v();
      sessionEnd.getClass();
      valueWrapper.value = sessionEnd;
      valueWrapper.kind = 21;

      // Sending the SessionEnd message
      this.eventReporter.send(eventWrapperBuilder);

      // Pass along the latest navigation event, if any
      NavigationEvent navEvent = this.eventSource.latestEvent();
      if (navEvent != null) {
        this.eventReporter.flushEvent(navEvent, true);
      }
    }

    // Mirrors start: only a real true-to-false change calls the handler.
    if (this.active.compareAndSet(true, false)) {
      this.startStopHandler.g();
    }

    // A reporter deadline of Long.MAX_VALUE means nothing is scheduled, and the runnable is then
    // not run by this method; otherwise it runs after computeDelay at the reporter's current clock
    // time.
    if (this.eventReporter.deadline != Long.MAX_VALUE) {
      this.eventReporter.scheduleStop(
          runnable,
          this.eventReporter.computeDelay(this.eventReporter.clock.currentTimeMillis()));
    }
    int ignored = er_2.d;
    this.currentStatus = lr_2.a;
  }

  /**
   * A moving tracker always has capacity; otherwise the count must stay below sessionConfig.speed,
   * so with speed 3 a count of 2 passes and 3 fails.
   */
  public final boolean hasCapacity(int ineligible) {
    if (activityTracker.isMoving()) {
      return true;
    } else {
      return ineligible < sessionConfig.speed;
    }
  }

  public final boolean isActive() {
    return this.running.get();
  }

  /**
   * Travel modes outside the six listed return false, as do WALK and BICYCLE. For the others,
   * session mode needs an available tracker and a disabled config fails while moving; anything
   * else passes.
   */
  public final boolean isEligible(String eventName) {
    TravelMode mode = this.activityTracker.travelMode;
    if (mode != TravelMode.DRIVE
        && mode != TravelMode.TAXICAB
        && mode != TravelMode.TWO_WHEELER
        && mode != TravelMode.TRANSIT
        && mode != TravelMode.WALK
        && mode != TravelMode.BICYCLE) {
      return false;
    } else if (mode != TravelMode.WALK) {
      if (mode != TravelMode.BICYCLE) {
        int reportingMode = ReportingMode.forNumber(this.sessionConfig.config.reportingMode);
        if ((reportingMode == 0 ? ReportingMode.DEFAULT : reportingMode) == ReportingMode.SESSION
            && !this.activityTracker.isAvailable()) {
          return false;
        }

        if (!this.sessionConfig.config.enabled && this.activityTracker.isMoving()) {
          return false;
        }
        // The first passing call posts a TimestampUpdate carrying the session timestamp.
        if (!this.startSent) {
          this.startSent = true;
          EventBus bus = this.bus;
          SessionRequest req = this.sessionConfig;
          boolean navFlag = req.navigating;
          bus.post(new TimestampUpdate(req.timestamp()));
        }

        return true;
      }

      boolean bicycleEnabled = this.settings.config.bicycleEnabled;
      return false;
    } else {
      boolean walkEnabled = this.settings.config.walkEnabled;
      return false;
    }
  }

  public final void abortReport() {
    ValueHolderMessageBuilder builderToSend =
        (ValueHolderMessageBuilder) ValueHolderMessage.defaultInstance.q();
    throw null;
  }
}

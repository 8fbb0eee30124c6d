/*
 * Holds the client metric descriptors as static final constants, each created once during class
 * initialization and shared by every caller. The declared type of a constant decides which
 * MetricListener method accepts it: ConfiguredRequestFactory goes to recordDuration with a long,
 * NoArgRequestFactory to recordCount with an int, and ClientConfig to recordCounter with a reset
 * flag. The SessionMetric constant resolves through getSession, which builds one SessionHandle on
 * first use, so every user of that metric shares one handle and its active flag. Constants without
 * the public modifier are reachable only from within this package.
 */
package com.google.android.libraries.navigation.internal.ki;

import com.google.android.libraries.navigation.internal.kv.LongMapper;

/**
 * Metric definitions for client instrumentation.
 */
public final class MetricDefinitions {

  // Application metrics
  static final ConfiguredRequestFactory applicationCreateProcessTime =
    new ConfiguredRequestFactory("ApplicationCreateProcessTime", BonusAdapter.PERFORMANCE, 4, 2025);

  /**
   * Like the other startup and lifecycle timings, it is package-private, so only code in this
   * package can hand it to recordDuration.
   */
  static final ConfiguredRequestFactory applicationOnCreateTime =
    new ConfiguredRequestFactory("ApplicationOnCreateTime", BonusAdapter.PERFORMANCE, 4, 2025);

  /**
   * Each lifecycle callback has its own constant because recordDuration takes only a descriptor
   * and a time, leaving no other way to tell the callbacks apart.
   */
  static final ConfiguredRequestFactory activityOnCreateTime =
    new ConfiguredRequestFactory("ActivityOnCreateTime", BonusAdapter.PERFORMANCE, 4, 2025);

  static final ConfiguredRequestFactory activityOnNewIntentTime =
    new ConfiguredRequestFactory("ActivityOnNewIntentTime", BonusAdapter.PERFORMANCE, 4, 2025);

  /**
   * Start and restart are separate descriptors, so a caller must pick the one that matches the
   * callback it timed.
   */
  static final ConfiguredRequestFactory activityOnStartTime =
    new ConfiguredRequestFactory("ActivityOnStartTime", BonusAdapter.PERFORMANCE, 4, 2025);

  static final ConfiguredRequestFactory activityOnRestartTime =
    new ConfiguredRequestFactory("ActivityOnRestartTime", BonusAdapter.PERFORMANCE, 4, 2025);

  static final ConfiguredRequestFactory activityOnResumeTime =
    new ConfiguredRequestFactory("ActivityOnResumeTime", BonusAdapter.PERFORMANCE, 4, 2025);

  /**
   * Clean and restored startup variants are separate constants; the caller decides which applies
   * before recording, and recording under the wrong one cannot be detected here.
   */
  static final ConfiguredRequestFactory startupTimeCleanCreateApplication =
    new ConfiguredRequestFactory("StartupTimeCleanCreateApplication", BonusAdapter.PERFORMANCE, 4,
      2025);

  static final ConfiguredRequestFactory startupTimeRestoredCreateApplication =
    new ConfiguredRequestFactory("StartupTimeRestoredCreateApplication", BonusAdapter.PERFORMANCE,
      4, 2025);

  /**
   * Activity creation repeats the clean and restored split used for the application constants just
   * above.
   */
  static final ConfiguredRequestFactory startupTimeCleanCreateActivity =
    new ConfiguredRequestFactory("StartupTimeCleanCreateActivity", BonusAdapter.PERFORMANCE, 4,
      2025);

  static final ConfiguredRequestFactory startupTimeRestoredCreateActivity =
    new ConfiguredRequestFactory("StartupTimeRestoredCreateActivity", BonusAdapter.PERFORMANCE, 4,
      2025);

  static final ConfiguredRequestFactory startupTimeResumedActivity =
    new ConfiguredRequestFactory("StartupTimeResumedActivity", BonusAdapter.PERFORMANCE, 4,
      2025);

  /**
   * Resume from the history list is distinct from the plain resume constant, so the caller chooses
   * between them for each launch.
   */
  static final ConfiguredRequestFactory startupTimeResumedActivityFromHistoryList =
    new ConfiguredRequestFactory("StartupTimeResumedActivityFromHistoryList",
      BonusAdapter.PERFORMANCE, 4, 2025);

  /**
   * UI-visible and UI-interactive times are separate constants, so measuring both for one launch
   * takes two recordDuration calls.
   */
  static final ConfiguredRequestFactory startupActivityCreationToUiVisibleTime =
    new ConfiguredRequestFactory("StartupActivityCreationToUiVisibleTime",
      BonusAdapter.PERFORMANCE, 4, 2025);

  static final ConfiguredRequestFactory startupActivityCreationToUiInteractiveTime =
    new ConfiguredRequestFactory("StartupActivityCreationToUiInteractiveTime",
      BonusAdapter.PERFORMANCE, 4, 2025);

  /** Time from location controller resume to a fresh location fix. */
  public static final SessionMetric startupMyLocationFixTime =
    new SessionMetric("StartupMyLocationControllerResumeToFreshLocationFixTime",
      BonusAdapter.PERFORMANCE, 4, 2025);

  /** Trim memory metrics. */
  public static final NoArgRequestFactory cacheTrimCompletePercent =
      new NoArgRequestFactory("CacheManagerOnTrimMemoryCompleteTrimmedPercentage",
        BonusAdapter.PERFORMANCE, 4, 2025);
  /**
   * Trim-memory results come in pairs per trim level, a percentage then a size, both passed to
   * recordCount as an int, so a size above Integer.MAX_VALUE must be narrowed by the caller first.
   */
  public static final NoArgRequestFactory cacheTrimCompleteSize =
      new NoArgRequestFactory("CacheManagerOnTrimMemoryCompleteTrimmedSize", BonusAdapter.PERFORMANCE,
        4, 2025);
  public static final NoArgRequestFactory cacheTrimModeratePercent =
      new NoArgRequestFactory("CacheManagerOnTrimMemoryModerateTrimmedPercentage",
        BonusAdapter.PERFORMANCE, 4, 2025);
  public static final NoArgRequestFactory cacheTrimModerateSize =
      new NoArgRequestFactory("CacheManagerOnTrimMemoryModerateTrimmedSize", BonusAdapter.PERFORMANCE,
        4, 2025);
  /**
   * The two constants of each pair differ only in the Percentage or Size suffix of their name
   * string, with the trim level in the middle.
   */
  public static final NoArgRequestFactory cacheTrimBackgroundPercent =
      new NoArgRequestFactory("CacheManagerOnTrimMemoryBackgroundTrimmedPercentage",
        BonusAdapter.PERFORMANCE, 4, 2025);
  public static final NoArgRequestFactory cacheTrimBackgroundSize =
      new NoArgRequestFactory("CacheManagerOnTrimMemoryBackgroundTrimmedSize",
        BonusAdapter.PERFORMANCE, 4, 2025);
  public static final NoArgRequestFactory cacheTrimUiHiddenPercent =
      new NoArgRequestFactory("CacheManagerOnTrimMemoryUiHiddenTrimmedPercentage",
        BonusAdapter.PERFORMANCE, 4, 2025);
  public static final NoArgRequestFactory cacheTrimUiHiddenSize =
      new NoArgRequestFactory("CacheManagerOnTrimMemoryUiHiddenTrimmedSize",
        BonusAdapter.PERFORMANCE, 4, 2025);
  /**
   * Running-state levels (critical, low, moderate) each get their own pair, in the same
   * percent-then-size order as above.
   */
  public static final NoArgRequestFactory cacheTrimRunningCriticalPercent =
      new NoArgRequestFactory("CacheManagerOnTrimMemoryRunningCriticalTrimmedPercentage",
        BonusAdapter.PERFORMANCE, 4, 2025);
  public static final NoArgRequestFactory cacheTrimRunningCriticalSize =
      new NoArgRequestFactory("CacheManagerOnTrimMemoryRunningCriticalTrimmedSize",
        BonusAdapter.PERFORMANCE, 4, 2025);
  public static final NoArgRequestFactory cacheTrimRunningLowPercent =
      new NoArgRequestFactory("CacheManagerOnTrimMemoryRunningLowTrimmedPercentage",
        BonusAdapter.PERFORMANCE, 4, 2025);
  public static final NoArgRequestFactory cacheTrimRunningLowSize =
      new NoArgRequestFactory("CacheManagerOnTrimMemoryRunningLowTrimmedSize",
        BonusAdapter.PERFORMANCE, 4, 2025);
  public static final NoArgRequestFactory cacheTrimRunningModeratePercent =
      new NoArgRequestFactory("CacheManagerOnTrimMemoryRunningModerateTrimmedPercentage",
        BonusAdapter.PERFORMANCE, 4, 2025);
  public static final NoArgRequestFactory cacheTrimRunningModerateSize =
      new NoArgRequestFactory("CacheManagerOnTrimMemoryRunningModerateTrimmedSize",
        BonusAdapter.PERFORMANCE, 4, 2025);
  public static final NoArgRequestFactory cacheTrimThresholdPercent =
      new NoArgRequestFactory("CacheManagerOnTrimMemoryThresholdReachedTrimmedPercentage",
        BonusAdapter.PERFORMANCE, 4, 2025);
  /**
   * Closes the trim pairs; a new trim level needs both a Percent and a Size constant to keep every
   * level paired.
   */
  public static final NoArgRequestFactory cacheTrimThresholdSize =
      new NoArgRequestFactory("CacheManagerOnTrimMemoryThresholdReachedTrimmedSize",
        BonusAdapter.PERFORMANCE, 4, 2025);

  static {
    // Static initializers run in textual order, so reading Defaults.DEFAULT_SINK here makes
    // Defaults initialize at this point if it has not been already, after the trim constants above
    // and before those below.
    LongMapper sink = Defaults.DEFAULT_SINK;
  }

  /**
   * The only ClientConfig in this class, so it is the only constant here that recordCounter
   * accepts; that method takes a reset flag rather than a value.
   */
  public static final ClientConfig resourceCacheHit =
    new ClientConfig("ResourceCacheHit", BonusAdapter.PERFORMANCE, 4, 2025);

  /**
   * Hits and misses are separate count constants, so a hit ratio needs counts from both.
   */
  public static final NoArgRequestFactory lruCacheHit = new NoArgRequestFactory("LruCacheHit",
    BonusAdapter.PERFORMANCE, 4, 2025);

  public static final NoArgRequestFactory lruCacheMiss =
    new NoArgRequestFactory("LruCacheMiss", BonusAdapter.PERFORMANCE, 4, 2025);

  /**
   * Object-pool hits and misses follow the same separate-constant pattern as the LRU pair above.
   */
  public static final NoArgRequestFactory objectPoolCacheHit =
    new NoArgRequestFactory("ObjectPoolCacheHit", BonusAdapter.PERFORMANCE, 4, 2025);

  public static final NoArgRequestFactory objectPoolCacheMiss =
    new NoArgRequestFactory("ObjectPoolCacheMiss", BonusAdapter.PERFORMANCE, 4, 2025);

  public static final NoArgRequestFactory glideLoadedFrom =
    new NoArgRequestFactory("GlideLoadedFrom", BonusAdapter.PERFORMANCE, 4, 2025);

  /**
   * Unlike the counts around it, this is a package-private duration constant, so it takes a long
   * time value through recordDuration.
   */
  static final ConfiguredRequestFactory imageFetchTime =
    new ConfiguredRequestFactory("ImageFetchTime", BonusAdapter.PERFORMANCE, 4, 2025);

  /**
   * Public count constant, so code outside this package can pass it to recordCount.
   */
  public static final NoArgRequestFactory cronetFailToLoadFromGmscore =
    new NoArgRequestFactory("CronetFailToLoadFromGmscore", BonusAdapter.PERFORMANCE, 4, 2025);

  /** Time to read Gmm settings legal info. */
  public static final ConfiguredRequestFactory legalInfoGmmSettingsReadTime =
      new ConfiguredRequestFactory("LegalInformationGmmSettingsReadTimeMillis",
        BonusAdapter.PERFORMANCE, 4, 2025);

  /** Time to read single proc PDS legal info. */
  static final ConfiguredRequestFactory legalInfoSingleProcPdsReadTime =
      new ConfiguredRequestFactory("LegalInformationSingleProcPdsReadTimeMillis",
        BonusAdapter.PERFORMANCE, 4, 2025);

  /** Time to read mem mapped PDS legal info. */
  static final ConfiguredRequestFactory legalInfoMemMappedPdsReadTime =
      new ConfiguredRequestFactory("LegalInformationMemMappedPdsReadTimeMillis",
        BonusAdapter.PERFORMANCE, 4, 2025);

  /** Time to read legacy multi proc PDS legal info. */
  static final ConfiguredRequestFactory legalInfoLegacyMultiProcPdsReadTime =
      new ConfiguredRequestFactory("LegalInformationLegacyMultiProcPdsReadTimeMillis",
        BonusAdapter.PERFORMANCE, 4, 2025);

  /** Time to read PFH legal info. */
  static final ConfiguredRequestFactory legalInfoPfhReadTime =
    new ConfiguredRequestFactory("LegalInformationPfhReadTimeMillis", BonusAdapter.PERFORMANCE, 4, 2025);

  /** Time to write Gmm settings legal info. */
  public static final ConfiguredRequestFactory legalInfoGmmSettingsWriteTime =
      new ConfiguredRequestFactory("LegalInformationGmmSettingsWriteTimeMillis",
        BonusAdapter.PERFORMANCE, 4, 2025);

  /** Time to write single proc PDS legal info. */
  static final ConfiguredRequestFactory legalInfoSingleProcPdsWriteTime =
      new ConfiguredRequestFactory("LegalInformationSingleProcPdsWriteTimeMillis",
        BonusAdapter.PERFORMANCE, 4, 2025);

  /** Time to write mem mapped PDS legal info. */
  static final ConfiguredRequestFactory legalInfoMemMappedPdsWriteTime =
      new ConfiguredRequestFactory("LegalInformationMemMappedPdsWriteTimeMillis",
        BonusAdapter.PERFORMANCE, 4, 2025);

  /** Time to write PFH legal info. */
  static final ConfiguredRequestFactory legalInfoPfhWriteTime =
    new ConfiguredRequestFactory("LegalInformationPfhWriteTimeMillis", BonusAdapter.PERFORMANCE, 4, 2025);

  /**
   * Time from process start until the account is resolved.
   */
  static final ConfiguredRequestFactory accountResolutionTimeFromProcessStartMillis =
      new ConfiguredRequestFactory("AccountResolutionTimeFromProcessStartMillis",
        BonusAdapter.PERFORMANCE, 8, 2025);

  static final ConfiguredRequestFactory requestedUploadBuffersSize =
      new ConfiguredRequestFactory("GlTransferBufferSizeRequested", BonusAdapter.PERFORMANCE, 2,
        2025);

  /**
   * Public, unlike most timing constants here, so code outside this package can record durations
   * against it.
   */
  public static final ConfiguredRequestFactory timeFromLastRequest =
    new ConfiguredRequestFactory("TimeFromLastRequest", BonusAdapter.PERFORMANCE, 7, 2026);

  /** Navigation metrics */
  static final ConfiguredRequestFactory powerMetricOnBatteryForeground =
    new ConfiguredRequestFactory("NavigationSessionPowerMetricOnBatteryForeground",
      BonusAdapter.PERFORMANCE, 10, 2026);

  /**
   * The first navigation session timings share identical trailing integer arguments with each
   * other, and those differ from the startup group's.
   */
  static final ConfiguredRequestFactory frameTime =
    new ConfiguredRequestFactory("NavigationSessionFrameTime", BonusAdapter.PERFORMANCE, 10, 2026);

  static final ConfiguredRequestFactory tilePrepTime =
    new ConfiguredRequestFactory("NavigationSessionTilePrepTime", BonusAdapter.PERFORMANCE, 10, 2026);

  static final ConfiguredRequestFactory tilesFetchedFromPaint =
      new ConfiguredRequestFactory("NavigationSessionTilesFetchedFromPaint",
        BonusAdapter.PERFORMANCE, 10, 2026);

  static final ConfiguredRequestFactory tilesFetchedFromPaintSize =
      new ConfiguredRequestFactory("NavigationSessionTilesFetchedFromPaintSize",
        BonusAdapter.PERFORMANCE, 10, 2026);

  /**
   * Together with the next constant, the only ones built by the two-argument constructor; every
   * other constant passes two extra integers.
   */
  public static final NoArgRequestFactory networkRequestFromSingleRequestCluster =
    new NoArgRequestFactory("NetworkRequestFromSingleRequestCluster", BonusAdapter.PERFORMANCE);

  public static final NoArgRequestFactory paintNetworkRequestFromSingleRequestCluster =
    new NoArgRequestFactory("PaintNetworkRequestFromSingleRequestCluster", BonusAdapter.PERFORMANCE);

  /**
   * Starts the three car render thread timings, whose trailing integer arguments match each other
   * but differ from the other navigation session constants.
   */
  static final ConfiguredRequestFactory carGlThreadRunqueueDelay =
      new ConfiguredRequestFactory("NavigationSessionCarGlRenderThreadRunqueueDelay",
        BonusAdapter.PERFORMANCE, 2, 2026);

  static final ConfiguredRequestFactory carGlCpuTime = new ConfiguredRequestFactory(
    "NavigationSessionCarGlRenderThreadCpuTime", BonusAdapter.PERFORMANCE, 2, 2026);
  /**
   * Last constant initialized; static fields are assigned top to bottom, so this one is set after
   * every other field and the static block.
   */
  static final ConfiguredRequestFactory carRealTime =
    new ConfiguredRequestFactory("NavigationSessionRealTime", BonusAdapter.PERFORMANCE, 2, 2026);
}

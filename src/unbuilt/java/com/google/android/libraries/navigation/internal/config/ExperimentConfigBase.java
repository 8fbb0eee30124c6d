/*
 * Implements every per-group getter of ExperimentConfig on top of the abstract getExperimentValue
 * lookup. Each getter fetches the ConfigMessage for one ParameterGroup and reads that group's
 * field. It returns the field, or the type's default instance when the field is null, so callers
 * never get null. Six groups delegate to ConfigDefaults for the same logic. The blue-dot and
 * user-generated-content groups pass through the ProxyFactory from getFactory to produce wrapper
 * objects. Subclasses supply the lookup, the factory, getParameterMap, getHandle,
 * getNavigationInfo, the remaining ConfigProvider methods and whatever ParameterSource requires.
 */
package com.google.android.libraries.navigation.internal.config;

import com.google.android.libraries.navigation.internal.messages.TextOptions;
import com.google.android.libraries.navigation.internal.messages.TrafficReport;
import com.google.android.libraries.navigation.internal.messages2.LiveTripsOptions;
import com.google.android.libraries.navigation.internal.messages2.EmptyMessage;
import com.google.android.libraries.navigation.internal.messages2.OptionsMessage;
import com.google.android.libraries.navigation.internal.messages2.FlagsMessage;
import com.google.android.libraries.navigation.internal.messages2.ToggleMessage;
import com.google.android.libraries.navigation.internal.messages2.Navigation2Options;
import com.google.android.libraries.navigation.internal.messages2.NotificationOptions;
import com.google.android.libraries.navigation.internal.messages2.NavConfig;
import com.google.android.libraries.navigation.internal.messages2.DisplayOptions2;
import com.google.android.libraries.navigation.internal.messages2.FlagSettingsGroup;
import com.google.android.libraries.navigation.internal.messages2.ToggleSetting;
import com.google.android.libraries.navigation.internal.messages2.LaneGuidance;
import com.google.android.libraries.navigation.internal.messages2.ConfigView;
import com.google.android.libraries.navigation.internal.messages2.ConfigData;
import com.google.android.libraries.navigation.internal.messages2.VmsDataBackOptions;
import com.google.android.libraries.navigation.internal.messages2.EnabledFeatures;
import com.google.android.libraries.navigation.internal.messages2.OptionsSource;
import com.google.android.libraries.navigation.internal.messages2.ActiveSource;
import com.google.android.libraries.navigation.internal.messages2.CrisisOptions;
import com.google.android.libraries.navigation.internal.messages2.ExploreMapOptions;
import com.google.android.libraries.navigation.internal.routeproto2.RouteLeg;
import com.google.android.libraries.navigation.internal.routing.TimingConfig;
import com.google.android.libraries.navigation.internal.routing.CameraSettings;
import com.google.android.libraries.navigation.internal.routing.FeedbackOptions;
import com.google.android.libraries.navigation.internal.routing.GuidanceSettings;
import com.google.android.libraries.navigation.internal.routing.RouteSettings;
import com.google.android.libraries.navigation.internal.routing.TrafficOptions;
import com.google.android.libraries.navigation.internal.routing.ToggleSettings;
import com.google.android.libraries.navigation.internal.routing.MemoryManagementOptions;
import com.google.android.libraries.navigation.internal.routing.NavigationParameters;
import com.google.android.libraries.navigation.internal.routing.NavigationSdkOptions;
import com.google.android.libraries.navigation.internal.routing.ParameterGroup;
import com.google.android.libraries.navigation.internal.routing.ConfigMessage;
import com.google.android.libraries.navigation.internal.routing.ItemList;
import com.google.android.libraries.navigation.internal.routing.FlagInfo;
import com.google.android.libraries.navigation.internal.routing.ZoomSettings;
import com.google.android.libraries.navigation.internal.routing.Point2;
import com.google.android.libraries.navigation.internal.routing.CacheConfig;
import com.google.android.libraries.navigation.internal.routing.TextToSpeechOptions;
import com.google.android.libraries.navigation.internal.routing.TileTypeExpirationOptions;
import com.google.android.libraries.navigation.internal.routing.SpeedLimit;
import com.google.android.libraries.navigation.internal.routing.ZoomLevel;
import com.google.android.libraries.navigation.internal.routing.FeatureFlags;
import com.google.android.libraries.navigation.internal.routing.EmptyMessage3;
import com.google.android.libraries.navigation.internal.routing.VectorMapsOptions;

/**
 * Abstract because the lookup and provider methods are left to subclasses. Every getter here is
 * final, so an override cannot bypass the default fallback.
 */
public abstract class ExperimentConfigBase implements ExperimentConfig {
    /**
     * Example: if settings.feedback is null for the FEEDBACK group,
     * FeedbackOptions.DEFAULT_INSTANCE is returned instead.
     */
    @Override
    public final FeedbackOptions getFeedback() {
        // Nothing is cached in this class, so each call reflects whatever getExperimentValue
        // returns at that moment.
        ConfigMessage settings = getExperimentValue(ParameterGroup.FEEDBACK);
        // The local is named defaultValue but holds the group's configured value; it becomes a
        // default only on the next line, and only when null.
        FeedbackOptions defaultValue = settings.feedback;
        return defaultValue == null ? FeedbackOptions.DEFAULT_INSTANCE : defaultValue;
    }

    /**
     * LOCATION maps to GuidanceSettings; on this type the fallback constant is the lower-case
     * defaultInstance field.
     */
    @Override
    public final GuidanceSettings getLocation() {
        ConfigMessage settings = getExperimentValue(ParameterGroup.LOCATION);
        GuidanceSettings defaultValue = settings.location;
        return defaultValue == null ? GuidanceSettings.defaultInstance : defaultValue;
    }

    /**
     * Delegates to ConfigDefaults, so this getter and the static helper share one implementation
     * for the LOGGING group.
     */
    @Override
    public final RouteSettings getLogging() {
        return ConfigDefaults.getLogging(this);
    }

    /**
     * Uses the MAP_CONTENT_ANNOTATIONS group, which is distinct from the MAP_CONTENT group read by
     * getMapContent further down.
     */
    @Override
    public final TrafficOptions getMapContentAnnotations() {
        ConfigMessage settings = getExperimentValue(ParameterGroup.MAP_CONTENT_ANNOTATIONS);
        TrafficOptions defaultValue = settings.mapContentAnnotations;
        return defaultValue == null ? TrafficOptions.defaultInstance : defaultValue;
    }

    @Override
    public final ToggleSettings getMapLayers() {
        ConfigMessage settings = getExperimentValue(ParameterGroup.MAP_LAYERS);
        ToggleSettings defaultValue = settings.mapLayers;
        return defaultValue == null ? ToggleSettings.defaultInstance : defaultValue;
    }

    /**
     * Memory management settings fall back to MemoryManagementOptions.DEFAULT_INSTANCE, so
     * consumers can read their fields without a null check.
     */
    @Override
    public final MemoryManagementOptions getMemoryManagement() {
        ConfigMessage settings = getExperimentValue(ParameterGroup.MEMORY_MANAGEMENT);
        MemoryManagementOptions defaultValue = settings.memoryManagement;
        return defaultValue == null ? MemoryManagementOptions.DEFAULT_INSTANCE : defaultValue;
    }

    /**
     * Like getLogging, this is routed through ConfigDefaults.getNavigation for the NAVIGATION
     * group.
     */
    @Override
    public final NavigationParameters getNavigation() {
        return ConfigDefaults.getNavigation(this);
    }

    /**
     * NAVIGATION_SDK is a separate group from NAVIGATION, with its own NavigationSdkOptions
     * message.
     */
    @Override
    public final NavigationSdkOptions getNavigationSdk() {
        ConfigMessage settings = getExperimentValue(ParameterGroup.NAVIGATION_SDK);
        NavigationSdkOptions defaultValue = settings.navigationSdk;
        return defaultValue == null ? NavigationSdkOptions.DEFAULT_INSTANCE : defaultValue;
    }

    /**
     * Partner apps come back as an ItemList; an absent value gives ItemList.DEFAULT_INSTANCE
     * rather than null.
     */
    @Override
    public final ItemList getPartnerApps() {
        return ConfigDefaults.getPartnerApps(this);
    }

    /**
     * Each group getter from here up to getNetwork repeats the same steps of fetch, read and fall
     * back, each with its own group key and field.
     */
    @Override
    public final FlagInfo getPromotedPlaces() {
        ConfigMessage settings = getExperimentValue(ParameterGroup.PROMOTED_PLACES);
        FlagInfo defaultValue = settings.promotedPlaces;
        return defaultValue == null ? FlagInfo.DEFAULT_INSTANCE : defaultValue;
    }

    /**
     * SATELLITE returns ZoomSettings; as with every group here, a null field is the only case that
     * triggers the fallback.
     */
    @Override
    public final ZoomSettings getSatellite() {
        ConfigMessage settings = getExperimentValue(ParameterGroup.SATELLITE);
        ZoomSettings defaultValue = settings.satellite;
        return defaultValue == null ? ZoomSettings.DEFAULT_INSTANCE : defaultValue;
    }

    @Override
    public final Point2 getSavedStateExpiration() {
        ConfigMessage settings = getExperimentValue(ParameterGroup.SAVED_STATE_EXPIRATION);
        Point2 defaultValue = settings.savedStateExpiration;
        return defaultValue == null ? Point2.DEFAULT_INSTANCE : defaultValue;
    }

    /**
     * SQLITE_TILE_CACHE yields a CacheConfig. With no stored value, callers receive
     * CacheConfig.DEFAULT_INSTANCE and read that instance's field values.
     */
    @Override
    public final CacheConfig getSqliteTileCache() {
        ConfigMessage settings = getExperimentValue(ParameterGroup.SQLITE_TILE_CACHE);
        CacheConfig defaultValue = settings.sqliteTileCache;
        return defaultValue == null ? CacheConfig.DEFAULT_INSTANCE : defaultValue;
    }

    /**
     * TEXT_TO_SPEECH settings: a ConfigMessage whose textToSpeech field is set, even to a
     * default-valued message, is returned as is because it is non-null.
     */
    @Override
    public final TextToSpeechOptions getTextToSpeech() {
        ConfigMessage settings = getExperimentValue(ParameterGroup.TEXT_TO_SPEECH);
        TextToSpeechOptions defaultValue = settings.textToSpeech;
        return defaultValue == null ? TextToSpeechOptions.DEFAULT_INSTANCE : defaultValue;
    }

    /**
     * TILE_TYPE_EXPIRATION is separate from SAVED_STATE_EXPIRATION and from the tile cache group
     * above.
     */
    @Override
    public final TileTypeExpirationOptions getTileTypeExpiration() {
        ConfigMessage settings = getExperimentValue(ParameterGroup.TILE_TYPE_EXPIRATION);
        TileTypeExpirationOptions defaultValue = settings.tileTypeExpiration;
        return defaultValue == null ? TileTypeExpirationOptions.DEFAULT_INSTANCE : defaultValue;
    }

    /**
     * TRAFFIC is typed SpeedLimit here, so go by the declared type when reading it.
     */
    @Override
    public final SpeedLimit getTraffic() {
        ConfigMessage settings = getExperimentValue(ParameterGroup.TRAFFIC);
        SpeedLimit defaultValue = settings.traffic;
        return defaultValue == null ? SpeedLimit.DEFAULT_INSTANCE : defaultValue;
    }

    /**
     * TRANSIT_PAGES here and TRANSIT_TRACKING below are two separate groups, typed ZoomLevel and
     * FeatureFlags.
     */
    @Override
    public final ZoomLevel getTransitPages() {
        ConfigMessage settings = getExperimentValue(ParameterGroup.TRANSIT_PAGES);
        ZoomLevel defaultValue = settings.transitPages;
        return defaultValue == null ? ZoomLevel.DEFAULT_INSTANCE : defaultValue;
    }

    @Override
    public final FeatureFlags getTransitTracking() {
        ConfigMessage settings = getExperimentValue(ParameterGroup.TRANSIT_TRACKING);
        FeatureFlags defaultValue = settings.transitTracking;
        return defaultValue == null ? FeatureFlags.DEFAULT_INSTANCE : defaultValue;
    }

    @Override
    public final VectorMapsOptions getVectorMaps() {
        ConfigMessage settings = getExperimentValue(ParameterGroup.VECTOR_MAPS);
        VectorMapsOptions defaultValue = settings.vectorMaps;
        return defaultValue == null ? VectorMapsOptions.DEFAULT_INSTANCE : defaultValue;
    }

    /**
     * NETWORK resolves to TextOptions from the messages package; its fallback is
     * TextOptions.defaultInstance.
     */
    @Override
    public final TextOptions getNetwork() {
        ConfigMessage settings = getExperimentValue(ParameterGroup.NETWORK);
        TextOptions defaultValue = settings.network;
        return defaultValue == null ? TextOptions.defaultInstance : defaultValue;
    }

    /**
     * The TRIGGER_EXPERIMENT_ID lookup lives in ConfigDefaults.getTriggerExperiment; this getter
     * just passes itself in.
     */
    @Override
    public final TrafficReport getTriggerExperiment() {
        return ConfigDefaults.getTriggerExperiment(this);
    }

    /**
     * Unlike the plain getters, this one does not return the stored message. The OptionsSource, or
     * its default instance when null, is handed to ProxyFactory.createBlueDot, which returns a new
     * ForwardingCheck around it. getFactory must therefore return a non-null factory.
     */
    @Override
    public final ActiveSource getBlueDot() {
        ProxyFactory proxies = getFactory();
        ConfigMessage settings = getExperimentValue(ParameterGroup.BLUE_DOT);
        OptionsSource defaultValue = settings.blueDot;
        // Defaulting happens before the proxy call, so createBlueDot always receives a non-null
        // OptionsSource.
        if (defaultValue == null) defaultValue = OptionsSource.DEFAULT_INSTANCE;
        return proxies.createBlueDot(defaultValue);
    }

    /**
     * CRISIS returns CrisisOptions directly; no proxy wrapping is applied to it.
     */
    @Override
    public final CrisisOptions getCrisis() {
        ConfigMessage settings = getExperimentValue(ParameterGroup.CRISIS);
        CrisisOptions defaultValue = settings.crisis;
        return defaultValue == null ? CrisisOptions.DEFAULT_INSTANCE : defaultValue;
    }

    /**
     * ENABLE_FEATURES goes through ConfigDefaults.getEnableFeatures and shares its null fallback.
     */
    @Override
    public final EnabledFeatures getEnableFeatures() {
        return ConfigDefaults.getEnableFeatures(this);
    }

    /**
     * EXPLORE_MAP follows the plain pattern, with ExploreMapOptions.DEFAULT_INSTANCE as its
     * fallback.
     */
    @Override
    public final ExploreMapOptions getExploreMap() {
        ConfigMessage settings = getExperimentValue(ParameterGroup.EXPLORE_MAP);
        ExploreMapOptions defaultValue = settings.exploreMap;
        return defaultValue == null ? ExploreMapOptions.DEFAULT_INSTANCE : defaultValue;
    }

    /**
     * LiveTripsOptions is another type whose fallback constant is the lower-case defaultInstance.
     */
    @Override
    public final LiveTripsOptions getLiveTrips() {
        ConfigMessage settings = getExperimentValue(ParameterGroup.LIVE_TRIPS);
        LiveTripsOptions defaultValue = settings.liveTrips;
        return defaultValue == null ? LiveTripsOptions.defaultInstance : defaultValue;
    }

    /**
     * LOCATION_SHARING is typed EmptyMessage; its default instance is returned when the field is
     * unset.
     */
    @Override
    public final EmptyMessage getLocationSharing() {
        ConfigMessage settings = getExperimentValue(ParameterGroup.LOCATION_SHARING);
        EmptyMessage defaultValue = settings.locationSharing;
        return defaultValue == null ? EmptyMessage.DEFAULT_INSTANCE : defaultValue;
    }

    @Override
    public final OptionsMessage getMapContent() {
        ConfigMessage settings = getExperimentValue(ParameterGroup.MAP_CONTENT);
        OptionsMessage defaultValue = settings.mapContent;
        return defaultValue == null ? OptionsMessage.DEFAULT_INSTANCE : defaultValue;
    }

    /**
     * MAP_CORE_GEO_CONSUMER and MAP_CORE below are separate groups with separate message types.
     */
    @Override
    public final FlagsMessage getMapCoreGeoConsumer() {
        ConfigMessage settings = getExperimentValue(ParameterGroup.MAP_CORE_GEO_CONSUMER);
        FlagsMessage defaultValue = settings.mapCoreGeoConsumer;
        return defaultValue == null ? FlagsMessage.DEFAULT_INSTANCE : defaultValue;
    }

    @Override
    public final ToggleMessage getMapCore() {
        ConfigMessage settings = getExperimentValue(ParameterGroup.MAP_CORE);
        ToggleMessage defaultValue = settings.mapCore;
        return defaultValue == null ? ToggleMessage.DEFAULT_INSTANCE : defaultValue;
    }

    /**
     * NAVIGATION2 is a distinct group from both NAVIGATION and NAVIGATION_SDK.
     */
    @Override
    public final Navigation2Options getNavigation2() {
        ConfigMessage settings = getExperimentValue(ParameterGroup.NAVIGATION2);
        Navigation2Options defaultValue = settings.navigation2;
        return defaultValue == null ? Navigation2Options.DEFAULT_INSTANCE : defaultValue;
    }

    /**
     * NOTIFICATIONS returns NotificationOptions; a null field gives its DEFAULT_INSTANCE.
     */
    @Override
    public final NotificationOptions getNotifications() {
        ConfigMessage settings = getExperimentValue(ParameterGroup.NOTIFICATIONS);
        NotificationOptions defaultValue = settings.notifications;
        return defaultValue == null ? NotificationOptions.DEFAULT_INSTANCE : defaultValue;
    }

    /**
     * PLATFORM is typed NavConfig, which differs from the NavigationParameters returned for the
     * NAVIGATION group.
     */
    @Override
    public final NavConfig getPlatform() {
        ConfigMessage settings = getExperimentValue(ParameterGroup.PLATFORM);
        NavConfig defaultValue = settings.platform;
        return defaultValue == null ? NavConfig.DEFAULT_INSTANCE : defaultValue;
    }

    /**
     * SYSTEM_HEALTH settings come back as a DisplayOptions2, defaulted when absent.
     */
    @Override
    public final DisplayOptions2 getSystemHealth() {
        ConfigMessage settings = getExperimentValue(ParameterGroup.SYSTEM_HEALTH);
        DisplayOptions2 defaultValue = settings.systemHealth;
        return defaultValue == null ? DisplayOptions2.DEFAULT_INSTANCE : defaultValue;
    }

    /**
     * TERRA returns a FlagSettingsGroup, defaulted when the field is null.
     */
    @Override
    public final FlagSettingsGroup getTerra() {
        ConfigMessage settings = getExperimentValue(ParameterGroup.TERRA);
        FlagSettingsGroup defaultValue = settings.terra;
        return defaultValue == null ? FlagSettingsGroup.DEFAULT_INSTANCE : defaultValue;
    }

    /**
     * TRANSIT_DIRECTIONS returns a ToggleSetting, which is distinct from the ToggleSettings type
     * used for MAP_LAYERS.
     */
    @Override
    public final ToggleSetting getTransitDirections() {
        ConfigMessage settings = getExperimentValue(ParameterGroup.TRANSIT_DIRECTIONS);
        ToggleSetting defaultValue = settings.transitDirections;
        return defaultValue == null ? ToggleSetting.DEFAULT_INSTANCE : defaultValue;
    }

    /**
     * UGC_MIDTRIP is typed LaneGuidance and, unlike USER_GENERATED_CONTENT, is returned without a
     * proxy.
     */
    @Override
    public final LaneGuidance getUgcMidtrip() {
        ConfigMessage settings = getExperimentValue(ParameterGroup.UGC_MIDTRIP);
        LaneGuidance defaultValue = settings.ugcMidtrip;
        return defaultValue == null ? LaneGuidance.DEFAULT_INSTANCE : defaultValue;
    }

    /**
     * Same shape as getBlueDot: the stored ConfigData, defaulted when null, is given to
     * ProxyFactory.createUserContent. That builds a RouteConfigView bound to writer child node 28
     * and the components' listener, and a new view is created on every call.
     */
    @Override
    public final ConfigView getUserGeneratedContent() {
        ProxyFactory proxies = getFactory();
        ConfigMessage settings = getExperimentValue(ParameterGroup.USER_GENERATED_CONTENT);
        ConfigData defaultValue = settings.userGeneratedContent;
        // This substitution ensures createUserContent always receives a non-null message.
        if (defaultValue == null) defaultValue = ConfigData.DEFAULT_INSTANCE;
        return proxies.createUserContent(defaultValue);
    }

    /**
     * VMS_DATA_BACK returns VmsDataBackOptions, defaulted when null.
     */
    @Override
    public final VmsDataBackOptions getVmsDataBack() {
        ConfigMessage settings = getExperimentValue(ParameterGroup.VMS_DATA_BACK);
        VmsDataBackOptions defaultValue = settings.vmsDataBack;
        return defaultValue == null ? VmsDataBackOptions.DEFAULT_INSTANCE : defaultValue;
    }

    /**
     * PAINT_PARAMETERS returns a RouteLeg from the routeproto2 package, via ConfigDefaults.
     */
    @Override
    public final RouteLeg getPaintParameters() {
        return ConfigDefaults.getPaintParameters(this);
    }

    /**
     * CAR is typed EmptyMessage3, a different type from the EmptyMessage used for location
     * sharing.
     */
    @Override
    public final EmptyMessage3 getCar() {
        ConfigMessage settings = getExperimentValue(ParameterGroup.CAR);
        EmptyMessage3 defaultValue = settings.car;
        return defaultValue == null ? EmptyMessage3.DEFAULT_INSTANCE : defaultValue;
    }

    /**
     * DIRECTIONS_EXPERIMENTS maps to TimingConfig, while DIRECTIONS_PAGE below maps to
     * CameraSettings.
     */
    @Override
    public final TimingConfig getDirectionsExperiments() {
        ConfigMessage settings = getExperimentValue(ParameterGroup.DIRECTIONS_EXPERIMENTS);
        TimingConfig defaultValue = settings.directionsExperiments;
        return defaultValue == null ? TimingConfig.DEFAULT_INSTANCE : defaultValue;
    }

    /**
     * Last getter; like the others, it returns CameraSettings.DEFAULT_INSTANCE rather than null
     * when the field is absent.
     */
    @Override
    public final CameraSettings getDirectionsPage() {
        ConfigMessage settings = getExperimentValue(ParameterGroup.DIRECTIONS_PAGE);
        CameraSettings defaultValue = settings.directionsPage;
        return defaultValue == null ? CameraSettings.DEFAULT_INSTANCE : defaultValue;
    }
}

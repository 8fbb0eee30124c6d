/*
 * Declares the full experiment-configuration surface: version and session data from
 * ConfigProvider, the ParameterSource contract, and one typed getter per parameter group.
 * ExperimentConfigBase implements the per-group getters on top of the single lookup
 * getExperimentValue. An implementation therefore only has to supply that lookup, the factory and
 * the few remaining accessors.
 */
package com.google.android.libraries.navigation.internal.config;

import com.google.android.libraries.navigation.internal.base.HandleKey;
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
import com.google.android.libraries.navigation.internal.messages2.VmsDataBackOptions;
import com.google.android.libraries.navigation.internal.messages2.EnabledFeatures;
import com.google.android.libraries.navigation.internal.messages2.ActiveSource;
import com.google.android.libraries.navigation.internal.messages2.CrisisOptions;
import com.google.android.libraries.navigation.internal.messages2.ExploreMapOptions;
import com.google.android.libraries.navigation.internal.parameters.ParameterSource;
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

import java.util.Map;

/**
 * Extending ParameterSource lets one object serve both these typed getters and anything that
 * consumes a ParameterSource, such as the delegate held by LegacyFlags.
 */
public interface ExperimentConfig extends ConfigProvider, ParameterSource {
    /**
     * Every getter from here to getVectorMaps is final in ExperimentConfigBase and never returns
     * null there; a missing value falls back to a default instance.
     */
    FeedbackOptions getFeedback();

    GuidanceSettings getLocation();

    /**
     * Shares its implementation with ConfigDefaults.getLogging, which callers can also invoke
     * directly with any ExperimentConfig.
     */
    RouteSettings getLogging();

    TrafficOptions getMapContentAnnotations();

    ToggleSettings getMapLayers();

    MemoryManagementOptions getMemoryManagement();

    NavigationParameters getNavigation();

    NavigationSdkOptions getNavigationSdk();

    /**
     * Central lookup keyed by ParameterGroup. The typed getters in ExperimentConfigBase each read
     * one field from its result, so it must return a non-null ConfigMessage for every group they
     * request.
     */
    ConfigMessage getExperimentValue(ParameterGroup key);

    ItemList getPartnerApps();

    FlagInfo getPromotedPlaces();

    ZoomSettings getSatellite();

    Point2 getSavedStateExpiration();

    CacheConfig getSqliteTileCache();

    TextToSpeechOptions getTextToSpeech();

    TileTypeExpirationOptions getTileTypeExpiration();

    SpeedLimit getTraffic();

    ZoomLevel getTransitPages();

    FeatureFlags getTransitTracking();

    VectorMapsOptions getVectorMaps();

    /**
     * Raw map of parameters, not implemented by ExperimentConfigBase; subclasses supply it
     * directly.
     */
    Map getParameterMap();

    /**
     * Returns the ConfigHandle for a key, giving access to a named settings Database.
     */
    ConfigHandle getHandle(HandleKey key);

    /**
     * From here on, every getter except getNavigationInfo is implemented in ExperimentConfigBase
     * with the same default-on-null fallback.
     */
    TextOptions getNetwork();

    TrafficReport getTriggerExperiment();

    /**
     * Not implemented by ExperimentConfigBase; NavigationInfo is also the type the true and false
     * suppliers call resolve on.
     */
    NavigationInfo getNavigationInfo();

    /**
     * Returns an ActiveSource, not the stored OptionsSource: ExperimentConfigBase wraps the stored
     * message through ProxyFactory.createBlueDot, so each call builds a new wrapper.
     */
    ActiveSource getBlueDot();

    CrisisOptions getCrisis();

    EnabledFeatures getEnableFeatures();

    ExploreMapOptions getExploreMap();

    LiveTripsOptions getLiveTrips();

    EmptyMessage getLocationSharing();

    OptionsMessage getMapContent();

    FlagsMessage getMapCoreGeoConsumer();

    ToggleMessage getMapCore();

    Navigation2Options getNavigation2();

    NotificationOptions getNotifications();

    NavConfig getPlatform();

    DisplayOptions2 getSystemHealth();

    FlagSettingsGroup getTerra();

    ToggleSetting getTransitDirections();

    LaneGuidance getUgcMidtrip();

    /**
     * Also a wrapper: ProxyFactory.createUserContent turns the stored ConfigData into a view,
     * together with a writer child node and the listener.
     */
    ConfigView getUserGeneratedContent();

    VmsDataBackOptions getVmsDataBack();

    /**
     * Implemented through ConfigDefaults.getPaintParameters, like the other five groups that
     * ConfigDefaults covers.
     */
    RouteLeg getPaintParameters();

    EmptyMessage3 getCar();

    TimingConfig getDirectionsExperiments();

    CameraSettings getDirectionsPage();
}

/*
 * Holds a wide set of nested setting messages and scalar values, with one shared DEFAULT_INSTANCE
 * built when the class loads, and answers integer-coded requests through method a. Depending on
 * the code, a returns the stored memoizedIsInitialized byte, a dm_2 built over DEFAULT_INSTANCE
 * and a table that includes ConfigEnumVerifier.instance, a fresh instance, a ConfigMessageBuilder,
 * DEFAULT_INSTANCE itself, or the lazily created PARSER. Every other code updates
 * memoizedIsInitialized from whether obj is null and returns null. ConfigMessageBuilder starts
 * from DEFAULT_INSTANCE, which Java class initialization sets before that constructor can read it.
 */
package com.google.android.libraries.navigation.internal.routing;

import com.google.android.libraries.navigation.internal.ado.be_2;
import com.google.android.libraries.navigation.internal.ado.bk_2;
import com.google.android.libraries.navigation.internal.ado.di_2;
import com.google.android.libraries.navigation.internal.ado.dm_2;
import com.google.android.libraries.navigation.internal.messages.TrafficReport;
import com.google.android.libraries.navigation.internal.routing.CameraSettings;
import com.google.android.libraries.navigation.internal.messages2.Catalog;
import com.google.android.libraries.navigation.internal.messages2.ContextInfo;
import com.google.android.libraries.navigation.internal.messages2.DeviceInfo;
import com.google.android.libraries.navigation.internal.messages2.DisplayOptions2;
import com.google.android.libraries.navigation.internal.routing.EmptyConfig;
import com.google.android.libraries.navigation.internal.messages2.ExtraInfo;
import com.google.android.libraries.navigation.internal.routing.FeatureFlags;
import com.google.android.libraries.navigation.internal.messages2.FeedbackOptions;
import com.google.android.libraries.navigation.internal.routing.FlagInfo;
import com.google.android.libraries.navigation.internal.messages2.Leg;
import com.google.android.libraries.navigation.internal.messages2.LocationHint;
import com.google.android.libraries.navigation.internal.messages2.NavConfig;
import com.google.android.libraries.navigation.internal.messages2.NavSessionSummary;
import com.google.android.libraries.navigation.internal.messages2.SecondarySetting;
import com.google.android.libraries.navigation.internal.routing.SpeedLimit;
import com.google.android.libraries.navigation.internal.messages2.ToggleSetting;
import com.google.android.libraries.navigation.internal.routing.TrafficOptions;
import com.google.android.libraries.navigation.internal.routing.ZoomLevel;
import com.google.android.libraries.navigation.internal.routing.ZoomSettings;

public final class ConfigMessage extends bk_2 implements ConfigMessageOrBuilder {
    /**
     * Created once in the static block and returned for code 6 (i2 of 5). ConfigMessageBuilder
     * also starts from it.
     */
    public static final ConfigMessage DEFAULT_INSTANCE;
    /**
     * Starts null and is filled at most once by the code-7 branch. It is volatile, so a thread
     * that sees it non-null also sees the be_2 it points to fully built.
     */
    private static volatile di_2 PARSER;
    public AreaSettings areaSettings;
    public com.google.android.libraries.navigation.internal.routeproto2.RouteLeg routeLeg;

    public com.google.android.libraries.navigation.internal.messages2.BaseConfig config;
    public com.google.android.libraries.navigation.internal.messages2.PrimarySetting primarySetting;
    public Point2 point;
    public InputSettings inputSettings;
    public CameraSettings cameraSettings;
    public GuidanceSettings guidance;
    public DisplayMode displayMode;
    public RouteSettings routeSettings;
    public ViewSettings viewSettings;

    public MapData mapData;
    public ConfigData configData;
    public ToggleSettings toggles;
    public ItemList items;
    public int valueE;
    public long timestamp;

    public ToggleMessage toggleMessage;


    public int valueD;
    public LaneGuidance laneGuidance;
    public EntryMapMessage entryMap;
    public OptionsSource optionsSource;
    public ClientState clientState;
    public BehaviorSettings behaviorSettings;
    public OptionsMessage options;


    public CacheConfig cache;
    public TrafficOptions trafficOptions;


    public com.google.android.libraries.navigation.internal.messages.TextOptions textOptions;
    public FlagsMessage flagsMessage;
    public ContextInfo contextInfo;
    public VoiceSettings voiceSettings;

    public int valueC;
    public ToggleSetting toggleSetting;

    public FlagSettingsGroup flagSettings;

    public EmptyInfo emptyInfo;
    private int value4;

    public EmptyMessage3 empty3;
    public com.google.android.libraries.navigation.internal.messages2.SessionOptions sessionOptions;
    private NavSessionSummary session;

    public com.google.android.libraries.navigation.internal.messages2.OverrideSetting overrideSetting;
    public DisplayOptions2 displayOptions;
    public FeatureFlags featureFlags;

    public int valueB;
    public DeviceInfo deviceInfo;
    public FeedbackOptions feedbackOptions;
    private EmptyConfig emptyConfig;
    public NavConfig navConfig;

    public SecondarySetting secondarySetting;

    public Leg leg;
    public DataPolicy dataPolicy;
    public TrafficReport traffic;

    /**
     * The constructor sets this to 2, which differs from both the 0 and the 1 that the fallback
     * branch of a writes, so the never-written state stays distinguishable.
     */
    private byte memoizedIsInitialized;
    private Catalog catalog;

    private int value1;


    private int value2;


    private int value3;
    public ZoomSettings zoom;
    public ZoomLevel zoomLevel;
    public SpeedLimit speedLimit;
    private int value5;
    private ExtraInfo extra;
    private com.google.android.libraries.navigation.internal.messages2.EventInfo eventInfo;

    public com.google.android.libraries.navigation.internal.messages2.EmptyMessage emptyMessage;
    public AuxiliaryMessage auxiliary;

    private LocationHint location;
    public FlagInfo flagInfo;

    static {
        // DEFAULT_INSTANCE is assigned before bk_2.E is called, so it is already non-null during
        // and after that call.
        ConfigMessage configMessage = new ConfigMessage();
        DEFAULT_INSTANCE = configMessage;
        bk_2.E(ConfigMessage.class, configMessage);
    }

    /**
     * The constructor is private, so new instances come only from the static block and the code-4
     * branch of a.
     */
    private ConfigMessage() {
        this.memoizedIsInitialized = (byte) 2;
    }

    /**
     * Dispatches on i minus one. For example, i = 1 gives i2 = 0 and returns
     * memoizedIsInitialized, while i = 7 gives i2 = 6 and returns PARSER.
     */
    @Override
    protected final Object a(int i, Object obj) {
        int i2 = i - 1;
        if (i2 == 0) {
            return memoizedIsInitialized;
        }
        if (i2 == 2) {
            // A new dm_2 is built on every code-3 call rather than cached. The only non-string
            // entry in its table is ConfigEnumVerifier.instance, in the tenth slot.
            return new dm_2(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", "", "", "", "", "", ConfigEnumVerifier.instance, "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", ""});
        }
        if (i2 == 3) {
            return new ConfigMessage();
        }
        if (i2 == 4) {
            return new ConfigMessageBuilder();
        }
        // Codes 6 and 7 are tested in nested form. Anything else that gets this far, such as i = 2
        // or a value above 7, falls through to the memoizedIsInitialized update.
        if (i2 != 5) {
            if (i2 != 6) {
                // A null obj stores 0 and any non-null obj stores 1. Either way the caller gets
                // null back.
                memoizedIsInitialized = obj == null ? (byte) 0 : (byte) 1;
                return null;
            }
            // Double-checked locking: the unlocked read skips the lock once PARSER is set, and the
            // second read under the class lock keeps two racing threads from each building their
            // own be_2.
            di_2 protoType = PARSER;
            if (protoType == null) {
                synchronized (ConfigMessage.class) {
                    protoType = PARSER;
                    if (protoType == null) {
                        protoType = new be_2(DEFAULT_INSTANCE);
                        PARSER = protoType;
                    }
                }
            }
            return protoType;
        }
        // Reached only when i2 is 5, that is, for code 6.
        return DEFAULT_INSTANCE;
    }
}

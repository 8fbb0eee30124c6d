/*
 * Lite protobuf message for a route alert, carrying texts, URLs, coordinates, a colour, a level,
 * four text lists and several nested messages, with its generated operations dispatched by
 * dynamicMethod. Unlike the simpler messages here, it keeps a memoized initialization flag that
 * dynamicMethod both reads and writes. Its message info names enum verifiers and nested message
 * classes such as Point2, Link, RouteNotice and Line. Its builder is RouteBuilder, and the static
 * block creates and registers the default instance.
 */
package com.google.android.libraries.navigation.internal.guidance2;

import com.google.android.libraries.navigation.internal.geo.Coordinates;
import com.google.android.libraries.navigation.internal.protobuf.DefaultInstanceBasedParser;
import com.google.android.libraries.navigation.internal.protobuf.GeneratedMessageLite;
import com.google.android.libraries.navigation.internal.protobuf.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.protobuf.Parser;
import com.google.android.libraries.navigation.internal.protobuf.ProtobufArrayList;
import com.google.android.libraries.navigation.internal.protobuf.ProtobufList;
import com.google.android.libraries.navigation.internal.protobuf.RawMessageInfo;
import com.google.android.libraries.navigation.internal.act.CoordinateMessage;
import com.google.android.libraries.navigation.internal.shared.Distance;

public final class RouteAlert extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final RouteAlert DEFAULT_INSTANCE;
    private static volatile Parser PARSER;

    public CoordinateMessage startPoint;
    public CoordinateMessage endPoint;
    public int origin;
    public int colorArgb;
    public int durationSeconds;
    public int severityValue;
    public int level;
    public Distance distance;
    public Object payload;
    public String title;
    public String subtitle;
    public String iconUrl;
    public String linkUrl;
    public Coordinates startLocation;
    public Coordinates endLocation;
    public String actionLabel;
    public ProtobufList primaryText;
    public ProtobufList secondaryText;
    public ProtobufList tertiaryText;
    public ProtobufList footerText;
    public AlertStep leadingStep;
    public AlertStep trailingStep;
    public VehicleInfo vehicle;
    public int bitField0;
    /**
     * Three-state byte: 2 until it is set, then 0 or 1 as written by the default case of
     * dynamicMethod; method 1 returns it unchanged.
     */
    private byte memoizedIsInitialized;

    private RouteAlert() {
        // Starting the flag at 2 lets method 1 report a value that differs from both stored
        // results until something sets it.
        this.memoizedIsInitialized = 2;
        this.title = "";
        this.subtitle = "";
        this.iconUrl = "";
        this.linkUrl = "";
        this.severityValue = 0;
        // level and colorArgb start at nonzero values (2 and 127), so a new alert does not read
        // zero in those two fields.
        this.level = 2;
        // The four text lists start on the shared empty ProtobufArrayList instance, so a new alert
        // has four non-null, empty lists that are all the same object.
        this.primaryText = ProtobufArrayList.EMPTY_LIST;
        this.secondaryText = ProtobufArrayList.EMPTY_LIST;
        this.tertiaryText = ProtobufArrayList.EMPTY_LIST;
        this.footerText = ProtobufArrayList.EMPTY_LIST;
        this.actionLabel = "";
        this.colorArgb = 127;
    }

    // Generated-message operations, selected by index.
    @Override
    protected final Object dynamicMethod(int method, Object arg0) {
        switch (method - 1) {
            case 0:
                return Byte.valueOf(this.memoizedIsInitialized);
            default:
                // Every method value without its own case, including 2, lands here: it stores 0
                // when arg0 is null and 1 otherwise, then returns null. For example, calling with
                // method 2 and a non-null arg0 makes a later method 1 call return 1.
                this.memoizedIsInitialized = (byte) ((arg0 == null) ? 0 : 1);
                return null;
            case 2:
                // The array holds verifier singletons and message classes among its entries;
                // adding, removing or reordering entries changes what RawMessageInfo is built
                // from.
                Object[] objects = new Object[]{
                        "",
                        "",
                        "",
                        "",
                        com.google.android.libraries.navigation.internal.guidance2.ModeVerifier.INSTANCE,
                        "",
                        "",
                        "",
                        "",
                        "",
                        "",
                        "",
                        com.google.android.libraries.navigation.internal.guidance2.RouteStatusVerifier.INSTANCE,
                        "",
                        "",
                        "",
                        "",
                        com.google.android.libraries.navigation.internal.guidance2.AlertEnumVerifier.INSTANCE,
                        "",
                        "",
                        "",
                        com.google.android.libraries.navigation.internal.guidance2.SideVerifier.INSTANCE,
                        "",
                        com.google.android.libraries.navigation.internal.guidance2.Point2.class,
                        "",
                        com.google.android.libraries.navigation.internal.guidance2.Link.class,
                        "",
                        com.google.android.libraries.navigation.internal.guidance2.Link.class,
                        com.google.android.libraries.navigation.internal.guidance2.RouteNotice.class,
                        com.google.android.libraries.navigation.internal.guidance2.Line.class,
                        "",
                        com.google.android.libraries.navigation.internal.guidance2.Link.class,
                        com.google.android.libraries.navigation.internal.guidance2.Status.class,
                        "",
                        com.google.android.libraries.navigation.internal.guidance2.Link.class,
                        com.google.android.libraries.navigation.internal.guidance2.Profile.class,
                        com.google.android.libraries.navigation.internal.guidance2.Item.class,
                        com.google.android.libraries.navigation.internal.guidance2.Waypoint2.class,
                        com.google.android.libraries.navigation.internal.guidance2.Vehicle.class,
                        Guidance.class,
                        ""};
                return new RawMessageInfo(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new RouteAlert();
            case 4:
                // Method 5 returns a RouteBuilder, the builder type for this message.
                return new RouteBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // This is the same lazy parser setup as in the other messages: one volatile read
                // on the fast path and a re-read under the lock on first use.
                Parser defaultProtoType = PARSER;
                if (defaultProtoType == null) {
                    synchronized (RouteAlert.class) {
                        defaultProtoType = PARSER;
                        if (null == defaultProtoType) {
                            defaultProtoType = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            PARSER = defaultProtoType;
                        }
                    }
                }
                return defaultProtoType;
        }
    }

    static {
        // The default instance is made with the private constructor, so it keeps the same starting
        // values: empty strings, empty lists, level 2, colour 127 and flag 2.
        RouteAlert routeAlert = new RouteAlert();
        DEFAULT_INSTANCE = routeAlert;
        registerDefaultInstance(RouteAlert.class, routeAlert);
    }
}

/*
 * Lite protobuf message for a route notice with a title and subtitle, three locations, a scale,
 * two lists and nested messages such as Marker2, Step, Link, Measurement and Quad, with generated
 * operations run through dynamicMethod. Like RouteAlert, it memoizes an initialization flag. Its
 * message info carries ConstraintVerifier.INSTANCE and Extra.class. RouteAlert's message info
 * lists RouteNotice.class, which links the two schemas.
 */
package com.google.android.libraries.navigation.internal.guidance2;

import com.google.android.libraries.navigation.internal.ext.Extra;
import com.google.android.libraries.navigation.internal.geo.Location;
import com.google.android.libraries.navigation.internal.protobuf.DefaultInstanceBasedParser;
import com.google.android.libraries.navigation.internal.protobuf.GeneratedMessageLite;
import com.google.android.libraries.navigation.internal.protobuf.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.protobuf.Parser;
import com.google.android.libraries.navigation.internal.protobuf.ProtobufArrayList;
import com.google.android.libraries.navigation.internal.protobuf.ProtobufList;
import com.google.android.libraries.navigation.internal.protobuf.RawMessageInfo;

public final class RouteNotice extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final RouteNotice DEFAULT_INSTANCE;
    private static volatile Parser PARSER;

    public int priority;
    public int bitField0;
    public TestPrompt extra;
    /**
     * 2 means unset; the default case of dynamicMethod overwrites it with 0 or 1, and method 1
     * reads it back.
     */
    private byte memoizedIsInitialized;
    public String title;
    public String subtitle;
    public Marker2 range;
    public Step step;
    public Location position;
    public Location offset;
    public Location anchor;
    public float scale;
    public ProtobufList iconUrl;
    public Link marker;
    public Measurement side;
    public Quad style;
    public ProtobufList clickUrl;

    private RouteNotice() {
        this.memoizedIsInitialized = 2;
        this.title = "";
        this.subtitle = "";
        // Both list fields start on the shared empty list, while the message-typed fields stay
        // null until they are set.
        this.iconUrl = ProtobufArrayList.EMPTY_LIST;
        this.clickUrl = ProtobufArrayList.EMPTY_LIST;
    }

    // Generated-message operations, selected by index.
    @Override
    protected final Object dynamicMethod(int method, Object arg0) {
        switch (method - 1) {
            case 0:
                return Byte.valueOf(this.memoizedIsInitialized);
            default:
                // Any method value without its own case, such as 0, 2 or 8, lands here: a null
                // arg0 stores 0, and anything else stores 1.
                this.memoizedIsInitialized = (byte) ((arg0 == null) ? 0 : 1);
                return null;
            case 2:
                // ConstraintVerifier.INSTANCE in this array is the enum check that accepts numbers
                // for which Constraint.forNumber returns a nonzero value.
                Object[] objects = new Object[]{
                        "",
                        "",
                        "",
                        "",
                        "",
                        "",
                        "",
                        "",
                        "",
                        "",
                        "",
                        "",
                        "",
                        "",
                        ConstraintVerifier.INSTANCE,
                        "",
                        Extra.class,
                        ""};
                return new RawMessageInfo(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new RouteNotice();
            case 4:
                // Method 5 returns a RouteNoticeBuilder seeded with this class's default instance.
                return new RouteNoticeBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser defaultProtoType = PARSER;
                if (defaultProtoType == null) {
                    synchronized (RouteNotice.class) {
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
        // The registered default keeps the constructor's values: an empty title and subtitle,
        // empty lists and flag 2.
        RouteNotice routeNotice = new RouteNotice();
        DEFAULT_INSTANCE = routeNotice;
        registerDefaultInstance(RouteNotice.class, routeNotice);
    }
}

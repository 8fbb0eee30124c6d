/*
 * Defines the largest lite protobuf message here. It holds ints, a long, many message-typed
 * fields, a repeated object list and a repeated int list. Runtime hooks go through dynamicMethod,
 * which also keeps a memoized initialization byte. The setter branch writes 0 or 1 depending on
 * whether its argument is null, and methodNumber 1 returns the stored value. The message info
 * array mixes string entries with the TrafficSession class object, and RawMessageInfo receives
 * that array together with the registered default instance.
 */
package com.google.android.libraries.navigation.internal.proto2;

import com.google.android.libraries.navigation.internal.protobuf.DefaultInstanceBasedParser;
import com.google.android.libraries.navigation.internal.protobuf.GeneratedMessageLite;
import com.google.android.libraries.navigation.internal.protobuf.IntArrayList;
import com.google.android.libraries.navigation.internal.protobuf.IntList;
import com.google.android.libraries.navigation.internal.protobuf.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.protobuf.Parser;
import com.google.android.libraries.navigation.internal.protobuf.ProtobufArrayList;
import com.google.android.libraries.navigation.internal.protobuf.ProtobufList;
import com.google.android.libraries.navigation.internal.protobuf.RawMessageInfo;

public final class Trip extends GeneratedMessageLite implements MessageLiteOrBuilder {
    private static volatile Parser parser;
    /**
     * Must be assigned before the static block below registers it, since static initializers run
     * in source order.
     */
    public static final Trip defaultInstance = new Trip();
    public int b;
    public int c;
    public ClientConfig d;
    public long e;
    public LabelAdapter2 g;
    public NavConfig i;
    public EnumFormatLookupI j;
    public RouteExtras k;
    public RouteMessage l;
    public RouteUpdate m;
    public Heartbeat n;
    public int o;
    public Summary p;
    public RoutePlan q;
    private int s;
    private TrafficRequest t;
    private RouteSummary u;
    private LabelV3 v;
    /**
     * Starts at 2; the setter branch writes only 0 or 1, so 2 persists until that branch runs.
     */
    private byte memoizedIsInitialized = 2;
    /**
     * Both repeated fields start as shared EMPTY_LIST constants rather than null; f is a
     * ProtobufList and h an IntList.
     */
    public ProtobufList f = ProtobufArrayList.EMPTY_LIST;
    public IntList h = IntArrayList.EMPTY_LIST;

    static {
        GeneratedMessageLite.registerDefaultInstance(Trip.class, defaultInstance);
    }

    /**
     * Private, so instances come from TripBuilder or the runtime, not from outside new.
     */
    private Trip() {
    }

    // 1 reads and 2 sets the memoized init state; 3 builds the message info;
    // 4-7 return a new instance, a builder, the default instance and the parser.
    @Override
    protected final Object dynamicMethod(int methodNumber, Object arg) {
        // methodNumber 6 gives i = 5 and returns the default instance. methodNumber 2 and any
        // unknown number fall through to the memo setter.
        int i = methodNumber - 1;
        if (i != 0) {
            if (i != 2) {
                if (i != 3) {
                    if (i != 4) {
                        if (i != 5) {
                            if (i != 6) {
                                // Null stores 0 and a non-null arg stores 1.
                                memoizedIsInitialized = arg == null ? (byte) 0 : (byte) 1;
                                return null;
                            }
                            // One volatile read, then a recheck inside the class lock, so
                            // concurrent first calls still share a single parser.
                            Parser result = parser;
                            if (result == null) {
                                synchronized (Trip.class) {
                                    result = parser;
                                    if (result == null) {
                                        result = new DefaultInstanceBasedParser(defaultInstance);
                                        parser = result;
                                    }
                                }
                            }
                            return result;
                        }
                        return defaultInstance;
                    }
                    return new TripBuilder();
                }
                return new Trip();
            }
            // The array holds 21 entries: 20 strings and, as the fourteenth, the TrafficSession
            // class object.
            Object[] objects = {"", "", "", "", "", "", "", "", "", "", "", "", "", TrafficSession.class, "", "", "",
                    "", "", "", ""};
            Trip defaultInstance = Trip.defaultInstance;
            return new RawMessageInfo(defaultInstance, "", objects);
        }
        // Returns the memo byte: 2 if never set, otherwise the last 0 or 1 stored.
        return memoizedIsInitialized;
    }
}

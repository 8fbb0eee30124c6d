/*
 * Defines the request message that RpcCaller sends. It carries a type code, a long value, a
 * status, a LocationMessage that stays null until set, a label, a repeated entry list and three
 * detail strings, with presence bits kept in an int mask. The static block registers the shared
 * default instance. dynamicMethod serves fresh instances, builders and one lazily created parser
 * to generic message code.
 */
package com.google.android.libraries.navigation.internal.usage;

import com.google.android.libraries.navigation.internal.proto.Database;
import com.google.android.libraries.navigation.internal.proto.EmptyProtobufList;
import com.google.android.libraries.navigation.internal.proto.LocationMessage;
import com.google.android.libraries.navigation.internal.proto.MessageLite;
import com.google.android.libraries.navigation.internal.proto.ProtoType;
import com.google.android.libraries.navigation.internal.proto.ProtoTypeImpl;
import com.google.android.libraries.navigation.internal.proto.ProtobufList;
import com.google.android.libraries.navigation.internal.proto.RawMessageInfo;

public final class RouteRequest extends MessageLite implements Database {
    private static volatile ProtoType parser;
    public static final RouteRequest DEFAULT_INSTANCE = new RouteRequest();
    public int presenceBits;
    public int type;
    public long numericValue;
    public int status;
    public LocationMessage location;
    /**
     * String fields start empty rather than null, and entries starts as the shared
     * EmptyProtobufList.INSTANCE, so a new message has non-null values in all of these.
     */
    public String label = "";
    public ProtobufList entries = EmptyProtobufList.INSTANCE;
    public String firstDetail = "";
    public String secondDetail = "";
    public String thirdDetail = "";

    static {
        MessageLite.registerDefaultInstance(RouteRequest.class, DEFAULT_INSTANCE);
    }

    private RouteRequest() {
    }

    // Dispatches the generated message operations by their index.
    @Override
    protected final Object dynamicMethod(int typeId, Object arg) {
        // typeId minus one picks the case: typeId 4 gives case 3, a new mutable RouteRequest, and
        // typeId 5 gives a new RouteRequestBuilder.
        switch (typeId - 1) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                return null;
            case 2:
                Object[] objects = {"", "", "", "", "", "", "", "", "", ""};
                return new RawMessageInfo(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new RouteRequest();
            case 4:
                return new RouteRequestBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // The volatile field is read once into a local, so the fast path does a single
                // volatile read and returns the same object it checked.
                ProtoType result = parser;
                if (result == null) {
                    synchronized (RouteRequest.class) {
                        result = parser;
                        if (result == null) {
                            ProtoTypeImpl created = new ProtoTypeImpl(DEFAULT_INSTANCE);
                            parser = created;
                            result = created;
                        }
                    }
                }
                return result;
        }
    }
}

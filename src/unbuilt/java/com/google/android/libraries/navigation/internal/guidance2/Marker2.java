/*
 * Lite protobuf message carrying a label string, a visibility flag and three integer components,
 * with generated operations dispatched by dynamicMethod. The static block creates the default
 * instance and registers it. dynamicMethod hands out that instance, fresh instances,
 * MarkerBuilder2 builders and a lazily built parser.
 */
package com.google.android.libraries.navigation.internal.guidance2;

import com.google.android.libraries.navigation.internal.protobuf.DefaultInstanceBasedParser;
import com.google.android.libraries.navigation.internal.protobuf.GeneratedMessageLite;
import com.google.android.libraries.navigation.internal.protobuf.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.protobuf.Parser;
import com.google.android.libraries.navigation.internal.protobuf.RawMessageInfo;

public final class Marker2 extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final Marker2 DEFAULT_INSTANCE;
    private static volatile Parser PARSER;

    public String label;
    public boolean visible;
    public int red;
    public int green;
    public int blue;

    private Marker2() {
        // The label starts as the empty string rather than null, so a freshly built message,
        // including the default instance, starts with a non-null label.
        this.label = "";
    }

    // Generated-message operations, selected by index.
    @Override
    protected final Object dynamicMethod(int method, Object arg0) {
        switch (method - 1) {
            case 0:
                return Byte.valueOf((byte) 1);
            default:
                return null;
            case 2:
                Object[] objects = new Object[]{
                        "",
                        "",
                        "",
                        "",
                        ""};
                return new RawMessageInfo(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new Marker2();
            case 4:
                return new MarkerBuilder2();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked locking: the volatile field is read once without a lock, then
                // read again under the class lock, so two racing threads cannot each build and
                // store a parser.
                Parser defaultProtoType = PARSER;
                if (defaultProtoType == null) {
                    synchronized (Marker2.class) {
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
        Marker2 defaultInstance = new Marker2();
        DEFAULT_INSTANCE = defaultInstance;
        registerDefaultInstance(Marker2.class, defaultInstance);
    }
}

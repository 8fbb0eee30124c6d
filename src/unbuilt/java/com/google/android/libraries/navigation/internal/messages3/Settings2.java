/*
 * Holds Settings2, a lite protobuf message with many scalar options, nested SensorReading,
 * SpanOptions, LatLng2 and Profile values, and two repeated lists. Unlike the sibling messages it
 * remembers an initialization result in memoizedIsInitialized, read by request code 1 and written
 * by the default branch. The schema's object table names Route.class, Segment.class,
 * Brightness.instance, KindVerifier and ModeVerifier, and the parser is made once and cached.
 */
package com.google.android.libraries.navigation.internal.messages3;

import com.google.android.libraries.navigation.internal.shapes.Profile;
import com.google.android.libraries.navigation.internal.guidance2.SpanOptions;
import com.google.android.libraries.navigation.internal.abn.SensorReading;
import com.google.android.libraries.navigation.internal.display.Brightness;
import com.google.android.libraries.navigation.internal.protobuf.GeneratedMessageLite;
import com.google.android.libraries.navigation.internal.protobuf.Internal;
import com.google.android.libraries.navigation.internal.protobuf.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.protobuf.Parser;
import com.google.android.libraries.navigation.internal.protobuf.ProtobufArrayList;
import com.google.android.libraries.navigation.internal.protobuf.RawMessageInfo;
import com.google.android.libraries.navigation.internal.geometry.LatLng2;

public final class Settings2 extends GeneratedMessageLite<Settings2, SettingsBuilder> implements MessageLiteOrBuilder {
    public static final Settings2 defaultInstance;
    private static volatile Parser parser;
    public int brightness;
    public boolean enabled;
    public Internal.ProtobufList history = ProtobufArrayList.EMPTY_LIST;
    public SensorReading home;
    public Internal.ProtobufList items = ProtobufArrayList.EMPTY_LIST;
    public int limit;
    public SpanOptions locale;
    public boolean muted;

    public LatLng2 owner;
    public Profile profile;
    public int retries;
    public int theme;
    public long updatedAt;
    public boolean verbose;
    public boolean vibrate;
    public int volume;
    public SensorReading work;
    public int batchSize;
    /**
     * Starts at 2 in the constructor, a value the default branch never writes; that branch stores
     * 1 when given a non-null arg and 0 for null.
     */
    private byte memoizedIsInitialized;

    static {
        Settings2 settings = new Settings2();
        defaultInstance = settings;
        registerDefaultInstance(Settings2.class, settings);
    }

    private Settings2() {
        this.memoizedIsInitialized = (byte) 2;
    }

    @Override
    protected final Object dynamicMethod(int method, Object arg) {
        switch (method - 1) {
            case 0:
                // Returns the remembered byte instead of a constant, so the answer depends on the
                // last default-branch write, or is 2 if none happened.
                return this.memoizedIsInitialized;

            case 2: {
                Object[] objs = new Object[]{
                    "", "", Brightness.instance, "", "", "", "", Route.class, "", "", "", "", Segment.class, "", "", "", KindVerifier.instance, "", ModeVerifier.instance, "", "", "", "",
                };
                return new RawMessageInfo(defaultInstance, "", objs);
            }

            case 3:
                return new Settings2();

            case 4:
                return new SettingsBuilder();

            case 5:
                return defaultInstance;

            case 6:
                Parser p = parser;
                if (p != null) {
                    return p;
                }
                // A second read under the lock avoids a duplicate parser.
                synchronized (Settings2.class) {
                    p = parser;
                    if (p == null) {
                        p = new DefaultInstanceBasedParser(defaultInstance);
                        parser = p;
                    }
                }
                return p;

            default:
                // Catches every code without its own case, including codes 2 and 8, and records
                // arg's nullness as 1 or 0 before returning null.
                this.memoizedIsInitialized = arg == null ? (byte) 0 : (byte) 1;

                return null;
        }
    }
}

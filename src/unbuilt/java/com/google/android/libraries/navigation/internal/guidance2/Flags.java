/*
 * Message with four boolean fields and one int, all starting at false or 0. The static block
 * builds and registers the shared default instance. dynamicMethod answers numbered requests with a
 * constant initialized byte, a RawMessageInfo, a new instance, a new FlagsBuilder, the default, or
 * a parser created once under a class lock.
 */
package com.google.android.libraries.navigation.internal.guidance2;

import com.google.android.libraries.navigation.internal.proto.Database;
import com.google.android.libraries.navigation.internal.proto.MessageLite;
import com.google.android.libraries.navigation.internal.proto.ProtoType;
import com.google.android.libraries.navigation.internal.proto.ProtoTypeImpl;
import com.google.android.libraries.navigation.internal.proto.RawMessageInfo;

public final class Flags extends MessageLite implements Database {
    /**
     * Shared by every caller of request 6 and by every FlagsBuilder; its fields are public, so a
     * write to them shows through all of those holders.
     */
    public static final Flags DEFAULT_INSTANCE;
    private static volatile ProtoType PARSER;
    public boolean isEnabled;
    public boolean isLocked;
    public boolean isSet;
    public boolean isVisible;
    public int version;

    static {
        Flags flags = new Flags();
        DEFAULT_INSTANCE = flags;
        MessageLite.registerDefaultInstance(Flags.class, flags);
    }

    private Flags() {
    }

    @Override
    protected final Object dynamicMethod(int method, Object arg) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                // The array holds five entries, the same count as the five declared fields.
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", ""});
            case 3:
                return new Flags();
            case 4:
                return new FlagsBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                ProtoType parser = PARSER;
                if (parser == null) {
                    synchronized (Flags.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new ProtoTypeImpl(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                return null;
        }
    }
}

/*
 * Defines a message with an int count and a boolean flag, which start at 0 and false. Its static
 * block builds and registers the shared default instance. dynamicMethod answers numbered requests
 * with a constant initialized byte, a two-entry RawMessageInfo, a fresh ToggleSetting or builder,
 * the default, or a parser created once.
 */
package com.google.android.libraries.navigation.internal.guidance2;

import com.google.android.libraries.navigation.internal.proto.Database;
import com.google.android.libraries.navigation.internal.proto.MessageLite;
import com.google.android.libraries.navigation.internal.proto.ProtoType;
import com.google.android.libraries.navigation.internal.proto.ProtoTypeImpl;
import com.google.android.libraries.navigation.internal.proto.RawMessageInfo;

public final class ToggleSetting extends MessageLite implements Database {
    /**
     * Returned by request 6 and used to seed every ToggleSettingBuilder; its fields are public, so
     * a write to them shows through all of those holders.
     */
    public static final ToggleSetting DEFAULT_INSTANCE;
    private static volatile ProtoType PARSER;
    public int count;
    public boolean enabled;

    static {
        ToggleSetting toggleSetting = new ToggleSetting();
        DEFAULT_INSTANCE = toggleSetting;
        MessageLite.registerDefaultInstance(ToggleSetting.class, toggleSetting);
    }

    private ToggleSetting() {
    }

    @Override
    protected final Object dynamicMethod(int method, Object arg) {
        // Subtracting 1 makes the switch zero-based, so request 0 gives case -1 and, like any
        // number above 7, returns null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", ""});
            case 3:
                return new ToggleSetting();
            case 4:
                return new ToggleSettingBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                ProtoType parser = PARSER;
                if (parser == null) {
                    synchronized (ToggleSetting.class) {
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

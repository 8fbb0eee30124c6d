/*
 * Declares a lite protobuf message holding two booleans, an int and a double, with one shared
 * registered default instance whose fields are all false or zero. dynamicMethod serves the
 * runtime's numbered requests with an initialized answer, a four-entry schema description, new
 * instances, a FlagSettingsBuilder, the default instance, or a parser created once under
 * double-checked locking.
 */
package com.google.android.libraries.navigation.internal.messages3;

import com.google.android.libraries.navigation.internal.protobuf.DefaultInstanceBasedParser;
import com.google.android.libraries.navigation.internal.protobuf.GeneratedMessageLite;
import com.google.android.libraries.navigation.internal.protobuf.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.protobuf.Parser;
import com.google.android.libraries.navigation.internal.protobuf.RawMessageInfo;

public final class FlagSettings extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public boolean active;
    public int count;
    public double ratio;
    public boolean enabled;

    public static final FlagSettings DEFAULT_INSTANCE;
    private static volatile Parser PARSER;

    static {
        // Created before registration, so the class-keyed lookup and DEFAULT_INSTANCE refer to one
        // object.
        final FlagSettings defaultInstance = new FlagSettings();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(FlagSettings.class, defaultInstance);
    }

    private FlagSettings() {
    }

    @Override
    protected final Object dynamicMethod(int method, Object arg) {
        Parser parser;
        // Request numbers start at 1, hence the minus one; request 2, and anything below 1 or
        // above 7, returns null through default.
        switch (method - 1) {
            case 0: {
                return (byte) 1;
            }
            case 2: {
                // A new four-entry array is built on each call and handed to RawMessageInfo
                // together with the default instance.
                Object[] objects = {"", "", "", ""};
                final FlagSettings defaultInstance = FlagSettings.DEFAULT_INSTANCE;
                return new RawMessageInfo(defaultInstance, "", objects);
            }
            case 3: {
                return new FlagSettings();
            }
            case 4: {
                return new FlagSettingsBuilder();
            }
            case 5: {
                return FlagSettings.DEFAULT_INSTANCE;
            }
            case 6: {
                parser = FlagSettings.PARSER;
                // This is the unlocked fast path; the lock and the second read below run only
                // while PARSER is still null.
                if (parser == null) {
                    synchronized (FlagSettings.class) {
                        parser = FlagSettings.PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser(FlagSettings.DEFAULT_INSTANCE);
                            FlagSettings.PARSER = parser;
                        }
                    }
                }
                break;
            }
            default: {
                return null;
            }
        }
        return parser;
    }
}

/*
 * Defines a message type whose dynamicMethod, unlike its siblings, keeps no initialization memo:
 * code 1 returns byte 1 every time, and unmatched codes return null without touching any state.
 * Other codes return a MessageInfo with a two-element array, a new KappaMessage or KappaBuilder,
 * the default, or a parser created once.
 */
package com.google.android.libraries.navigation.internal.messages;

import com.google.android.libraries.navigation.internal.runtime.Database;
import com.google.android.libraries.navigation.internal.runtime.DefaultInstanceParser;
import com.google.android.libraries.navigation.internal.runtime.MessageInfo;
import com.google.android.libraries.navigation.internal.runtime.MessageLite;
import com.google.android.libraries.navigation.internal.runtime.ProtoType;

public final class KappaMessage extends MessageLite
        implements Database {
    private static volatile ProtoType PARSER;
    public static final KappaMessage DEFAULT_INSTANCE;
    private int bitField0;
    private HeaderMessage fieldOne;

    static {
        KappaMessage defaultInstance = new KappaMessage();
        DEFAULT_INSTANCE = defaultInstance;
        MessageLite.registerDefaultInstance(KappaMessage.class, defaultInstance);
    }

    private KappaMessage() {}

    @Override
    protected final Object dynamicMethod(int methodToInvoke, Object arg) {
        int index = methodToInvoke - 1;
        // Because this is a constant, callers get the same answer whatever has happened to the
        // instance.
        if (index == 0) return (byte) 1;
        if (index == 2) {
            Object[] objects = {"", ""};
            KappaMessage defaultInstance = DEFAULT_INSTANCE;
            return new MessageInfo(defaultInstance,
                    "", objects);
        }
        if (index == 3) return new KappaMessage();
        if (index == 4) return new KappaBuilder();
        if (index == 5) return DEFAULT_INSTANCE;
        // Any index other than 6, such as 1 from code 2, returns null here; arg is never read in
        // this method.
        if (index != 6) return null;
        ProtoType protoType = PARSER;
        if (protoType == null) {
            // The class-level lock plus the re-read lets only one thread create the parser.
            synchronized (KappaMessage.class) {
                protoType = PARSER;
                if (protoType == null) {
                    protoType = new DefaultInstanceParser(DEFAULT_INSTANCE);
                    PARSER = protoType;
                }
            }
        }
        return protoType;
    }
}

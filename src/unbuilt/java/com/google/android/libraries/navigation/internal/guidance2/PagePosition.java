/*
 * Message with a CoordinateMessage and two int offsets; bounds starts as null and both offsets
 * start at 0. A static block builds and registers the shared default. dynamicMethod answers
 * numbered requests with a constant initialized byte, a RawMessageInfo, a new instance or
 * PagePositionBuilder, the default, or a parser built on first use.
 */
package com.google.android.libraries.navigation.internal.guidance2;

import com.google.android.libraries.navigation.internal.act.CoordinateMessage;
import com.google.android.libraries.navigation.internal.proto.Database;
import com.google.android.libraries.navigation.internal.proto.MessageLite;
import com.google.android.libraries.navigation.internal.proto.ProtoType;
import com.google.android.libraries.navigation.internal.proto.ProtoTypeImpl;
import com.google.android.libraries.navigation.internal.proto.RawMessageInfo;

public final class PagePosition extends MessageLite implements Database {
    public static final PagePosition DEFAULT_INSTANCE;
    private static volatile ProtoType PARSER;
    /**
     * Nested message reference with no initializer, so it reads null until set; callers must check
     * it before dereferencing.
     */
    public CoordinateMessage bounds;
    public int endOffset;
    public int startOffset;

    static {
        PagePosition pagePosition = new PagePosition();
        DEFAULT_INSTANCE = pagePosition;
        MessageLite.registerDefaultInstance(PagePosition.class, pagePosition);
    }

    private PagePosition() {
    }

    @Override
    protected final Object dynamicMethod(int method, Object arg) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                // Three entries, the same count as the declared fields.
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
            case 3:
                return new PagePosition();
            case 4:
                return new PagePositionBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // The volatile field is read once into a local, so the common path, where the
                // parser is already built, takes no lock.
                ProtoType parser = PARSER;
                if (parser == null) {
                    synchronized (PagePosition.class) {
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

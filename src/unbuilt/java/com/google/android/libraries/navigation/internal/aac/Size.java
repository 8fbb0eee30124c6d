/*
 * Message type with three int fields, width, height and depth, which start at 0. Class
 * initialization builds the default instance and registers it with MessageLite. dynamicMethod
 * serves the same numbered requests as the other messages, returning SizeBuilder builders and a
 * parser made once by double-checked locking on the volatile parser field.
 */
package com.google.android.libraries.navigation.internal.aac;

import com.google.android.libraries.navigation.internal.ado.DefaultInstanceParser;
import com.google.android.libraries.navigation.internal.ado.MessageLite;
import com.google.android.libraries.navigation.internal.ado.Database;
import com.google.android.libraries.navigation.internal.ado.ProtoType;
import com.google.android.libraries.navigation.internal.ado.RawMessageInfo;

public final class Size extends MessageLite implements Database {
    public static final Size DEFAULT_INSTANCE;
    private static volatile ProtoType parser;
    private byte memoizedIsInitialized = 2;
    public int width;
    public int height;
    public int depth;

    static {
        Size size = new Size();
        DEFAULT_INSTANCE = size;
        MessageLite.registerDefaultInstance(Size.class, size);
    }

    private Size() {
    }

    @Override // com.google.android.libraries.navigation.internal.ado.MessageLite
    protected final Object dynamicMethod(int i, Object obj) {
        switch (i - 1) {
            case 0:
                // Byte.valueOf boxes the per-instance flag, so a caller sees 2 until a case 1
                // request has stored 0 or 1.
                return Byte.valueOf(this.memoizedIsInitialized);
            case 2:
                Object[] objArr = {"", "", ""};
                MessageLite messageLite = DEFAULT_INSTANCE;
                return new RawMessageInfo(messageLite, "", objArr);
            case 3:
                return new Size();
            case 4:
                return new SizeBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                ProtoType protoType = parser;
                if (protoType == null) {
                    synchronized (Size.class) {
                        protoType = parser;
                        if (protoType == null) {
                            protoType = new DefaultInstanceParser(DEFAULT_INSTANCE);
                            parser = protoType;
                        }
                    }
                }
                return protoType;
            case 1:
            default:
                // A null obj stores 0 and any non-null obj stores 1; the branch returns null
                // either way.
                this.memoizedIsInitialized = obj == null ? (byte) 0 : (byte) 1;
                return null;
        }
    }
}

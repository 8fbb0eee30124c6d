/*
 * Header is a protobuf-lite style message that declares no instance fields of its own. Its
 * dynamicMethod follows the same mode dispatch as the other messages: mode 1 returns the byte 1,
 * mode 3 builds message info, modes 4 to 6 return a new Header, a HeaderBuilder or the shared
 * default, and mode 7 returns a parser. The static block registers the default instance before any
 * of these can be asked for. Any mode without a case, such as 2 or 8, returns null.
 */
package com.google.android.libraries.navigation.internal.values2;

import com.google.android.libraries.navigation.internal.protobuf.ByteString;
import com.google.android.libraries.navigation.internal.protobuf.DefaultInstanceBasedParser;
import com.google.android.libraries.navigation.internal.protobuf.GeneratedMessageLite;
import com.google.android.libraries.navigation.internal.protobuf.IntArrayList;
import com.google.android.libraries.navigation.internal.protobuf.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.protobuf.Parser;
import com.google.android.libraries.navigation.internal.protobuf.ProtobufArrayList;
import com.google.android.libraries.navigation.internal.protobuf.RawMessageInfo;

public final class Header extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final Header DEFAULT_INSTANCE = new Header();

    private static volatile Parser PARSER;
    static {
        // Registration uses the DEFAULT_INSTANCE created just above, which static initialization
        // order guarantees is already set.
        GeneratedMessageLite.registerDefaultInstance(Header.class, DEFAULT_INSTANCE);
    }

    private Header() {
        ByteString emptyBytes = ByteString.EMPTY;
        ProtobufArrayList emptyList = ProtobufArrayList.EMPTY_LIST;
        IntArrayList emptyInts = IntArrayList.EMPTY_LIST;
    }

    @Override
    protected final Object dynamicMethod(final int mode, final Object arg0) {
        switch (mode - 1) {
            case 0:
                return (byte) 1;
            case 2:
                // Unlike Config and Envelope, no object array is passed here, which fits a message
                // with no declared fields.
                return new RawMessageInfo(DEFAULT_INSTANCE, "", null);
            case 3:
                return new Header();
            case 4:
                return new HeaderBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // The parser wraps the default instance, is built at most once under the class
                // lock, and is then returned to every caller.
                Parser parser = Header.PARSER;
                if (parser == null) {
                    synchronized (Header.class) {
                        parser = Header.PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            Header.PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                return null;
        }
    }
}

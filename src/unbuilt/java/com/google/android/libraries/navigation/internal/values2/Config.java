/*
 * Config is a protobuf-lite style message with flag, switch, hash, version, title and list fields,
 * answering its runtime's queries through dynamicMethod. The runtime picks an operation by an int
 * mode, and dynamicMethod returns the matching object: a byte 1, a message info, a fresh instance,
 * a ConfigBuilder, the shared default or a lazily built parser. The static default is registered
 * once during class initialization, and ConfigBuilder starts from that same default.
 */
package com.google.android.libraries.navigation.internal.values2;

import com.google.android.libraries.navigation.internal.enums.KindVerifier;
import com.google.android.libraries.navigation.internal.protobuf.ByteString;
import com.google.android.libraries.navigation.internal.protobuf.DefaultInstanceBasedParser;
import com.google.android.libraries.navigation.internal.protobuf.GeneratedMessageLite;
import com.google.android.libraries.navigation.internal.protobuf.IntArrayList;
import com.google.android.libraries.navigation.internal.protobuf.IntConverter;
import com.google.android.libraries.navigation.internal.protobuf.IntList;
import com.google.android.libraries.navigation.internal.protobuf.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.protobuf.Parser;
import com.google.android.libraries.navigation.internal.protobuf.ProtobufArrayList;
import com.google.android.libraries.navigation.internal.protobuf.ProtobufList;
import com.google.android.libraries.navigation.internal.protobuf.RawMessageInfo;

public final class Config extends GeneratedMessageLite implements MessageLiteOrBuilder {
    /**
     * Converter from ints to enum values.
     */
    public static final IntConverter ENUM_VERIFIER = new EnumConverter();
    /**
     * Default Config instance, provided as a constant.
     */
    public static final Config DEFAULT_INSTANCE = new Config();

    private static volatile Parser PARSER;
    public int flags;
    public boolean enabled;
    public ByteString hash;
    public long version;
    public String title;
    public ProtobufList legacyItems;
    public ProtobufList items;
    public IntList lazyValue;

    static {
        // This runs after both static fields above are initialized, because Java runs static
        // initializers in textual order, so the registered default is never null.
        GeneratedMessageLite.registerDefaultInstance(Config.class, DEFAULT_INSTANCE);
    }

    /**
     * Reference fields start as empty values rather than null, so readers can use them directly;
     * flags, enabled and version keep their zero defaults.
     */
    private Config() {
        this.hash = ByteString.EMPTY;
        this.title = "";
        this.legacyItems = ProtobufArrayList.EMPTY_LIST;
        this.items = ProtobufArrayList.EMPTY_LIST;
        this.lazyValue = IntArrayList.EMPTY_LIST;
    }

    @Override
    protected final Object dynamicMethod(final int mode, final Object arg0) {
        // Cases are keyed on mode minus one, so mode 7 lands on case 6 and returns the parser,
        // while mode 2 hits no case and yields null.
        switch (mode - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = {"", "", "", "", "", "", "", "", KindVerifier.INSTANCE};
                return new RawMessageInfo(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new Config();
            case 4:
                return new ConfigBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser parser = Config.PARSER;
                if (parser == null) {
                    // Double-checked locking: the volatile field lets later callers skip the lock,
                    // and the second read inside the lock stops two threads from each building and
                    // storing their own parser.
                    synchronized (Config.class) {
                        parser = Config.PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            Config.PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                return null;
        }
    }
}

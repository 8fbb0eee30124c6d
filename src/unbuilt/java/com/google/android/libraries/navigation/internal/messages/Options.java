/*
 * Links a Config and a Settings2 reference under an int bitField; in the default instance both
 * references are null and bitField is 0. As in the sibling records, a picks its result from i - 1:
 * byte 1, a dm_2, a new Options, a builder, the default, or the shared be_2.
 */
package com.google.android.libraries.navigation.internal.messages;

import com.google.android.libraries.navigation.internal.ado.be_2;
import com.google.android.libraries.navigation.internal.ado.bk_2;
import com.google.android.libraries.navigation.internal.ado.db_2;
import com.google.android.libraries.navigation.internal.ado.di_2;
import com.google.android.libraries.navigation.internal.ado.dm_2;

public final class Options extends bk_2 implements db_2 {
    public int bitField;
    public Config config;
    public Settings2 settings;
    public static final Options defaultInstance;
    private static volatile di_2 parser;

    private Options() {
    }

    static {
        Options options = new Options();
        defaultInstance = options;
        bk_2.E(Options.class, options);
    }

    @Override
    protected final Object a(int i, Object obj) {
        // Case 4 hands back a RequestEnvelopeBuilder, whose constructor is built on
        // Options.defaultInstance rather than on RequestEnvelope.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                return null;
            case 2:
                Object[] objArr = {"", "", ""};
                Options options = defaultInstance;
                return new dm_2(options, "", objArr);
            case 3:
                return new Options();
            case 4:
                return new RequestEnvelopeBuilder();
            case 5:
                return defaultInstance;
            case 6:
                // The local copy limits the volatile read to one on the fast path; the re-check
                // inside synchronized keeps the stored be_2 unique.
                di_2 protoType = parser;
                if (protoType == null) {
                    synchronized (Options.class) {
                        protoType = parser;
                        if (protoType == null) {
                            protoType = new be_2(defaultInstance);
                            parser = protoType;
                        }
                    }
                }
                return protoType;
        }
    }
}

/*
 * Config holds a version, a limit and a nested settings message, and one dispatch method answers
 * each operation number with one of these: the stored initialization flag, a dm_2 built from an
 * entry array, a fresh Config, a ConfigBuilder, the shared DEFAULT_INSTANCE or a parser made on
 * first use. The entry array carries ConfigFieldVerifier.VERIFIER, and the static block hands
 * DEFAULT_INSTANCE to bk_2.E when the class loads.
 */
package com.google.android.libraries.navigation.internal.ds;

import com.google.android.libraries.navigation.internal.messages.ProtoMessageIota;
import com.google.android.libraries.navigation.internal.ado.be_2;
import com.google.android.libraries.navigation.internal.ado.bk_2;
import com.google.android.libraries.navigation.internal.ado.db_2;
import com.google.android.libraries.navigation.internal.ado.di_2;
import com.google.android.libraries.navigation.internal.ado.dm_2;

public final class Config extends bk_2 implements db_2 {
    public int version;

    public int limit;

    public ProtoMessageIota settings;

    private Config() { }
    /**
     * Starts at 2, which is neither 0 nor 1, in every instance including DEFAULT_INSTANCE; only
     * the default branch below overwrites it.
     */
    private byte memoizedIsInitialized = 2;
    public static final Config DEFAULT_INSTANCE = new Config();

    private static volatile di_2 PARSER;

    // Dispatches the generated-message operation selected by methodToCall.
    @Override
    protected final Object a(int methodToCall, Object arg0) {
        // Numbers are shifted down by one, so methodToCall 7 lands on case 6; with no case 1,
        // methodToCall 2 and anything outside 1 to 7 take the default branch.
        switch (methodToCall - 1) {
            case 0 :
                return memoizedIsInitialized;
            default :
                // A null arg0 stores 0 and any other arg0 stores 1, which methodToCall 1 then
                // returns.
                memoizedIsInitialized = arg0 == null ? (byte) 0 : (byte) 1;
                return null;
            case 2 :
                Object[] objects = new Object[] {
                                   "",
                                   "",
                                   ConfigFieldVerifier.VERIFIER,
                                   "",
                };
                return new dm_2(DEFAULT_INSTANCE, "", objects);
            case 3 :
                return new Config();
            case 4 :
                return new ConfigBuilder();
            case 5 :
                return DEFAULT_INSTANCE;
            case 6 :
                // Double-checked locking: the volatile field is read once into a local and
                // rechecked under the class lock, so at most one be_2 is ever built and all
                // callers share it.
                di_2 parser = PARSER;
                if (parser == null) {
                    synchronized (Config.class) {
                        parser = PARSER;
                        if (parser == null) {
                            PARSER = parser = new be_2(DEFAULT_INSTANCE);
                        }
                    }
                }
                return parser;
        }
    }

    static {
        // Static initializers run in textual order, so DEFAULT_INSTANCE is already set when it is
        // passed here.
        bk_2.E(Config.class, DEFAULT_INSTANCE);
    }
}

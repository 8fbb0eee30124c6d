/*
 * Endpoint holds a type, a label and a code, and its dispatch method returns, by operation number,
 * fixed initialization answers, a dm_2 whose entry array carries EndpointVerifier.VERIFIER, a
 * fresh Endpoint, an EndpointBuilder, the shared DEFAULT_INSTANCE or a parser made on first use.
 */
package com.google.android.libraries.navigation.internal.dt;

import com.google.android.libraries.navigation.internal.ado.be_2;
import com.google.android.libraries.navigation.internal.ado.bk_2;
import com.google.android.libraries.navigation.internal.ado.db_2;
import com.google.android.libraries.navigation.internal.ado.di_2;
import com.google.android.libraries.navigation.internal.ado.dm_2;

public final class Endpoint extends bk_2 implements db_2 {
    /**
     * Defaults to 1 rather than 0, so each new Endpoint and DEFAULT_INSTANCE start with type 1.
     */
    public int type = 1;

    public String label = "";

    public int code;

    private Endpoint() { }

    private static volatile di_2 PARSER;

    // Dispatches the generated-message operation selected by methodToCall.
    @Override
    protected final Object a(int methodToCall, Object arg0) {
        // Shifted by one: methodToCall 1 always yields byte 1, methodToCall 2 yields null and
        // stores nothing, and numbers outside 1 to 7 reach the final return null.
        switch (methodToCall - 1) {
            case 0 :
                return (byte) 1;
            case 1 :
                return null;
            case 2 :
                Object[] objects = new Object[] {
                                   "",
                                   "",
                                   EndpointVerifier.VERIFIER,
                                   "",
                };
                return new dm_2(DEFAULT_INSTANCE, "", objects);
            case 3 :
                return new Endpoint();
            case 4 :
                return new EndpointBuilder();
            case 5 :
                return DEFAULT_INSTANCE;
            case 6 :
                // One volatile read, a recheck under the class lock, and at most one be_2 built
                // from DEFAULT_INSTANCE, shared by all later callers.
                di_2 parser = PARSER;
                if (parser == null) {
                    synchronized (Endpoint.class) {
                        parser = PARSER;
                        if (parser == null) {
                            PARSER = parser = new be_2(DEFAULT_INSTANCE);
                        }
                    }
                }
                return parser;
        }
        return null;
    }

    /**
     * Declared after the method that returns it but before the static block, so it is already set
     * when bk_2.E receives it.
     */
    public static final Endpoint DEFAULT_INSTANCE = new Endpoint();
    static {
        bk_2.E(Endpoint.class, DEFAULT_INSTANCE);
    }
}

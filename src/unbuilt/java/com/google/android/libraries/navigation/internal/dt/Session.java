/*
 * Session holds a status of type z_2, starting as z_2.b, and a nested Route. Its dispatch method
 * returns, by operation number, a constant initialization answer, a dm_2 built from a three-entry
 * array, a fresh Session, a SessionBuilder, the shared DEFAULT_INSTANCE or a parser made on first
 * use, registered through bk_2.E when the class loads.
 */
package com.google.android.libraries.navigation.internal.dt;

import com.google.android.libraries.navigation.internal.ado.be_2;
import com.google.android.libraries.navigation.internal.ado.bk_2;
import com.google.android.libraries.navigation.internal.ado.db_2;
import com.google.android.libraries.navigation.internal.ado.di_2;
import com.google.android.libraries.navigation.internal.ado.dm_2;
import com.google.android.libraries.navigation.internal.ado.z_2;

public final class Session extends bk_2 implements db_2 {
    public z_2 status = z_2.b;

    public Route route;

    private Session() { }
    private int bitField0_;
    public static final Session DEFAULT_INSTANCE = new Session();

    private static volatile di_2 PARSER;

    // Dispatches the generated-message operation selected by methodToCall.
    @Override
    protected final Object a(int methodToCall, Object arg0) {
        // Shifted by one: methodToCall 1 always yields byte 1, methodToCall 2 yields null without
        // storing anything, and numbers outside 1 to 7 reach the final return null.
        switch (methodToCall - 1) {
            case 0 :
                return (byte) 1;
            case 1 :
                return null;
            case 2 :
                Object[] objects = new Object[] {
                                   "",
                                   "",
                                   "",
                };
                return new dm_2(DEFAULT_INSTANCE, "", objects);
            case 3 :
                return new Session();
            case 4 :
                return new SessionBuilder();
            case 5 :
                return DEFAULT_INSTANCE;
            case 6 :
                // Double-checked locking: one volatile read, a recheck under the class lock, and a
                // single shared be_2 built from DEFAULT_INSTANCE.
                di_2 parser = PARSER;
                if (parser == null) {
                    synchronized (Session.class) {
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

    static {
        // DEFAULT_INSTANCE is assigned earlier in textual order, so it is non-null here.
        bk_2.E(Session.class, DEFAULT_INSTANCE);
    }
}

/*
 * Defines a message type holding a TransitLeg reference, a bit field and a state byte, with one
 * shared default instance passed to bk_2.E when the class loads. The a method selects by
 * methodToInvoke: the state byte, a dm_2 over the default instance, a new TransitSummary, a new
 * TransitLegBuilder, the default instance, or a parser created under the class lock on first
 * request and reused afterwards.
 */
package com.google.android.libraries.navigation.internal.messages8;

import com.google.android.libraries.navigation.internal.ado.be_2;
import com.google.android.libraries.navigation.internal.ado.bk_2;
import com.google.android.libraries.navigation.internal.ado.db_2;
import com.google.android.libraries.navigation.internal.ado.di_2;
import com.google.android.libraries.navigation.internal.ado.dl_2;
import com.google.android.libraries.navigation.internal.ado.dm_2;

public final class TransitSummary extends bk_2 implements db_2 {
    public static final TransitSummary DEFAULT_INSTANCE = new TransitSummary();
    private static volatile di_2 PARSER;
    private TransitLeg leg;
    private int bitField;
    private byte state = 2;

    static {
        bk_2.E(TransitSummary.class, DEFAULT_INSTANCE);
    }

    private TransitSummary() {
        dl_2 defaults = dl_2.a;
    }

    @Override
    protected final Object a(int methodToInvoke, Object arg) {
        switch (methodToInvoke - 1) {
            case 0:
                return state;
            case 2:
                return new dm_2(
                        DEFAULT_INSTANCE,
                        "",
                        new Object[] {
                                "",
                                ""});
            case 3:
                return new TransitSummary();
            case 4:
                return new TransitLegBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Copying the volatile PARSER into a local costs one volatile read on the common
                // path; the recheck under the lock keeps a racing thread from replacing an already
                // stored be_2.
                di_2 parser = PARSER;
                if (parser == null) {
                    synchronized (TransitSummary.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new be_2(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                state = (byte) (arg == null ? 0 : 1);
                return null;
        }
    }
}

/*
 * Defines a message type holding code, name and label, using the usual dispatch method a. It
 * returns DEFAULT_INSTANCE, new ProtoMessageTheta and ProtoMessageThetaBuilder objects, a dm_2
 * with a three-entry array, and a parser cached lazily. Like ProtoMessageKappa, it keeps no
 * memoized byte, so its answer for case 0 is fixed.
 */
package com.google.android.libraries.navigation.internal.messages;

import com.google.android.libraries.navigation.internal.ado.bk_2;
import com.google.android.libraries.navigation.internal.ado.db_2;
import com.google.android.libraries.navigation.internal.ado.di_2;
import com.google.android.libraries.navigation.internal.ado.z_2;
import com.google.android.libraries.navigation.internal.ado.dl_2;
import com.google.android.libraries.navigation.internal.ado.dm_2;
import com.google.android.libraries.navigation.internal.ado.be_2;

public final class ProtoMessageTheta extends bk_2 implements db_2 {
    public static final ProtoMessageTheta DEFAULT_INSTANCE;
    private static volatile di_2 PARSER;
    public int code;
    public String name;
    public String label;

    static {
        ProtoMessageTheta protoMessageTheta = new ProtoMessageTheta();
        DEFAULT_INSTANCE = protoMessageTheta;
        bk_2.E(ProtoMessageTheta.class, protoMessageTheta);
    }

    private ProtoMessageTheta() {
        z_2 emptyBytes = z_2.b;
        // Both strings start empty rather than null, and that is what DEFAULT_INSTANCE exposes.
        name = "";
        label = "";
        dl_2 defaults = dl_2.a;
    }

    @Override
    protected final Object a(int methodToInvoke, Object arg) {
        switch (methodToInvoke - 1) {
            case 0:
                // Constant 1, whatever values the fields hold.
                return (byte) 1;
            case 2:
                Object[] objects = new Object[]{"", "", ""};
                return new dm_2(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new ProtoMessageTheta();
            case 4:
                return new ProtoMessageThetaBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                di_2 parser = PARSER;
                if (parser == null) {
                    // Lock and recheck, so concurrent first calls agree on a single be_2.
                    synchronized (ProtoMessageTheta.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new be_2(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                // Unlisted indices, including methodToInvoke 2, return null and change nothing.
                return null;
        }
    }
}

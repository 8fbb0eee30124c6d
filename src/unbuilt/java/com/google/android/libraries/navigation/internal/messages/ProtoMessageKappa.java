/*
 * Defines a message type with no fields, whose dispatch method a returns a constant initialization
 * byte, a dm_2 with no argument array, new ProtoMessageKappa or ProtoMessageKappaBuilder objects,
 * DEFAULT_INSTANCE, or a parser created once. It keeps no per-instance state, so every instance
 * answers each request the same way.
 */
package com.google.android.libraries.navigation.internal.messages;

import com.google.android.libraries.navigation.internal.ado.bk_2;
import com.google.android.libraries.navigation.internal.ado.db_2;
import com.google.android.libraries.navigation.internal.ado.di_2;
import com.google.android.libraries.navigation.internal.ado.dl_2;
import com.google.android.libraries.navigation.internal.ado.dm_2;
import com.google.android.libraries.navigation.internal.ado.be_2;

public final class ProtoMessageKappa extends bk_2 implements db_2 {
    public static final ProtoMessageKappa DEFAULT_INSTANCE;
    private static volatile di_2 PARSER;

    static {
        ProtoMessageKappa protoMessageKappa = new ProtoMessageKappa();
        DEFAULT_INSTANCE = protoMessageKappa;
        bk_2.E(ProtoMessageKappa.class, protoMessageKappa);
    }

    private ProtoMessageKappa() {
        dl_2 defaults = dl_2.a;
    }

    @Override
    protected final Object a(int methodToInvoke, Object arg) {
        switch (methodToInvoke - 1) {
            case 0:
                // Always 1 here: with no memoized field, there is nothing for a later call to
                // change.
                return (byte) 1;
            case 2:
                // Passes null where the other message types pass an array of entries.
                return new dm_2(DEFAULT_INSTANCE, "", null);
            case 3:
                return new ProtoMessageKappa();
            case 4:
                return new ProtoMessageKappaBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                di_2 parser = PARSER;
                if (parser == null) {
                    synchronized (ProtoMessageKappa.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new be_2(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                // Index 1 and any unlisted value return null without storing anything.
                return null;
        }
    }
}

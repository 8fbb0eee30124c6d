/*
 * Defines a message type on a different base pair, bg_2 and bh_2, with its builder on bf_2, but it
 * keeps the same dispatch scheme. Through a it returns the initialization byte, a dm_2 over
 * DEFAULT_INSTANCE with a four-entry array, new ProtoMessageIota and ProtoMessageIotaBuilder
 * objects, DEFAULT_INSTANCE, or a cached parser. The static block still registers the default
 * instance through bk_2.E.
 */
package com.google.android.libraries.navigation.internal.messages;

import com.google.android.libraries.navigation.internal.ado.bg_2;
import com.google.android.libraries.navigation.internal.ado.bh_2;
import com.google.android.libraries.navigation.internal.ado.di_2;
import com.google.android.libraries.navigation.internal.ado.dl_2;
import com.google.android.libraries.navigation.internal.ado.dm_2;
import com.google.android.libraries.navigation.internal.ado.be_2;
import com.google.android.libraries.navigation.internal.ado.bk_2;
import com.google.android.libraries.navigation.internal.messages5.Request;
import com.google.android.libraries.navigation.internal.routeproto2.RouteGuidance;

public final class ProtoMessageIota extends bg_2 implements bh_2 {
    public static final ProtoMessageIota DEFAULT_INSTANCE;
    private static volatile di_2 PARSER;
    public int kind;
    public ProtoMessageTheta nestedMessage;
    /**
     * Set to 2 by the constructor; the default branch of a replaces it with 0 for a null arg or 1
     * otherwise.
     */
    private byte memoizedIsInitialized;
    private RouteGuidance subMessageB;
    private Request subMessageA;
    private String text;

    static {
        ProtoMessageIota protoMessageIota = new ProtoMessageIota();
        DEFAULT_INSTANCE = protoMessageIota;
        bk_2.E(ProtoMessageIota.class, protoMessageIota);
    }

    private ProtoMessageIota() {
        memoizedIsInitialized = 2;
        // text starts empty rather than null, so the default instance carries an empty string.
        text = "";
        dl_2 defaults = dl_2.a;
    }

    @Override
    protected final Object a(int methodToInvoke, Object arg) {
        int l;
        // methodToInvoke 4 maps to case 3 and yields a new ProtoMessageIota made by the
        // constructor above.
        switch (methodToInvoke - 1) {
            case 0:
                return memoizedIsInitialized;
            case 2:
                Object[] objects = new Object[]{"", "", "", ""};
                return new dm_2(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new ProtoMessageIota();
            case 4:
                return new ProtoMessageIotaBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                di_2 parser = PARSER;
                if (parser == null) {
                    // Checked again under the lock, so only one thread's be_2 ends up stored in
                    // PARSER.
                    synchronized (ProtoMessageIota.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new be_2(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                if (arg == null) {
                    l = 0;
                } else {
                    l = 1;
                }
                this.memoizedIsInitialized = (byte) l;
                return null;
        }
    }
}

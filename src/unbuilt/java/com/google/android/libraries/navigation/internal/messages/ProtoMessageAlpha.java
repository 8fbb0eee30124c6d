/*
 * Defines a message type driven by one dispatch method, a, which picks by methodToInvoke what to
 * return: the shared default instance, a new instance, a new ProtoMessageAlphaBuilder, a lazily
 * created parser, or a dm_2 built from fixed arguments. The static block creates DEFAULT_INSTANCE
 * at class initialization and passes it to bk_2.E before any builder can read it.
 */
package com.google.android.libraries.navigation.internal.messages;

import com.google.android.libraries.navigation.internal.ado.bk_2;
import com.google.android.libraries.navigation.internal.ado.db_2;
import com.google.android.libraries.navigation.internal.ado.di_2;
import com.google.android.libraries.navigation.internal.ado.dl_2;
import com.google.android.libraries.navigation.internal.ado.dm_2;
import com.google.android.libraries.navigation.internal.ado.be_2;
import com.google.android.libraries.navigation.internal.act.RequestMessage;

public final class ProtoMessageAlpha extends bk_2 implements db_2 {
    public static final ProtoMessageAlpha DEFAULT_INSTANCE;
    private static volatile di_2 PARSER;
    private int presenceBits;
    private RequestMessage subMessageA;
    private HeaderMessage subMessageB;
    /**
     * Holds 2 until the default branch of a stores 0 or 1; case 0 returns whatever value is
     * current.
     */
    private byte memoizedIsInitialized = 2;

    static {
        ProtoMessageAlpha protoMessageAlpha = new ProtoMessageAlpha();
        DEFAULT_INSTANCE = protoMessageAlpha;
        bk_2.E(ProtoMessageAlpha.class, protoMessageAlpha);
    }

    private ProtoMessageAlpha() {
        dl_2 defaults = dl_2.a;
    }

    @Override
    protected final Object a(int methodToInvoke, Object arg) {
        int l;
        // Cases are offset by one: methodToInvoke 1 reaches case 0, and methodToInvoke 2 reaches
        // index 1, which has no case and falls to default.
        switch (methodToInvoke - 1) {
            case 0:
                return memoizedIsInitialized;
            case 2:
                Object[] objects = new Object[]{"", "", ""};
                return new dm_2(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new ProtoMessageAlpha();
            case 4:
                return new ProtoMessageAlphaBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                di_2 parser = PARSER;
                if (parser == null) {
                    // Re-reading PARSER under the class lock stops two threads that both saw null
                    // from each creating a be_2.
                    synchronized (ProtoMessageAlpha.class) {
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

/*
 * Defines LegacyHint, a deprecated type on bk_2 with no instance fields. A default instance is
 * created and registered with bk_2.E when the class loads. The method a returns message info, new
 * LegacyHint or LegacyHintBuilder objects, the default, or a parser, chosen by a method code.
 */
package com.google.android.libraries.navigation.internal.messages7;

import com.google.android.libraries.navigation.internal.ado.be_2;
import com.google.android.libraries.navigation.internal.ado.bk_2;
import com.google.android.libraries.navigation.internal.ado.bl_2;
import com.google.android.libraries.navigation.internal.ado.db_2;
import com.google.android.libraries.navigation.internal.ado.di_2;
import com.google.android.libraries.navigation.internal.ado.dm_2;

@Deprecated
public final class LegacyHint extends bk_2 implements db_2 {

    public static final LegacyHint DEFAULT_INSTANCE;
    private static volatile di_2 PARSER;

    static {
        LegacyHint defaultInstance = new LegacyHint();
        DEFAULT_INSTANCE = defaultInstance;
        bk_2.E(LegacyHint.class, defaultInstance);
    }

    private LegacyHint() {
        bl_2 emptyRegistry = bl_2.a;
    }

    // Runtime dispatch: the method code selects message info, a new instance, a builder, the default or the parser.
    @Override
    protected final Object a(int i, Object obj) {
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                // This class passes null to dm_2 instead of an array of entries.
                return new dm_2(DEFAULT_INSTANCE, "", null);
            case 3:
                return new LegacyHint();
            case 4:
                return new LegacyHintBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                di_2 protoType = PARSER;
                // The parser is created lazily and only once. A null PARSER leads into the lock,
                // where a second check keeps later threads from replacing the be_2 already stored.
                if (protoType == null) {
                    synchronized (LegacyHint.class) {
                        protoType = PARSER;
                        if (protoType == null) {
                            protoType = new be_2(DEFAULT_INSTANCE);
                            PARSER = protoType;
                        }
                    }
                }
                return protoType;
            default:
                return null;
        }
    }
}

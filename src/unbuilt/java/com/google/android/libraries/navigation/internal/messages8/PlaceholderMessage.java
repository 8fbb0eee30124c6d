/*
 * Defines a message type with no fields of its own and one shared default instance, passed to
 * bk_2.E when the class loads. Its a method, keyed by methodToInvoke minus one, returns a flag
 * byte of 1, a dm_2 over the default instance, a new PlaceholderMessage, a new
 * NavigationSettingsBuilder, the default instance, or a parser created on first request.
 */
package com.google.android.libraries.navigation.internal.messages8;

import com.google.android.libraries.navigation.internal.ado.be_2;
import com.google.android.libraries.navigation.internal.ado.bk_2;
import com.google.android.libraries.navigation.internal.ado.bl_2;
import com.google.android.libraries.navigation.internal.ado.db_2;
import com.google.android.libraries.navigation.internal.ado.di_2;
import com.google.android.libraries.navigation.internal.ado.dm_2;
import com.google.android.libraries.navigation.internal.ado.z_2;

public final class PlaceholderMessage extends bk_2 implements db_2 {
    public static final PlaceholderMessage DEFAULT_INSTANCE = new PlaceholderMessage();
    private static volatile di_2 PARSER;

    static {
        bk_2.E(PlaceholderMessage.class, DEFAULT_INSTANCE);
    }

    private PlaceholderMessage() {
        bl_2 emptyList = bl_2.a;
        z_2 registry = z_2.b;
    }

    @Override
    protected final Object a(int methodToInvoke, Object arg) {
        switch (methodToInvoke - 1) {
            case 0:
                return (byte) 1;
            case 2:
                // Unlike the other message types here, passes null instead of an object array to
                // dm_2.
                return new dm_2(DEFAULT_INSTANCE, "", null);
            case 3:
                return new PlaceholderMessage();
            case 4:
                return new NavigationSettingsBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // The volatile PARSER is read once without the lock and again inside it, so once a
                // be_2 is stored it is never replaced.
                di_2 parser = PARSER;
                if (parser == null) {
                    synchronized (PlaceholderMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new be_2(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                return null;
        }
    }
}

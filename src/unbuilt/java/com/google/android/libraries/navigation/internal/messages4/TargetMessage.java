/*
 * Holds a cu-typed label, a bv_2 bounds field and a list field, each starting from a shared static
 * value rather than null. Its dm_2 array names GeometryMessage.class and ends with
 * ExtensionFieldHolder.FIELD_INFO. The a() switch returns the default instance, new instances, a
 * GeometryMessageFactory bound to that default, and a parser built on first use.
 */
package com.google.android.libraries.navigation.internal.messages4;

import com.google.android.libraries.navigation.internal.ado.be_2;
import com.google.android.libraries.navigation.internal.ado.bk_2;
import com.google.android.libraries.navigation.internal.ado.bv_2;
import com.google.android.libraries.navigation.internal.ado.cb_2;
import com.google.android.libraries.navigation.internal.ado.co_2;
import com.google.android.libraries.navigation.internal.ado.cu;
import com.google.android.libraries.navigation.internal.ado.db_2;
import com.google.android.libraries.navigation.internal.ado.di_2;
import com.google.android.libraries.navigation.internal.ado.dl_2;
import com.google.android.libraries.navigation.internal.ado.dm_2;

public final class TargetMessage extends bk_2
        implements db_2 {

    public static final TargetMessage DEFAULT_INSTANCE;
    private static volatile di_2 PARSER;

    static {
        TargetMessage instance = new TargetMessage();
        DEFAULT_INSTANCE = instance;
        E(TargetMessage.class, instance);
    }

    private TargetMessage() {
    }

    /**
     * label, bounds and items start as cu.a, co_2.a and dl_2.a, objects that every instance shares
     * until the field is reassigned.
     */
    public cu label = cu.a;

    public bv_2 bounds = co_2.a;

    public cb_2 items = dl_2.a;

    // Message runtime dispatch: info, new instance, builder, default instance and parser.
    @Override
    protected final Object a(int op, Object arg1) {
        return switch (op - 1) {
            case 0 -> (byte) 1;
            // Reading ExtensionFieldHolder.FIELD_INFO here means the first op-3 call initializes
            // that holder class.
            case 2 -> new dm_2(DEFAULT_INSTANCE, "", new Object[]{"", "", GeometryMessage.class, "", ExtensionFieldHolder.FIELD_INFO});
            case 3 -> new TargetMessage();
            case 4 -> new GeometryMessageFactory();
            case 5 -> DEFAULT_INSTANCE;
            case 6 -> {
                di_2 parser = PARSER;
                // Once a parser has been published, this check skips the lock.
                if (parser == null) {
                    synchronized (TargetMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new be_2(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                yield parser;
            }
            default -> null;
        };
    }

}

/*
 * Holds one public list, variants, and names VariantMessage.class in its dm_2 array.
 * makeListMutable runs before each append by the builder: it replaces the list with y(list) when
 * c() returns false, and otherwise leaves it alone. The other switch branches return the default
 * instance, new instances, a RepeatedVariantMessageBuilder and a parser made on first use.
 */
package com.google.android.libraries.navigation.internal.messages4;

import com.google.android.libraries.navigation.internal.ado.be_2;
import com.google.android.libraries.navigation.internal.ado.bk_2;
import com.google.android.libraries.navigation.internal.ado.cb_2;
import com.google.android.libraries.navigation.internal.ado.db_2;
import com.google.android.libraries.navigation.internal.ado.di_2;
import com.google.android.libraries.navigation.internal.ado.dl_2;
import com.google.android.libraries.navigation.internal.ado.dm_2;

public final class RepeatedVariantMessage extends bk_2
        implements db_2 {

    public static final RepeatedVariantMessage DEFAULT_INSTANCE;
    private static volatile di_2 PARSER;

    static {
        RepeatedVariantMessage instance = new RepeatedVariantMessage();
        DEFAULT_INSTANCE = instance;
        E(RepeatedVariantMessage.class, instance);
    }

    private RepeatedVariantMessage() {
    }

    /**
     * Both builder add methods call this just before appending, so each add goes into whatever
     * list this leaves in variants.
     */
    public final void makeListMutable() {
        cb_2 list = this.variants;
        if (!list.c()) {
            this.variants = y(list);
        }
    }

    /**
     * Although it is declared below the method, this is set at construction; each new instance
     * starts with the same static dl_2.a object.
     */
    public cb_2 variants = dl_2.a;

    // Message runtime dispatch: info, new instance, builder, default instance and parser.
    @Override
    protected final Object a(int op, Object arg1) {
        return switch (op - 1) {
            case 0 -> (byte) 1;
            case 2 -> new dm_2(DEFAULT_INSTANCE, "", new Object[]{"", VariantMessage.class});
            case 3 -> new RepeatedVariantMessage();
            case 4 -> new RepeatedVariantMessageBuilder();
            case 5 -> DEFAULT_INSTANCE;
            case 6 -> {
                di_2 parser = PARSER;
                if (parser == null) {
                    synchronized (RepeatedVariantMessage.class) {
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

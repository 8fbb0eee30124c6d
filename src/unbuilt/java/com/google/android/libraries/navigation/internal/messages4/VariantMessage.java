/*
 * Holds an int valueCase that starts at 0, an Object slot, and separate int and long slots. Its
 * dm_2 array has four entries followed by the class literals of CoordinateMessage, PlainMessage
 * and ten other classes from this package. The a() switch returns the shared default, new
 * instances, a VariantMessageBuilder bound to that default, and a single parser created lazily.
 * RepeatedVariantMessage keeps these as list elements, and its builder appends them.
 */
package com.google.android.libraries.navigation.internal.messages4;

import com.google.android.libraries.navigation.internal.messages4.ab_2;
import com.google.android.libraries.navigation.internal.messages4.bm_2;
import com.google.android.libraries.navigation.internal.messages4.bz_2;
import com.google.android.libraries.navigation.internal.messages4.cb_2;
import com.google.android.libraries.navigation.internal.messages4.d_2;
import com.google.android.libraries.navigation.internal.messages4.f_2;
import com.google.android.libraries.navigation.internal.messages4.n_2;
import com.google.android.libraries.navigation.internal.messages4.r_2;
import com.google.android.libraries.navigation.internal.messages4.v_2;
import com.google.android.libraries.navigation.internal.messages4.x_2;
import com.google.android.libraries.navigation.internal.ado.be_2;
import com.google.android.libraries.navigation.internal.ado.bk_2;
import com.google.android.libraries.navigation.internal.ado.db_2;
import com.google.android.libraries.navigation.internal.ado.di_2;
import com.google.android.libraries.navigation.internal.ado.dm_2;

public final class VariantMessage extends bk_2
        implements db_2 {

    /**
     * objectValue starts as null, and intValue and longValue start at zero.
     */
    public int valueCase = 0;
    public Object objectValue;

    public int intValue;

    public long longValue;

    public static final VariantMessage DEFAULT_INSTANCE;
    private static volatile di_2 PARSER;
    static {
        VariantMessage instance = new VariantMessage();
        DEFAULT_INSTANCE = instance;
        E(VariantMessage.class, instance);
    }

    private VariantMessage() {
    }

    // Message runtime dispatch: info, new instance, builder, default instance and parser.
    @Override
    protected final Object a(int op, Object arg1) {
        // Op 3 returns a dm_2 that is built anew on every call, because no branch caches it.
        return switch (op - 1) {
            case 0 -> (byte) 1;
            // These class literals do not initialize the classes they name; only the default
            // instance, a string and this array are passed to dm_2.
            case 2 -> new dm_2(DEFAULT_INSTANCE, "", new Object[]{
                    "", "", "", "",
                    CoordinateMessage.class, bz_2.class, cb_2.class, x_2.class, v_2.class,
                    f_2.class, d_2.class, PlainMessage.class, r_2.class, ab_2.class, bm_2.class,
                    n_2.class
            });
            case 3 -> new VariantMessage();
            case 4 -> new VariantMessageBuilder();
            case 5 -> DEFAULT_INSTANCE;
            case 6 -> {
                di_2 parser = PARSER;
                if (parser == null) {
                    synchronized (VariantMessage.class) {
                        parser = PARSER;
                        // Only a thread that still sees null under the lock creates the be_2.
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

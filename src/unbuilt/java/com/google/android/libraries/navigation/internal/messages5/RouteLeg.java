/*
 * Message holding an int legIndex, a TextStyleSet summary and a private Placeholder. It keeps one
 * DEFAULT_INSTANCE registered through bk_2.E at class load and hands out a parser, builder,
 * instance or descriptor through a.
 */
package com.google.android.libraries.navigation.internal.messages5;

import com.google.android.libraries.navigation.internal.ado.be_2;
import com.google.android.libraries.navigation.internal.ado.bk_2;
import com.google.android.libraries.navigation.internal.ado.db_2;
import com.google.android.libraries.navigation.internal.ado.di_2;

public final class RouteLeg extends bk_2 implements db_2 {
    public static final RouteLeg DEFAULT_INSTANCE;
    private static volatile di_2 PARSER;
    private Placeholder placeholder;
    public int legIndex;
    public TextStyleSet summary;

    static {
        bk_2.E(RouteLeg.class, DEFAULT_INSTANCE = new RouteLeg());
    }

    /**
     * Leaves summary and placeholder null and legIndex at 0, so the shared default instance
     * carries exactly these values.
     */
    private RouteLeg() {
    }

    @Override
    protected final Object a(final int n, final Object o) {
        // Trace: a(5, null) gives n - 1 == 4 and returns a new RouteLegBuilder. a(2, null) gives
        // 1, which has no case, so it returns null without touching any state.
        switch (n - 1) {
            default: {
                return null;
            }
            case 6: {
                di_2 parser;
                if ((parser = RouteLeg.PARSER) == null) {
                    synchronized (RouteLeg.class) {
                        if ((parser = RouteLeg.PARSER) == null) {
                            parser = (RouteLeg.PARSER = new be_2(RouteLeg.DEFAULT_INSTANCE));
                        }
                    }
                }
                return parser;
            }
            case 5: {
                return RouteLeg.DEFAULT_INSTANCE;
            }
            case 4: {
                return new RouteLegBuilder();
            }
            case 3: {
                return new RouteLeg();
            }
            case 2: {
                return new com.google.android.libraries.navigation.internal.ado.dm_2(RouteLeg.DEFAULT_INSTANCE, "", new Object[] { "", "", "" });
            }
            case 0: {
                return (byte) 1;
            }
        }
    }
}

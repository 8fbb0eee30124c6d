/*
 * Field-less message type that RouteLeg holds in a private field. Its static block builds
 * DEFAULT_INSTANCE and passes it to bk_2.E, and a answers numbered requests the same way as the
 * other message types here.
 */
package com.google.android.libraries.navigation.internal.messages5;

import com.google.android.libraries.navigation.internal.ado.be_2;
import com.google.android.libraries.navigation.internal.ado.bk_2;
import com.google.android.libraries.navigation.internal.ado.db_2;
import com.google.android.libraries.navigation.internal.ado.di_2;

public final class Placeholder extends bk_2 implements db_2 {
    public static final Placeholder DEFAULT_INSTANCE;
    private static volatile di_2 PARSER;

    static {
        bk_2.E(Placeholder.class, DEFAULT_INSTANCE = new Placeholder());
    }

    private Placeholder() {
    }

    @Override
    protected final Object a(final int n, final Object o) {
        switch (n - 1) {
            default: {
                return null;
            }
            case 6: {
                di_2 parser;
                // The unlocked read is the fast path once a parser exists. The repeat read inside
                // the lock stops a second be_2 from replacing one that another thread built in the
                // meantime.
                if ((parser = Placeholder.PARSER) == null) {
                    synchronized (Placeholder.class) {
                        if ((parser = Placeholder.PARSER) == null) {
                            parser = (Placeholder.PARSER = new be_2(Placeholder.DEFAULT_INSTANCE));
                        }
                    }
                }
                return parser;
            }
            case 5: {
                return Placeholder.DEFAULT_INSTANCE;
            }
            case 4: {
                return new PlaceholderBuilder();
            }
            case 3: {
                return new Placeholder();
            }
            case 2: {
                // The array argument is null here, as for the other field-less types
                // Acknowledgement and Ping.
                return new com.google.android.libraries.navigation.internal.ado.dm_2(Placeholder.DEFAULT_INSTANCE, "", null);
            }
            case 0: {
                return (byte) 1;
            }
        }
    }
}

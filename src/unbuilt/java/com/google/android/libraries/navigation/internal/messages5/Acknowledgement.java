/*
 * Defines a field-less message type. The static initializer creates the single DEFAULT_INSTANCE
 * and passes it, with the class, to bk_2.E. The method a answers numbered requests for a parser,
 * that instance, a builder, a new object or a dm_2 descriptor.
 */
package com.google.android.libraries.navigation.internal.messages5;

import com.google.android.libraries.navigation.internal.ado.be_2;
import com.google.android.libraries.navigation.internal.ado.bk_2;
import com.google.android.libraries.navigation.internal.ado.db_2;
import com.google.android.libraries.navigation.internal.ado.di_2;

public final class Acknowledgement extends bk_2 implements db_2 {
    public static final Acknowledgement DEFAULT_INSTANCE;
    private static volatile di_2 PARSER;

    static {
        bk_2.E(Acknowledgement.class, DEFAULT_INSTANCE = new Acknowledgement());
    }

    private Acknowledgement() {
    }

    @Override
    protected final Object a(final int n, final Object o) {
        // n is shifted down by one. So a(7, o) lands in case 6, a(6, o) returns DEFAULT_INSTANCE,
        // a(5, o) returns a SummaryMessageBuilder, a(4, o) returns a new object and a(1, o)
        // returns the byte 1; n == 2 falls to default like any unlisted code.
        switch (n - 1) {
            default: {
                return null;
            }
            case 6: {
                di_2 parser;
                if ((parser = Acknowledgement.PARSER) == null) {
                    synchronized (Acknowledgement.class) {
                        if ((parser = Acknowledgement.PARSER) == null) {
                            parser = (Acknowledgement.PARSER = new be_2(Acknowledgement.DEFAULT_INSTANCE));
                        }
                    }
                }
                return parser;
            }
            case 5: {
                return Acknowledgement.DEFAULT_INSTANCE;
            }
            case 4: {
                return new SummaryMessageBuilder();
            }
            case 3: {
                return new Acknowledgement();
            }
            case 2: {
                return new com.google.android.libraries.navigation.internal.ado.dm_2(Acknowledgement.DEFAULT_INSTANCE, "", null);
            }
            case 0: {
                return (byte) 1;
            }
        }
    }
}

/*
 * Defines a message type with int x and y coordinates and a private bit field, whose default
 * instance is declared and built at the bottom of the class. a(n, o) switches on n - 1 to return a
 * constant initialized byte, a dm_2 description that includes PromptValueVerifier, new
 * PromptLayout and PromptLayoutBuilder objects, the default, or a lazily created shared be_2.
 * Cases 2, 5 and 6 read defaultInstance, so they rely on the static block having run.
 */
package com.google.android.libraries.navigation.internal.guidance2;

import com.google.android.libraries.navigation.internal.ado.be_2;
import com.google.android.libraries.navigation.internal.ado.bk_2;
import com.google.android.libraries.navigation.internal.ado.db_2;
import com.google.android.libraries.navigation.internal.ado.di_2;
import com.google.android.libraries.navigation.internal.ado.dm_2;

public final class PromptLayout extends bk_2 implements db_2 {
    private static volatile di_2 parser;
    public int x;
    public int y;
    private int bitField0Private;

    private PromptLayout() {
    }

    @Override
    protected final Object a(final int n, final Object o) {
        switch (n - 1) {
            case 0:
                return (byte) 1;
            case 2:
                // PromptValueVerifier.INSTANCE is the last of four entries; its a(n) accepts an
                // int only when PromptValueCheck.forNumber(n) is nonzero.
                return new dm_2(PromptLayout.defaultInstance, "", new Object[] { "", "", "", PromptValueVerifier.INSTANCE });
            case 3:
                return new PromptLayout();
            case 4:
                return new PromptLayoutBuilder();
            case 5:
                return PromptLayout.defaultInstance;
            case 6:
                // After the first successful call the static field is non-null, so later calls
                // return here without entering the synchronized block.
                di_2 parser = PromptLayout.parser;
                if (parser != null) return parser;
                synchronized (PromptLayout.class) {
                    parser = PromptLayout.parser;
                    if (parser != null) {
                        return parser;
                    } else {
                        final be_2 be = new be_2(PromptLayout.defaultInstance);
                        PromptLayout.parser = be;
                        return be;
                    }
                }
            default:
                return null;
        }
    }

    /**
     * Declared below a(...) but assigned only in the static block that follows; being final, it is
     * set exactly once when the class initializes.
     */
    public static final PromptLayout defaultInstance;

    static {
        final PromptLayout promptLayout = new PromptLayout();
        defaultInstance = promptLayout;
        bk_2.E(PromptLayout.class, promptLayout);
    }
}

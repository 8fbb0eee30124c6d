/*
 * Defines a message type with two public int fields, b and c. One shared default instance is
 * created and registered when the class loads. The dispatch method hands out that instance, fresh
 * instances, a new r_2, a field layout descriptor, or a parser that is built once and then shared.
 */
package com.google.android.libraries.navigation.internal.acp;

import com.google.android.libraries.navigation.internal.ado.bk_2;
import com.google.android.libraries.navigation.internal.ado.db_2;
import com.google.android.libraries.navigation.internal.ado.di_2;
import com.google.android.libraries.navigation.internal.ado.dm_2;
import com.google.android.libraries.navigation.internal.ado.be_2;

public final class s_2 extends bk_2 implements db_2 {
    public static final s_2 a;
    private static volatile di_2 d;
    public int b;
    public int c;

    private s_2() {
    }

    // Answers the message runtime's requests, selected by method kind.
    @Override
    protected final Object a(int i, Object o) {
        // The kind arrives one-based, so kind 1 becomes case 0. Kind 2 lands on case 1, which is
        // absent, so it falls to the default and yields null.
        switch (i - 1) {
            case 0:
                // Always 1, whatever the fields hold, so every instance of this type reports the
                // same state.
                return (byte) 1;
            case 2:
                return new dm_2(a, "", new Object[]{"", ""});
            case 3:
                return new s_2();
            case 4:
                return new r_2();
            case 5:
                return a;
            case 6:
                // The field is volatile, so readers skip the lock once it is set. The second read
                // inside the lock stops two threads from each building and storing a parser.
                di_2 parser = d;
                if (parser == null) {
                    synchronized (s_2.class) {
                        parser = d;
                        if (parser == null) {
                            parser = new be_2(a);
                            d = parser;
                        }
                    }
                }
                return parser;
            default:
                return null;
        }
    }

    static {
        // The instance must exist before E registers it. a must also be set here, since dispatch
        // cases 2, 5 and 6 all read it.
        s_2 instance = new s_2();
        a = instance;
        bk_2.E(s_2.class, instance);
    }
}

/*
 * Defines a message type with a text string, a version and a bit field, a default instance created
 * at class load, and a static helper that fills in a fixed sentence. a(n, o) switches on n - 1 to
 * return a constant initialized byte, a dm_2 description that includes ModeVerifier3, new
 * TestPrompt and TestPromptBuilder objects, the default, or a lazily made shared be_2.
 */
package com.google.android.libraries.navigation.internal.guidance2;

import com.google.android.libraries.navigation.internal.ado.be_2;
import com.google.android.libraries.navigation.internal.ado.bk_2;
import com.google.android.libraries.navigation.internal.ado.db_2;
import com.google.android.libraries.navigation.internal.ado.di_2;
import com.google.android.libraries.navigation.internal.ado.dm_2;

public final class TestPrompt extends bk_2 implements db_2 {
    public static final TestPrompt DEFAULT_INSTANCE;
    private static volatile di_2 PARSER;
    public int bitField0_;
    public String text_ = "";
    public int version_;

    private TestPrompt() {
    }

    /**
     * Sets bit 0x1 and the text together so the flag and value stay in step; the OR keeps other
     * bits, repeated calls leave the same state, and a null message throws NullPointerException.
     */
    public static void setTestText(final TestPrompt message) {
        message.bitField0_ |= 0x1;
        message.text_ = "This prompt is just a test.";
    }

    @Override
    protected final Object a(final int n, final Object o) {
        switch (n - 1) {
            case 0:
                // Always 1, since this class keeps no memoized flag; n of 2 hits default and
                // returns null.
                return (byte) 1;
            case 2:
                return new dm_2(TestPrompt.DEFAULT_INSTANCE, "", new Object[] {"", "", "", ModeVerifier3.INSTANCE});
            case 3:
                return new TestPrompt();
            case 4:
                return new TestPromptBuilder();
            case 5:
                return TestPrompt.DEFAULT_INSTANCE;
            case 6:
                // PARSER is volatile, so this unlocked read sees a be_2 only after it has been
                // fully stored; a null result takes the class lock and checks again before
                // creating one.
                di_2 parser = TestPrompt.PARSER;
                if (parser != null) return parser;
                synchronized (TestPrompt.class) {
                    parser = TestPrompt.PARSER;
                    if (parser != null) {
                        return parser;
                    } else {
                        final be_2 be = new be_2(TestPrompt.DEFAULT_INSTANCE);
                        TestPrompt.PARSER = be;
                        return be;
                    }
                }
            default:
                return null;
        }
    }

    static {
        final TestPrompt promptMessage = new TestPrompt();
        DEFAULT_INSTANCE = promptMessage;
        bk_2.E(TestPrompt.class, promptMessage);
    }
}

/*
 * Handles message-runtime requests in a, where methodToInvoke minus one picks the branch: it hands
 * back DEFAULT_INSTANCE, a new Message10, a LiteMessageElevenBuilder, or a be_2 parser built once
 * and cached. The class extends bg_2 but still registers its default instance through bk_2.E in
 * the static block.
 */
package com.google.android.libraries.navigation.internal.messages;

import com.google.android.libraries.navigation.internal.ado.be_2;
import com.google.android.libraries.navigation.internal.ado.bg_2;
import com.google.android.libraries.navigation.internal.ado.bh_2;
import com.google.android.libraries.navigation.internal.ado.bk_2;
import com.google.android.libraries.navigation.internal.ado.di_2;
import com.google.android.libraries.navigation.internal.ado.dm_2;
import com.google.android.libraries.navigation.internal.act.RequestMessage;

public final class Message10 extends bg_2 implements bh_2 {
    public static final Message10 DEFAULT_INSTANCE;
    /**
     * Holds 2 from construction until the default branch of a writes 0 when arg is null or 1 when
     * it is not.
     */
    private byte memoizedIsInitialized = 2;
    private int bitField0_;
    private RequestMessage subMessage1_;
    private HeaderMessage subMessage2_;

    /**
     * Private, so instances come only from the static block and from a's case 3.
     */
    private Message10() {}

    // Serves the message runtime's requests, chosen by operation number.
    @Override
    protected final Object a(int methodToInvoke, Object arg) {
        // Subtracting one maps methodToInvoke 1 to case 0 and 6 to case 5; 2 and any number past 7
        // reach default.
        switch (methodToInvoke - 1) {
            case 0:
                return memoizedIsInitialized;
            case 2:
                return new dm_2(
                        DEFAULT_INSTANCE,
                        "",
                        new Object[]{"", "", ""});
            case 3:
                return new Message10();
            case 4:
                return new LiteMessageElevenBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked locking on the volatile field: only the first caller builds the
                // be_2, and later callers skip the lock.
                di_2 PARSER = Message10.PARSER;
                if (PARSER == null) {
                    synchronized (Message10.class) {
                        PARSER = Message10.PARSER;
                        if (PARSER == null) {
                            PARSER = new be_2(Message10.DEFAULT_INSTANCE);
                            Message10.PARSER = PARSER;
                        }
                    }
                }
                return PARSER;
            default:
                if (arg == null) {
                    memoizedIsInitialized = 0;
                } else {
                    memoizedIsInitialized = 1;
                }
                return null;
        }
    }

    private static volatile di_2 PARSER;

    static {
        // Assigned before the bk_2.E call, which is passed this same object.
        DEFAULT_INSTANCE = new Message10();
        bk_2.E(Message10.class, Message10.DEFAULT_INSTANCE);
    }
}

/*
 * Serves runtime requests in a, where methodToInvoke minus one selects the branch: it returns
 * DEFAULT_INSTANCE, a new Message8, a Message8Builder, or a single be_2 parser cached in a
 * volatile field. The static block creates the default instance and passes it to bk_2.E.
 */
package com.google.android.libraries.navigation.internal.messages;

import com.google.android.libraries.navigation.internal.ado.be_2;
import com.google.android.libraries.navigation.internal.ado.bk_2;
import com.google.android.libraries.navigation.internal.ado.db_2;
import com.google.android.libraries.navigation.internal.ado.di_2;
import com.google.android.libraries.navigation.internal.ado.dm_2;
import com.google.android.libraries.navigation.internal.act.RequestMessage;

public final class Message8 extends bk_2 implements db_2 {
    public static final Message8 DEFAULT_INSTANCE;
    /**
     * Stays at 2 until the default branch of a writes 0 for a null arg or 1 otherwise.
     */
    private byte memoizedIsInitialized = 2;
    private int bitField0_;
    private RequestMessage subMessage1_;
    private HeaderMessage subMessage2_;

    private Message8() {}

    // Serves the message runtime's requests, chosen by operation number.
    @Override
    protected final Object a(int methodToInvoke, Object arg) {
        // One is subtracted first: methodToInvoke 7 lands on case 6 and returns the parser, while
        // 2 falls to default.
        switch (methodToInvoke - 1) {
            case 0:
                return memoizedIsInitialized;
            case 2:
                return new dm_2(
                        DEFAULT_INSTANCE,
                        "",
                        new Object[]{"", "", ""});
            case 3:
                return new Message8();
            case 4:
                return new Message8Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked locking keeps the parser to one be_2 and lets later calls skip
                // the class lock.
                di_2 PARSER = Message8.PARSER;
                if (PARSER == null) {
                    synchronized (Message8.class) {
                        PARSER = Message8.PARSER;
                        if (PARSER == null) {
                            PARSER = new be_2(Message8.DEFAULT_INSTANCE);
                            Message8.PARSER = PARSER;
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
        // Assigned before bk_2.E, which receives this object.
        DEFAULT_INSTANCE = new Message8();
        bk_2.E(Message8.class, Message8.DEFAULT_INSTANCE);
    }
}

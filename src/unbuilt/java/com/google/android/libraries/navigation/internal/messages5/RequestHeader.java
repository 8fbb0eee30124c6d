/*
 * Holds a name, a kind, start and end indexes, a reversed flag, a duration and a flags word. Its a
 * method maps each operation code to one result: the recorded byte, a dm_2, a new instance, a
 * SegmentBuilder2, the shared defaultInstance, or one lazily built be_2 parser.
 */
package com.google.android.libraries.navigation.internal.messages5;

import com.google.android.libraries.navigation.internal.ado.be_2;
import com.google.android.libraries.navigation.internal.ado.bg_2;
import com.google.android.libraries.navigation.internal.ado.bh_2;
import com.google.android.libraries.navigation.internal.ado.bk_2;
import com.google.android.libraries.navigation.internal.ado.bl_2;
import com.google.android.libraries.navigation.internal.ado.di_2;
import com.google.android.libraries.navigation.internal.ado.dm_2;

public final class RequestHeader extends bg_2 implements bh_2 {
    private static volatile di_2 defaultParser;
    public static final RequestHeader defaultInstance = new RequestHeader();
    public int flags;
    public int endIndex;
    public int startIndex;
    public boolean reversed;
    /**
     * Starts at 2, a value the default branch of a never writes, so a read through operation code
     * 1 can tell nothing recorded yet from the 0 or 1 stored later.
     */
    private byte memoizedIsInitialized = 2;
    public String name = "";

    /**
     * kind and durationMillis start at -1 and name at the empty string, so defaultInstance and
     * every instance made by a begin with these values.
     */
    public int kind = -1;
    public long durationMillis = -1L;
    static {
        // Static initializers run in textual order, so defaultInstance is already assigned when
        // this passes it to bk_2.E.
        bk_2.E(RequestHeader.class, defaultInstance);
    }

    private RequestHeader() {
        bl_2 extensionRegistry = bl_2.a;
    }

    @Override
    protected final Object a(int operationId, Object fieldsHolder) {
        // The code is shifted down by one, so code 1 hits case 0, code 3 hits case 2 and so on;
        // code 2 has no case of its own and takes default, as does any code below 1 or above 7.
        switch (operationId - 1) {
            case 0:
                return memoizedIsInitialized;
            default:
                // A null fieldsHolder stores 0 and any other value stores 1; the branch returns
                // null either way.
                memoizedIsInitialized = fieldsHolder == null ? (byte) 0 : (byte) 1;
                return null;
            case 2:
                Object[] fieldNumbers = {
                    "", "", "", "",
                    "", "", ""
                };
                return new dm_2(defaultInstance, "", fieldNumbers);
            case 3:
                return new RequestHeader();
            case 4:
                return new SegmentBuilder2();
            case 5:
                return defaultInstance;
            case 6:
                // Double-checked locking: the volatile read skips the lock once a parser exists,
                // and the second read under the class lock stops two threads from each storing
                // one, so every caller gets the same be_2.
                di_2 localParser = defaultParser;
                if (localParser == null) {
                    synchronized (RequestHeader.class) {
                        localParser = defaultParser;
                        if (localParser == null) {
                            localParser = new be_2(defaultInstance);
                            defaultParser = localParser;
                        }
                    }
                }
                return localParser;
        }
    }
}

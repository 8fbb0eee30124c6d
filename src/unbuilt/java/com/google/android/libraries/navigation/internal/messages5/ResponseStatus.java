/*
 * Holds a flags word, an items list, a start index, a duration and a level, and answers operation
 * codes through a with the same shifted dispatch as RequestHeader, returning a SegmentsBuilder as
 * its builder. Its dm_2 array names RequestHeader.class and SegmentKindVerifier.VERIFIER.
 * makeItemsMutable has to run before items is changed, and SegmentsBuilder calls it ahead of each
 * add.
 */
package com.google.android.libraries.navigation.internal.messages5;

import com.google.android.libraries.navigation.internal.ado.be_2;
import com.google.android.libraries.navigation.internal.ado.bg_2;
import com.google.android.libraries.navigation.internal.ado.bh_2;
import com.google.android.libraries.navigation.internal.ado.bk_2;
import com.google.android.libraries.navigation.internal.ado.cb_2;
import com.google.android.libraries.navigation.internal.ado.di_2;
import com.google.android.libraries.navigation.internal.ado.dl_2;
import com.google.android.libraries.navigation.internal.ado.dm_2;

public final class ResponseStatus extends bg_2 implements bh_2 {
    private static volatile di_2 defaultParser;
    public static final ResponseStatus defaultInstance = new ResponseStatus();
    public int flags;

    private byte memoizedIsInitialized = 2;

    /**
     * Starts as dl_2.a; makeItemsMutable can replace the field, so a reference read before that
     * call may no longer be the list that later adds go to.
     */
    public cb_2 items = dl_2.a;

    /**
     * startIndex and durationMillis start at -1 and level at 1 in defaultInstance and in every
     * instance made by a.
     */
    public int startIndex = -1;

    public long durationMillis = -1L;

    public int level = 1;
    static {
        bk_2.E(ResponseStatus.class, defaultInstance);
    }

    private ResponseStatus() {
    }

    @Override
    protected final Object a(int operationId, Object fieldsHolder) {
        // As in RequestHeader, code 2 and any code outside 1 and 3 to 7 take the default branch
        // and overwrite memoizedIsInitialized.
        switch (operationId - 1) {
            case 0:
                return memoizedIsInitialized;
            default:
                memoizedIsInitialized = fieldsHolder == null ? (byte) 0 : (byte) 1;
                return null;
            case 2:
                Object[] fieldNumbers = {
                    "", "", RequestHeader.class, "",
                    "", "", SegmentKindVerifier.VERIFIER
                };
                return new dm_2(defaultInstance, "", fieldNumbers);
            case 3:
                return new ResponseStatus();
            case 4:
                return new SegmentsBuilder();
            case 5:
                return defaultInstance;
            case 6:
                di_2 localParser = defaultParser;
                if (localParser == null) {
                    synchronized (ResponseStatus.class) {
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
    /**
     * Keeps items when its c check passes; otherwise stores the list bk_2.y returns for it, so the
     * adds that follow in SegmentsBuilder go to that replacement.
     */
    public final void makeItemsMutable() {
        cb_2 items = this.items;
        if (!items.c()) {
            this.items = bk_2.y(items);
        }
    }
}

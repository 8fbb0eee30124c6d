/*
 * Data type extending bk_2 with two strings, text and instruction, and an items list of StepItem
 * entries, plus the usual dispatch a(int, Object). StepBuilder appends to items through
 * ensureItemsMutable. The static DEFAULT_INSTANCE, passed to bk_2.E, is where builders and the
 * lazy parser begin.
 */
package com.google.android.libraries.navigation.internal.routeproto2;

import com.google.android.libraries.navigation.internal.ado.be_2;
import com.google.android.libraries.navigation.internal.ado.bk_2;
import com.google.android.libraries.navigation.internal.ado.cb_2;
import com.google.android.libraries.navigation.internal.ado.db_2;
import com.google.android.libraries.navigation.internal.ado.di_2;
import com.google.android.libraries.navigation.internal.ado.dl_2;
import com.google.android.libraries.navigation.internal.ado.dm_2;

public final class Step extends bk_2 implements db_2 {
    private static volatile di_2 PARSER;
    public static final Step DEFAULT_INSTANCE;
    public int bitField0;
    public String instruction;
    public String text;
    public cb_2 items;
    private byte memoizedIsInitialized = 2;

    static {
        Step step = new Step();
        DEFAULT_INSTANCE = step;
        bk_2.E(Step.class, step);
    }

    /**
     * Both strings start as "" and items as dl_2.a, so a fresh or default Step has no null fields.
     */
    private Step() {
        cb_2 objectList;
        String str;
        str = "";
        this.text = str;
        this.instruction = str;
        objectList = dl_2.a;
        this.items = objectList;
    }

    /**
     * Callers must run this before changing items. When c() is false the field is swapped for
     * bk_2.y(items) first, so the add goes into that replacement.
     */
    public final void ensureItemsMutable() {
        cb_2 current = this.items;
        if (!current.c()) {
            this.items = bk_2.y(current);
        }
    }

    @Override
    protected final Object a(int what, Object arg) {
        switch (what - 1) {
            case 0:
                return Byte.valueOf(this.memoizedIsInitialized);
            case 1:
            default:
                // Any unlisted code lands here too, storing 0 for a null arg and 1 otherwise.
                this.memoizedIsInitialized = arg == null ? (byte) 0 : (byte) 1;
                return null;
            case 2:
                // StepItem.class at position 4 is the only entry that is not a string.
                Object[] objects = {"", "", "", "", StepItem.class};
                Step defaultInstance = DEFAULT_INSTANCE;
                return new dm_2(defaultInstance, "", objects);
            case 3:
                return new Step();
            case 4:
                return new StepBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // At most one be_2 is built: the second read inside the lock catches a parser that
                // another thread set after the first read.
                di_2 parser = PARSER;
                if (parser == null) {
                    synchronized (Step.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new be_2(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
        }
    }
}

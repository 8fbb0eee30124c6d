/*
 * Wraps a single list field and serves the same operation-code method as the other records here,
 * with op 5 yielding a JourneyListBuilder and op 3 a schema whose only class reference is Journey.
 * ensureMutable may swap the list object, so JourneyListBuilder.addAll calls it first and only
 * then reads the field it writes into.
 */
package com.google.android.libraries.navigation.internal.messages5;

import com.google.android.libraries.navigation.internal.ado.be_2;
import com.google.android.libraries.navigation.internal.ado.bk_2;
import com.google.android.libraries.navigation.internal.ado.cb_2;
import com.google.android.libraries.navigation.internal.ado.db_2;
import com.google.android.libraries.navigation.internal.ado.di_2;
import com.google.android.libraries.navigation.internal.ado.dl_2;
import com.google.android.libraries.navigation.internal.ado.dm_2;

public final class JourneyList extends bk_2 implements db_2 {
    private static volatile di_2 parser;
    public static final JourneyList defaultInstance;
    public cb_2 list;
    private byte initialized;

    private JourneyList() {
        byte b = 2;
        // 2 is set here so the state byte differs from the 0 or 1 the fallback branch writes; op 1
        // returns it boxed.
        this.initialized = b;
        dl_2 emptyList = dl_2.a;
        // Every new instance, the default one included, starts out sharing this same dl_2.a
        // object.
        this.list = emptyList;
    }

    // Runtime hook: returns the init flag, schema info, new instances, the builder or the parser by operation.
    @Override
    protected final Object a(int op, Object arg) {
        int caseIndex = op - 1;
        if (caseIndex != 0) {
            if (caseIndex != 2) {
                if (caseIndex != 3) {
                    if (caseIndex != 4) {
                        if (caseIndex != 5) {
                            if (caseIndex != 6) {
                                this.initialized = arg == null ? (byte) 0 : (byte) 1;
                                return null;
                            }
                            di_2 parser = JourneyList.parser;
                            if (parser == null) {
                                synchronized (JourneyList.class) {
                                    parser = JourneyList.parser;
                                    if (parser == null) {
                                        // Built once from the default instance under the class
                                        // lock, after a second null check.
                                        parser = new be_2(JourneyList.defaultInstance);
                                        JourneyList.parser = parser;
                                    }
                                }
                            }
                            return parser;
                        }
                        return JourneyList.defaultInstance;
                    }
                    JourneyListBuilder builder = new JourneyListBuilder();
                    return builder;
                }
                JourneyList journeyList = new JourneyList();
                return journeyList;
            }
            Object[] objects = new Object[]{"", Journey.class};
            JourneyList defaultInstance = JourneyList.defaultInstance;
            return new dm_2(defaultInstance,
                    "", objects);
        }
        return Byte.valueOf(this.initialized);
    }

    // Replaces the list with a mutable copy when it cannot be modified.
    public final void ensureMutable() {
        cb_2 protoList = this.list;
        // When c() reports true, the same list object is kept and written in place. Otherwise the
        // field is replaced by bk_2.y's result, so callers must re-read this.list after this call
        // rather than reuse an earlier reference.
        if (!protoList.c()) {
            this.list = bk_2.y(protoList);
        }
    }

    static {
        JourneyList journeyList = new JourneyList();
        defaultInstance = journeyList;
        bk_2.E(JourneyList.class, defaultInstance);
    }
}

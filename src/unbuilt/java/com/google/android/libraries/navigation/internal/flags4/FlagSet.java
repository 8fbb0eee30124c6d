/*
 * Message-style record of one named flag set: name, category, enabled state, version, a z_2 value,
 * a list of FlagValue entries and a list of tag strings, with presenceBits marking which scalar
 * fields were set. FlagSetConverter fills it through a FlagSetBuilder. A single defaultInstance,
 * created when the class loads, seeds every builder and answers the a() dispatch.
 */
package com.google.android.libraries.navigation.internal.flags4;

import com.google.android.libraries.navigation.internal.ado.be_2;
import com.google.android.libraries.navigation.internal.ado.bk_2;
import com.google.android.libraries.navigation.internal.ado.cb_2;
import com.google.android.libraries.navigation.internal.ado.db_2;
import com.google.android.libraries.navigation.internal.ado.di_2;
import com.google.android.libraries.navigation.internal.ado.dl_2;
import com.google.android.libraries.navigation.internal.ado.dm_2;
import com.google.android.libraries.navigation.internal.ado.z_2;

public final class FlagSet extends bk_2 implements db_2 {
    public static final FlagSet defaultInstance;
    private static volatile di_2 parser;
    public String name;
    public z_2 value;
    public boolean enabled;
    public long version;
    public String category;
    public cb_2 flags;
    public cb_2 tags;
    /**
     * FlagSetConverter sets bit 1 for name, 2 for value, 4 for category, 8 for enabled and 16 for
     * version; flags and tags have no bit.
     */
    public int presenceBits;

    static {
        FlagSet instance = new FlagSet();
        defaultInstance = instance;
        bk_2.E(FlagSet.class, instance);
    }

    private FlagSet() {
        String s;
        s = "";
        this.name = s;
        this.value = z_2.b;
        this.category = s;
        // flags and tags both start as the same dl_2.a object. Before its first add,
        // FlagSetConverter replaces a list with bk_2.y of it whenever c() reports false.
        this.tags = this.flags = dl_2.a;
    }

    /**
     * Dispatches on methodToInvoke minus one. For example, 7 lands on case 6 and returns the
     * parser. Input 1 gives byte 1, 3 a dm_2 over defaultInstance, 4 a fresh FlagSet, 5 a fresh
     * FlagSetBuilder and 6 defaultInstance; 2 or any other value returns null.
     */
    @Override
    protected final Object a(int methodToInvoke, Object arg1) {
        switch (methodToInvoke - 1) {
            case 0:
                return Byte.valueOf((byte) 1);
            case 2:
                Object[] objectArray = new Object[]{"", "", "", "", "", FlagValue.class, "", "", ""};
                return new dm_2(defaultInstance, "", objectArray);
            case 3:
                return new FlagSet();
            case 4:
                return new FlagSetBuilder();
            case 5:
                return defaultInstance;
            case 6:
                // Double-checked locking: the volatile read skips the lock once the parser is set,
                // and the second read inside the class lock means only one be_2 is ever created
                // and stored.
                di_2 localParser = parser;
                if (localParser == null) {
                    Class<FlagSet> flagSetClass = FlagSet.class;
                    synchronized (flagSetClass) {
                        localParser = FlagSet.parser;
                        if (localParser == null) {
                            localParser = new be_2(defaultInstance);
                            FlagSet.parser = localParser;
                        }
                    }
                }
                return localParser;
        }
        return null;
    }
}

/*
 * Message-style record of a single typed flag: a name, a value held as an Object, and a valueType
 * code saying which type that Object has. FlagSetConverter builds these through FlagValueBuilder
 * and collects them in FlagSet.flags. Its static defaultInstance, a() dispatch and lazily created
 * parser follow the same pattern as FlagSet.
 */
package com.google.android.libraries.navigation.internal.flags4;

import com.google.android.libraries.navigation.internal.ado.be_2;
import com.google.android.libraries.navigation.internal.ado.bk_2;
import com.google.android.libraries.navigation.internal.ado.db_2;
import com.google.android.libraries.navigation.internal.ado.di_2;
import com.google.android.libraries.navigation.internal.ado.dm_2;

public final class FlagValue extends bk_2 implements db_2 {
    public static final FlagValue defaultInstance;
    private static volatile di_2 parser;
    public String name;
    /**
     * Holds a Long, Boolean, Double, String or z_2 for valueType 1 to 5, as FlagSetConverter sets
     * it; a fresh instance leaves it null, with valueType 0.
     */
    public Object value;
    public int valueType;
    /**
     * FlagSetConverter sets only bit 1, for name; valueType has no bit of its own.
     */
    public int presenceBits;

    static {
        FlagValue instance = new FlagValue();
        defaultInstance = instance;
        bk_2.E(FlagValue.class, instance);
    }

    private FlagValue() {
        this.valueType = 0;
        this.name = "";
    }

    /**
     * Same dispatch as FlagSet.a: methodToInvoke 1 gives byte 1, 3 a dm_2, 4 a new FlagValue, 5 a
     * new FlagValueBuilder, 6 defaultInstance and 7 the parser; any other value gives null.
     */
    @Override
    protected final Object a(int methodToInvoke, Object arg1) {
        switch (methodToInvoke - 1) {
            case 0:
                return Byte.valueOf((byte) 1);
            case 2:
                Object[] objectArray = new Object[]{"", "", "", ""};
                return new dm_2(defaultInstance, "", objectArray);
            case 3:
                return new FlagValue();
            case 4:
                return new FlagValueBuilder();
            case 5:
                return defaultInstance;
            case 6:
                // Same double-checked locking as FlagSet, so only one be_2 parser is ever created
                // for FlagValue.
                di_2 localParser = parser;
                if (localParser == null) {
                    Class<FlagValue> flagValueClass = FlagValue.class;
                    synchronized (flagValueClass) {
                        localParser = FlagValue.parser;
                        if (localParser == null) {
                            localParser = new be_2(defaultInstance);
                            FlagValue.parser = localParser;
                        }
                    }
                }
                return localParser;
        }
        return null;
    }
}

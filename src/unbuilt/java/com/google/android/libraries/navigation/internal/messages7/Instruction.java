/*
 * Defines Instruction, a type on bk_2 holding four int fields and two ao_2 fields. A shared
 * default instance is created and registered with bk_2.E when the class loads. The method a hands
 * out message info, new Instruction or InstructionBuilder objects, the default, or one lazily
 * built be_2 parser.
 */
package com.google.android.libraries.navigation.internal.messages7;

import com.google.android.libraries.navigation.internal.ado.ao_2;
import com.google.android.libraries.navigation.internal.ado.be_2;
import com.google.android.libraries.navigation.internal.ado.bk_2;
import com.google.android.libraries.navigation.internal.ado.db_2;
import com.google.android.libraries.navigation.internal.ado.di_2;
import com.google.android.libraries.navigation.internal.ado.dm_2;
import com.google.android.libraries.navigation.internal.guidance2.GuidanceTypeVerifier;

public final class Instruction extends bk_2 implements db_2 {

    public static final Instruction DEFAULT_INSTANCE;
    private static volatile di_2 PARSER;
    public int count_;
    /**
     * The reference fields start as null in a new instance because the constructor assigns
     * nothing, and the int fields start at 0.
     */
    public ao_2 endPoint_;
    public int expectedDuration_;
    public int expectedLength_;
    public ao_2 startPoint_;
    public int type_;

    static {
        Instruction defaultInstance = new Instruction();
        DEFAULT_INSTANCE = defaultInstance;
        bk_2.E(Instruction.class, defaultInstance);
    }

    private Instruction() {
    }

    // Runtime dispatch: the method code selects message info, a new instance, a builder, the default or the parser.
    @Override
    protected final Object a(int i, Object obj) {
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                // The eight-entry array passed to dm_2 carries GuidanceTypeVerifier.INSTANCE at
                // its sixth and eighth positions.
                return new dm_2(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", "", GuidanceTypeVerifier.INSTANCE, "", GuidanceTypeVerifier.INSTANCE});
            case 3:
                return new Instruction();
            case 4:
                return new InstructionBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                di_2 protoType = PARSER;
                if (protoType == null) {
                    synchronized (Instruction.class) {
                        protoType = PARSER;
                        // The check is repeated under the lock so that concurrent first calls end
                        // up sharing a single be_2.
                        if (protoType == null) {
                            protoType = new be_2(DEFAULT_INSTANCE);
                            PARSER = protoType;
                        }
                    }
                }
                return protoType;
            default:
                return null;
        }
    }
}

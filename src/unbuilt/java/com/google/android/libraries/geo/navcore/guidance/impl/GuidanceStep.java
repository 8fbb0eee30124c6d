/*
 * Message type with two int fields, stepIndex and stepCount, registered with bk_2 through one
 * shared default instance. Its a(int, Object) override answers the same numbered requests as
 * GuidanceMessage, except that its field table also carries GuidanceTypeVerifier.INSTANCE.
 * GuidanceRequestConsumer reads stepCount when flags is 2 and falls back to defaultInstance for
 * any other flags.
 */
package com.google.android.libraries.geo.navcore.guidance.impl;

import com.google.android.libraries.navigation.internal.ado.be_2;
import com.google.android.libraries.navigation.internal.ado.bk_2;
import com.google.android.libraries.navigation.internal.ado.db_2;
import com.google.android.libraries.navigation.internal.ado.di_2;
import com.google.android.libraries.navigation.internal.ado.dm_2;

public final class GuidanceStep extends bk_2 implements db_2 {
    private static volatile di_2 parser;
    public static final GuidanceStep defaultInstance = new GuidanceStep();
    public int stepIndex;
    /**
     * Checked through DropoffGuide.forNumber, both by GuidanceTypeVerifier and in
     * GuidanceRequestConsumer.
     */
    public int stepCount;

    static {
        bk_2.E(GuidanceStep.class, defaultInstance);
    }

    private GuidanceStep() {
    }

    @Override // com.google.android.libraries.navigation.internal.ado.bk_2
    protected final Object a(int method, Object arg) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                return null;
            case 2:
                // Field table handed to dm_2 with defaultInstance; its third entry is the
                // DropoffGuide-based number check.
                Object[] fields = {"", "", GuidanceTypeVerifier.INSTANCE};
                GuidanceStep info = defaultInstance;
                return new dm_2(info, "", fields);
            case 3:
                return new GuidanceStep();
            case 4:
                return new GuidanceStepBuilder();
            case 5:
                return defaultInstance;
            case 6:
                di_2 protoType = parser;
                // Created once on first request with double-checked locking on the class, as in
                // the sibling message types.
                if (protoType == null) {
                    synchronized (GuidanceStep.class) {
                        protoType = parser;
                        if (protoType == null) {
                            protoType = new be_2(defaultInstance);
                            parser = protoType;
                        }
                    }
                }
                return protoType;
        }
    }
}

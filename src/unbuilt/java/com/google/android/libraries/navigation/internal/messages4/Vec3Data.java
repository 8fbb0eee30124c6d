/*
 * Defines a value type with float x, y, z and scale fields and a private bit field, plus a default
 * instance created at class load and handed to bk_2.E. The overridden a method returns a constant
 * byte, a dm_2 with five entries, a new instance, a Vec3DataBuilder, the default instance, or a
 * lazily built be_2, depending on the operation number.
 */
package com.google.android.libraries.navigation.internal.messages4;

import com.google.android.libraries.navigation.internal.ado.be_2;
import com.google.android.libraries.navigation.internal.ado.bk_2;
import com.google.android.libraries.navigation.internal.ado.db_2;
import com.google.android.libraries.navigation.internal.ado.di_2;
import com.google.android.libraries.navigation.internal.ado.dm_2;

public final class Vec3Data extends bk_2 implements db_2 {
    public static final Vec3Data defaultInstance;
    private static volatile di_2 parser;
    public float x;
    public float y;
    public float z;
    private int bitField0;
    /**
     * The initializer gives the default instance and each new instance a scale of 1.0f, while x, y
     * and z start at 0.0f.
     */
    public float scale = 1.0f;

    static {
        Vec3Data vec3Data = new Vec3Data();
        defaultInstance = vec3Data;
        bk_2.E(Vec3Data.class, vec3Data);
    }

    private Vec3Data() {
    }

    @Override // com.google.android.libraries.navigation.internal.ado.bk_2
    protected final Object a(int methodId, Object obj) {
        // For example, methodId 4 becomes case 3 and returns a fresh instance with scale already
        // set to 1.0f.
        switch (methodId - 1) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                return null;
            case 2:
                return new dm_2(defaultInstance, "", new Object[]{"", "", "", "", ""});
            case 3:
                return new Vec3Data();
            case 4:
                return new Vec3DataBuilder();
            case 5:
                return defaultInstance;
            case 6:
                di_2 protoType = parser;
                if (protoType == null) {
                    // Double-checked locking stores a single be_2 in parser, and the volatile
                    // field lets later unlocked reads see it.
                    synchronized (Vec3Data.class) {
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

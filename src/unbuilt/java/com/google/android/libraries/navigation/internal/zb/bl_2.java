/*
 * Record type with no data fields. Its static instance a is registered with ado.bk_2 at load. The
 * dispatch method a(int, Object) returns a byte flag, a dm_2 with a null array, new bl_2 or bk_2
 * objects, a, or one ado.be_2 that is cached in b.
 */
package com.google.android.libraries.navigation.internal.zb;

public final class bl_2 extends com.google.android.libraries.navigation.internal.ado.bk_2
        implements com.google.android.libraries.navigation.internal.ado.db_2 {

    /**
     * Volatile, and set only under the class lock in case 6, so each thread sees either null or
     * the finished object.
     */
    private static volatile com.google.android.libraries.navigation.internal.ado.di_2 b;

    public static final bl_2 a = new bl_2();

    static {
        com.google.android.libraries.navigation.internal.ado.bk_2.E(bl_2.class, a);
    }

    private bl_2() {
    }

    @Override
    protected final Object a(int method, Object args) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                bl_2 instance = a;
                // With no fields to describe, null is passed where other classes pass their object
                // array.
                return new com.google.android.libraries.navigation.internal.ado.dm_2(instance, "", null);
            case 3:
                return new bl_2();
            case 4:
                return new bk_2();
            case 5:
                return a;
            case 6:
                // Lazily creates the parser shared by all instances.
                com.google.android.libraries.navigation.internal.ado.di_2 currentParser = b;
                if (currentParser == null) {
                    synchronized (bl_2.class) {
                        currentParser = b;
                        // Checked again after taking the lock, so two threads that both saw null
                        // still create only one ado.be_2.
                        if (currentParser == null) {
                            currentParser = new com.google.android.libraries.navigation.internal.ado.be_2(a);
                            b = currentParser;
                        }
                    }
                }
                return currentParser;
            default:
                return null;
        }
    }
}

/*
 * Holds the state of one record in public fields b through p, and registers its static instance a
 * with ado.bk_2 when the class loads. The dispatch method a(int, Object) serves numbered requests:
 * a byte flag, a dm_2 built over a 22-entry array, a new bd_2, a new aw_2, the shared a, or one
 * ado.be_2 built around a and cached in q.
 */
package com.google.android.libraries.navigation.internal.zb;

import com.google.android.libraries.navigation.internal.messages.lm_2;

public final class bd_2 extends com.google.android.libraries.navigation.internal.ado.bk_2
        implements com.google.android.libraries.navigation.internal.ado.db_2 {

    /**
     * Assigned only inside the synchronized block below. Being volatile, a thread that reads it as
     * non-null also sees a fully built ado.be_2.
     */
    private static volatile com.google.android.libraries.navigation.internal.ado.di_2 q;

    public static final bd_2 a = new bd_2();

    public int b;

    public int c;

    public int d;

    public int e;

    public boolean f;

    public boolean g;

    public int h;

    public int i;

    public int j;

    public int k;

    public int l;

    public boolean m;

    public boolean n;

    public com.google.android.libraries.navigation.internal.za.m_2 o;

    public boolean p;

    static {
        // Runs once at class initialization, after a is assigned, so the object registered here is
        // never null.
        com.google.android.libraries.navigation.internal.ado.bk_2.E(bd_2.class, a);
    }

    /**
     * Private, so outside code gets instances only through a or through cases 3 and 4 of the
     * dispatch.
     */
    private bd_2() {
    }

    @Override
    protected final Object a(int method, Object args) {
        // Codes are shifted down by one: code 1 reaches case 0 and code 3 reaches case 2. Code 2,
        // which lands on the missing case 1, and any code outside 1 to 7 return null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                // Slots 2, 4, 9, 11, 13, 15 and 17 hold other classes' a objects, and every other
                // slot holds a string. The array goes to dm_2 as is, so each entry must keep its
                // position.
                Object[] objects = new Object[22];
                objects[0] = "";
                objects[1] = "";
                objects[2] = com.google.android.libraries.navigation.internal.aem.bb_2.a;
                objects[3] = "";
                objects[4] = lm_2.a;
                objects[5] = "";
                objects[6] = "";
                objects[7] = "";
                objects[8] = "";
                objects[9] = bb_2.a;
                objects[10] = "";
                objects[11] = ax_2.a;
                objects[12] = "";
                objects[13] = ax_2.a;
                objects[14] = "";
                objects[15] = ax_2.a;
                objects[16] = "";
                objects[17] = az_2.a;
                objects[18] = "";
                objects[19] = "";
                objects[20] = "";
                objects[21] = "";
                bd_2 instance = a;
                return new com.google.android.libraries.navigation.internal.ado.dm_2(instance, "", objects);
            case 3:
                return new bd_2();
            case 4:
                return new aw_2();
            case 5:
                return a;
            case 6:
                // Lazily creates the parser shared by all instances.
                com.google.android.libraries.navigation.internal.ado.di_2 currentParser = q;
                if (currentParser == null) {
                    synchronized (bd_2.class) {
                        currentParser = q;
                        // The first check skips the lock once q is set. This second check, under
                        // the class lock, stops two racing threads from each storing a different
                        // ado.be_2.
                        if (currentParser == null) {
                            currentParser = new com.google.android.libraries.navigation.internal.ado.be_2(a);
                            q = currentParser;
                        }
                    }
                }
                return currentParser;
            default:
                return null;
        }
    }
}

/*
 * Holds a wide record of ints, longs, a float, nine strings and several nested values, with one
 * default instance a created and registered in the static block. All framework requests go through
 * a(int, Object), which maps a one-based code to one of several replies. These are the memo byte
 * A, a dm_2 describing the type from a and an array whose fourth entry is the check kk_2.a, a
 * fresh km_2, a fresh kj_2, the default instance, or the shared be_2 parser.
 */
package com.google.android.libraries.navigation.internal.aem;

public final class km_2 extends com.google.android.libraries.navigation.internal.ado.bk_2 implements com.google.android.libraries.navigation.internal.ado.db_2 {
    public static final km_2 a;
    private static volatile com.google.android.libraries.navigation.internal.ado.di_2 z;
    public int b;
    public long c;
    public com.google.android.libraries.navigation.internal.aen.z_2 e;
    public com.google.android.libraries.navigation.internal.aen.z_2 f;
    public int g;
    public int h;
    public com.google.android.libraries.navigation.internal.acu.fl_2 p;
    public com.google.android.libraries.navigation.internal.zz.b_2 q;
    public float t;
    public com.google.android.libraries.navigation.internal.zv.d_2 u;
    public com.google.android.libraries.navigation.internal.zv.d_2 v;
    public com.google.android.libraries.navigation.internal.zv.d_2 w;
    public long x;
    public long y;
    /**
     * Memo byte that starts at 2, so a never-set state stays distinct from the 0 or 1 that the
     * setter path stores.
     */
    private byte A = 2;
    /**
     * Every instance, the default one included, starts with d at 127 rather than zero.
     */
    public int d = 127;
    public String i;
    public String j;
    public String k;
    public String l;
    public String m;
    public String n;
    public String o;
    public String r;
    public String s;

    private km_2() {
        com.google.android.libraries.navigation.internal.ado.dl_2 emptyProtobufList = com.google.android.libraries.navigation.internal.ado.dl_2.a;
        // The strings are assigned here, so a fresh instance, including the default a, starts with
        // empty strings rather than null in all nine.
        this.i = "";
        this.j = "";
        this.k = "";
        this.l = "";
        this.m = "";
        this.n = "";
        this.o = "";
        this.r = "";
        this.s = "";
    }

    @Override
    protected final Object a(int i, Object obj) {
        com.google.android.libraries.navigation.internal.ado.di_2 parser;
        // One-based codes: a(3, x) is case 2 and builds the dm_2, while a(2, x) and any code
        // outside 1 to 7 reach the shared setter branch.
        switch (i - 1) {
            case 0:
                return Byte.valueOf(this.A);
            case 1:
            default:
                // Records only whether an argument was passed: null stores 0, anything else stores
                // 1, and the call returns null.
                if (obj == null) {
                    i = 0;
                } else {
                    i = 1;
                }
                this.A = (byte) i;
                return null;
            case 2:
                Object[] objects = {"", "", "", kk_2.a, "", "", "", "", "", "", "", "", "", "", "", "", "", "",
                        "", "", "", "", "", "", ""};
                return new com.google.android.libraries.navigation.internal.ado.dm_2(a, "", objects);
            case 3:
                return new km_2();
            case 4:
                return new kj_2();
            case 5:
                return a;
            case 6:
                // Double-checked lazy creation. The volatile read skips the lock once z is set,
                // and rereading z under the class lock keeps two racing threads from storing
                // different be_2 parsers.
                com.google.android.libraries.navigation.internal.ado.di_2 cached = z;
                if (cached == null) {
                    synchronized (km_2.class) {
                        parser = z;
                        if (parser == null) {
                            parser = new com.google.android.libraries.navigation.internal.ado.be_2(a);
                            z = parser;
                        }
                    }
                    return parser;
                }
                return cached;
        }
    }

    static {
        // The instance is built before a is assigned and is passed to bk_2.E, so a and the
        // registered object are the same instance. The private constructor leaves this block and
        // case 3 as the only ways to create one.
        km_2 instance = new km_2();
        a = instance;
        com.google.android.libraries.navigation.internal.ado.bk_2.E(km_2.class, instance);
    }
}

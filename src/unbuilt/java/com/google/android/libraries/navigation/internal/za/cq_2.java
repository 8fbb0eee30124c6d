/*
 * Holds a large set of public int, boolean, String, list and nested-object fields, and answers one
 * dispatch method a(int, Object) that the bk_2 base calls with an operation number. A static block
 * builds the single shared instance `a` and passes it with the class to bk_2.E before any other
 * use. The dispatch paths that hand out the shared instance, the parser and the dm_2 all start
 * from that instance. The parser is built lazily once and kept in the volatile field ao.
 */
package com.google.android.libraries.navigation.internal.za;

public final class cq_2 extends com.google.android.libraries.navigation.internal.ado.bk_2
    implements com.google.android.libraries.navigation.internal.ado.db_2 {
  public static final cq_2 a;
  private static volatile com.google.android.libraries.navigation.internal.ado.di_2 ao;
  public boolean A;
  public boolean B;
  public int C;
  public ag_2 D;
  public ag_2 E;
  public ag_2 F;
  public ag_2 G;
  public ag_2 H;
  public ag_2 I;
  public int J;
  public int K;
  public int L;
  public int M;
  public int N;
  public int O;
  public d_2 P;
  public int T;
  public int U;
  public int V;
  public int W;
  public int X;
  public int Y;
  public int Z;
  public int aa;
  public int ac;
  public int ad;
  public cj_2 af;
  public boolean ah;
  public boolean aj;
  public int b;
  public int c;
  public int d;
  public int e;
  public int f;
  public int g;
  public int h;
  public int i;
  public int j;
  public int k;
  public dc_2 l;
  public int m;
  public int n;
  public int o;
  public int p;
  public int q;
  public int r;
  public int t;
  public boolean u;
  public int v;
  public boolean x;
  public int y;
  public int z;
  public com.google.android.libraries.navigation.internal.ado.cb_2 s;
  public com.google.android.libraries.navigation.internal.ado.cb_2 w;
  public com.google.android.libraries.navigation.internal.ado.cb_2 Q;
  public String R;
  public String S;
  public String ab;
  public com.google.android.libraries.navigation.internal.ado.cb_2 ae;
  public String ag;
  public com.google.android.libraries.navigation.internal.ado.cb_2 ai;

  static {
    // The assignment to `a` is evaluated as an argument, so `a` is already non-null when E runs
    // and before any op in a() can return it.
    com.google.android.libraries.navigation.internal.ado.bk_2.E(cq_2.class, a = new cq_2());
  }

  private cq_2() {
    // List fields share the dl_2.a value and String fields start empty, so a fresh instance has no
    // null list or String field; the ag_2, d_2, dc_2 and cj_2 fields still start null.
    com.google.android.libraries.navigation.internal.ado.dl_2 empty = com.google.android.libraries.navigation.internal.ado.dl_2.a;
    this.s = empty;
    this.w = empty;
    this.Q = empty;
    this.R = "";
    this.S = "";
    this.ab = "";
    this.ae = empty;
    this.ag = "";
    this.ai = empty;
  }

  @Override
  protected final Object a(int method, Object arg) {
    // The caller's number is shifted down by one before dispatch, e.g. method 7 becomes op 6, the
    // parser request; op 5 returns the shared instance and op 0 the constant byte 1.
    int op = method - 1;
    if (op == 5) {
      return (Object)a;
    } else if (op == 0) {
      return (byte)1;
    } else if (op == 4) {
      return (Object)(new bv_2());
    } else if (op == 3) {
      return (Object)(new cq_2());
    } else if (op == 6) {
      // Double-checked locking: the volatile read skips the lock once the parser exists, and the
      // second read inside the lock keeps two threads from each storing their own be_2.
      com.google.android.libraries.navigation.internal.ado.di_2 parserVal = ao;
      if (parserVal == null) {
        synchronized(cq_2.class) {
          parserVal = ao;
          if(parserVal == null) {
            parserVal = new com.google.android.libraries.navigation.internal.ado.be_2(a);
            ao = parserVal;
          }
        }
      }

      return (Object)parserVal;
    } else if (op != 2) {
      return null;
    } else {
      // A new array and dm_2 are built on every op-2 call; unlike the parser, nothing here is
      // cached.
      Object[] objArr = new Object[]{"", "", "", "", com.google.android.libraries.navigation.internal.adb.ak_2.a, "", "", "", "", "", "", "", "", "", cp_2.class, "", "", by.a, "", "", "", "", "", "", "", "", ch_2.class, "", "", "", "", "", "", "", "", "", "", "", "", cc_2.a, "", "", "", bh_2.a, "", "", cb_2.class, "", "", "", "", "", "", cn_2.class, "", "", "", "", "", "", "", "", "", "", "", "", "", bx_2.class, "", bj_2.a, ""};
      return (Object)(new com.google.android.libraries.navigation.internal.ado.dm_2(a, "", objArr));
    }
  }
}

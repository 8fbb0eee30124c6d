/*
 * Message type with many public fields and a byte s that caches a 0/1/2 flag, as in ez_2. The
 * constructor gives c, e and f non-null starting objects and sets g, h, m and n away from zero.
 * The dispatcher supplies the default instance fe.a, fb_2 builders, a 19-entry descriptor array
 * and one lazily created parser. Instances reach fg_2 lists through ff_2, and er_2 reads fe.a when
 * it builds its fields.
 */
package com.google.android.libraries.navigation.internal.ack;

public final class fe extends
    com.google.android.libraries.navigation.internal.ado.bg_2
       implements com.google.android.libraries.navigation.internal
       .ado.bh_2 {
  public static final fe a;
  private static volatile com.google.android.libraries.navigation.internal.ado.di_2 r;
  public int b;
  public int d;
  public fq_2 q;
  public com.google.android.libraries.navigation.internal.ado.bs_2 e;
  public int i;
  public int j;
  private byte s = 2;
  public int k;
  public int l;
  public int o;
  public long n;
  public com.google.android.libraries.navigation.internal.ado.z_2 c;
  public int g;
  public int h;
  public com.google.android.libraries.navigation.internal.ado.bv_2 f;
  public int p;
  public int m;

  private fe() {
    this.c = com.google.android.libraries.navigation.internal.ado.z_2.b;
    this.e = com.google.android.libraries.navigation.internal.ado.bl_2.a;
    this.f = com.google.android.libraries.navigation.internal.ado.co_2.a;
    // g and h start at 1 and m and n at -1, so a fresh fe differs from an all-zero object in these
    // four fields; code testing them cannot treat zero as the starting value.
    this.g = 1;
    this.h = 1;
    com.google.android.libraries.navigation.internal.ado.dl_2 localDefaultInstance =
        com.google.android.libraries.navigation.internal.ado.dl_2.a;
    this.m = -1;
    this.n = -1L;
  }

  @Override
  protected final Object a(int i, Object obj) {
    // Answers the generated-message operation selected by its code.
    switch (i - 1) {
      case 0:
        return Byte.valueOf(this.s);
      case 2:
        // The array carries the verifier fc_2.a at positions 7 and 10 and cy_2.a at 17; inserting
        // or removing an entry shifts every later position.
        Object[] objArr = new Object[19];
        objArr[0] = "";
        objArr[1] = "";
        objArr[2] = "";
        objArr[3] = "";
        objArr[4] = "";
        objArr[5] = "";
        objArr[6] = "";
        objArr[7] = fc_2.a;
        objArr[8] = "";
        objArr[9] = "";
        objArr[10] = fc_2.a;
        objArr[11] = "";
        objArr[12] = "";
        objArr[13] = "";
        objArr[14] = "";
        objArr[15] = "";
        objArr[16] = "";
        objArr[17] = cy_2.a;
        objArr[18] = "";
        return new com.google.android.libraries.navigation.internal.ado.dm_2(
            fe.a, "", objArr);
      case 3:
        return new fe();
      case 4:
        return new fb_2();
      case 5:
        return fe.a;
      case 6:
        com.google.android.libraries.navigation.internal.ado.di_2 localParser =
            fe.r;
        if (localParser == null) {
          synchronized (fe.class) {
            localParser = fe.r;
            if (localParser == null) {
              localParser = new com.google.android.libraries.navigation.internal.ado
                  .be_2(fe.a);
              fe.r = localParser;
            }
          }
        }
        return localParser;
      default:
        // Same flag rule as in ez_2: a null obj stores 0 and any other obj stores 1, so s never
        // returns to 2.
        if (obj == null) {
          this.s = ((byte) 0);
        } else {
          this.s = ((byte) 1);
        }
        return null;
    }
  }
  static {
    fe defaultInstance = new fe();
    a = defaultInstance;
    E(fe.class, defaultInstance);
  }
}

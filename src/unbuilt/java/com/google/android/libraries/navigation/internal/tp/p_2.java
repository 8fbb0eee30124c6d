/*
 * Abstract read-only view exposing five ints, three l_2 values, four r_2 values and one ao_2, plus
 * two no-argument hooks, n() and o(), for subclasses to define.
 */
package com.google.android.libraries.navigation.internal.tp;

import com.google.android.libraries.navigation.internal.yg.ao_2;

public abstract class p_2 {
   public abstract int a();

   public abstract int b();

   public abstract int c();

   public abstract int d();

   public abstract int e();

   public abstract l_2 f();

   public abstract l_2 g();

   public abstract l_2 h();

   public abstract r_2 i();

   public abstract r_2 j();

   public abstract r_2 k();

   public abstract r_2 l();

   public abstract ao_2 m();

   public abstract void n();

   public abstract void o();
}

/*
 * Abstract value type with six int accessors and six ao_2 accessors; m() returns an a_2 builder
 * preloaded with defaults.
 */
package com.google.android.libraries.navigation.internal.tp;

import com.google.android.libraries.navigation.internal.yg.ao_2;

public abstract class l_2 {
   public static k_2 m() {
      a_2 builder = new a_2();
      builder.b(-1);
      builder.d(-7829368);
      builder.c(-16777216);
      builder.e();
      // Writes fields a and b directly to -1 instead of going through setters, so it also ORs 0x30
      // into the flag byte g, turning on those two bits as well as any bits the setter calls above
      // set.
      builder.a = -1;
      byte flags = builder.g;
      builder.b = -1;
      builder.g = (byte)(flags | 0x30);
      return builder;
   }

   public abstract int a();

   public abstract int b();

   public abstract int c();

   public abstract int d();

   public abstract int e();

   public abstract int f();

   public abstract ao_2 g();

   public abstract ao_2 h();

   public abstract ao_2 i();

   public abstract ao_2 j();

   public abstract ao_2 k();

   public abstract ao_2 l();
}

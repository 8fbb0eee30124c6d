/*
 * Abstract builder that takes three int values and a no-argument step e(), and whose a() produces
 * an l_2.
 */
package com.google.android.libraries.navigation.internal.tp;

public abstract class k_2 {
   public abstract void c(int color);

   public abstract void b(int color);

   public abstract void d(int color);

   public abstract l_2 a();

   public abstract void e();
}

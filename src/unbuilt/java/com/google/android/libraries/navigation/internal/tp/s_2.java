/*
 * Abstract builder for t_2 that takes top, start, bottom and end, with a() producing the value;
 * i_2 implements it.
 */
package com.google.android.libraries.navigation.internal.tp;

public abstract class s_2 {
   public abstract void e(int top);

   public abstract void d(int start);

   public abstract void b(int bottom);

   public abstract void c(int end);

   public abstract t_2 a();
}

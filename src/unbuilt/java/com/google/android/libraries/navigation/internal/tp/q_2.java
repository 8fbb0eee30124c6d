/*
 * Abstract builder for r_2: six int setters, b() through g(), a Typeface setter h(), and a() to
 * produce the result.
 */
package com.google.android.libraries.navigation.internal.tp;

import android.graphics.Typeface;

public abstract class q_2 {
   public abstract r_2 a();

   public abstract void b(int value);

   public abstract void c(int value);

   public abstract void d(int value);

   public abstract void e(int value);

   public abstract void f(int value);

   public abstract void g(int value);

   public abstract void h(Typeface typeface);
}

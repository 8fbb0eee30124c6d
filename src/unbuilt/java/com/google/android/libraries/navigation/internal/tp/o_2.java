/*
 * Abstract sink with four int setters, a() through d(), and no method that returns a result.
 */
package com.google.android.libraries.navigation.internal.tp;

public abstract class o_2 {
   public abstract void a(int value);

   public abstract void b(int value);

   public abstract void c(int value);

   public abstract void d(int value);
}

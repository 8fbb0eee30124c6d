/*
 * Abstract sink with three int setters, a() through c(), for subclasses to implement.
 */
package com.google.android.libraries.navigation.internal.tp;

public abstract class m_2 {
   public abstract void a(int value);

   public abstract void b(int value);

   public abstract void c(int value);
}

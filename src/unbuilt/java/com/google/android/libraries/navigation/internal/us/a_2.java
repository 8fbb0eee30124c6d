/*
 * Holds one collapsible header made of a title, its position, its item list and an expanded flag;
 * c() reports the flag and b() flips it. Both b() and i() call g(), which notifies the listener
 * set through h(), and does nothing before h() has run.
 */
package com.google.android.libraries.navigation.internal.us;

import android.content.Context;

import com.google.android.libraries.navigation.internal.mp.cs$a;
import com.google.android.libraries.navigation.internal.binding.cs_2;
import com.google.android.libraries.navigation.internal.binding.cy_2;

import java.util.List;

public class a_2 implements com.google.android.libraries.navigation.internal.ut.a_2 {
   protected List a_5;
   private cs_2 f;
   private final int d;
   private CharSequence c;
   private final Context b;
   private boolean e;

   public a_2(Context context, CharSequence title, int position,
         List<? extends com.google.android.libraries.navigation.internal.ut.b_2> items) {
      this.b = context;
      this.c = title;
      this.d = position;
      this.a_5 = items;
      this.e = false;
   }

   @Override
   public Boolean c() {
      return this.e;
   }

   @Override
   public List<? extends com.google.android.libraries.navigation.internal.ut.b_2> f() {
      return this.a_5;
   }

   @Override
   public CharSequence d() {
      // d() and e() format two different string resources with the current title, so after i()
      // both yield the new title.
      int resourceId = com.google.android.libraries.navigation.internal.ca.g_2.a;
      Object[] formatArgs = {this.c};
      return this.b.getString(resourceId, formatArgs);
   }

   @Override
   public int a() {
      return this.d;
   }

   @Override
   public CharSequence e() {
      int resourceId = com.google.android.libraries.navigation.internal.ca.g_2.u;
      Object[] formatArgs = {this.c};
      return this.b.getString(resourceId, formatArgs);
   }

   @Override
   public cs$a b() {
      // XOR with true flips the flag: false becomes true, and the next call turns it back to
      // false.
      this.e ^= true;
      this.g();
      return cs$a.a;
   }

   protected final void g() {
      cs_2 listener = this.f;
      // The null check lets the header change state before any listener is attached.
      if (listener != null) {
         cy_2.a(listener);
      }

   }

   public void h(cs_2 listener) {
      this.f = listener;
   }

   @Override
   public void i(CharSequence title, List<? extends com.google.android.libraries.navigation.internal.ut.b_2> items) {
      this.c = title;
      this.a_5 = items;
      this.g();
   }
}

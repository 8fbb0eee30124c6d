/*
 * Mutable holder for one map host: the session in b, the view j that f_2 attaches, and the flags g
 * and h that f_2 reads and sets. a() and b() return null when no session is set, while c()
 * requires one. m is an h_2 bound to this holder, so it acts on whatever session b holds when an
 * event arrives.
 */
package com.google.android.libraries.navigation.internal.rs;

import android.content.res.Resources;
import android.view.View;

import com.google.android.libraries.navigation.internal.nm.t_2;
import com.google.android.libraries.navigation.internal.ov.s_2;
import com.google.android.libraries.navigation.internal.yg.as_2;

public final class j_2 {
   public com.google.android.libraries.navigation.internal.nt.h_2 b;
   public com.google.android.libraries.navigation.internal.t.b_2 c;
   public com.google.android.libraries.navigation.internal.v.c_2 d;
   public com.google.android.libraries.navigation.internal.gb.f_2 e;
   public boolean f;
   public boolean g;
   public boolean h;
   public boolean i;
   /**
    * Replaced by f_2 with the session's a() each time the view is attached.
    */
   public View j;
   public com.google.android.libraries.navigation.internal.vw.a_2 k;
   public com.google.android.libraries.navigation.internal.em.b_2 l;
   public com.google.android.libraries.navigation.internal.nt.i_2 n;
   public final t_2 m = new h_2(this);
   public final Resources a;

   public j_2(Resources resources) {
      this.a = resources;
   }

   public final com.google.android.libraries.navigation.internal.nt.d_2 a() {
      com.google.android.libraries.navigation.internal.nt.h_2 session = this.b;
      return session == null ? null : session.b();
   }

   public final com.google.android.libraries.navigation.internal.oo.t_2 b() {
      com.google.android.libraries.navigation.internal.nt.h_2 session = this.b;
      return session == null ? null : session.c();
   }

   public final s_2 c() {
      com.google.android.libraries.navigation.internal.nt.h_2 session = this.b;
      as_2.q(session);
      return session.e;
   }
}

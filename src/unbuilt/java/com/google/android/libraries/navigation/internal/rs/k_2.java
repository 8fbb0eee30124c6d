/*
 * Maps gesture callbacks onto the camera s_2 and a writer. b() and c() record the touched point,
 * rebuilt with z_2.A from its two coordinates, under keys 2 and 1. e(), g() and h() send
 * operations to the camera. a(), d() and f() take no action.
 */
package com.google.android.libraries.navigation.internal.rs;

import com.google.android.libraries.geo.mapcore.api.model.r_2;
import com.google.android.libraries.geo.mapcore.api.model.z_2;
import com.google.android.libraries.navigation.internal.nz.x_2;
import com.google.android.libraries.navigation.internal.ov.ac_2;
import com.google.android.libraries.navigation.internal.ov.ad_2;
import com.google.android.libraries.navigation.internal.ov.ae;
import com.google.android.libraries.navigation.internal.ov.s_2;
import com.google.android.libraries.navigation.internal.ov.u_2;

public final class k_2 implements com.google.android.libraries.navigation.internal.pa.l_2 {
   private final s_2 a;

   public k_2(s_2 camera) {
      this.a = camera;
   }

   /**
    * No action is taken for this callback, and the point is not recorded.
    */
   @Override
   public final void a(x_2 writer, r_2 point, com.google.android.libraries.navigation.internal.pa.k_2 callback) {
   }

   @Override
   public final void b(x_2 writer, r_2 point, com.google.android.libraries.navigation.internal.pa.k_2 callback) {
      writer.m(2, z_2.A(point.a, point.b));
   }

   @Override
   public final void c(x_2 writer, r_2 point, com.google.android.libraries.navigation.internal.pa.k_2 callback) {
      writer.m(1, z_2.A(point.a, point.b));
   }

   @Override
   public final void d(com.google.android.libraries.navigation.internal.pa.k_2 callback) {
   }

   @Override
   public final void e(com.google.android.libraries.navigation.internal.pa.k_2 callback) {
      this.a.e(u_2.a);
   }

   @Override
   public final void f() {
   }

   /**
    * The fling is wrapped in an ac_2 and handed to the camera.
    */
   @Override
   public final void g(com.google.android.libraries.navigation.internal.pa.o_2 fling, com.google.android.libraries.navigation.internal.pa.k_2 callback) {
      ac_2 event = new ac_2(fling);
      this.a.h(event);
   }

   /**
    * ae.a is sent on every call. The zoom operation follows only when applyZoom is true, so a call
    * with false sends no ad_2.
    */
   @Override
   public final void h(float zoom, boolean applyZoom, com.google.android.libraries.navigation.internal.pa.k_2 callback) {
      this.a.j(ae.a);
      if (applyZoom) {
         this.a.i(new ad_2(zoom));
      }

   }
}

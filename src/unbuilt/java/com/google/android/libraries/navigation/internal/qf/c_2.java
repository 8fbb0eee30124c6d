/*
 * Holds 38 drawable resource ids as int constants, each set once when the class is initialized.
 * They cover map pins, transit notice icons, route and walking dots, route caps, lettered measles
 * and a white pixel. The static block assigns them in an order unrelated to the declaration order.
 * Because every field is final and assigned exactly once, that order has no effect.
 */
package com.google.android.libraries.navigation.internal.qf;

import com.google.android.libraries.navigation.R;

public final class c_2 {
   public static final int a;
   public static final int b;
   public static final int c;
   public static final int d;
   public static final int e;
   public static final int f;
   public static final int g;
   public static final int h;
   public static final int i;
   public static final int j;
   public static final int k;
   public static final int l;
   public static final int m;
   public static final int n;
   public static final int o;
   public static final int p;
   public static final int q;
   public static final int r;
   public static final int s;
   public static final int t;
   public static final int u;
   public static final int v;
   public static final int w;
   public static final int x;
   public static final int y;
   public static final int z;
   public static final int A;
   public static final int B;
   public static final int C;
   public static final int D;
   public static final int E;
   public static final int F;
   public static final int G;
   public static final int H;
   public static final int I;
   public static final int J;
   public static final int K;
   public static final int L;

   static {
      // The five pin drawables go into E through I.
      E = R.drawable.pin_a;
      F = R.drawable.pin_ad_purple;
      G = R.drawable.pin_b;
      H = R.drawable.pin_directionscard;
      I = R.drawable.pin_yellow;
      // Two sets of three notice icons: p, o and n get the plain warning, information and alert
      // icons, and m, l and k get the ic_mod ones in that same order.
      p = R.drawable.ic_transit_notice_warning;
      o = R.drawable.ic_transit_notice_information;
      n = R.drawable.ic_transit_notice_alert;
      m = R.drawable.ic_mod_transit_notice_warning;
      l = R.drawable.ic_mod_transit_notice_information;
      k = R.drawable.ic_mod_transit_notice_alert;
      // For the route dots, s and t hold the normal dot and its dim form, and q and r hold the
      // alternate dot and its dim form.
      s = R.drawable.indeterminate_route_dot;
      q = R.drawable.indeterminate_route_alternate_dot;
      t = R.drawable.indeterminate_route_dot_dim;
      r = R.drawable.indeterminate_route_alternate_dot_dim;
      // The walking dot variants fill a through h, with the map_colors2 forms in f, e and h.
      c = R.drawable.blue_walking_dot;
      a = R.drawable.blue_walking_alternate_dot;
      g = R.drawable.blue_walking_dot_night;
      d = R.drawable.blue_walking_dot_dim;
      b = R.drawable.blue_walking_alternate_dot_dim;
      f = R.drawable.blue_walking_dot_map_colors2;
      e = R.drawable.blue_walking_dot_dim_map_colors2;
      h = R.drawable.blue_walking_dot_night_map_colors2;
      // i holds the client-injected cap and j the default cap.
      i = R.drawable.client_injected_default_cap;
      j = R.drawable.default_cap;
      // u is the plain measle; v through D hold measle_a through measle_i, one letter each.
      u = R.drawable.measle;
      v = R.drawable.measle_a;
      w = R.drawable.measle_b;
      x = R.drawable.measle_c;
      y = R.drawable.measle_d;
      z = R.drawable.measle_e;
      A = R.drawable.measle_f;
      B = R.drawable.measle_g;
      C = R.drawable.measle_h;
      D = R.drawable.measle_i;
      // The start and transit point measles go to J and K, and white_pixel goes to L.
      J = R.drawable.startpoint_measle;
      K = R.drawable.transitpoint_measle;
      L = R.drawable.white_pixel;
   }
}

/*
 * Models one route step as a card item that holds its title, description, distance texts, day and
 * night icons, transit lines and a logging element. The static e() reads the step and the provider
 * objects, derives the distance, icons and transit lines, and then calls the constructor. The
 * constructor picks the element type from the step's travel mode. Most getters return stored
 * fields; c() can build a new element and d() pairs the two icons.
 */
package com.google.android.libraries.navigation.internal.us;

import android.content.Context;
import android.text.Spanned;

import com.google.android.libraries.navigation.internal.acu.bl$a;
import com.google.android.libraries.navigation.internal.guidance2.eh_2;
import com.google.android.libraries.navigation.internal.guidance2.hx_2;
import com.google.android.libraries.navigation.internal.adb.al_2;
import com.google.android.libraries.navigation.internal.featureflags.j_2;
import com.google.android.libraries.navigation.internal.bc.h_2;
import com.google.android.libraries.navigation.internal.bo.d$a;
import com.google.android.libraries.navigation.internal.route.bd_2;
import com.google.android.libraries.navigation.internal.route.bn_2;
import com.google.android.libraries.navigation.internal.picture.x_2;
import com.google.android.libraries.navigation.internal.visualelement2.ab_2;
import com.google.android.libraries.navigation.internal.visualelement2.y_2;
import com.google.android.libraries.navigation.internal.binding.at_2;
import com.google.android.libraries.navigation.internal.mp.cs$a;
import com.google.android.libraries.navigation.internal.resource.ah_2;
import com.google.android.libraries.navigation.internal.resource.ai_2;
import com.google.android.libraries.navigation.internal.yg.ao_2;
import com.google.android.libraries.navigation.internal.yi.da_2;
import com.google.android.libraries.navigation.internal.yi.er_2;
import com.google.android.libraries.navigation.internal.protos.cd_2;
import com.google.android.libraries.navigation.internal.zv.l_2;

import java.util.List;
import java.util.Objects;

public class b_2 implements com.google.android.libraries.navigation.internal.ut.b_2 {
   private final String b;
   private final List h;
   private final CharSequence j;
   private final ah_2 f;
   private final com.google.android.libraries.navigation.internal.go.d_2 n;
   private final CharSequence e;
   private final ah_2 g;
   private final Runnable i;
   private final ab_2 m;
   private final CharSequence c;
   private final CharSequence d;
   private final bn_2 a_5;
   private final boolean l;
   private final CharSequence k;

   public b_2(Context context, bn_2 step, String stepId, CharSequence title, CharSequence description, CharSequence distance, ah_2 icon, ah_2 nightIcon, List transitLines, Runnable runnable, com.google.android.libraries.navigation.internal.go.d_2 settingsProvider) {
      this.a_5 = step;
      this.b = stepId;
      this.c = title;
      this.d = description;
      this.e = distance;
      this.f = icon;
      this.g = nightIcon;
      this.h = transitLines;
      String noDistance = null;
      this.i = null;
      this.n = settingsProvider;
      this.l = true;
      // details.c is read as a travel mode only when bit 1 of details.b is set. An unrecognized
      // value falls back to DRIVE, while a missing or unflagged value leaves the mode null, which
      // selects j_2.y below.
      hx_2 details = step.a;
      al_2 travelMode;
      if (details != null && (1 & details.b) != 0) {
         travelMode = al_2.b(details.c);
         if (travelMode == null) {
            travelMode = al_2.DRIVE;
         }
      } else {
         travelMode = null;
      }
      // Bicycle steps are tagged with their own element type.
      this.m = o(travelMode == al_2.BICYCLE ? com.google.android.libraries.navigation.internal.aef.d_2.b : j_2.y, stepId);
      // j and c both hold the title, so j() and k() return the same text.
      this.j = title;
      // k formats the distance into the g_2.t string; when distance is null, k is null as well.
      this.k = distance != null ? context.getString(com.google.android.libraries.navigation.internal.ca.g_2.t, distance) : noDistance;
   }

   /**
    * The three providers are read in order: a must yield an at_2, b a gn.h_2, and c a non-null
    * go.d_2. Any mismatch throws before a card is built.
    */
   public static b_2 e(c_2 providers, com.google.android.libraries.navigation.internal.cg.c_2 services, Context context, bn_2 step, bd_2 badgeConfig, com.google.android.libraries.navigation.internal.ii.c_2 distanceFormatter, bl$a distanceUnit, com.google.android.libraries.navigation.internal.bq.d_2 trafficRenderer, boolean usePedestrianStyle, Runnable onClick, Integer traffic) {
      // The distance text prefers step.H; otherwise step.l is formatted only when positive. For
      // example, step.l = 250 calls distanceFormatter.d(250, distanceUnit, true, true), while 0
      // leaves distance null.
      String distance = step.H;
      if (distance == null) {
         int distanceMeters = step.l;
         if (distanceMeters > 0) {
            distance = distanceFormatter.d(distanceMeters, distanceUnit, true, true);
         } else {
            distance = null;
         }
      }

      ah_2 icon = p(step, trafficRenderer, false);
      ah_2 nightIcon = p(step, trafficRenderer, true);
      // Each element of step.z is cast to eh_2 and passed to h_2.b, and the result is converted by
      // cg.b_2.d using the services and a new cc.c_2.
      er_2<com.google.android.libraries.navigation.internal.cf.c_2> transitLines = com.google.android.libraries.navigation.internal.cg.b_2.d(services,
            da_2.c(step.z).d(line -> h_2.b((eh_2) line)).e(),
            new com.google.android.libraries.navigation.internal.cc.c_2());
      String identifier = step.F;
      Spanned title = step.p;
      CharSequence description = step.s;
      com.google.android.libraries.navigation.internal.afp.a_2 firstProvider = providers.a;
      ((at_2) firstProvider.a()).getClass();
      er_2<com.google.android.libraries.navigation.internal.cf.c_2> checkedTransitLines = Objects.requireNonNull(transitLines);
      ((com.google.android.libraries.navigation.internal.gn.h_2) providers.b.a()).getClass();
      return new b_2(context, step, identifier, title, description, distance, icon, nightIcon, checkedTransitLines, null,
            Objects.requireNonNull((com.google.android.libraries.navigation.internal.go.d_2) providers.c.a()));
   }

   /**
    * Fills a fresh y_2 builder with the type and label and returns what it builds, so each call
    * yields a new element.
    */
   private static ab_2 o(cd_2 type, String label) {
      y_2 builder = new y_2();
      builder.c = type;
      builder.c(label);
      return builder.a();
   }

   /**
    * A step with an icon name gets a TRANSIT_AUTO icon from the renderer, or ai_2.c() when the
    * renderer returns null. Any other step gets a maneuver icon tinted f.b_2.h at night and
    * f.b_2.s by day.
    */
   private static ah_2 p(bn_2 step, com.google.android.libraries.navigation.internal.bq.d_2 trafficRenderer, boolean night) {
      String iconName = step.G;
      if (iconName != null) {
         ah_2 icon = trafficRenderer.b(iconName, com.google.android.libraries.navigation.internal.bq.a_2.TRANSIT_AUTO, night, x_2.c);
         return icon == null ? ai_2.c() : icon;
      } else {
         d$a maneuver = com.google.android.libraries.navigation.internal.bo.d_2.f(step);
         return com.google.android.libraries.navigation.internal.mz.j_2.k(new com.google.android.libraries.navigation.internal.bo.a_2(new Object[]{maneuver}, maneuver),
               com.google.android.libraries.navigation.internal.mz.j_2.f(night
               ? com.google.android.libraries.navigation.internal.f.b_2.h
               : com.google.android.libraries.navigation.internal.f.b_2.s));
      }
   }

   @Override
   public cs$a a(com.google.android.libraries.navigation.internal.ju.e_2 actionKey) {
      return cs$a.a;
   }

   @Override
   public Boolean b() {
      return Boolean.FALSE;
   }

   @Override
   public boolean n() {
      return true;
   }

   @Override
   public ab_2 c(ao_2<cd_2> type) {
      // When type.g() holds, each call builds a new element from the given type and this step's
      // id; otherwise the element made in the constructor is reused.
      return type.g() ? o((cd_2) type.c(), this.b) : this.m;
   }

   @Override
   public ah_2 d() {
      // Each call makes a new object that pairs the day and night icons.
      return new com.google.android.libraries.navigation.internal.aj.b_2(this.f, this.g);
   }

   @Override
   public Boolean f() {
      // Compares against the same l_2.DESTINATION value that d_2 tests when it closes a header
      // group.
      return this.a_5.d == l_2.DESTINATION;
   }

   @Override
   public CharSequence g() {
      return this.k;
   }

   @Override
   public CharSequence h() {
      return this.e;
   }

   @Override
   public CharSequence i() {
      return this.d;
   }

   @Override
   public CharSequence j() {
      return this.j;
   }

   @Override
   public CharSequence k() {
      return this.c;
   }

   @Override
   public List<com.google.android.libraries.navigation.internal.cf.c_2> l() {
      return this.h;
   }

   @Override
   public boolean m() {
      boolean enabled = ((com.google.android.libraries.navigation.internal.abj.ao_2) this.n.b()).b;
      return false;
   }
}

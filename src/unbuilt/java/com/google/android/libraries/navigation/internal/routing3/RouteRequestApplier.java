/*
 * Decides, from the mode and presence bits in an ls_2 config, how to derive new cg_2 route params
 * from existing ones, rebuilding them through the cf_2 builder returned by c() and finishing with
 * I(). Depending on the flags, applyPatch either changes only the style, copies many nested-config
 * fields into a fresh builder, or falls back to the two private helpers. Those helpers clear
 * option overrides and then style, and each returns its input unchanged when there is nothing to
 * clear.
 */
package com.google.android.libraries.navigation.internal.routing3;

import android.content.Context;

import com.google.android.libraries.geo.mapcore.api.model.r_2;
import com.google.android.libraries.navigation.internal.act.ab_2;
import com.google.android.libraries.navigation.internal.act.at_2;
import com.google.android.libraries.navigation.internal.act.v_2;
import com.google.android.libraries.navigation.internal.guidance2.co_2;
import com.google.android.libraries.navigation.internal.guidance2.kw_2;
import com.google.android.libraries.navigation.internal.guidance2.ky_2;
import com.google.android.libraries.navigation.internal.guidance2.lk_2;
import com.google.android.libraries.navigation.internal.guidance2.ln_2;
import com.google.android.libraries.navigation.internal.guidance2.lp_2;
import com.google.android.libraries.navigation.internal.guidance2.lr_2;
import com.google.android.libraries.navigation.internal.guidance2.ls_2;
import com.google.android.libraries.navigation.internal.route.cf_2;
import com.google.android.libraries.navigation.internal.route.cg_2;
import com.google.android.libraries.navigation.internal.route.q_2;
import com.google.android.libraries.navigation.internal.routing3.j_2;
import com.google.android.libraries.navigation.internal.yi.er_2;

/** Applies the settings of a config to a base set of route params. */
public final class RouteRequestApplier {

  /** Applies the patch in {@code promptConfig} to {@code initialParams}. */
  public static cg_2 applyPatch(
      String requestId, Context context, cg_2 initialParams, ls_2 promptConfig) {

    // A mode result of 0 is treated as lp_2.a, so an unset mode counts as the first accepted mode.
    int promptConfigMode = lp_2.a(promptConfig.d);
    if (promptConfigMode == 0) {
      promptConfigMode = lp_2.a;
    }
    if (promptConfigMode != lp_2.a) {
      promptConfigMode = lp_2.a(promptConfig.d);
      if (promptConfigMode == 0) {
        promptConfigMode = lp_2.a;
      }
      // Any mode other than these two leaves the params unchanged.
      if (promptConfigMode != lp_2.b) {
        return initialParams;
      }
    }
    cg_2 patchedParams;

    // Patching needs bit 0x1 set both on the config and on its nested message; when c is null, the
    // flags of ky_2.a decide instead. Otherwise the else branch clears overrides and style.
    if ((promptConfig.b & 0x00000001) != 0
        && ((promptConfig.c == null ? ky_2.a : promptConfig.c).b & 0x00000001) != 0) {
      // When W() holds, only the style changes: it is taken from f if bit 0x40 is set, and removed
      // otherwise.
      if (initialParams.W()) {
        if ((promptConfig.b & 0x00000040) != 0) {
          cf_2 builder = initialParams.c();
          patchedParams = builder.H(
              promptConfig.f == null ? lr_2.a : promptConfig.f).I();
        } else {
          patchedParams = clearStyle(initialParams);
        }
      } else {
        // The builder starts from initialParams' values, and the cast to q_2 lets its fields be
        // assigned directly.
        cf_2 builder = initialParams.c();
        q_2 builderImpl = (q_2) builder;

        builderImpl.g = requestId;
        builderImpl.h = (promptConfig.c == null ? ky_2.a : promptConfig.c).i;

        if ((promptConfig.b & 0x00000080) != 0) {
          // As with the mode, a result of 0 falls back to ln_2.a.
          int routeUnitTypeEnumValue = ln_2.a(promptConfig.g);
          if (routeUnitTypeEnumValue == 0) {
            routeUnitTypeEnumValue = ln_2.a;
          }
          builder.j = routeUnitTypeEnumValue;
        }
        // Each origin field is copied only when its own presence bit (4, 0x100, 8, 0x200000) is
        // set, so unset fields keep the values already in initialParams.
        if (((promptConfig.c == null ? ky_2.a : promptConfig.c).b & 0x00000001) != 0) {
          lk_2 origin = (promptConfig.c == null ? ky_2.a : promptConfig.c).c;
          if (origin == null) {
            origin = lk_2.a;
          }
          if ((origin.b & 4) != 0) {
            com.google.android.libraries.geo.mapcore.api.model.j_2 location =
                com.google.android.libraries.geo.mapcore.api.model.j_2.e(origin.e);
            // A null conversion result leaves the existing location in place.
            if (location != null) {
              builderImpl.b = location;
            }
          }
          if ((origin.b & 0x00000100) != 0) {
            builderImpl.e = origin.j;
          }
          if ((origin.b & 8) != 0) {
            builderImpl.c = r_2.a(origin.f == null ? ab_2.a : origin.f);
          }

          if ((origin.b & 0x00200000) != 0) {
            builder.L(origin.t == null ? co_2.a : origin.t);
          }
        }

        kw_2 ping = null;

        if (((promptConfig.c == null ? ky_2.a : promptConfig.c).b & 0x00000100) != 0) {
          ping = (promptConfig.c == null ? ky_2.a : promptConfig.c).e;
          if (ping == null) {
            ping = kw_2.a;
          }
        }
        // E is always called, with null when bit 0x100 is clear, so any earlier value from
        // initialParams is replaced.
        builder.E(ping);

        builder.F((promptConfig.c == null ? ky_2.a : promptConfig.c).f);

        if (((promptConfig.c == null ? ky_2.a : promptConfig.c).b & 0x00000002) != 0) {
          com.google.android.libraries.navigation.internal.acu.b_2 containerType =
              (promptConfig.c == null ? ky_2.a : promptConfig.c).d;
          builder.J(
              containerType == null
                  ? com.google.android.libraries.navigation.internal.acu.b_2.a
                  : containerType);
        }

        lr_2 style = null;
        if ((promptConfig.b & 0x00000040) != 0) {
          style = promptConfig.f == null ? lr_2.a : promptConfig.f;
        }
        // Passing null when bit 0x40 is clear drops any style carried over from initialParams.
        builder.H(style);

        // Runs after the other builder settings, and only when D() is false.
        if (!initialParams.D()) {
          j_2.b(context, builder, promptConfig);
        }

        if (((promptConfig.c == null ? ky_2.a : promptConfig.c).b & 0x00000400) != 0) {
          at_2 parkingDifficulty =
              at_2.b((promptConfig.c == null ? ky_2.a : promptConfig.c).g);

          // A value that at_2.b cannot map becomes UNKNOWN_PARKING_DIFFICULTY instead of null.
          if (parkingDifficulty == null) {
            parkingDifficulty = at_2.UNKNOWN_PARKING_DIFFICULTY;
          }
          builder.t(parkingDifficulty);
        }

        if (((promptConfig.c == null ? ky_2.a : promptConfig.c).b & 0x00001000) != 0) {
          com.google.android.libraries.navigation.internal.adb.ab_2 timing =
              (promptConfig.c == null ? ky_2.a : promptConfig.c).h;
          builder.M(
              timing == null
                  ? com.google.android.libraries.navigation.internal.adb.ab_2.a
                  : timing);
        }

        // Like F above, this is set unconditionally, whatever the presence bits say.
        builder.q((promptConfig.c == null ? ky_2.a : promptConfig.c).j);

        if (((promptConfig.c == null ? ky_2.a : promptConfig.c).b & 0x00010000) != 0) {
          v_2 enabled = (promptConfig.c == null ? ky_2.a : promptConfig.c).k;
          builder.K(enabled == null ? v_2.a : enabled);
        }

        patchedParams = builder.I();
        patchedParams.equals(initialParams);
      }
    } else {
      // Each helper returns its argument when there is nothing to clear, so the result can be
      // initialParams itself.
      patchedParams = clearOptionOverrides(initialParams);
      patchedParams = clearStyle(patchedParams);
    }
    return patchedParams;
  }

  /**
   * Returns a copy with the values of E and F reset, or the params themselves if P() is null and
   * N() is empty.
   */
  private static cg_2 clearOptionOverrides(
      cg_2 params) {
    // Returning the same instance skips building a copy when there are no overrides to reset.
    if (params.P() == null && params.N().isEmpty()) {
      return params;
    }
    // E is reset to null and F to the lr_2.a value from the yi package.
    cf_2 builder = params.c().E(null);
    int d = er_2.d;
    return builder.F(com.google.android.libraries.navigation.internal.yi.lr_2.a).I();
  }

  /** Clears the style from the given params. */
  private static cg_2 clearStyle(
      cg_2 params) {
    // A null R() means there is no style, so no copy is built.
    return params.R() == null ? params : params.c().H(null).I();
  }
}

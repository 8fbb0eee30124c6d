/*
 * Builds the navigation style object (tp.f_2) from a dh_2 UI state and an Android Context. An e_2
 * builder is first filled with fixed defaults. Those are then replaced with values resolved from
 * the state: theme colors from i() in NIGHT or DAY mode per t(), optional color overrides from the
 * c() and d() cue sources, and fonts and text sizes from the j_2 returned by d(), each falling
 * back to a dd_2 constant. The builder's seven-bit flag mask and its non-null appearances decide
 * whether f_2 is returned or an IllegalStateException names what is missing.
 */
package com.google.android.libraries.navigation.internal.wi;

import android.content.Context;
import android.graphics.Typeface;

import com.google.android.libraries.navigation.internal.ud.a;
import com.google.android.libraries.navigation.internal.uu.j_2;
import com.google.android.libraries.navigation.internal.wm.d_2;

/**
 * Registered as an mp.by, so it receives both the evaluation context and a Context; it has no
 * fields, so every call builds a new builder and style from scratch.
 */
public final class cb_2 implements com.google.android.libraries.navigation.internal.mp.by {
    @Override
    public final Object a(com.google.android.libraries.navigation.internal.mp.cs_2 evalContext, Context context) {
        // The evaluation context must be a dh_2; any other cs_2 makes this cast throw
        // ClassCastException before anything is built.
        dh_2 navigationUiState = (dh_2) evalContext;
        // Fixed defaults; most of them are replaced by themed values further down.
        com.google.android.libraries.navigation.internal.tp.k_2 defaultCurrentStepBuilder = com.google.android.libraries.navigation.internal.tp.l_2.m();
        // The same builder slots later receive resolved theme colors, so these ints are ARGB
        // values: -16777216 is 0xFF000000 (opaque black), -7829368 is 0xFF888888 (gray) and -1 is
        // white.
        defaultCurrentStepBuilder.b(-16777216);
        defaultCurrentStepBuilder.d(-7829368);
        int white = -1;
        defaultCurrentStepBuilder.c(-1);
        // Both step schemes call e(), but the status scheme below does not, and the themed schemes
        // built later follow the same pattern.
        defaultCurrentStepBuilder.e();
        com.google.android.libraries.navigation.internal.tp.l_2 defaultCurrentStep = defaultCurrentStepBuilder.a();
        com.google.android.libraries.navigation.internal.tp.k_2 defaultFutureStepBuilder = com.google.android.libraries.navigation.internal.tp.l_2.m();
        defaultFutureStepBuilder.b(-1);
        defaultFutureStepBuilder.d(-7829368);
        defaultFutureStepBuilder.c(-16777216);
        defaultFutureStepBuilder.e();
        com.google.android.libraries.navigation.internal.tp.l_2 defaultFutureStep = defaultFutureStepBuilder.a();
        com.google.android.libraries.navigation.internal.tp.k_2 defaultStatusBuilder = com.google.android.libraries.navigation.internal.tp.l_2.m();
        defaultStatusBuilder.b(-16777216);
        defaultStatusBuilder.c(-1);
        com.google.android.libraries.navigation.internal.tp.l_2 defaultStatus = defaultStatusBuilder.a();
        // For each text appearance, f sets the text size and h the typeface; the primary cue
        // passes 1 to g, e and c where the other appearances pass 0.
        com.google.android.libraries.navigation.internal.tp.q_2 defaultPrimaryCueBuilder = com.google.android.libraries.navigation.internal.tp.r_2.h();
        defaultPrimaryCueBuilder.f(26);
        defaultPrimaryCueBuilder.g(1);
        Typeface typeface = Typeface.DEFAULT;
        defaultPrimaryCueBuilder.h(typeface);
        defaultPrimaryCueBuilder.d(14);
        defaultPrimaryCueBuilder.e(1);
        defaultPrimaryCueBuilder.b(14);
        defaultPrimaryCueBuilder.c(1);
        com.google.android.libraries.navigation.internal.tp.r_2 defaultPrimaryCue = defaultPrimaryCueBuilder.a();
        com.google.android.libraries.navigation.internal.tp.q_2 defaultSecondaryCueBuilder = com.google.android.libraries.navigation.internal.tp.r_2.h();
        defaultSecondaryCueBuilder.f(24);
        defaultSecondaryCueBuilder.g(0);
        defaultSecondaryCueBuilder.h(typeface);
        defaultSecondaryCueBuilder.d(14);
        defaultSecondaryCueBuilder.e(0);
        defaultSecondaryCueBuilder.b(14);
        defaultSecondaryCueBuilder.c(0);
        com.google.android.libraries.navigation.internal.tp.r_2 defaultSecondaryCue = defaultSecondaryCueBuilder.a();
        com.google.android.libraries.navigation.internal.tp.q_2 defaultNextStepTextBuilder = com.google.android.libraries.navigation.internal.tp.r_2.h();
        defaultNextStepTextBuilder.f(24);
        defaultNextStepTextBuilder.g(0);
        defaultNextStepTextBuilder.h(typeface);
        defaultNextStepTextBuilder.d(14);
        // The next-step text sets no e or c value, unlike the other three appearances.
        defaultNextStepTextBuilder.b(14);
        com.google.android.libraries.navigation.internal.tp.r_2 defaultNextStepText = defaultNextStepTextBuilder.a();
        com.google.android.libraries.navigation.internal.tp.q_2 defaultDistanceTextBuilder = com.google.android.libraries.navigation.internal.tp.r_2.h();
        defaultDistanceTextBuilder.f(24);
        defaultDistanceTextBuilder.g(0);
        defaultDistanceTextBuilder.h(typeface);
        defaultDistanceTextBuilder.d(24);
        defaultDistanceTextBuilder.e(0);
        defaultDistanceTextBuilder.b(24);
        defaultDistanceTextBuilder.c(0);
        com.google.android.libraries.navigation.internal.tp.r_2 defaultDistanceText = defaultDistanceTextBuilder.a();
        // Every appearance assigned below to b, c, d, e, f, h and k is reassigned later in this
        // method, as are a(16), c(16), d(-1) and b(-16777216); only g = 102 and the 0x60 flags
        // reach the result unchanged.
        com.google.android.libraries.navigation.internal.tp.e_2 styleBuilder = new com.google.android.libraries.navigation.internal.tp.e_2();
        styleBuilder.a(16);
        styleBuilder.b = defaultCurrentStep;
        styleBuilder.c = defaultFutureStep;
        styleBuilder.d = defaultStatus;
        styleBuilder.e = defaultPrimaryCue;
        styleBuilder.f = defaultSecondaryCue;
        styleBuilder.g = 102;
        // g is written as a plain field, so its presence bit 2 (laneGuidanceHintAlpha in the
        // failure message) has to be set by hand.
        styleBuilder.n |= 2;
        styleBuilder.h = defaultDistanceText;
        styleBuilder.d(-1);
        styleBuilder.b(-16777216);
        styleBuilder.k = defaultNextStepText;
        styleBuilder.c(16);
        // 0x60 marks outlineWidth (0x20) and focusOutlineWidth (0x40) as present without assigning
        // i or j, so those fields keep whatever the new e_2 held.
        styleBuilder.n |= 0x60;
        com.google.android.libraries.navigation.internal.mz.a_2 cornerRadius = dd_2.u;
        // The dd_2.u dimension is resolved against the Context here, replacing the 16, and again
        // near the end for the next-step corner radius.
        styleBuilder.a(cornerRadius.d(context));
        d_2 colorSchemeSource = navigationUiState.i();
        com.google.android.libraries.navigation.internal.wm.c_2 themeMode;
        // Night mode picks the NIGHT variant of each color role; the same choice is recomputed
        // when the next-step background is set.
        if (navigationUiState.t()) {
            themeMode = com.google.android.libraries.navigation.internal.wm.c_2.NIGHT;
        } else {
            themeMode = com.google.android.libraries.navigation.internal.wm.c_2.DAY;
        }
        com.google.android.libraries.navigation.internal.tp.k_2 currentStepBuilder = com.google.android.libraries.navigation.internal.tp.l_2.m();
        // The themed current step uses the PRIMARY role for b and the SECONDARY role for d, both
        // resolved through the Context, while c stays -1.
        currentStepBuilder.b(colorSchemeSource.a(com.google.android.libraries.navigation.internal.wm.a_2.PRIMARY, themeMode).b(context));
        com.google.android.libraries.navigation.internal.wm.a_2 secondaryRole = com.google.android.libraries.navigation.internal.wm.a_2.SECONDARY;
        currentStepBuilder.d(colorSchemeSource.a(secondaryRole, themeMode).b(context));
        currentStepBuilder.c(-1);
        currentStepBuilder.e();
        a.d stateTransition = navigationUiState.d();
        // When d() returns null, the scheme keeps only the theme colors; each of the three x_2
        // overrides is also optional and skipped when null, leaving the builder's field untouched.
        if (stateTransition != null) {
            com.google.android.libraries.navigation.internal.mz.x_2 textColor = stateTransition.c(true);
            if (textColor != null) {
                // These overrides read the raw field a of mz.ae instead of resolving through the
                // Context, so any non-null color here must be an mz.ae or the cast throws.
                com.google.android.libraries.navigation.internal.yg.ao_2 colorLookup = com.google.android.libraries.navigation.internal.yg.ao_2.i(((com.google.android.libraries.navigation.internal.mz.ae) textColor).a);
                ((com.google.android.libraries.navigation.internal.tp.a_2) currentStepBuilder).f = colorLookup;
            }
            com.google.android.libraries.navigation.internal.mz.x_2 quantityColor = stateTransition.b(true);
            if (quantityColor != null) {
                com.google.android.libraries.navigation.internal.yg.ao_2 colorLookup = com.google.android.libraries.navigation.internal.yg.ao_2.i(((com.google.android.libraries.navigation.internal.mz.ae) quantityColor).a);
                ((com.google.android.libraries.navigation.internal.tp.a_2) currentStepBuilder).c = colorLookup;
            }
            com.google.android.libraries.navigation.internal.mz.x_2 unitsColor = stateTransition.a(true);
            if (unitsColor != null) {
                com.google.android.libraries.navigation.internal.yg.ao_2 colorLookup = com.google.android.libraries.navigation.internal.yg.ao_2.i(((com.google.android.libraries.navigation.internal.mz.ae) unitsColor).a);
                ((com.google.android.libraries.navigation.internal.tp.a_2) currentStepBuilder).d = colorLookup;
            }
        }
        // When c() is null, or its a(true) returns null, field e is left as the new builder has
        // it.
        a.b actionCueSource = navigationUiState.c();
        if (actionCueSource != null) {
            com.google.android.libraries.navigation.internal.mz.x_2 maneuverIconColor = actionCueSource.a(true);
            if (maneuverIconColor != null) {
                // Unlike the three overrides above, this color is resolved through b(context)
                // before being wrapped and stored in field e.
                com.google.android.libraries.navigation.internal.yg.ao_2 colorLookup = com.google.android.libraries.navigation.internal.yg.ao_2.i(maneuverIconColor.b(context));
                ((com.google.android.libraries.navigation.internal.tp.a_2) currentStepBuilder).e = colorLookup;
            }
        }
        styleBuilder.b = currentStepBuilder.a();
        com.google.android.libraries.navigation.internal.tp.k_2 futureStepBuilder = com.google.android.libraries.navigation.internal.tp.l_2.m();
        com.google.android.libraries.navigation.internal.mz.x_2 primaryFrom = com.google.android.libraries.navigation.internal.y.a_2.i();
        com.google.android.libraries.navigation.internal.mz.x_2 primaryTo = com.google.android.libraries.navigation.internal.y.a_2.j();
        // Future-step colors come from aj.a_2 pairs of y.a_2 colors: i() with j() for b, and j()
        // with k() for d; j() is shared by both pairs and is also the status color below.
        futureStepBuilder.b(new com.google.android.libraries.navigation.internal.aj.a_2(primaryFrom, primaryTo).b(context));
        com.google.android.libraries.navigation.internal.mz.x_2 secondaryFrom = com.google.android.libraries.navigation.internal.y.a_2.j();
        com.google.android.libraries.navigation.internal.mz.x_2 secondaryTo = com.google.android.libraries.navigation.internal.y.a_2.k();
        futureStepBuilder.d(new com.google.android.libraries.navigation.internal.aj.a_2(secondaryFrom, secondaryTo).b(context));
        futureStepBuilder.c(-1);
        futureStepBuilder.e();
        styleBuilder.c = futureStepBuilder.a();
        com.google.android.libraries.navigation.internal.tp.k_2 statusBuilder = com.google.android.libraries.navigation.internal.tp.l_2.m();
        // The status scheme gets only b and c, with no d and no e() call, just like its default.
        statusBuilder.b(com.google.android.libraries.navigation.internal.y.a_2.j().b(context));
        statusBuilder.c(-1);
        styleBuilder.d = statusBuilder.a();
        // From here on, d() must return a non-null j_2, because the cast and field reads below
        // would throw otherwise; the override block above also accepted null.
        j_2 shapeSet = (j_2) navigationUiState.d();
        com.google.android.libraries.navigation.internal.mz.bh_2 primaryFont = shapeSet.a;
        Typeface customTypeface;
        if (primaryFont != null) {
            customTypeface = ((com.google.android.libraries.navigation.internal.mz.bg_2) primaryFont).a;
        } else {
            customTypeface = null;
        }
        // Example: with no font set, primaryFont is null, customTypeface stays null and the
        // primary cue uses ad_2.e; a bg_2 font supplies its own Typeface instead.
        Typeface primaryTypeface = customTypeface == null ? com.google.android.libraries.navigation.internal.mp.ad_2.e : customTypeface;
        com.google.android.libraries.navigation.internal.mz.a_2 customPrimarySize = shapeSet.b;
        // Each j_2 size field is optional: b for the primary cue, c for the secondary, f and g for
        // the distance text and e for the next step, each falling back to a dd_2 dimension
        // resolved with d(context).
        com.google.android.libraries.navigation.internal.mz.a_2 primaryTextSize = customPrimarySize == null ? dd_2.w : customPrimarySize;
        com.google.android.libraries.navigation.internal.tp.q_2 primaryCueBuilder = com.google.android.libraries.navigation.internal.tp.r_2.h();
        primaryCueBuilder.f(primaryTextSize.d(context));
        primaryCueBuilder.g(1);
        primaryCueBuilder.h(primaryTypeface);
        primaryCueBuilder.d(dd_2.x.d(context));
        primaryCueBuilder.e(1);
        primaryCueBuilder.b(dd_2.y.d(context));
        primaryCueBuilder.c(1);
        styleBuilder.e = primaryCueBuilder.a();
        a.d secondaryState = navigationUiState.d();
        // The secondary, distance and next-step typefaces come from dd_2.i on the state;
        // shapeSet.a only drives the primary cue.
        Typeface secondaryTypeface = dd_2.i(secondaryState);
        com.google.android.libraries.navigation.internal.mz.a_2 customSecondarySize = ((j_2) secondaryState).c;
        com.google.android.libraries.navigation.internal.mz.a_2 secondaryTextSize = customSecondarySize == null ? dd_2.z : customSecondarySize;
        com.google.android.libraries.navigation.internal.tp.q_2 secondaryCueBuilder = com.google.android.libraries.navigation.internal.tp.r_2.h();
        secondaryCueBuilder.f(secondaryTextSize.d(context));
        secondaryCueBuilder.g(0);
        secondaryCueBuilder.h(secondaryTypeface);
        secondaryCueBuilder.d(dd_2.A.d(context));
        secondaryCueBuilder.e(0);
        secondaryCueBuilder.b(dd_2.B.d(context));
        secondaryCueBuilder.c(0);
        styleBuilder.f = secondaryCueBuilder.a();
        // Each appearance calls d() again rather than reusing shapeSet, so all of them read the
        // same j_2 only if d() keeps returning it.
        a.d distanceState = navigationUiState.d();
        Typeface distanceTypeface = dd_2.i(distanceState);
        j_2 distanceShapeSet = (j_2) distanceState;
        com.google.android.libraries.navigation.internal.mz.a_2 customDistanceSize = distanceShapeSet.f;
        com.google.android.libraries.navigation.internal.mz.a_2 distanceTextSize = customDistanceSize == null ? dd_2.C : customDistanceSize;
        com.google.android.libraries.navigation.internal.mz.a_2 customDistanceSpacing = distanceShapeSet.g;
        // dd_2.C is the fallback for both the size and the b value and is always used for d.
        // Example: if j_2.f is set but g is null, the size comes from f while d and b both come
        // from dd_2.C.
        com.google.android.libraries.navigation.internal.mz.a_2 distanceSpacing = customDistanceSpacing == null ? dd_2.C : customDistanceSpacing;
        com.google.android.libraries.navigation.internal.tp.q_2 distanceTextBuilder = com.google.android.libraries.navigation.internal.tp.r_2.h();
        distanceTextBuilder.f(distanceTextSize.d(context));
        distanceTextBuilder.g(0);
        distanceTextBuilder.h(distanceTypeface);
        distanceTextBuilder.d(dd_2.C.d(context));
        distanceTextBuilder.e(0);
        distanceTextBuilder.b(distanceSpacing.d(context));
        distanceTextBuilder.c(0);
        styleBuilder.h = distanceTextBuilder.a();
        // Without a d(true) color, the next-step foreground stays white (-1); a non-null color
        // must again be an mz.ae for its raw field a to be read.
        com.google.android.libraries.navigation.internal.mz.x_2 foregroundColor = navigationUiState.d().d(true);
        styleBuilder.d(foregroundColor != null ? ((com.google.android.libraries.navigation.internal.mz.ae) foregroundColor).a : white);
        // The next-step background uses the SECONDARY role of the current theme, so it resolves to
        // the same color as the current step's d.
        styleBuilder.b(navigationUiState.i()
                .a(secondaryRole,
                navigationUiState.t().booleanValue() ? com.google.android.libraries.navigation.internal.wm.c_2.NIGHT
                : com.google.android.libraries.navigation.internal.wm.c_2.DAY).b(context));
        a.d nextStepState = navigationUiState.d();
        Typeface nextStepTypeface = dd_2.i(nextStepState);
        com.google.android.libraries.navigation.internal.mz.a_2 customNextStepSize = ((j_2) nextStepState).e;
        com.google.android.libraries.navigation.internal.mz.a_2 nextStepTextSize = customNextStepSize == null ? dd_2.D : customNextStepSize;
        com.google.android.libraries.navigation.internal.tp.q_2 nextStepTextBuilder = com.google.android.libraries.navigation.internal.tp.r_2.h();
        // Only the size, g and the typeface are set here; the default's d and b values of 14 are
        // not carried over, because a new builder is used.
        nextStepTextBuilder.f(nextStepTextSize.d(context));
        nextStepTextBuilder.g(0);
        nextStepTextBuilder.h(nextStepTypeface);
        styleBuilder.k = nextStepTextBuilder.a();
        // The next-step corner radius uses the same dd_2.u dimension as the main radius, replacing
        // the earlier 16.
        styleBuilder.c(cornerRadius.d(context));
        a.b nextStepActionCueSource = navigationUiState.c();
        if (nextStepActionCueSource != null) {
            // This reads b(true) from the cue source, where the current step used a(true); when
            // either is null, m stays as the new e_2 left it.
            com.google.android.libraries.navigation.internal.mz.x_2 nextStepManeuverIconColor = nextStepActionCueSource.b(true);
            if (nextStepManeuverIconColor != null) {
                styleBuilder.m = com.google.android.libraries.navigation.internal.yg.ao_2.i(nextStepManeuverIconColor.b(context));
            }
        }
        // All seven flag bits and every required appearance must be present to build the style.
        if (styleBuilder.n == 127) {
            // Fields a, g, i, j, l and m are passed through unchecked; the nested checks cover
            // only the seven appearance objects.
            com.google.android.libraries.navigation.internal.tp.l_2 currentStep = styleBuilder.b;
            if (currentStep != null) {
                com.google.android.libraries.navigation.internal.tp.l_2 futureStep = styleBuilder.c;
                if (futureStep != null) {
                    com.google.android.libraries.navigation.internal.tp.l_2 status = styleBuilder.d;
                    if (status != null) {
                        com.google.android.libraries.navigation.internal.tp.r_2 primaryCue = styleBuilder.e;
                        if (primaryCue != null) {
                            com.google.android.libraries.navigation.internal.tp.r_2 secondaryCue = styleBuilder.f;
                            if (secondaryCue != null) {
                                com.google.android.libraries.navigation.internal.tp.r_2 distanceText = styleBuilder.h;
                                if (distanceText != null) {
                                    com.google.android.libraries.navigation.internal.tp.r_2 nextStepText = styleBuilder.k;
                                    if (nextStepText != null) {
                                        return new com.google.android.libraries.navigation.internal.tp.f_2(styleBuilder.a, currentStep, futureStep,
                                                status, primaryCue, secondaryCue, styleBuilder.g, distanceText, styleBuilder.i, styleBuilder.j, nextStepText, styleBuilder.l, styleBuilder.m);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Each clear bit or null appearance appends its name, in constructor order. Example: if n
        // were 0x7D with all appearances set, only bit 2 is clear and the message reads "Missing
        // required properties: laneGuidanceHintAlpha".
        StringBuilder builder = new StringBuilder();
        if ((styleBuilder.n & 1) == 0) {
            builder.append(" cornerRadius");
        }
        if (styleBuilder.b == null) {
            builder.append(" currentStepColorScheme");
        }
        if (styleBuilder.c == null) {
            builder.append(" futureStepColorScheme");
        }
        if (styleBuilder.d == null) {
            builder.append(" statusColorScheme");
        }
        if (styleBuilder.e == null) {
            builder.append(" primaryCueAppearance");
        }
        if (styleBuilder.f == null) {
            builder.append(" secondaryCueAppearance");
        }
        if ((styleBuilder.n & 2) == 0) {
            builder.append(" laneGuidanceHintAlpha");
        }
        if (styleBuilder.h == null) {
            builder.append(" distanceTextAppearance");
        }
        if ((styleBuilder.n & 4) == 0) {
            builder.append(" nextStepForegroundColor");
        }
        if ((styleBuilder.n & 8) == 0) {
            builder.append(" nextStepBackgroundColor");
        }
        if (styleBuilder.k == null) {
            builder.append(" nextStepTextAppearance");
        }
        if ((styleBuilder.n & 0x10) == 0) {
            builder.append(" nextStepCornerRadius");
        }
        if ((styleBuilder.n & 0x20) == 0) {
            builder.append(" outlineWidth");
        }
        if ((styleBuilder.n & 0x40) == 0) {
            builder.append(" focusOutlineWidth");
        }
        throw new IllegalStateException("Missing required properties:".concat(builder.toString()));
    }
}

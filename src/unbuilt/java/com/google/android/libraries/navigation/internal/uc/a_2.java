/*
 * Builds the display state of one route step for a navigation header: distance and summary texts,
 * an optional prefix/suffix split instruction, lane data and a header view. The step counts as
 * current when it is the very object held by the route state's guidance config, and that flag
 * picks the distance source and the lanes. I(boolean) rebuilds the header view when the expanded
 * state changes, J refreshes config, texts, cue flag and possibly the successor, and K only
 * recomputes the current flag. The flags t, v and x are derived from fields on each call, and v
 * reads both t and x.
 */
package com.google.android.libraries.navigation.internal.uc;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;

import com.google.android.libraries.geo.navcore.ui.header.views.l_2;
import com.google.android.libraries.navigation.internal.acu.bl$a;
import com.google.android.libraries.navigation.internal.bo.d$a;
import com.google.android.libraries.navigation.internal.route.bn_2;
import com.google.android.libraries.navigation.internal.route.bo_2;
import com.google.android.libraries.navigation.internal.route.bw_2;
import com.google.android.libraries.navigation.internal.config.h_2;
import com.google.android.libraries.navigation.internal.ii.m$a;
import com.google.android.libraries.navigation.internal.mp.cs$a;
import com.google.android.libraries.navigation.internal.resource.ae;
import com.google.android.libraries.navigation.internal.resource.ap_2;
import com.google.android.libraries.navigation.internal.resource.x_2;
import com.google.android.libraries.navigation.internal.qn.g_2;
import com.google.android.libraries.navigation.internal.qn.k_2;
import com.google.android.libraries.navigation.internal.ud.a$b;
import com.google.android.libraries.navigation.internal.ud.a$c;
import com.google.android.libraries.navigation.internal.ud.a$d;
import com.google.android.libraries.navigation.internal.yg.ar_2;
import com.google.android.libraries.navigation.internal.yg.as_2;

import java.util.List;

public class a_2 implements com.google.android.libraries.navigation.internal.ud.a_2, g_2 {
    private final bn_2 step;
    private final Context context;
    private final com.google.android.libraries.navigation.internal.ui.g_2 container;
    private final com.google.android.libraries.navigation.internal.ii.c_2 formatter;
    private final a$c listener;
    private final a$a colors;
    private final com.google.android.libraries.navigation.internal.ud.a$a viewConfig;
    private final a$b barStyle;
    private final a$d textProvider;
    private final com.google.android.libraries.navigation.internal.uf.d_2 iconFactory;
    private final l_2 accessibilityHelper;
    private final com.google.android.libraries.navigation.internal.uf.c_2 normalStyle;
    private final com.google.android.libraries.navigation.internal.uf.c_2 expandedStyle;
    private final Runnable dismissAction;
    private final int baseOffset;
    private final d$a primaryLanes;
    private final d$a secondaryLanes;
    private final boolean lanesEnabled;
    /**
     * Passed in, but J may replace it with an e_2 built over this object.
     */
    private com.google.android.libraries.navigation.internal.ud.a_2 successor;
    private final com.google.android.libraries.navigation.internal.us.b_2 directionsStep;
    /**
     * Starts as the route state's guidance config and is replaced only in J.
     */
    private com.google.android.libraries.navigation.internal.ro.b_2 currentConfig;
    private CharSequence mainText;
    /**
     * fullText, prefixText and suffixText are set together by updateSplitTexts and cleared
     * together; x() needs all three.
     */
    private CharSequence fullText;
    private CharSequence prefixText;
    private CharSequence suffixText;
    private String summaryText;
    private boolean hasCue;
    private boolean navigating;
    /**
     * Not final: K can flip it, while lanes and styles chosen from it stay as built.
     */
    private boolean isCurrentStep;
    private com.google.android.libraries.geo.navcore.ui.header.views.d_2 headerView;
    private boolean expanded;

    /**
     * Fields read by I, updateTexts and shouldShowCue are assigned before those run; the passed
     * successor is stored last, after J may have set one, so the passed value wins.
     */
    public a_2(com.google.android.libraries.navigation.internal.ui.g_2 container,
               com.google.android.libraries.navigation.internal.ii.c_2 formatter,
               com.google.android.libraries.navigation.internal.bq.d_2 trafficUtils,
               a$a colors,
               com.google.android.libraries.navigation.internal.ud.a$a viewConfig,
               a$b barStyle,
               a$d textProvider,
               com.google.android.libraries.navigation.internal.uf.d_2 iconFactory,
               com.google.android.libraries.navigation.internal.uf.d$a styleFactory,
               com.google.android.libraries.navigation.internal.us.c_2 directionsStepFactory,
               h_2 vehicleHelper,
               com.google.android.libraries.navigation.internal.cg.c_2 servicesFactory,
               Context context,
               bn_2 step,
               com.google.android.libraries.navigation.internal.ub.a_2 routeState,
               a$c listener,
               boolean expanded,
               com.google.android.libraries.navigation.internal.ud.a_2 successor,
               Runnable actionRunnable,
               Runnable dismissAction,
               boolean lanesEnabled,
               boolean navigating,
               int baseOffset) {
        this.context = context;
        this.step = step;
        this.container = container;
        this.formatter = formatter;
        this.listener = listener;
        // Reference comparison: an equal but distinct step object is not current.
        boolean isCurrentStep = step == routeState.h.c().c;
        this.isCurrentStep = isCurrentStep;
        this.colors = colors;
        this.viewConfig = viewConfig;
        this.barStyle = barStyle;
        this.textProvider = textProvider;
        this.iconFactory = iconFactory;
        this.accessibilityHelper = new l_2(step, container);
        this.normalStyle = styleFactory.a(false, isCurrentStep);
        this.expandedStyle = styleFactory.a(true, isCurrentStep);
        this.dismissAction = dismissAction;
        this.baseOffset = baseOffset;
        bn_2 nextStep = this.step.M;
        d$a lanes;
        // Primary lanes come from the next step, M, and only for the current step: this step's d
        // must not be DESTINATION, the next step's n must be at most 60 or its l at most 500, its
        // d must not be ROUNDABOUT_EXIT, and bo.d_2.g must accept it. For example n 90 with l 400
        // passes, while n 90 with l 800 gives null.
        if (isCurrentStep) {
            int stepFlags = bw_2.a;
            if (step.d != com.google.android.libraries.navigation.internal.zv.l_2.DESTINATION
                    && nextStep != null
                    && (nextStep.n <= 60 || nextStep.l <= 500)
                    && nextStep.d != com.google.android.libraries.navigation.internal.zv.l_2.ROUNDABOUT_EXIT
                    && nextStep != null
                    && com.google.android.libraries.navigation.internal.bo.d_2.g(nextStep)) {
                lanes = com.google.android.libraries.navigation.internal.bo.d_2.e(nextStep);
            } else {
                lanes = null;
            }
        } else {
            lanes = null;
        }
        this.primaryLanes = lanes;
        // Secondary lanes come from this step itself, current or not.
        this.secondaryLanes = com.google.android.libraries.navigation.internal.bo.d_2.g(step)
                ? com.google.android.libraries.navigation.internal.bo.d_2.e(step) : null;
        this.currentConfig = routeState.h.c();
        bl$a units = this.currentConfig.b.M;
        if (directionsStepFactory == null) {
            this.directionsStep = null;
        } else {
            as_2.r(servicesFactory, "Should be set if directionsStepViewModelImplFactory is");
            this.directionsStep = com.google.android.libraries.navigation.internal.us.b_2.e(
                    directionsStepFactory,
                    servicesFactory,
                    context,
                    step,
                    this.currentConfig.b,
                    formatter,
                    units,
                    trafficUtils,
                    expanded,
                    null,
                    null);
        }
        this.I(expanded);
        // Set before the branch below because shouldShowCue reads it.
        this.lanesEnabled = lanesEnabled;
        if (this.isCurrentStep) {
            // routeState.h was dereferenced above, so J finds non-null guidance and fills texts,
            // split text, cue and maybe a successor.
            this.J(routeState);
        } else {
            this.navigating = false;
            this.fullText = this.prefixText = this.suffixText = null;
            // With navigating false this reduces to !lanesEnabled.
            this.hasCue = this.shouldShowCue(step, this.currentConfig.d, false);
            this.updateTexts();
        }
        this.successor = successor;
    }

    /**
     * Uses the config's f as distance for the current step and the step's own l otherwise;
     * mainText comes from z, so a distance of 0 or less makes it "" and o() false.
     */
    private void updateTexts() {
        com.google.android.libraries.navigation.internal.ro.b_2 config = this.currentConfig;
        bl$a units = config.b.M;
        int distance;
        if (this.isCurrentStep) {
            distance = config.f;
        } else {
            distance = this.step.l;
        }
        this.mainText =
                a_2.z(distance,
                        units,
                        this.colors,
                        this.formatter,
                        this.expanded,
                        false,
                        this.j(),
                        this.isCurrentStep,
                        this.context);
        this.summaryText = this.formatter.d(distance, units, true, false);
    }

    /**
     * The prefix is what container.g writes for bw_2.c(step); the suffix is a resource template
     * filled in a second writer. Only the first element of each writer's a() list is kept.
     */
    private void updateSplitTexts() {
        int roadColor = this.expanded ? this.colors.b : this.colors.a;
        bn_2 step = this.step;
        com.google.android.libraries.navigation.internal.ui.g_2 container = this.container;
        Context context = this.context;
        com.google.android.libraries.navigation.internal.ui.a_2 roadWriter =
                new com.google.android.libraries.navigation.internal.ui.a_2(context, 1, 1, -1, true, null, true,
                        roadColor, 0.6f, 1.0f, 0.75f, 0, null, null);
        container.g(bw_2.c(step), roadWriter);
        CharSequence prefix = (CharSequence) roadWriter.a().get(0);
        com.google.android.libraries.navigation.internal.ro.b_2 config = this.currentConfig;
        int instructionColor =
                this.expanded
                ? this.colors.b
                : this.colors.a;
        com.google.android.libraries.navigation.internal.ge.a_2 distanceSpans =
                com.google.android.libraries.navigation.internal.ge.a_2.c(this.formatter);
        bl$a units = config.b.M;
        com.google.android.libraries.navigation.internal.ui.a_2 instructionWriter =
                new com.google.android.libraries.navigation.internal.ui.a_2(context, 1, 1, -1, true, null, true,
                        instructionColor, 0.6f, 1.0f, 0.75f, -1, distanceSpans, units);
        int distance = config.f;
        // The template holds the distance at {0} and the step text at {1}, in either order.
        String template = container.e.getResources()
                .getString(com.google.android.libraries.navigation.internal.ed.h_2.H);
        // Both placeholders must be present: a missing one gives -1, and substring(0, -1) below
        // throws StringIndexOutOfBoundsException.
        int distanceIndex = template.indexOf("{0}");
        int stepIndex = template.indexOf("{1}");
        // For "In {0}, {1}" the indices are 3 and 8: head is "In ", the distance is written,
        // middle is substring(6, 8) = ", ", the step follows, and tail, substring(11), is empty.
        String head = template.substring(0, Math.min(distanceIndex, stepIndex));
        // Segments for which ar_2.c returns true are not written.
        if (!ar_2.c(head)) {
            instructionWriter.g(head);
        }

        if (distanceIndex < stepIndex) {
            instructionWriter.e(distance);
        } else {
            container.c(step, instructionWriter);
        }

        // 3 is the length of each placeholder, so these index the first character past it.
        int distanceEnd = distanceIndex + 3;
        int stepEnd = stepIndex + 3;
        String middle = template.substring(Math.min(distanceEnd, stepEnd), Math.max(distanceIndex, stepIndex));
        if (!ar_2.c(middle)) {
            instructionWriter.g(middle);
        }

        if (distanceIndex < stepIndex) {
            container.c(step, instructionWriter);
        } else {
            instructionWriter.e(distance);
        }

        String tail = template.substring(Math.max(distanceEnd, stepEnd));
        if (!ar_2.c(tail)) {
            instructionWriter.g(tail);
        }

        CharSequence suffix = (CharSequence) instructionWriter.a().get(0);
        this.fullText = TextUtils.concat(prefix, " ", suffix);
        this.prefixText = prefix;
        this.suffixText = suffix;
    }

    /**
     * Always false when lanesEnabled; otherwise true when not navigating, when step.d() is null or
     * when isNextStep. Navigating with a non-null d() and isNextStep false gives no cue.
     */
    private boolean shouldShowCue(bn_2 step, boolean isNextStep, boolean isNavigating) {
        return !this.lanesEnabled
                && (!isNavigating
                || step.d() == null
                || isNextStep);
    }

    /**
     * Returns "" for a distance of 0 or less, else two styled spans from formatter.g. The distance
     * span gets c() and a color only if textProvider.b gives one; the unit span always gets one,
     * from textProvider.a or else colors.b when expanded and colors.a otherwise.
     */
    public static CharSequence z(int distance,
                                 bl$a units,
                                 a$a colors,
                                 com.google.android.libraries.navigation.internal.ii.c_2 formatter,
                                 boolean expanded,
                                 boolean unusedFlag,
                                 a$d textProvider,
                                 Boolean isCurrent,
                                 Context context) {
        m$a distanceStyle = new m$a();
        m$a unitStyle = new m$a();
        int defaultColor = expanded ? colors.b : colors.a;
        x_2 distanceColorValue = textProvider.b(isCurrent);
        // A non-null value must be an ae, since it is cast to read a.
        Integer distanceColor = distanceColorValue != null ? ((ae) distanceColorValue).a : null;
        x_2 unitColorValue = textProvider.a(isCurrent);
        Integer unitColor = unitColorValue != null ? ((ae) unitColorValue).a : null;
        if (unitColor == null) {
            unitColor = defaultColor;
        }

        ap_2 distanceSize = textProvider.g();
        Float distancePixels = distanceSize != null ? distanceSize.a(context) : null;
        ap_2 unitSize = textProvider.f();
        Float unitPixels = unitSize != null ? unitSize.a(context) : null;
        // Unit size over distance size: 12 px over 20 px gives 0.6, 18 over 24 gives 0.75; a
        // missing size or a distance size of 0 or less falls back to 0.6.
        Float scale = unitPixels != null && distancePixels != null && distancePixels > 0.0f
                ? unitPixels / distancePixels : null;
        if (scale == null) {
            scale = 0.6f;
        }

        distanceStyle.c();
        if (distanceColor != null) {
            distanceStyle.d(distanceColor);
        }

        unitStyle.e(scale);
        unitStyle.d(unitColor);
        return distance > 0 ? formatter.g(distance, units, distanceStyle, unitStyle) : "";
    }

    @Override
    public CharSequence A() {
        return this.mainText;
    }

    @Override
    public CharSequence B() {
        return this.summaryText;
    }

    @Override
    public CharSequence C() {
        return this.fullText;
    }

    @Override
    public CharSequence D() {
        return this.prefixText;
    }

    @Override
    public CharSequence E() {
        return this.suffixText;
    }

    @Override
    public CharSequence F() {
        return this.step.s;
    }

    @Override
    public String G() {
        // With main text, the summary text and step.q are joined by an ii.b_2 builder; otherwise,
        // for example at distance 0, only step.q is returned.
        if (this.o()) {
            com.google.android.libraries.navigation.internal.ii.b_2 builder =
                    new com.google.android.libraries.navigation.internal.ii.b_2(this.context);
            builder.a(this.B());
            builder.a(this.step.q);
            return builder.toString();
        }

        return this.step.q;
    }

    @Override
    public String H() {
        return this.step.p.toString();
    }

    @Override
    public void I(boolean expanded) {
        // Does nothing only when the flag is unchanged and a header view exists.
        if (this.expanded == expanded && this.headerView != null) {
            return;
        }

        this.expanded = expanded;
        bn_2 step = this.step;
        int stepFlags = bw_2.a;
        List roadNames = !step.B.isEmpty() ? this.step.B : null;
        com.google.android.libraries.navigation.internal.uf.d_2 iconFactory = this.iconFactory;
        this.u().booleanValue();
        com.google.android.libraries.navigation.internal.uf.c_2 style =
                this.expanded ? this.expandedStyle : this.normalStyle;
        this.headerView = new com.google.android.libraries.geo.navcore.ui.header.views.d_2(roadNames, iconFactory, style);
        // Split and main texts are rebuilt only if they already exist, so they take the new colors
        // without creating text where there was none.
        if (this.x()) {
            this.updateSplitTexts();
        }

        if (!this.o()) {
            return;
        }

        this.updateTexts();
    }

    /**
     * navigating is always updated; the rest runs only for the current step with non-null
     * guidance.
     */
    public void J(com.google.android.libraries.navigation.internal.ub.a_2 state) {
        this.navigating = state.k;
        if (this.isCurrentStep) {
            com.google.android.libraries.navigation.internal.sy.h_2 guidance = state.h;
            if (guidance != null) {
                this.currentConfig = guidance.c();
                this.updateTexts();
                com.google.android.libraries.navigation.internal.ud.a_2 alternate = new e_2(this);
                boolean showSplit = this.navigating && guidance.e();
                bo_2 uturnRoad = bw_2.c(this.step);
                // Split text is built only when navigating, guidance.e() is true and bw_2.c finds
                // a value; otherwise all three parts are cleared.
                if (showSplit && uturnRoad != null) {
                    this.updateSplitTexts();
                } else {
                    this.fullText = this.prefixText = this.suffixText = null;
                }

                // Must come before the comparison below, since t() and v() both read hasCue.
                this.hasCue = this.shouldShowCue(
                        this.step,
                        this.navigating && this.currentConfig.d,
                        this.navigating);
                // The successor becomes the e_2 only when its t or v differs from this object's
                // updated ones.
                if (!alternate.t().equals(this.t())
                        || !alternate.v().equals(this.v())) {
                    this.successor = alternate;
                }
            }
        }
    }

    /**
     * Only recomputes isCurrentStep by reference; texts, lanes, styles and config stay unchanged,
     * and null guidance leaves the flag as it was.
     */
    public void K(com.google.android.libraries.navigation.internal.ub.a_2 state) {
        com.google.android.libraries.navigation.internal.sy.h_2 guidance = state.h;
        if (guidance != null) {
            this.isCurrentStep = (this.step == guidance.c().c);
        }
    }

    @Override
    public void a(k_2 event) {
        this.dismissAction.run();
    }

    @Override
    public int b(int lastWidth, boolean flag, boolean showFullImage) {
        // viewConfig's b for the image, current and expanded flags, plus 48, plus baseOffset: if b
        // returns 100 and baseOffset is 16, the result is 164.
        int w = this.h().b(
                showFullImage,
                this.q(),
                this.y()) + 48;

        return this.baseOffset + w;
    }

    @Override
    public int c() {
        return this.baseOffset;
    }

    @Override
    public d$a d() {
        return this.secondaryLanes;
    }

    @Override
    public d$a e() {
        return this.primaryLanes;
    }

    public bn_2 f() {
        return this.step;
    }

    @Override
    public cs$a g() {
        this.listener.i(this.step);
        return cs$a.a;
    }

    @Override
    public com.google.android.libraries.navigation.internal.ud.a$a h() {
        return this.viewConfig;
    }

    @Override
    public a$b i() {
        return this.barStyle;
    }

    @Override
    public a$d j() {
        return this.textProvider;
    }

    @Override
    public com.google.android.libraries.navigation.internal.ud.a_2 k() {
        return this.successor;
    }

    @Override
    public com.google.android.libraries.geo.navcore.ui.header.views.d_2 l() {
        return this.headerView;
    }

    @Override
    public l_2 m() {
        return this.accessibilityHelper;
    }

    @Override
    public com.google.android.libraries.navigation.internal.ut.b_2 n() {
        return this.directionsStep;
    }

    @Override
    public Boolean o() {
        boolean hasText = (this.mainText != null) && this.mainText.length() > 0;
        return hasText;
    }

    @Override
    public Boolean p() {
        return this.secondaryLanes != null;
    }

    @Override
    public Boolean q() {
        return this.isCurrentStep;
    }

    @Override
    @SuppressLint(value = {"ClientParametersUsage"})
    public Boolean r() {
        return Boolean.FALSE;
    }

    @Override
    public Boolean s() {
        return this.lanesEnabled;
    }

    @Override
    public Boolean t() {
        // headerView is always set, since the constructor calls I; the cue needs the header view's
        // a, hasCue and no split text.
        return (this.headerView.a != null)
                && this.hasCue
                && !this.x();
    }

    @Override
    public Boolean u() {
        return Boolean.FALSE;
    }

    @Override
    public Boolean v() {
        // With the same hasCue and split-text checks as t plus t() false, lane guidance can show
        // only when the header view's a is null; it also needs primary lanes, navigating and
        // lanesEnabled false.
        return (this.primaryLanes != null)
                && this.navigating
                && this.hasCue
                && !this.x()
                && !this.t()
                && !this.s();
    }

    @Override
    public Boolean w() {
        return this.navigating;
    }

    @Override
    public Boolean x() {
        // Only when all three parts are non-null, as updateSplitTexts leaves them.
        return (this.fullText != null)
                && (this.prefixText != null)
                && (this.suffixText != null);
    }

    @Override
    public Boolean y() {
        return this.expanded;
    }
}

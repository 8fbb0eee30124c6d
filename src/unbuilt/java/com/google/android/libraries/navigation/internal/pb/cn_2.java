/*
 * Builds and rewrites message objects with a builder pattern: every field write on a builder's
 * message follows a G()/x() check and sets a matching bit in that message's b mask. A static block
 * prepares the shared constants b and c. The static helpers derive an ed_2 options builder from a
 * feature (a), test the style type of a feature's extension (c), and combine a dashboard flag with
 * the feature (d). The instance method b walks the entries of a response through markerBuilder's
 * checks, and either copies each entry into the caller's list, drops it, or rebuilds it with a
 * style id from getOrCreateStyle, which caches handles obtained from d. The map type f starts from
 * the dark-theme flag and is later replaced through j under the instance lock.
 */
package com.google.android.libraries.navigation.internal.pb;

import com.google.android.libraries.navigation.internal.messages5.aj_2;
import com.google.android.libraries.navigation.internal.messages5.db_2;
import com.google.android.libraries.navigation.internal.ado.bd_2;
import com.google.android.libraries.navigation.internal.nz.am_2;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class cn_2 implements com.google.android.libraries.navigation.internal.nz.as_2 {
    public static final com.google.android.libraries.geo.mapcore.api.model.z_2 a = new com.google.android.libraries.geo.mapcore.api.model.z_2();
    /**
     * Built once in the static block as an hc_2 whose d holds a df_2 with c set to 14, and whose e
     * holds an ak_2 with a list containing the single value 10.
     */
    public static final com.google.android.libraries.navigation.internal.ack.hc_2 b;
    /**
     * Built once in the static block from er_2.ar over the default ed_2 instance, with a null and
     * a -1 argument and a fresh z_2 passed through ch_2.d; the flag passed to ad_2 is true.
     */
    public static final com.google.android.libraries.navigation.internal.nz.ad_2 c;

    /**
     * Supplies style handles: getOrCreateStyle calls d.a on a cache miss, and b reads its
     * spotlight title style through d.f.
     */
    public final he d;
    public final com.google.android.libraries.navigation.internal.pp.g_2 e;
    public final cx_2 g;
    /**
     * Maps each built fy_2 style message to the handle that d.a returned for it. Nothing is ever
     * removed, so each style key leads to one d.a call per instance.
     */
    private final Map styleCache = new HashMap<>();
    /**
     * Spotlight flag as given to the constructor.
     */
    public final boolean h;

    /**
     * Current map type, chosen in the constructor from the theme flag and replaced afterwards only
     * through j, which writes it under this object's lock.
     */
    public com.google.android.libraries.navigation.internal.acm.bo_2 f;

    static {
        bd_2 journeyBuilder =
                (com.google.android.libraries.navigation.internal.ack.hb_2) com.google.android.libraries.navigation.internal.ack.hc_2.a.q();
        bd_2 configBuilder =
                (com.google.android.libraries.navigation.internal.ack.de) com.google.android.libraries.navigation.internal.ack.df_2.a.q();

        // Every write to a builder's message in this class comes after this G()/x() check on
        // builder.b, and any new field write should keep the same guard.
        if (!configBuilder.b.G()) {
            configBuilder.x();
        }

        com.google.android.libraries.navigation.internal.ack.df_2 config = (com.google.android.libraries.navigation.internal.ack.df_2) configBuilder.b;
        // Each field assignment is paired with a bit in b: bit 1 marks c here, bit 4 below marks
        // e, and bit 2 on the outer message marks d.
        config.b = 1 | config.b;
        config.c = 14;
        bd_2 valuesBuilder =
                (aj_2) com.google.android.libraries.navigation.internal.ack.ak_2.a.q();
        if (!valuesBuilder.b.G()) {
            valuesBuilder.x();
        }

        com.google.android.libraries.navigation.internal.ack.ak_2 values = (com.google.android.libraries.navigation.internal.ack.ak_2) valuesBuilder.b;

        com.google.android.libraries.navigation.internal.ado.bs_2 list = values.b;

        // The list is swapped for bk_2.w(list) unless c() holds, and h(10) appends only after
        // that, which leaves values.b as a one-element list holding 10.
        if (!list.c()) {
            values.b = com.google.android.libraries.navigation.internal.ado.bk_2.w(list);
        }

        values.b.h(10);

        if (!configBuilder.b.G()) {
            configBuilder.x();
        }

        com.google.android.libraries.navigation.internal.ack.df_2 config2 = (com.google.android.libraries.navigation.internal.ack.df_2) configBuilder.b;
        // Nested messages are finished with v() from the innermost outward, values first and then
        // config, because each parent stores the built child rather than its builder.
        com.google.android.libraries.navigation.internal.ack.ak_2 builtValues = (com.google.android.libraries.navigation.internal.ack.ak_2) valuesBuilder.v();
        // getClass() throws NullPointerException on a null value before it can be stored.
        builtValues.getClass();
        config2.e = builtValues;
        config2.b = 4 | config2.b;

        if (!journeyBuilder.b.G()) {
            journeyBuilder.x();
        }

        com.google.android.libraries.navigation.internal.ack.hc_2 journey = (com.google.android.libraries.navigation.internal.ack.hc_2) journeyBuilder.b;
        com.google.android.libraries.navigation.internal.ack.df_2 builtConfig = (com.google.android.libraries.navigation.internal.ack.df_2) configBuilder.v();
        builtConfig.getClass();
        journey.d = builtConfig;
        journey.b |= 2;
        b = (com.google.android.libraries.navigation.internal.ack.hc_2) journeyBuilder.v();
        c =
                new com.google.android.libraries.navigation.internal.nz.ad_2(
                        com.google.android.libraries.navigation.internal.pk.er_2.ar(
                                com.google.android.libraries.navigation.internal.ack.ed_2.a,
                                null,
                                -1,
                                com.google.android.libraries.navigation.internal.pk.ch_2.d(new com.google.android.libraries.geo.mapcore.api.model.z_2())),
                        true);
    }

    /**
     * Stores the collaborators and picks the initial map type: isDarkTheme true gives ROADMAP_DARK
     * and false gives ROADMAP.
     */
    public cn_2(
            he labelEngine,
            com.google.android.libraries.navigation.internal.pp.g_2 featureChecker,
            cx_2 config,
            boolean isDarkTheme,
            boolean spotlightEnabled) {
        new HashMap<>();
        this.d = labelEngine;
        this.e = featureChecker;
        this.g = config;
        this.f =
                isDarkTheme
                        ? com.google.android.libraries.navigation.internal.acm.bo_2.ROADMAP_DARK
                        : com.google.android.libraries.navigation.internal.acm.bo_2.ROADMAP;
        this.h = spotlightEnabled;
    }

    /**
     * Returns an unbuilt builder seeded with a copy of feature.n() through H(5) and z. It sets e
     * to a d_2 whose c is the point from k_2.a(p), sets v to 200000, and sets h only when
     * spotlightEnabled; the caller must build the result.
     */
    public static com.google.android.libraries.navigation.internal.ack.dw_2 a(
            com.google.android.libraries.navigation.internal.pk.em_2 feature, com.google.android.libraries.geo.mapcore.api.model.z_2 p, boolean spotlightEnabled) {
        com.google.android.libraries.navigation.internal.ado.bk_2 fk = feature.n();
        bd_2 optionsBuilder = (bd_2) fk.H(5);
        optionsBuilder.z(fk);
        com.google.android.libraries.navigation.internal.ack.dw_2 ro = (com.google.android.libraries.navigation.internal.ack.dw_2) optionsBuilder;
        bd_2 step = (com.google.android.libraries.navigation.internal.ack.c_2) com.google.android.libraries.navigation.internal.ack.d_2.a.q();

        com.google.android.libraries.navigation.internal.ack.f_2 point = com.google.android.libraries.navigation.internal.ob.k_2.a(p);

        if (!step.b.G()) {
            step.x();
        }

        com.google.android.libraries.navigation.internal.ack.d_2 routeStep = (com.google.android.libraries.navigation.internal.ack.d_2) step.b;
        point.getClass();
        routeStep.c = point;
        routeStep.b |= 1;

        if (!ro.b.G()) {
            ro.x();
        }

        com.google.android.libraries.navigation.internal.ack.ed_2 options =
                (com.google.android.libraries.navigation.internal.ack.ed_2) ro.b;
        com.google.android.libraries.navigation.internal.ack.d_2 builtStep =
                (com.google.android.libraries.navigation.internal.ack.d_2) step.v();
        builtStep.getClass();
        options.e = builtStep;
        options.b |= 8;

        if (!ro.b.G()) {
            ro.x();
        }

        com.google.android.libraries.navigation.internal.ack.ed_2 autozoomSpeed =
                (com.google.android.libraries.navigation.internal.ack.ed_2) ro.b;
        autozoomSpeed.b |= 0x80000;
        autozoomSpeed.v = 200000;

        if (spotlightEnabled) {
            // Mode 17 is used only when both J() and an() are true for the feature. Every other
            // case, including J() true with an() false, uses 1.
            int mode =
                    feature.J() && feature.an()
                            ? 17
                            : 1;

            if (!ro.b.G()) {
                ro.x();
            }

            com.google.android.libraries.navigation.internal.ack.ed_2 options2 =
                    (com.google.android.libraries.navigation.internal.ack.ed_2) ro.b;
            options2.b |= 0x80;
            options2.h = mode;
        }

        return ro;
    }

    /**
     * Reads extension bh_2.F from feature.n() and falls back to extension.b when no value is
     * stored. It takes that value's t_2 style, or t_2.a when the style is null, and maps its field
     * e through s_2.a. A result of 0 becomes the constant s_2.a, and the method returns true only
     * when the type equals s_2.b.
     */
    public static boolean c(com.google.android.libraries.navigation.internal.pk.em_2 feature) {
        com.google.android.libraries.navigation.internal.ado.bg_2 fk = feature.n();
        com.google.android.libraries.navigation.internal.ado.bj_2 extension = com.google.android.libraries.navigation.internal.ado.bk_2.s(com.google.android.libraries.navigation.internal.ack.bh_2.F);
        fk.h(extension);
        Object extensionValue = fk.A.k(extension.d);
        com.google.android.libraries.navigation.internal.act.t_2 style =
                ((com.google.android.libraries.navigation.internal.acr.f_2) (
                        extensionValue == null
                                ? extension.b
                                : extension.c(extensionValue))).b;
        int type = com.google.android.libraries.navigation.internal.act.s_2.a((style == null
                ? com.google.android.libraries.navigation.internal.act.t_2.a : style).e);
        if (type == 0) {
            type = com.google.android.libraries.navigation.internal.act.s_2.a;
        }
        boolean hasSpotlight = type == com.google.android.libraries.navigation.internal.act.s_2.b;
        if (type == 0) {
            throw null;
        }
        return hasSpotlight;
    }

    /**
     * True only for a dashboard when J() is false; for example a feature with J() true and
     * isDashboard true gives false.
     */
    public static boolean d(com.google.android.libraries.navigation.internal.pk.em_2 feature, boolean isDashboard) {
        return isDashboard && !feature.J();
    }

    /**
     * Applies styleTransform to options, stores the result as field e of a db_2 whose c is 0, and
     * adds that db_2 to a new fy_2. The built fy_2 is the cache key: on a miss d.a creates the
     * handle and it is cached, so a later style that compares equal as a map key reuses it without
     * another d.a call.
     */
    private final am_2 getOrCreateStyle(
            com.google.android.libraries.navigation.internal.ack.em_2 options, com.google.android.libraries.navigation.internal.yg.aa_2 styleTransform) {
        com.google.android.libraries.navigation.internal.ack.em_2 transformed = (com.google.android.libraries.navigation.internal.ack.em_2) styleTransform.a(options);
        com.google.android.libraries.navigation.internal.ack.fv_2 styleBuilder =
                (com.google.android.libraries.navigation.internal.ack.fv_2) com.google.android.libraries.navigation.internal.ack.fy_2.a.q();
        com.google.android.libraries.navigation.internal.ack.da_2 builder =
                (com.google.android.libraries.navigation.internal.ack.da_2) db_2.a.q();
        if (!builder.b.G()) {
            builder.x();
        }
        com.google.android.libraries.navigation.internal.ado.bk_2 message = builder.b;
        db_2 c = (db_2) message;
        c.b |= 1;
        c.c = 0;
        if (!message.G()) {
            builder.x();
        }
        db_2 c2 = (db_2) builder.b;
        transformed.getClass();
        c2.e = transformed;
        c2.b |= 4;
        styleBuilder.c(builder);
        com.google.android.libraries.navigation.internal.ack.fy_2 style = (com.google.android.libraries.navigation.internal.ack.fy_2) styleBuilder.v();
        am_2 handle = (am_2) styleCache.get(style);
        if (handle == null) {
            handle = d.a(style);
            styleCache.put(style, handle);
        }
        return handle;
    }

    /**
     * Appends to the caller's result list in the order of resp.c. An entry whose e.a lookup
     * reports i() false and whose c is non-empty is rebuilt with a cached style id when p() is
     * false and the legend is enabled; otherwise it is copied unchanged. All other entries are
     * copied, except that the first entry is dropped when it reports i() true and
     * skipFirstSpotlight is set.
     */
    public final void b(
            com.google.android.libraries.navigation.internal.ack.dt_2 resp,
            boolean isLegendEnabled,
            boolean isRerouting,
            boolean skipFirstSpotlight,
            cl_2 markerBuilder,
            List result) {

        // The spotlight title style is resolved once per call, before the loop, and reused for
        // every rebuilt entry.
        com.google.android.libraries.navigation.internal.ack.em_2 markerStyle =
                markerBuilder.a(
                        (com.google.android.libraries.navigation.internal.ack.dp_2)
                                d.f(com.google.android.libraries.navigation.internal.ack.ev_2.LEGEND_STYLE_SPOTLIGHT_PIN_TEXT_TITLE)
                                        .b().v());

        for (com.google.android.libraries.navigation.internal.ack.dp_2 h : (Iterable<com.google.android.libraries.navigation.internal.ack.dp_2>) resp.c) {
            com.google.android.libraries.navigation.internal.yg.as_2.q(markerBuilder.a);

            if (!markerBuilder.c.e.a(h, markerBuilder.a, markerBuilder.b).i() && !h.c.isEmpty()) {
                com.google.android.libraries.navigation.internal.yg.as_2.q(markerBuilder.a);

                boolean keepInFirstPass =
                        markerBuilder.c.e.a(h, markerBuilder.a, markerBuilder.b).p();

                if (!keepInFirstPass && isLegendEnabled) {
                    com.google.android.libraries.navigation.internal.ack.em_2 markerOptions = markerBuilder.a(h);
                    // The transform is cf_2 built from markerStyle when markerStyle exists and bit
                    // 1 of its b is set. Otherwise it is cg_2 while rerouting and ch_2 when not.
                    am_2 style =
                            markerStyle != null && (markerStyle.b & 1) != 0
                                    ? getOrCreateStyle(markerOptions, new cf_2(markerStyle))
                                    : getOrCreateStyle(markerOptions, isRerouting ? new cg_2() : new ch_2());

                    // The entry's contents are merged into a new builder from H(5), so the edits
                    // below go to that builder's message and h is not written.
                    bd_2 markerRequestBuilder = (bd_2) h.H(5);
                    markerRequestBuilder.z(h);
                    com.google.android.libraries.navigation.internal.ack.do_ builder =
                            (com.google.android.libraries.navigation.internal.ack.do_) markerRequestBuilder;
                    if (!builder.b.G()) {
                        builder.x();
                    }
                    com.google.android.libraries.navigation.internal.ado.bk_2 message = builder.b;
                    com.google.android.libraries.navigation.internal.ack.dp_2 header =
                            (com.google.android.libraries.navigation.internal.ack.dp_2) message;
                    // Bits 4 and 0x10 are cleared so e and g read as unset, and their values are
                    // reset to -1 and 0. D(er_2.e) is applied before the style id goes into d
                    // under bit 2.
                    header.b &= ~4;
                    header.e = -1L;
                    if (!message.G()) {
                        builder.x();
                    }
                    com.google.android.libraries.navigation.internal.ack.dp_2 header2 =
                            (com.google.android.libraries.navigation.internal.ack.dp_2) builder.b;
                    header2.b &= ~0x10;
                    header2.g = 0;
                    builder.D(com.google.android.libraries.navigation.internal.ack.er_2.e);
                    int styleId = style.a();
                    if (!builder.b.G()) {
                        builder.x();
                    }
                    com.google.android.libraries.navigation.internal.ack.dp_2 header3 =
                            (com.google.android.libraries.navigation.internal.ack.dp_2) builder.b;
                    header3.b |= 2;
                    header3.d = styleId;

                    result.add((com.google.android.libraries.navigation.internal.ack.dp_2) builder.v());
                } else {
                    result.add(h);
                }
            } else {
                com.google.android.libraries.navigation.internal.yg.as_2.q(markerBuilder.a);

                // This branch keeps the entry unless i() is true and skipFirstSpotlight is still
                // set. For example, with skipFirstSpotlight true and entries A and B both
                // reporting i() true, A is dropped and B is kept, because the flag is cleared
                // after A.
                if (!markerBuilder.c.e.a(h, markerBuilder.a, markerBuilder.b).i() || !skipFirstSpotlight) {
                    result.add(h);
                }
            }

            // Only the first entry may be skipped.
            skipFirstSpotlight = false;
        }
    }

    /**
     * Replaces the map type under the instance lock; the constructor's write to f takes no lock.
     */
    @Override
    public final void j(com.google.android.libraries.navigation.internal.acm.bo_2 maptype) {
        synchronized (this) {
            f = maptype;
        }
    }
}

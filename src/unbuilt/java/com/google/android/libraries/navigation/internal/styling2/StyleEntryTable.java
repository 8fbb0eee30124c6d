/*
 * Builds and caches style entries (bn_2) that are parsed on demand from a serialized style table
 * held in tableData. A lookup by long style id checks lazyStyleCache and, on a miss, calls
 * loadStyleEntry. That method either decodes a compact multi-zoom style part by part or decodes a
 * whole legacy MultiZoomStyle message. A lookup by int id first maps the id to a long style id
 * through zoomIndex and keeps the result in intStyleCache. The per-part caches for layers, labels,
 * label styles and textures are shared by every style parsed in one table, so an id referenced by
 * many styles is decoded once. lazyStyleCache is guarded by its own monitor, while the other
 * caches are touched only while the instance monitor is held.
 */
package com.google.android.libraries.navigation.internal.styling2;

import android.util.SparseIntArray;

import com.google.android.libraries.navigation.internal.messages5.ej_2;
import com.google.android.libraries.navigation.internal.messages5.el_2;
import com.google.android.libraries.navigation.internal.messages5.em_2;
import com.google.android.libraries.navigation.internal.messages5.fi_2;
import com.google.android.libraries.navigation.internal.messages5.fy_2;
import com.google.android.libraries.navigation.internal.messages5.ha_2;
import com.google.android.libraries.navigation.internal.messages5.hz;
import com.google.android.libraries.navigation.internal.messages5.ie_2;
import com.google.android.libraries.navigation.internal.messages5.il_2;
import com.google.android.libraries.navigation.internal.messages5.jl_2;
import com.google.android.libraries.navigation.internal.ado.di_2;
import com.google.android.libraries.navigation.internal.afk.ey_2;
import com.google.android.libraries.navigation.internal.afl.du_2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Style table backed by tableData that fills its caches lazily as entries are requested and never
 * evicts them.
 */
public class StyleEntryTable extends bp_2 {
    /**
     * Used only to report a failed parse in loadStyleEntry; the two messages carry the tags 1023
     * and 1024.
     */
    private static final com.google.android.libraries.navigation.internal.yk.j_2 LOG = com.google.android.libraries.navigation.internal.yk.j_2.e("com.google.android.libraries.navigation.internal.px.an");
    /**
     * Keyed by layer id and shared by feature-style layers and path-style layers, so a layer id
     * used in both kinds of part is parsed once.
     */
    private final com.google.android.libraries.navigation.internal.afk.bj_2 layerCache = new com.google.android.libraries.navigation.internal.afk.be_2();
    /**
     * Passed into ab_2.b whenever a label spec is built from a render style's lists.
     */
    private final com.google.android.libraries.navigation.internal.afk.bj_2 labelCache = new com.google.android.libraries.navigation.internal.afk.be_2();
    /**
     * Holds the ai_2 label-style messages rebuilt in loadStyleEntry, keyed by the render style's
     * field s.
     */
    private final com.google.android.libraries.navigation.internal.afk.bj_2 iconCache = new com.google.android.libraries.navigation.internal.afk.be_2();
    /**
     * Holds ack.n_2 texture messages, keyed by the render style's field u.
     */
    private final com.google.android.libraries.navigation.internal.afk.bj_2 pathCache = new com.google.android.libraries.navigation.internal.afk.be_2();
    /**
     * Memo table for b(int), filled and read only inside synchronized (this), so an int id
     * resolves through zoomIndex just once.
     */
    private final com.google.android.libraries.navigation.internal.afk.bj_2 intStyleCache = new com.google.android.libraries.navigation.internal.afk.be_2();
    /**
     * Keyed by long style id; every read and write happens inside synchronized on this object
     * rather than on the table instance.
     */
    private final du_2 lazyStyleCache = new du_2();
    /**
     * Source of both table forms: field b is the compact table and field a is the legacy one; c
     * holds the raw bytes, and a(int) and b(long) give id and index lookups.
     */
    private final an$a tableData;
    /**
     * Handed to each new bo_2 that loadStyleEntry creates.
     */
    private final boolean lazy;

    /**
     * Maps an int id to the long style id used by c(long) and by the resolver in d.
     */
    private final int zoomIndex(int id) {
        return this.tableData.a(id);
    }

    // Parses the entry for the given style id on first use and stores it in the lazy cache.
    private final synchronized bn_2 loadStyleEntry(long styleId) {
        // Opens a trace section, which is ended on both the normal and the throwing exit at the
        // bottom of the method.
        com.google.android.libraries.navigation.internal.np.d_2 styleEntry = com.google.android.libraries.navigation.internal.np.e_2.b("getStyleEntryLazily");
        bn_2 underlying;
        try {
            // A non-null compact table selects the part-by-part decode; otherwise the whole legacy
            // message is decoded.
            if (this.tableData.b != null) {
                // Compact table: every part of the style is parsed from its own index.
                int index = this.tableData.b(styleId);
                // A negative index means the id is absent. The shared fallback is returned without
                // being cached, so every later request for that id repeats the lookup.
                if (index < 0) {
                    underlying = bp_2.c;
                } else {
                    try {
                        com.google.android.libraries.navigation.internal.acl.b_2 table = this.tableData.b;
                        com.google.android.libraries.navigation.internal.yg.as_2.q(table);
                        // A fresh builder for each style, so nothing carries over from a
                        // previously loaded style.
                        bo_2 builder = new bo_2(this.lazy);
                        // The multi-zoom message is decoded from table.t, using the two values
                        // that table.c gives for this index, with table.a passed as the fourth
                        // argument; the same call pattern decodes every sub-message below.
                        com.google.android.libraries.navigation.internal.ack.bq_2 mzs = (com.google.android.libraries.navigation.internal.ack.bq_2) ((di_2) com.google.android.libraries.navigation.internal.ack.bq_2.a.H(7)).k(table.t, table.c.b(index), table.c.a(index), table.a);
                        com.google.android.libraries.navigation.internal.afk.bj_2 layers = this.layerCache;
                        com.google.android.libraries.navigation.internal.afk.bj_2 labels = this.labelCache;
                        com.google.android.libraries.navigation.internal.afk.bj_2 icons = this.iconCache;
                        com.google.android.libraries.navigation.internal.afk.bj_2 paths = this.pathCache;
                        // The icon id map is built only when bit 2 of mzs.b is set; otherwise null
                        // is passed on to the entry.
                        SparseIntArray iconIds = (mzs.b & 2) != 0 ? bp_2.g((ie_2) ((di_2) ie_2.a.H(7)).k(table.t, table.i.b(mzs.e), table.i.a(mzs.e), table.a)) : null;
                        int size = mzs.d.size();
                        // With no zoom entries the builder's per-zoom steps are skipped, and the
                        // entry is made directly from mzs.c, the icon map and builder.c.
                        if (size <= 0) {
                            underlying = new bn_2(mzs.c, null, null, iconIds, builder.c);
                        } else {
                            // builder.c(size) is called before the loop, once, with the number of
                            // zoom entries.
                            builder.c(size);
                            ah_2 labelBuilder = builder.a;
                            // Each zoom entry may carry up to five parts, gated by bits 2, 32, 8,
                            // 4 and 64 of zoomEntry.b, and they are applied in that order. Several
                            // of them assign builder.b, so the last present part wins; for
                            // example, an entry with bits 2 and 64 ends with colorFilter.c.
                            // builder.b(zoomEntry.c) at the end of each pass commits the entry.
                            for (int i = 0; i < size; i++) {
                                com.google.android.libraries.navigation.internal.ack.bo_2 zoomEntry = (com.google.android.libraries.navigation.internal.ack.bo_2) mzs.d.get(i);
                                if ((zoomEntry.b & 2) != 0) {
                                    int fsid = zoomEntry.d;
                                    // The feature style is read from the sub-table table.d at the
                                    // position given by zoomEntry.d.
                                    com.google.android.libraries.navigation.internal.ack.ay_2 fs2 = (com.google.android.libraries.navigation.internal.ack.ay_2) ((di_2) com.google.android.libraries.navigation.internal.ack.ay_2.a.H(7)).k(table.t, table.d.b(fsid), table.d.a(fsid), table.a);
                                    builder.b = fs2.g;
                                    // The layer array puts the referenced layer ids first and the
                                    // inline layers after them. For example, two ids in d and one
                                    // inline layer in c give a length of 3, with slots 0 and 1
                                    // from ids and slot 2 inline.
                                    int fsSize = fs2.c.size() + fs2.d.size();
                                    labelBuilder.b = fs2.h;
                                    labelBuilder.z = fs2.e;
                                    if (fsSize > 0) {
                                        bm_2[] layerArray = new bm_2[fsSize];
                                        for (int j = 0; j < fs2.d.size(); j++) {
                                            int id = fs2.d.d(j);
                                            // A layer id already in layerCache reuses the parsed
                                            // object. Otherwise it is parsed from table.g(id) and
                                            // stored for later styles.
                                            if (layers.c(id)) {
                                                layerArray[j] = (bm_2) layers.p(id);
                                            } else {
                                                bm_2 feature = bm_2.a(table.g(id), table);
                                                layerArray[j] = feature;
                                                layers.a(id, feature);
                                            }
                                        }
                                        for (int j2 = 0; j2 < fs2.c.size(); j2++) {
                                            // Inline layers belong to this message only, so they
                                            // are parsed each time and not cached.
                                            layerArray[fs2.d.size() + j2] = bm_2.a((hz) fs2.c.get(j2), table);
                                        }
                                        labelBuilder.j = layerArray;
                                    } else {
                                        // With no layers, the field gets the shared ai_2.b instead
                                        // of a new zero-length array.
                                        labelBuilder.j = ai_2.b;
                                    }
                                    labelBuilder.a = fs2.i;
                                    // Field f is used only when bit 2 of fs2.b marks it present;
                                    // otherwise it is 0.
                                    labelBuilder.g = (fs2.b & 2) != 0 ? fs2.f : 0;
                                    // Both wrappers come from cf_2.a, each with its own presence
                                    // bit (64 or 256). The first uses NO_WRAP and the second
                                    // WRAP_T.
                                    labelBuilder.A = new com.google.android.libraries.geo.mapcore.internal.vector.gl.a_2(cf_2.a(fs2.j, (fs2.b & 64) != 0, fs2.k, table), com.google.android.libraries.geo.mapcore.internal.vector.gl.o_2.NO_WRAP);
                                    labelBuilder.C = new com.google.android.libraries.geo.mapcore.internal.vector.gl.a_2(cf_2.a(fs2.l, (fs2.b & 256) != 0, fs2.m, table), com.google.android.libraries.geo.mapcore.internal.vector.gl.o_2.WRAP_T);
                                    labelBuilder.B = zoomEntry.c;
                                    // A conversion result of 0 is replaced by the type's default
                                    // a, and the same rule applies to the U and V values below.
                                    int alignmentT = com.google.android.libraries.navigation.internal.ack.ax_2.a(fs2.n);
                                    labelBuilder.T = alignmentT == 0 ? com.google.android.libraries.navigation.internal.ack.ax_2.a : alignmentT;
                                    int alignmentU = com.google.android.libraries.navigation.internal.ack.at_2.a(fs2.o);
                                    labelBuilder.U = alignmentU == 0 ? com.google.android.libraries.navigation.internal.ack.at_2.a : alignmentU;
                                    int alignmentV = com.google.android.libraries.navigation.internal.ack.av_2.a(fs2.p);
                                    labelBuilder.V = alignmentV == 0 ? com.google.android.libraries.navigation.internal.ack.av_2.a : alignmentV;
                                }
                                if ((zoomEntry.b & 32) != 0) {
                                    // This part is read from the sub-table table.g at the position
                                    // given by zoomEntry.g.
                                    int osid = zoomEntry.g;
                                    jl_2 os2 = (jl_2) ((di_2) jl_2.a.H(7)).k(table.t, table.g.b(osid), table.g.a(osid), table.a);
                                    builder.b = os2.g;
                                    labelBuilder.d = os2.h;
                                    // Field e falls back to 0 when bit 4 is clear. The later
                                    // optional fields are assigned only when their bit is set and
                                    // are otherwise left untouched.
                                    labelBuilder.h = (os2.b & 4) != 0 ? os2.e : 0;
                                    if ((os2.b & 1) != 0) {
                                        // Bit 1 yields a one-layer array built from os2.c and
                                        // os2.d, with no int values and a 0.0f argument.
                                        labelBuilder.l = new bm_2[]{new bm_2(os2.c, ay_2.a(os2.d), new int[0], 0.0f)};
                                    }
                                    if ((os2.b & 8) != 0) {
                                        labelBuilder.N = os2.f;
                                    }
                                    if ((os2.b & 128) != 0) {
                                        labelBuilder.O = os2.i;
                                    }
                                    if ((os2.b & 256) != 0) {
                                        labelBuilder.P = os2.j;
                                    }
                                    if ((os2.b & 1024) != 0) {
                                        labelBuilder.Q = os2.k;
                                    }
                                    if ((os2.b & 2048) != 0) {
                                        labelBuilder.R = os2.l;
                                    }
                                }
                                if ((zoomEntry.b & 8) != 0) {
                                    int psid = zoomEntry.f;
                                    fi_2 ps2 = (fi_2) ((di_2) fi_2.a.H(7)).k(table.t, table.f.b(psid), table.f.a(psid), table.a);
                                    builder.b = ps2.g;
                                    // Inline steps are gathered from lists c then e, and ids from
                                    // lists d then f; 4 is only the initial capacity.
                                    List customSteps = new ArrayList<>(4);
                                    List customIds = new ArrayList<>(4);
                                    customSteps.addAll(ps2.c);
                                    customSteps.addAll(ps2.e);
                                    customIds.addAll(ps2.d);
                                    customIds.addAll(ps2.f);
                                    int psSize = customSteps.size() + customIds.size();
                                    labelBuilder.y = ps2.m;
                                    // When ps2.h is set, or both lists are empty, the path layers
                                    // become the shared ai_2.b. Otherwise the ids fill the front
                                    // of the array and the inline steps follow.
                                    if (!ps2.h && psSize > 0) {
                                        bm_2[] pathArray = new bm_2[psSize];
                                        for (int j3 = 0; j3 < customIds.size(); j3++) {
                                            int id2 = (Integer) customIds.get(j3);
                                            // Path ids share layerCache with feature-style layers.
                                            if (layers.c(id2)) {
                                                pathArray[j3] = (bm_2) layers.p(id2);
                                            } else {
                                                bm_2 feature = bm_2.a(table.g(id2), table);
                                                layers.a(id2, feature);
                                                pathArray[j3] = feature;
                                            }
                                        }
                                        for (int j4 = 0; j4 < customSteps.size(); j4++) {
                                            pathArray[customIds.size() + j4] = bm_2.a((hz) customSteps.get(j4), table);
                                        }
                                        // bp_2.k is applied to the filled array before it is
                                        // stored on the builder.
                                        bp_2.k(ps2, pathArray);
                                        labelBuilder.k = pathArray;
                                    } else {
                                        labelBuilder.k = ai_2.b;
                                    }
                                }
                                if ((zoomEntry.b & 4) != 0) {
                                    int rsid = zoomEntry.e;
                                    em_2 rs = (em_2) ((di_2) em_2.a.H(7)).k(table.t, table.e.b(rsid), table.e.a(rsid), table.a);
                                    // When rs.l is set, the else branch clears fields n, o and p
                                    // and zeroes builder.b. The optional fields after it (q
                                    // through K) are still applied either way.
                                    labelBuilder.c = rs.l;
                                    if (!labelBuilder.c) {
                                        builder.b = rs.i;
                                        labelBuilder.n = bv_2.j(rs);
                                        ab_2 labelSpec;
                                        // Bit 32 gives a nested il_2, and a null value is read as
                                        // il_2.b. The nested lists build a label spec only when at
                                        // least one of them is non-empty.
                                        if ((rs.b & 32) != 0) {
                                            labelBuilder.o = bt_2.v(rs.h == null ? il_2.b : rs.h);
                                            il_2 nestedStyle = rs.h == null ? il_2.b : rs.h;
                                            if (nestedStyle.r.size() > 0 || nestedStyle.s.size() > 0) {
                                                labelSpec = ab_2.b(nestedStyle.s, nestedStyle.r, labels, table);
                                            } else {
                                                labelSpec = null;
                                            }
                                        } else {
                                            labelBuilder.o = null;
                                            labelSpec = null;
                                        }
                                        // The render style's own lists win over the nested ones.
                                        // If both rs.e and the nested r are non-empty, the spec
                                        // built here replaces the nested one.
                                        if (rs.e.size() > 0 || rs.f.size() > 0) {
                                            labelSpec = ab_2.b(rs.f, rs.e, labels, table);
                                        }
                                        labelBuilder.p = labelSpec;
                                        // A texture by id (bit 262144) is checked before an inline
                                        // texture (bit 131072), so the id wins when both bits are
                                        // set. A texture loaded by id is kept in pathCache.
                                        if ((rs.b & 262144) != 0) {
                                            int textureId = rs.u;
                                            if (paths.c(textureId)) {
                                                labelBuilder.a((com.google.android.libraries.navigation.internal.ack.n_2) paths.p(textureId));
                                            } else {
                                                com.google.android.libraries.navigation.internal.ack.n_2 texture = (com.google.android.libraries.navigation.internal.ack.n_2) ((di_2) com.google.android.libraries.navigation.internal.ack.n_2.a.H(7)).k(table.t, table.q.b(textureId), table.q.a(textureId), table.a);
                                                labelBuilder.a(texture);
                                                paths.a(textureId, texture);
                                            }
                                        } else if ((rs.b & 131072) != 0) {
                                            labelBuilder.a(rs.t == null ? com.google.android.libraries.navigation.internal.ack.n_2.a : rs.t);
                                        }
                                        labelBuilder.M = rs.v;
                                    } else {
                                        builder.b = 0;
                                        labelBuilder.n = null;
                                        labelBuilder.o = null;
                                        labelBuilder.p = null;
                                    }
                                    // Each of these three colour fields is converted by ay_2.a
                                    // only when its presence bit is set.
                                    if ((rs.b & 1024) != 0) {
                                        labelBuilder.q = ay_2.a(rs.m);
                                    }
                                    if ((rs.b & 2048) != 0) {
                                        labelBuilder.r = ay_2.a(rs.n);
                                    }
                                    if ((rs.b & 4096) != 0) {
                                        labelBuilder.s = ay_2.a(rs.o);
                                    }
                                    if ((rs.b & 8192) != 0) {
                                        // A value that el_2.b does not recognise is stored as
                                        // SUBTITLE_ANNOTATE_UNKNOWN rather than null.
                                        el_2 annotate = el_2.b(rs.p);
                                        if (annotate == null) {
                                            annotate = el_2.SUBTITLE_ANNOTATE_UNKNOWN;
                                        }
                                        labelBuilder.F = annotate;
                                    }
                                    // A label style referenced by id (bit 65536) takes precedence
                                    // over an inline one (bit 16384). Both are rebuilt by adding
                                    // each entry of list b to a new ai_2 builder, and only the one
                                    // referenced by id is cached.
                                    if ((rs.b & 65536) != 0) {
                                        int lsid = rs.s;
                                        if (!icons.c(lsid)) {
                                            com.google.android.libraries.navigation.internal.ack.ai_2 labelStyleMessage = (com.google.android.libraries.navigation.internal.ack.ai_2) ((di_2) com.google.android.libraries.navigation.internal.ack.ai_2.a.H(7)).k(table.t, table.k.b(lsid), table.k.a(lsid), table.a);
                                            com.google.android.libraries.navigation.internal.ack.ah_2 styleBuilder = (com.google.android.libraries.navigation.internal.ack.ah_2) com.google.android.libraries.navigation.internal.ack.ai_2.a.q();
                                            for (int i2 = 0; i2 < labelStyleMessage.b.size(); i2++) {
                                                styleBuilder.c(labelStyleMessage.b.d(i2));
                                            }
                                            labelBuilder.G = (com.google.android.libraries.navigation.internal.ack.ai_2) styleBuilder.v();
                                            icons.a(lsid, labelBuilder.G);
                                        } else {
                                            labelBuilder.G = (com.google.android.libraries.navigation.internal.ack.ai_2) icons.p(lsid);
                                        }
                                    } else if ((rs.b & 16384) != 0) {
                                        com.google.android.libraries.navigation.internal.ack.ai_2 inlineLabelStyle = rs.q == null ? com.google.android.libraries.navigation.internal.ack.ai_2.a : rs.q;
                                        com.google.android.libraries.navigation.internal.ack.ah_2 inlineStyleBuilder = (com.google.android.libraries.navigation.internal.ack.ah_2) com.google.android.libraries.navigation.internal.ack.ai_2.a.q();
                                        for (int i3 = 0; i3 < inlineLabelStyle.b.size(); i3++) {
                                            inlineStyleBuilder.c(inlineLabelStyle.b.d(i3));
                                        }
                                        labelBuilder.G = (com.google.android.libraries.navigation.internal.ack.ai_2) inlineStyleBuilder.v();
                                    }
                                    labelBuilder.H = rs.r;
                                    if ((rs.b & 128) != 0) {
                                        // An unrecognised anchor value falls back to CENTER.
                                        com.google.android.libraries.navigation.internal.ack.b_2 anchor = com.google.android.libraries.navigation.internal.ack.b_2.b(rs.j);
                                        if (anchor == null) {
                                            anchor = com.google.android.libraries.navigation.internal.ack.b_2.CENTER;
                                        }
                                        labelBuilder.I = anchor;
                                    }
                                    // Field J is derived through ak_2.a only when rs.w has
                                    // elements.
                                    if (rs.w.size() > 0) {
                                        labelBuilder.J = ak_2.a(rs);
                                    }
                                    if ((rs.b & 256) != 0) {
                                        // An unrecognised projection becomes
                                        // PROJECTION_SCREEN_ALIGNED. A value equal to
                                        // UNKNOWN_PROJECTION_BEHAVIOR leaves K unchanged.
                                        ej_2 projection = ej_2.b(rs.k);
                                        if (projection == null) {
                                            projection = ej_2.PROJECTION_SCREEN_ALIGNED;
                                        }
                                        if (projection != ej_2.UNKNOWN_PROJECTION_BEHAVIOR) {
                                            ej_2 resolvedProjection = ej_2.b(rs.k);
                                            if (resolvedProjection == null) {
                                                resolvedProjection = ej_2.PROJECTION_SCREEN_ALIGNED;
                                            }
                                            labelBuilder.K = resolvedProjection;
                                        }
                                    }
                                }
                                if ((zoomEntry.b & 64) != 0) {
                                    int colorFilterId = zoomEntry.h;
                                    ha_2 colorFilter = (ha_2) ((di_2) ha_2.a.H(7)).k(table.t, table.h.b(colorFilterId), table.h.a(colorFilterId), table.a);
                                    labelBuilder.e = colorFilter.d;
                                    builder.b = colorFilter.c;
                                    // The matrix is used only when the list has exactly 20 values,
                                    // read as 4 rows of 5. Any other length clears field u.
                                    if (colorFilter.b.size() == 20) {
                                        float[] stylePaintMatrix = new float[20];
                                        for (int j5 = 0; j5 < 20; j5++) {
                                            stylePaintMatrix[j5] = colorFilter.b.d(j5);
                                            // The last column of the 4x5 matrix is scaled to the 0..255 range.
                                            if (j5 % 5 == 4) {
                                                // Indexes 4, 9, 14 and 19 are scaled; for example,
                                                // 0.5 becomes 127.5.
                                                stylePaintMatrix[j5] = stylePaintMatrix[j5] * 255.0f;
                                            }
                                        }
                                        labelBuilder.u = stylePaintMatrix;
                                        if (colorFilter.d) {
                                            Arrays.toString(stylePaintMatrix);
                                        }
                                    } else {
                                        labelBuilder.u = null;
                                    }
                                }
                                // Runs once per zoom entry, after all of its parts have been
                                // written.
                                builder.b(zoomEntry.c);
                            }
                            // The finished entry is assembled from mzs.c and the icon map.
                            underlying = builder.a(mzs.c, iconIds);
                        }
                        // Only a successful parse reaches the cache, so later calls to c(long)
                        // return this object.
                        putEntry(styleId, underlying);
                    } catch (IndexOutOfBoundsException | com.google.android.libraries.navigation.internal.ado.ce_2 e) {
                        ((com.google.android.libraries.navigation.internal.yk.h_2) LOG.d(com.google.android.libraries.navigation.internal.ng.a_2.a).F(1024)).v("getStyleEntryLazily: Error in parsing CompactMultiZoomStyle with id: %s %s", styleId, e);
                        underlying = bp_2.c;
                    }
                }
            } else {
                // Without a compact table the whole style message is parsed at once.
                try {
                    // The legacy path uses the same index lookup, but on tableData.a, and decodes
                    // the full fy_2 message.
                    int index = this.tableData.b(styleId);
                    fy_2 style;
                    if (index < 0) {
                        style = null;
                    } else {
                        com.google.android.libraries.navigation.internal.acl.c_2 legacyTable = this.tableData.a;
                        com.google.android.libraries.navigation.internal.yg.as_2.q(legacyTable);
                        style = (fy_2) ((di_2) fy_2.a.H(7)).k(legacyTable.t, legacyTable.c.b(index), legacyTable.c.a(index), legacyTable.a);
                    }
                    if (style == null) {
                        underlying = bp_2.c;
                    } else {
                        // The whole message is converted by bp_2.j with a fresh builder, and only
                        // a non-null result is cached.
                        underlying = bp_2.j(style, new bo_2(this.lazy));
                        putEntry(styleId, underlying);
                    }
                } catch (IndexOutOfBoundsException | com.google.android.libraries.navigation.internal.ado.ce_2 e) {
                    ((com.google.android.libraries.navigation.internal.yk.h_2) LOG.d(com.google.android.libraries.navigation.internal.ng.a_2.a).F(1023)).v("getStyleEntryLazily: Error in parsing MultiZoomStyle with id: %s %s", styleId, e);
                    underlying = bp_2.c;
                }
            }
        } catch (Throwable th) {
            // The trace section is ended before the throwable is rethrown, and any failure while
            // ending it is attached as a suppressed exception.
            if (styleEntry != null) {
                try {
                    tracing.TraceSections.end();
                } catch (Throwable th2) {
                    th.addSuppressed(th2);
                }
            }
            throw th;
        }
        if (styleEntry != null) {
            tracing.TraceSections.end();
        }
        return underlying;
    }

    /**
     * Returns field k of lazyStyleCache, read under that cache's monitor.
     */
    @Override
    public final int a() {
        int i;
        synchronized (this.lazyStyleCache) {
            i = this.lazyStyleCache.k;
        }
        return i;
    }

    /**
     * Holds the instance monitor across the whole resolution. Because loadStyleEntry also
     * synchronizes on this, the nested call re-enters the same lock. A fallback entry returned by
     * c(long) is stored here per int id, so later calls with that int id do not retry the parse.
     */
    @Override
    public final bn_2 b(int id) {
        bn_2 entry;
        synchronized (this) {
            if (!this.intStyleCache.c(id)) {
                this.intStyleCache.a(id, c(zoomIndex(id)));
            }
            entry = (bn_2) this.intStyleCache.p(id);
        }
        return entry;
    }

    /**
     * The cache monitor is released before loadStyleEntry runs, so a parse holds only the instance
     * monitor.
     */
    @Override
    public final bn_2 c(long id) {
        bn_2 featureSet;
        synchronized (this.lazyStyleCache) {
            featureSet = (bn_2) this.lazyStyleCache.aL(id);
        }
        return featureSet == null ? loadStyleEntry(id) : featureSet;
    }

    /**
     * An empty filter uses the int-id memo. Otherwise the resolver combines the mapped style id
     * with the filter into another long id, and that id is cached only in lazyStyleCache.
     */
    @Override
    public final bn_2 d(int id, ey_2 filter, br resolver) {
        return filter.isEmpty() ? b(id) : c(resolver.a(zoomIndex(id), filter));
    }

    /**
     * Returns the byte array held by tableData as field c.
     */
    @Override
    public final byte[] e() {
        return this.tableData.c;
    }

    /**
     * Stores or replaces the entry for id, under the same monitor that c(long) and a() use.
     */
    public final void putEntry(long id, bn_2 featureSet) {
        synchronized (this.lazyStyleCache) {
            this.lazyStyleCache.a(id, featureSet);
        }
    }

    /**
     * Only stores its two arguments. The work is wrapped in a trace section that is ended on both
     * the normal and the throwing exit.
     */
    public StyleEntryTable(an$a table, boolean lazy) {
        com.google.android.libraries.navigation.internal.np.d_2 styleEntryTableInternal = com.google.android.libraries.navigation.internal.np.e_2.b("StyleEntryTable.<init>");
        try {
            this.tableData = table;
            this.lazy = lazy;
        } catch (Throwable th) {
            if (styleEntryTableInternal != null) {
                try {
                    tracing.TraceSections.end();
                } catch (Throwable th2) {
                    th.addSuppressed(th2);
                }
            }
            throw th;
        }
        if (styleEntryTableInternal != null) {
            tracing.TraceSections.end();
        }
    }

    /**
     * Builds a table from an empty byte array tagged MULTIZOOM_STYLE_TABLE, with the lazy flag set
     * to false.
     */
    public StyleEntryTable() {
        this(new an$a(new byte[0], com.google.android.libraries.navigation.internal.acm.c_2.MULTIZOOM_STYLE_TABLE), false);
    }
}

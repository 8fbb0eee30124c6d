/*
 * Builds a g_2 record from one tile feature and serves read-only views of it. The static factory d
 * reads the feature's geometry through a coordinate reader and turns it into a triangulated be_2
 * shape, or into a square over the whole tile when the feature's d flag is set. It then gathers
 * the optional extension values (flag bits, style, building levels, info, attribution, time range,
 * mode and status) and passes them all to the constructor. Afterwards, f() walks the stored shape
 * together with the ring-end and break index arrays to rebuild outline point lists, and returns an
 * empty list unless d kept both arrays.
 */
package com.google.android.libraries.navigation.internal.px;

import com.google.android.libraries.navigation.internal.messages5.cx_2;
import com.google.android.libraries.navigation.internal.messages5.eq_2;
import com.google.android.libraries.navigation.internal.messages5.er_2;
import com.google.android.libraries.navigation.internal.messages5.gi_2;
import com.google.android.libraries.navigation.internal.yi.em_2;
import com.google.android.libraries.navigation.internal.yi.ez_2;
import com.google.android.libraries.navigation.internal.yi.lr_2;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Every field is final and set only by the constructor; b() and c() report the priority c and the
 * order value d kept here.
 */
public final class g_2 extends bl_2
{
    /**
     * Set by d from ay_2.e applied to the tile zoom and feature.g.
     */
    public final float a;
    /**
     * Set by d from ay_2.c applied to the tile zoom and feature.h.
     */
    public final float b;
    /**
     * Taken from feature.k by d and returned by b().
     */
    public final int c;
    /**
     * feature.l with its sign bit flipped, returned by c(); see the XOR step in d.
     */
    public final int d;
    public final at_2 e;
    public final com.google.android.libraries.geo.mapcore.api.model.j_2 f;
    public final com.google.android.libraries.geo.mapcore.api.model.be_2 g;
    /**
     * Break indices taken from geometry.i when feature.e is set, otherwise null; f() needs this
     * array and t together.
     */
    private final int[] s;
    /**
     * Ring end indices taken from geometry.d when feature.e is set, otherwise null; g() reports
     * whether it is present.
     */
    private final int[] t;
    public final bn_2 h;
    /**
     * Flag bits built by d: 4 when the bh_2.e extension reads true, and 8 whenever the building
     * extension is present, even if no level data could be built from it.
     */
    public final int i;
    public final com.google.android.libraries.navigation.internal.pg.a_2 n;
    public final com.google.android.libraries.navigation.internal.pg.f_2 o;
    public final com.google.android.libraries.navigation.internal.acp.ad_2 j;
    public final ez_2 m;
    public final com.google.android.libraries.navigation.internal.ack.ba_2 p;
    public final com.google.android.libraries.navigation.internal.acp.j_2 k;
    /**
     * True only when the attribution text field e is non-empty; e() returns it boxed.
     */
    private final boolean u;
    /**
     * The styled decision made by d: local geometry with bit 8 set and a non-negative j.
     */
    public final boolean l;

    /**
     * Keeps each argument as given; the s and t arrays are stored without copying, so a caller
     * that changes them later changes what f() sees.
     */
    public g_2(float a, float b, int c, int d, at_2 e, com.google.android.libraries.geo.mapcore.api.model.j_2 f,
            com.google.android.libraries.geo.mapcore.api.model.be_2 g, int[] s, int[] t, ba_2 source, int sourceLevel,
            bn_2 h, int i, com.google.android.libraries.navigation.internal.pg.a_2 n,
            com.google.android.libraries.navigation.internal.pg.f_2 o,
            com.google.android.libraries.navigation.internal.acp.ad_2 j, ez_2 m,
            com.google.android.libraries.navigation.internal.ack.ba_2 p,
            com.google.android.libraries.navigation.internal.acp.j_2 k, boolean u, boolean l) {
        // d passes the ba_2 built from the feature and the tile zoom here.
        super(source, sourceLevel);
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.s = s;
        this.t = t;
        this.h = h;
        this.i = i;
        this.n = n;
        this.o = o;
        this.j = j;
        this.m = null;
        this.p = p;
        this.k = k;
        this.u = u;
        this.l = l;
    }

    /**
     * Reads in this order: the geometry into a shape, the index arrays, then each extension in
     * turn, and finally the zoom-derived values. Each extension read checks presence first and
     * leaves a default (0, null, bn_2.a or at_2.DEFAULT) when the field is absent. The reader
     * throws IOException on failure, and a failure aborts the whole build.
     */
    public static g_2 d(com.google.android.libraries.navigation.internal.ack.ao_2 feature,
            com.google.android.libraries.geo.mapcore.api.model.o_2 reader, bc_2 resolver, by tile, boolean local)
            throws IOException {
        // A missing geometry is replaced by the gi_2.a instance, so the later field reads never
        // see a null geometry.
        gi_2 geometry = feature.c;
        if (geometry == null) {
            geometry = gi_2.a;
        }
        boolean styled;
        // Styling needs all three conditions; a non-local feature is never styled, whatever its
        // geometry bits.
        if (local && (geometry.b & 8) != 0 && geometry.j >= 0) {
            styled = true;
        } else {
            styled = false;
        }
        com.google.android.libraries.geo.mapcore.api.model.be_2 shape;
        // A set d flag skips the geometry: the shape becomes four corners of a square. For
        // example, with tile.a() = 2 the extent is 256 << 4 = 4096, and with tile.a() = 6 it is
        // 256 << 6 = 16384.
        if (feature.d) {
            int extent = 256 << Math.max(4, tile.a());
            int[] coords = new int[] {0, 0, 0, extent, extent, extent, extent, 0};
            bx_2 bounds = tile.a;
            // Lowers the level only for tile.a() above 4: tile.a() = 6 gives bounds.g - 2, while
            // tile.a() = 3 gives bounds.g unchanged.
            int level = bounds.g + Math.min(0, 4 - tile.a());
            // The 8 passed next is the coordinate count, two values for each of the four corners.
            int[] indices = com.google.android.libraries.geo.mapcore.api.model.be_2.g(0, 4);
            shape = new com.google.android.libraries.geo.mapcore.api.model.be_2(coords,
                    com.google.android.libraries.geo.mapcore.api.model.be_2.a, null, indices, 8, bounds.e, bounds.f,
                    level);
        } else {
            // The flag handed to builder.a below is the opposite of styled.
            boolean includeAll = !styled;
            int level;
            // Local geometry uses level 0 and origin (0, 0); otherwise the level follows the same
            // rule as the full-tile case and the origin is the tile's e and f.
            if (local) {
                level = 0;
            } else {
                bx_2 bounds = tile.a;
                level = bounds.g + Math.min(0, 4 - tile.a());
            }
            int originX = local ? 0 : tile.a.e;
            int originY = local ? 0 : tile.a.f;
            com.google.android.libraries.geo.mapcore.api.model.y_2 builder = new com.google.android.libraries.geo.mapcore.api.model.y_2();
            // The reader's type decides whether coordinates go into float arrays or int arrays for
            // the whole build.
            builder.a = reader instanceof com.google.android.libraries.geo.mapcore.api.model.at_2;
            builder.d = reader.b(geometry.c);
            builder.h = null;
            if (geometry.e.size() > 0) {
                builder.h = com.google.android.libraries.navigation.internal.zg.c_2.c(geometry.e);
            }
            // A non-zero geometry.f is used as the total point count. Otherwise the counts of the
            // parts flagged present are summed: with bits 1 and 0x10 set, 6 points in c and 4 in k
            // give 10, and the coordinate array then holds 20 values.
            int pointCount = geometry.f;
            if (pointCount == 0) {
                if ((geometry.b & 1) != 0) {
                    pointCount = reader.b(geometry.c);
                } else {
                    pointCount = 0;
                }
                if ((geometry.b & 0x10) != 0) {
                    pointCount += reader.b(geometry.k);
                }
                if ((geometry.b & 0x20) != 0) {
                    pointCount += reader.b(geometry.m);
                }
            }
            // The main outline c is read into the start of the freshly sized array.
            if (builder.a) {
                float[] coords = builder.c = new float[pointCount + pointCount];
                reader.i(geometry.c, 0, coords);
            } else {
                int[] coords = builder.b = new int[pointCount + pointCount];
                reader.l(geometry.c, 0, coords);
            }
            builder.a(geometry, reader, includeAll);
            int bits = geometry.b;
            // The extra parts k (bit 0x10) and m (bit 0x20) are appended after the builder.d main
            // points and triangulated here.
            if ((bits & 0x10) != 0 || (bits & 0x20) != 0) {
                com.google.android.libraries.navigation.internal.yg.as_2.a((bits & 0x10) != 0 || (bits & 0x20) != 0);
                int firstCount;
                if ((geometry.b & 0x10) != 0) {
                    firstCount = reader.b(geometry.k);
                    if (builder.a) {
                        float[] extra = builder.f;
                        com.google.android.libraries.navigation.internal.yg.as_2.q(extra);
                        // The first extra part starts right after the builder.d points of the main
                        // outline.
                        reader.i(geometry.k, builder.d, extra);
                    } else {
                        int[] extra = builder.e;
                        com.google.android.libraries.navigation.internal.yg.as_2.q(extra);
                        reader.l(geometry.k, builder.d, extra);
                    }
                } else {
                    firstCount = 0;
                }
                int secondCount;
                if ((geometry.b & 0x20) != 0) {
                    secondCount = reader.b(geometry.m);
                    if (builder.a) {
                        float[] extra = builder.f;
                        com.google.android.libraries.navigation.internal.yg.as_2.q(extra);
                        // The second part follows the first, so its start is builder.d +
                        // firstCount.
                        reader.i(geometry.m, builder.d + firstCount, extra);
                    } else {
                        int[] extra = builder.e;
                        com.google.android.libraries.navigation.internal.yg.as_2.q(extra);
                        reader.l(geometry.m, builder.d + firstCount, extra);
                    }
                } else {
                    secondCount = 0;
                }
                int firstTriangles;
                // Each ring of n points gives n - 2 triangles, so the total is the point count
                // minus two per ring. For example, 10 points split by l = [4] form 2 rings, giving
                // 10 - 4 = 6 triangles: 2 from the 4-point ring and 4 from the 6-point ring.
                if (firstCount > 2) {
                    int rings = geometry.l.size() + 1;
                    firstTriangles = firstCount - (rings + rings);
                } else {
                    firstTriangles = 0;
                }
                int secondTriangles;
                if (secondCount > 2) {
                    int rings = geometry.n.size() + 1;
                    secondTriangles = secondCount - (rings + rings);
                } else {
                    secondTriangles = 0;
                }
                // New triangle indices are appended after any the builder already has. If it has
                // none, the first indices come from geometry.g. That list is copied into the front
                // of the array and the new triangles are written after it.
                int[] existing = builder.g;
                int offset;
                if (existing == null) {
                    offset = geometry.g.size();
                } else {
                    offset = existing.length;
                }
                // Three index slots for each new triangle, after the offset slots already filled.
                int[] indices = new int[(firstTriangles + secondTriangles) * 3 + offset];
                if (existing == null) {
                    List initial = geometry.g;
                    for (int index = 0; index < initial.size(); index++) {
                        indices[index] = (Integer) initial.get(index);
                    }
                } else {
                    System.arraycopy(existing, 0, indices, 0, offset);
                }
                List firstRings = geometry.l;
                List secondRings = geometry.n;
                int vertexBase = builder.d;
                // The index array is assigned to builder.g even when no new triangles were
                // written.
                if (firstCount != 0 || secondCount != 0) {
                    // Triangle fan over each ring of the first part
                    int ring = 0;
                    int ringStart = 0;
                    // The loop runs l.size() + 1 times, and the last ring ends at firstCount.
                    // Entries of l are exclusive ring ends counted from the start of this part.
                    while (ring <= firstRings.size()) {
                        int ringEnd;
                        if (ring < firstRings.size()) {
                            ringEnd = (Integer) firstRings.get(ring);
                        } else {
                            ringEnd = firstCount;
                        }
                        for (int vertex = ringStart; vertex < ringEnd - 2; vertex++) {
                            // Every triangle of a ring shares the ring's first vertex: a ring
                            // starting at s yields (s, s+1, s+2), (s, s+2, s+3) and so on, all
                            // shifted by vertexBase.
                            indices[offset] = vertexBase + ringStart;
                            int current = vertexBase + vertex;
                            indices[offset + 1] = current + 1;
                            indices[offset + 2] = current + 2;
                            offset += 3;
                        }
                        ring++;
                        ringStart = ringEnd;
                    }
                    // Triangle strip with alternating winding over each ring of the second part
                    int secondBase = vertexBase + firstCount;
                    int secondRing = 0;
                    int stripVertex = 0;
                    // stripVertex carries over from one ring to the next and is reset to the ring
                    // end, so each ring's strip starts at its own first point.
                    while (secondRing <= secondRings.size()) {
                        int ringEnd;
                        if (secondRing < secondRings.size()) {
                            ringEnd = (Integer) secondRings.get(secondRing);
                        } else {
                            ringEnd = secondCount;
                        }
                        // The flip restarts at 0 for each ring. For vertices 0..4 the triangles
                        // are (0,1,2), (2,1,3) and (2,3,4), which swaps the first two indices on
                        // every second triangle.
                        int flip = 0;
                        for (; stripVertex < ringEnd - 2; stripVertex++) {
                            int current = secondBase + stripVertex;
                            if (flip != 0) {
                                indices[offset] = current + 1;
                                indices[offset + 1] = current;
                            } else {
                                indices[offset] = current;
                                indices[offset + 1] = current + 1;
                            }
                            indices[offset + 2] = current + 2;
                            offset += 3;
                            flip ^= 1;
                        }
                        secondRing++;
                        stripVertex = ringEnd;
                    }
                }
                builder.g = indices;
            }
            int[] intCoords = builder.e;
            com.google.android.libraries.navigation.internal.yg.as_2.q(intCoords);
            float[] floatCoords = builder.f;
            com.google.android.libraries.navigation.internal.yg.as_2.q(floatCoords);
            int count = builder.d;
            // The coordinate count passed is twice builder.d, the number of main-outline points,
            // and the shape keeps the chosen origin and level.
            shape = new com.google.android.libraries.geo.mapcore.api.model.be_2(intCoords, floatCoords, builder.h,
                    builder.g, count + count, originX, originY, level);
        }
        int[] breakIndices;
        int[] endIndices;
        // Without feature.e both arrays stay null, which later makes f() return an empty list and
        // g() return false.
        if (feature.e) {
            breakIndices = geometry.i.size() > 0 ? com.google.android.libraries.navigation.internal.zg.j_2.g(geometry.i) : new int[0];
            endIndices = geometry.d.size() > 0 ? com.google.android.libraries.navigation.internal.zg.j_2.g(geometry.d) : new int[0];
        } else {
            breakIndices = null;
            endIndices = null;
        }
        // Extension reads follow one pattern: check presence with n on the key's d, then fetch
        // with k. A stored null falls back to the key's default b; otherwise c converts the stored
        // value.
        com.google.android.libraries.navigation.internal.ado.bj_2 flagExtension = com.google.android.libraries.navigation.internal.ack.bh_2.e;
        com.google.android.libraries.navigation.internal.ado.bj_2 flagKey = com.google.android.libraries.navigation.internal.ado.bk_2.s(flagExtension);
        feature.h(flagKey);
        int flags;
        if (feature.A.n(flagKey.d)) {
            com.google.android.libraries.navigation.internal.ado.bj_2 lookup = com.google.android.libraries.navigation.internal.ado.bk_2.s(flagExtension);
            feature.h(lookup);
            Object value = feature.A.k(lookup.d);
            // Flag bit 4 is set only when the extension is present and reads true.
            if ((Boolean) (value == null ? lookup.b : lookup.c(value))) {
                flags = 4;
            } else {
                flags = 0;
            }
        } else {
            flags = 0;
        }
        bx_2 tileBounds = tile.a;
        ba_2 base = new az_2().a(feature).e();
        bn_2 style = bn_2.a;
        // Style stays bn_2.a unless the feature is styled and a resolver is given. The er_2.b
        // extension, when present, takes precedence; otherwise feature bit 0x100 chooses
        // resolver.j on feature.j over resolver.k on feature.i.
        if (styled && resolver != null) {
            com.google.android.libraries.navigation.internal.ado.bj_2 styleExtension = er_2.b;
            com.google.android.libraries.navigation.internal.ado.bj_2 styleKey = com.google.android.libraries.navigation.internal.ado.bk_2.s(styleExtension);
            feature.h(styleKey);
            if (feature.A.n(styleKey.d)) {
                com.google.android.libraries.navigation.internal.ado.bj_2 lookup = com.google.android.libraries.navigation.internal.ado.bk_2.s(styleExtension);
                feature.h(lookup);
                Object value = feature.A.k(lookup.d);
                style = resolver.l(((eq_2) (value == null ? lookup.b : lookup.c(value))).c);
            } else {
                style = (feature.b & 0x100) != 0 ? resolver.j(feature.j) : resolver.k(feature.i);
            }
        }
        // The building extension yields the level set; a building id that i_2.a cannot parse
        // leaves levels null.
        com.google.android.libraries.navigation.internal.ado.bj_2 levelsExtension = com.google.android.libraries.navigation.internal.ack.bh_2.b;
        com.google.android.libraries.navigation.internal.ado.bj_2 levelsKey = com.google.android.libraries.navigation.internal.ado.bk_2.s(levelsExtension);
        feature.h(levelsKey);
        com.google.android.libraries.navigation.internal.pg.a_2 levels;
        if (feature.A.n(levelsKey.d)) {
            com.google.android.libraries.navigation.internal.ado.bj_2 lookup = com.google.android.libraries.navigation.internal.ado.bk_2.s(levelsExtension);
            feature.h(lookup);
            Object value = feature.A.k(lookup.d);
            com.google.android.libraries.navigation.internal.acb.b_2 buildingProto = (com.google.android.libraries.navigation.internal.acb.b_2) (value
                    == null ? lookup.b : lookup.c(value));
            com.google.android.libraries.geo.mapcore.api.model.i_2 buildingId = com.google.android.libraries.geo.mapcore.api.model.i_2.a(buildingProto.c);
            if (buildingId == null) {
                levels = null;
            } else {
                int size = buildingProto.d.size();
                em_2 levelBuilder = com.google.android.libraries.navigation.internal.yi.er_2.j(size);
                for (int index = 0; index < size; index++) {
                    com.google.android.libraries.navigation.internal.acb.f_2 levelProto = (com.google.android.libraries.navigation.internal.acb.f_2) buildingProto.d.get(index);
                    com.google.android.libraries.geo.mapcore.api.model.i_2 levelId = com.google.android.libraries.geo.mapcore.api.model.i_2.a(levelProto.c);
                    com.google.android.libraries.navigation.internal.pg.c_2 level;
                    // Levels whose id cannot be parsed are dropped from the list, but they still
                    // count in size for the default index check below.
                    if (levelId == null) {
                        level = null;
                    } else {
                        int idCount = levelProto.d.size();
                        em_2 idBuilder = com.google.android.libraries.navigation.internal.yi.er_2.j(idCount);
                        // Related ids that fail to parse are skipped, so ids may be shorter than
                        // levelProto.d.
                        for (int idIndex = 0; idIndex < idCount; idIndex++) {
                            com.google.android.libraries.geo.mapcore.api.model.i_2 otherId = com.google.android.libraries.geo.mapcore.api.model.i_2.a((String) levelProto.d.get(idIndex));
                            if (otherId != null) {
                                idBuilder.h(otherId);
                            } else {
                                levelProto.d.get(idIndex);
                            }
                        }
                        com.google.android.libraries.navigation.internal.yi.er_2 ids = idBuilder.g();
                        int levelFlags = levelProto.b;
                        // Bit 2 picks e over f for the primary text, and bit 4 picks f over e for
                        // the secondary text; with neither bit set the primary text is f and the
                        // secondary text is e.
                        String primaryText = (levelFlags & 2) != 0 ? levelProto.e : levelProto.f;
                        String secondaryText = (levelFlags & 4) != 0 ? levelProto.f : levelProto.e;
                        int levelNumber = levelProto.g;
                        // Integer.MIN_VALUE marks a level without a secondary number.
                        int secondaryNumber = (levelFlags & 0x10) != 0 ? levelProto.h : Integer.MIN_VALUE;
                        com.google.android.libraries.geo.mapcore.api.model.bl_2 area;
                        // With bit 0x20 set, the area comes from the level's rectangle corners,
                        // and missing corners use the d_2.a default point.
                        if ((levelFlags & 0x20) != 0) {
                            com.google.android.libraries.navigation.internal.aac.f_2 rect = levelProto.i;
                            if (rect == null) {
                                rect = com.google.android.libraries.navigation.internal.aac.f_2.a;
                            }
                            com.google.android.libraries.navigation.internal.aac.d_2 low = rect.b;
                            int lowX = (low == null ? com.google.android.libraries.navigation.internal.aac.d_2.a : low).c;
                            if (low == null) {
                                low = com.google.android.libraries.navigation.internal.aac.d_2.a;
                            }
                            com.google.android.libraries.geo.mapcore.api.model.z_2 start = com.google.android.libraries.geo.mapcore.api.model.z_2.x(lowX,
                                    low.d);
                            com.google.android.libraries.navigation.internal.aac.d_2 high = rect.c;
                            int highX = (high == null ? com.google.android.libraries.navigation.internal.aac.d_2.a : high).c;
                            if (high == null) {
                                high = com.google.android.libraries.navigation.internal.aac.d_2.a;
                            }
                            com.google.android.libraries.geo.mapcore.api.model.z_2 end = com.google.android.libraries.geo.mapcore.api.model.z_2.x(highX,
                                    high.d);
                            int startX = start.a;
                            int endX = end.a;
                            // Keep the end east of the start across the wrap
                            if (startX > endX) {
                                // For example, start x 100 and end x 40 give an end x of 40 +
                                // 1073741824, so the box runs east from the start.
                                end.a = endX + 1073741824;
                            }
                            com.google.android.libraries.geo.mapcore.api.model.ap_2 box = new com.google.android.libraries.geo.mapcore.api.model.ap_2(start,
                                    end);
                            area = new com.google.android.libraries.geo.mapcore.api.model.bl_2(box);
                        } else {
                            area = null;
                        }
                        level = new com.google.android.libraries.navigation.internal.pg.c_2(levelId, ids, primaryText,
                                secondaryText, levelNumber, secondaryNumber, area);
                    }
                    if (level != null) {
                        levelBuilder.h(level);
                        level.b.contains(buildingId);
                    }
                }
                com.google.android.libraries.navigation.internal.yi.er_2 levelList = levelBuilder.g();
                boolean addPlaceholder = buildingProto.f;
                int defaultIndex = buildingProto.e;
                // An in-range default index is kept; otherwise 0 is used, or -1 when there are no
                // level entries. For example, size 3 with defaultIndex 5 gives 0.
                int selected = defaultIndex >= 0 && defaultIndex < size ? defaultIndex : size == 0 ? -1 : 0;
                com.google.android.libraries.geo.mapcore.api.model.q_2 anchor;
                // Bit 8 of the building record controls whether an anchor is built from point g.
                if ((buildingProto.b & 8) != 0) {
                    com.google.android.libraries.navigation.internal.aac.d_2 point = buildingProto.g;
                    com.google.android.libraries.geo.mapcore.api.model.z_2 corner = com.google.android.libraries.geo.mapcore.api.model.z_2.x((point
                            == null ? com.google.android.libraries.navigation.internal.aac.d_2.a : point).c,
                            (point == null ? com.google.android.libraries.navigation.internal.aac.d_2.a : point).d);
                    anchor = new com.google.android.libraries.geo.mapcore.api.model.q_2(corner);
                } else {
                    anchor = null;
                }
                levels = new com.google.android.libraries.navigation.internal.pg.a_2(buildingId, levelList, selected,
                        addPlaceholder, anchor, null);
                // With the placeholder option, a new level set is built whose entry 0 is a
                // dash-labelled level tied to the building id alone, followed by the real levels.
                // Its selected index is 0, and the set built without the placeholder is passed in
                // as its last argument. Three real levels become four entries.
                if (addPlaceholder) {
                    em_2 withPlaceholder = com.google.android.libraries.navigation.internal.yi.er_2.j(((lr_2) levelList).c + 1);
                    com.google.android.libraries.geo.mapcore.api.model.i_2 placeholderId = com.google.android.libraries.navigation.internal.pg.c_2.a;
                    com.google.android.libraries.navigation.internal.yi.er_2 single = com.google.android.libraries.navigation.internal.yi.er_2.q(buildingId);
                    withPlaceholder.h(new com.google.android.libraries.navigation.internal.pg.c_2(placeholderId, single,
                            "\u2014", "\u2014", 0, 0, null));
                    withPlaceholder.j(levelList);
                    com.google.android.libraries.navigation.internal.yi.er_2 allLevels = withPlaceholder.g();
                    levels = new com.google.android.libraries.navigation.internal.pg.a_2(buildingId, allLevels, 0, true,
                            anchor, levels);
                }
            }
            // Bit 8 marks that the building extension was present, whether or not levels were
            // built.
            flags |= 8;
        } else {
            levels = null;
        }
        com.google.android.libraries.navigation.internal.ado.bj_2 infoExtension = com.google.android.libraries.navigation.internal.ack.bh_2.c;
        com.google.android.libraries.navigation.internal.ado.bj_2 infoKey = com.google.android.libraries.navigation.internal.ado.bk_2.s(infoExtension);
        feature.h(infoKey);
        com.google.android.libraries.navigation.internal.pg.f_2 info;
        // info is built by pg.f_2.a from the extension record, or is null when the extension is
        // absent.
        if (feature.A.n(infoKey.d)) {
            com.google.android.libraries.navigation.internal.ado.bj_2 lookup = com.google.android.libraries.navigation.internal.ado.bk_2.s(infoExtension);
            feature.h(lookup);
            Object value = feature.A.k(lookup.d);
            info = com.google.android.libraries.navigation.internal.pg.f_2.a((com.google.android.libraries.navigation.internal.acb.j_2) (value
                    == null ? lookup.b : lookup.c(value)));
        } else {
            info = null;
        }
        // Two empty message builders; only the attribution builder is filled below.
        com.google.android.libraries.navigation.internal.ado.bd_2 attributionBuilder = (com.google.android.libraries.navigation.internal.acp.ac_2) com.google.android.libraries.navigation.internal.acp.ad_2.a.q();
        com.google.android.libraries.navigation.internal.ado.bd_2 detailsBuilder = (com.google.android.libraries.navigation.internal.acp.i_2) com.google.android.libraries.navigation.internal.acp.j_2.a.q();
        com.google.android.libraries.navigation.internal.ado.bj_2 sourceExtension = com.google.android.libraries.navigation.internal.ack.bh_2.a;
        com.google.android.libraries.navigation.internal.ado.bj_2 sourceKey = com.google.android.libraries.navigation.internal.ado.bk_2.s(sourceExtension);
        feature.h(sourceKey);
        com.google.android.libraries.geo.mapcore.api.model.j_2 range;
        if (feature.A.n(sourceKey.d)) {
            com.google.android.libraries.navigation.internal.ado.bj_2 lookup = com.google.android.libraries.navigation.internal.ado.bk_2.s(sourceExtension);
            feature.h(lookup);
            Object value = feature.A.k(lookup.d);
            cx_2 source = (cx_2) (value == null ? lookup.b : lookup.c(value));
            // Attribution fields are copied only when the source text e is non-empty; c, d and e
            // then set presence bits 1, 2 and 4.
            if (!source.e.isEmpty()) {
                String primary = source.c;
                // Before each write, x() runs when G() on the builder's message b is false, so
                // every write goes to the message held in b at that point.
                if (!attributionBuilder.b.G()) {
                    attributionBuilder.x();
                }
                com.google.android.libraries.navigation.internal.acp.ad_2 message = (com.google.android.libraries.navigation.internal.acp.ad_2) attributionBuilder.b;
                // getClass() makes a null string throw NullPointerException before it is stored.
                primary.getClass();
                message.b |= 1;
                message.c = primary;
                String secondary = source.d;
                if (!attributionBuilder.b.G()) {
                    attributionBuilder.x();
                }
                message = (com.google.android.libraries.navigation.internal.acp.ad_2) attributionBuilder.b;
                secondary.getClass();
                message.b |= 2;
                message.d = secondary;
                String text = source.e;
                if (!attributionBuilder.b.G()) {
                    attributionBuilder.x();
                }
                message = (com.google.android.libraries.navigation.internal.acp.ad_2) attributionBuilder.b;
                text.getClass();
                message.b |= 4;
                message.e = text;
            }
            // A range is built only when g is non-zero; with g = 0 the range is null whatever f
            // holds.
            long end = source.g;
            if (end != 0L) {
                long start = source.f;
                range = new com.google.android.libraries.geo.mapcore.api.model.j_2(start, end);
            } else {
                range = null;
            }
        } else {
            range = null;
        }
        com.google.android.libraries.navigation.internal.acp.ad_2 attribution = (com.google.android.libraries.navigation.internal.acp.ad_2) attributionBuilder.v();
        // details comes from a builder that nothing writes to, so it holds the j_2.a default
        // content.
        com.google.android.libraries.navigation.internal.acp.j_2 details = (com.google.android.libraries.navigation.internal.acp.j_2) detailsBuilder.v();
        // Mode defaults to at_2.DEFAULT and is replaced only when the aw_2.b extension is present.
        at_2 mode = at_2.DEFAULT;
        com.google.android.libraries.navigation.internal.ado.bj_2 modeExtension = aw_2.b;
        com.google.android.libraries.navigation.internal.ado.bj_2 modeKey = com.google.android.libraries.navigation.internal.ado.bk_2.s(modeExtension);
        feature.h(modeKey);
        if (feature.A.n(modeKey.d)) {
            com.google.android.libraries.navigation.internal.ado.bj_2 lookup = com.google.android.libraries.navigation.internal.ado.bk_2.s(modeExtension);
            feature.h(lookup);
            Object value = feature.A.k(lookup.d);
            mode = (at_2) (value == null ? lookup.b : lookup.c(value));
        }
        com.google.android.libraries.navigation.internal.ado.bj_2 statusExtension = com.google.android.libraries.navigation.internal.ack.bh_2.m;
        com.google.android.libraries.navigation.internal.ado.bj_2 statusKey = com.google.android.libraries.navigation.internal.ado.bk_2.s(statusExtension);
        feature.h(statusKey);
        com.google.android.libraries.navigation.internal.ack.ba_2 status;
        // status is null when the bh_2.m extension is absent.
        if (feature.A.n(statusKey.d)) {
            com.google.android.libraries.navigation.internal.ado.bj_2 lookup = com.google.android.libraries.navigation.internal.ado.bk_2.s(statusExtension);
            feature.h(lookup);
            Object value = feature.A.k(lookup.d);
            status = (com.google.android.libraries.navigation.internal.ack.ba_2) (value == null ? lookup.b : lookup.c(value));
        } else {
            status = null;
        }
        int zoom = tileBounds.a;
        // Flipping the sign bit makes signed comparison order the values as unsigned: 0 becomes
        // Integer.MIN_VALUE and 0xFFFFFFFF becomes Integer.MAX_VALUE, while 5 becomes -2147483643.
        int order = feature.l ^ 0x80000000;
        float first = ay_2.e(zoom, feature.g);
        float second = ay_2.c(zoom, feature.h);
        boolean hasText;
        // hasText mirrors i(attribution); the else branch reads j() and discards the result.
        if (!i(attribution)) {
            j().booleanValue();
            hasText = false;
        } else {
            hasText = true;
        }
        int priority = feature.k;
        // Argument order matters: priority goes to c, order to d, the break indices to s and the
        // end indices to t, the flags to i, hasText to u and styled to l.
        return new g_2(first, second, priority, order, mode, range, shape, breakIndices, endIndices, base, zoom, style,
                flags, levels, info, attribution, null, status, details, hasText, styled);
    }

    /**
     * True when the attribution's text field e is non-empty; used by d to set u.
     */
    public static boolean i(com.google.android.libraries.navigation.internal.acp.ad_2 attribution) {
        return !attribution.e.isEmpty();
    }

    /**
     * Returns Boolean.FALSE in every case.
     */
    public static Boolean j() {
        return Boolean.FALSE;
    }

    @Override
    public final int a() {
        // Returns 3 for every instance, whatever the feature held.
        return 3;
    }

    @Override
    public final int b() {
        // The priority copied from feature.k in d.
        return this.c;
    }

    @Override
    public final int c() {
        // The sign-flipped order value computed in d.
        return this.d;
    }

    public final Boolean e() {
        // Autoboxes the u flag set from the attribution text.
        return this.u;
    }

    /**
     * Splits the outline into point lists at the ring end indices and the break indices.
     */
    public final List f() {
        // Returns an empty list when the shape has fewer than two points or either index array is
        // null.
        List list = new ArrayList<>();
        com.google.android.libraries.geo.mapcore.api.model.be_2 shape = this.g;
        // The shape's f holds two values per point; for example, 16 gives 8 points.
        int pointCount = shape.f / 2;
        if (pointCount >= 2) {
            int[] ends = this.t;
            if (ends != null) {
                int[] breaks = this.s;
                if (breaks != null) {
                    int endPos = 0;
                    com.google.android.libraries.geo.mapcore.api.model.z_2 ringStart = shape.e(0);
                    // Entries of ends are exclusive ring ends, so a ring closes at the point whose
                    // index + 1 matches; -1 means no ring end remains.
                    int nextEnd = ends.length <= 0 ? -1 : ends[0];
                    com.google.android.libraries.geo.mapcore.api.model.ai_2 builder = new com.google.android.libraries.geo.mapcore.api.model.ai_2(shape.i,
                            shape.g, shape.h);
                    int length = breaks.length;
                    int nextBreak;
                    if (length <= 0) {
                        nextBreak = -1;
                    } else {
                        nextBreak = breaks[0];
                    }
                    int breakPos;
                    // A break at index i leaves out the edge from point i to i + 1. A break at 0
                    // therefore keeps point 0 out of the first list, while ringStart still records
                    // it for closing the ring.
                    if (nextBreak == 0) {
                        if (length <= 1) {
                            nextBreak = -1;
                        } else {
                            nextBreak = breaks[1];
                        }
                        breakPos = 1;
                    } else {
                        builder.c(ringStart);
                        breakPos = 0;
                    }
                    // Point 0 was handled above, so the walk starts at 1. ringStart is null right
                    // after a ring closes, and the next point becomes the new ring's start.
                    for (int index = 1; index < pointCount; index++) {
                        com.google.android.libraries.geo.mapcore.api.model.z_2 point = shape.e(index);
                        if (ringStart == null) {
                            ringStart = point;
                        }
                        int next = index + 1;
                        // Last point of a ring: the ring is closed back to ringStart unless a
                        // break falls on this point, which drops the closing edge. The list is
                        // then emitted and a fresh builder is started.
                        if (nextEnd == next) {
                            endPos++;
                            nextEnd = endPos >= ends.length ? -1 : ends[endPos];
                            builder.c(point);
                            // For example, ends = [4] and breaks = [1] on 4 points give [p0, p1]
                            // and then [p2, p3, p0]: the edge p1 to p2 is dropped and the ring
                            // still closes.
                            if (nextBreak == index) {
                                breakPos++;
                                if (breakPos >= breaks.length) {
                                    nextBreak = -1;
                                } else {
                                    nextBreak = breaks[breakPos];
                                }
                            } else {
                                builder.c(ringStart);
                            }
                            if (builder.a > 1) {
                                list.add(builder.a());
                            }
                            builder = new com.google.android.libraries.geo.mapcore.api.model.ai_2(shape.i, shape.g,
                                    shape.h);
                            ringStart = null;
                        } else if (nextBreak == index) {
                            breakPos++;
                            builder.c(point);
                            if (breakPos >= breaks.length) {
                                nextBreak = -1;
                            } else {
                                nextBreak = breaks[breakPos];
                            }
                            if (builder.a > 1) {
                                list.add(builder.a());
                            }
                            builder = new com.google.android.libraries.geo.mapcore.api.model.ai_2(shape.i, shape.g,
                                    shape.h);
                        } else {
                            builder.c(point);
                        }
                    }
                    // After the walk, an open ring is closed only when no break is left; with ends
                    // = [4] on 8 points and no breaks, the second list becomes p4..p7 and then p4.
                    if (nextBreak == -1 && ringStart != null) {
                        builder.c(ringStart);
                    }
                    // The final list is kept only when builder.a is above 1.
                    if (builder.a > 1) {
                        list.add(builder.a());
                    }
                }
            }
        }
        return list;
    }

    public final boolean g() {
        // True only when d kept the ring end array, which happens when the feature's e flag was
        // set.
        return this.t != null;
    }

    public final boolean h() {
        // Checks the flag field i with ay_2.f against 4; d sets bit 4 only when the bh_2.e
        // extension reads true.
        return ay_2.f(this.i, 4);
    }
}

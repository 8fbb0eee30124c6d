/*
 * Immutable value produced by the c_2 builder's a(), holding the feature enablement settings in
 * letter-named fields that it exposes through getters. Six fields are also public. equals accepts
 * any l_2 and compares each property through that object's getters. hashCode chains every value
 * with the multiplier 1000003 in constructor order, and toString prints the values in that same
 * order. enableNavAmbientConfigSet and pauseLabelerOnRendererPause have no field and are printed
 * as false.
 */
package com.google.android.libraries.navigation.internal.oa;

import com.google.android.libraries.navigation.internal.messages2.bf_2;
import com.google.android.libraries.navigation.internal.yg.ao_2;

/** Immutable feature enablement config settings. */
public final class d_2 extends l_2 {
    private final boolean g;
    private final boolean h;
    public final int a;
    private final boolean i;
    private final boolean j;
    private final boolean k;
    private final boolean l;
    private final boolean m;
    private final boolean n;
    public final boolean b;
    private final boolean o;
    private final boolean p;
    /**
     * Holds basemapPhotosInRouteOverview and is read by K(), not by the method I(). c_2.a() only
     * ever passes a nonzero value here.
     */
    private final int I;
    private final boolean q;
    private final boolean r;
    private final boolean s;
    public final boolean c;
    private final boolean t;
    private final boolean u;
    private final boolean v;
    private final boolean w;
    public final boolean d;
    private final boolean x;
    public final boolean e;
    private final boolean y;
    private final boolean z;
    /**
     * Holds pendingEntitiesUploadThresholdMs, which c() returns.
     */
    private final long A;
    private final boolean B;
    private final boolean C;
    /**
     * Holds glOneOffTransferBufferSizeThresholdBytes, which b() returns.
     */
    private final long D;
    private final boolean E;
    private final boolean F;
    private final boolean G;
    /**
     * Holds buildingFogTileDistance. equals and hashCode call methods on it, so it must be
     * non-null.
     */
    public final ao_2 f;
    private final boolean H;

    public d_2(boolean onlineThickTilesAtZ14Enabled, boolean interpolateStylesOnDemand, int glideMemoryCacheSize,
            boolean enableBasemapPersonalization, boolean enableLocalRecommendations,
            boolean enableSignedOutLocalRecommendations, boolean enableEvcs, boolean enableBusynessOverlay,
            boolean enableLandmarkSelection, boolean enableOffroadTileHashing, boolean enableAreaBusynessOverlay,
            boolean enableCrisisAmbientOverlay, int basemapPhotosInRouteOverview, boolean enableMapsWayfindingPipe,
            boolean enableTextureAtlasDoubleBuffering, boolean enableTexturedAreas, boolean enablePolygonAnnotations,
            boolean enableMeshAnnotations, boolean enableBasemapPhotos, boolean enableViewportAttentionLogging,
            boolean enableLabelingSteadyConsidersLabelingRequest, boolean enableCustomStyleTable,
            boolean enableDrivingNavigationPipeToggling, boolean enableDirectHttpResourceFetching,
            boolean enableAgmmAreaStyleTextureShader, boolean enableBasemapMergePendingEntities,
            long pendingEntitiesUploadThresholdMs, boolean enableSharedSolidLineTexturePerTile,
            boolean enableSlabArenaAllocator, long glOneOffTransferBufferSizeThresholdBytes,
            boolean agmmEnableLoreRecForDrivingNavigation, boolean enableAqiHeatmap,
            boolean enableAdditiveStaticLabelsPipe, ao_2 buildingFogTileDistance,
            boolean agmmRemoveLabelingCompleteViewportLogs) {
        this.g = onlineThickTilesAtZ14Enabled;
        this.h = interpolateStylesOnDemand;
        this.a = glideMemoryCacheSize;
        this.i = enableBasemapPersonalization;
        this.j = enableLocalRecommendations;
        this.k = enableSignedOutLocalRecommendations;
        this.l = enableEvcs;
        this.m = enableBusynessOverlay;
        this.n = enableLandmarkSelection;
        this.b = enableOffroadTileHashing;
        this.o = enableAreaBusynessOverlay;
        this.p = enableCrisisAmbientOverlay;
        this.I = basemapPhotosInRouteOverview;
        this.q = enableMapsWayfindingPipe;
        this.r = enableTextureAtlasDoubleBuffering;
        this.s = enableTexturedAreas;
        this.c = enablePolygonAnnotations;
        this.t = enableMeshAnnotations;
        this.u = enableBasemapPhotos;
        this.v = enableViewportAttentionLogging;
        this.w = enableLabelingSteadyConsidersLabelingRequest;
        this.d = enableCustomStyleTable;
        this.x = enableDrivingNavigationPipeToggling;
        this.e = enableDirectHttpResourceFetching;
        this.y = enableAgmmAreaStyleTextureShader;
        this.z = enableBasemapMergePendingEntities;
        this.A = pendingEntitiesUploadThresholdMs;
        this.B = enableSharedSolidLineTexturePerTile;
        this.C = enableSlabArenaAllocator;
        this.D = glOneOffTransferBufferSizeThresholdBytes;
        this.E = agmmEnableLoreRecForDrivingNavigation;
        this.F = enableAqiHeatmap;
        this.G = enableAdditiveStaticLabelsPipe;
        this.f = buildingFogTileDistance;
        this.H = agmmRemoveLabelingCompleteViewportLogs;
    }

    @Override
    public final boolean A() {
        return this.B;
    }

    @Override
    public final boolean B() {
        // Returns field k, enableSignedOutLocalRecommendations.
        return this.k;
    }

    @Override
    public final boolean C() {
        // Returns field C, enableSlabArenaAllocator.
        return this.C;
    }

    @Override
    public final boolean D() {
        // Returns field r, enableTextureAtlasDoubleBuffering.
        return this.r;
    }

    @Override
    public final boolean E() {
        // Returns field s, enableTexturedAreas.
        return this.s;
    }

    @Override
    public final boolean F() {
        // Returns field v, enableViewportAttentionLogging.
        return this.v;
    }

    @Override
    public final boolean G() {
        // Returns field h, interpolateStylesOnDemand.
        return this.h;
    }

    @Override
    public final boolean H() {
        // Returns field g, onlineThickTilesAtZ14Enabled.
        return this.g;
    }

    /**
     * Empty. equals invokes it on the other object at the point where enableNavAmbientConfigSet
     * falls in the property order, a property this class keeps no field for.
     */
    @Override
    public final void I() {
    }

    /**
     * Empty. equals invokes it on the other object at the point where pauseLabelerOnRendererPause
     * falls, between enableAqiHeatmap and enableAdditiveStaticLabelsPipe.
     */
    @Override
    public final void J() {
    }

    @Override
    public final int K() {
        // Returns field I, basemapPhotosInRouteOverview.
        return this.I;
    }

    @Override
    public final int a() {
        // Returns field a, glideMemoryCacheSize.
        return this.a;
    }

    @Override
    public final long b() {
        // Returns field D, glOneOffTransferBufferSizeThresholdBytes.
        return this.D;
    }

    @Override
    public final long c() {
        // Returns field A, pendingEntitiesUploadThresholdMs.
        return this.A;
    }

    @Override
    public final ao_2 d() {
        // Returns field f, buildingFogTileDistance, by reference.
        return this.f;
    }

    @Override
    public final boolean e() {
        // Returns field E, agmmEnableLoreRecForDrivingNavigation.
        return this.E;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Any l_2 qualifies, not just d_2, so the other side is read only through its getters.
        if (obj instanceof l_2) {
            l_2 enableFeatureConfigSettings = (l_2) obj;
            // The first group covers the properties up to enableCrisisAmbientOverlay. Because &&
            // short-circuits, the first mismatch skips the rest and ends at return false.
            if (this.g == enableFeatureConfigSettings.H() && this.h == enableFeatureConfigSettings.G() && this.a == enableFeatureConfigSettings.a() && this.i == enableFeatureConfigSettings.l() && this.j == enableFeatureConfigSettings.v() && this.k == enableFeatureConfigSettings.B() && this.l == enableFeatureConfigSettings.s() && this.m == enableFeatureConfigSettings.n() && this.n == enableFeatureConfigSettings.u() && this.b == enableFeatureConfigSettings.y() && this.o == enableFeatureConfigSettings.j() && this.p == enableFeatureConfigSettings.o()) {
                enableFeatureConfigSettings.I();
                if (this.I == enableFeatureConfigSettings.K() && this.q == enableFeatureConfigSettings.w() && this.r == enableFeatureConfigSettings.D() && this.s == enableFeatureConfigSettings.E() && this.c == enableFeatureConfigSettings.z() && this.t == enableFeatureConfigSettings.x() && this.u == enableFeatureConfigSettings.m() && this.v == enableFeatureConfigSettings.F() && this.w == enableFeatureConfigSettings.t() && this.d == enableFeatureConfigSettings.p() && this.x == enableFeatureConfigSettings.r() && this.e == enableFeatureConfigSettings.q() && this.y == enableFeatureConfigSettings.h() && this.z == enableFeatureConfigSettings.k() && this.A == enableFeatureConfigSettings.c() && this.B == enableFeatureConfigSettings.A() && this.C == enableFeatureConfigSettings.C() && this.D == enableFeatureConfigSettings.b() && this.E == enableFeatureConfigSettings.e() && this.F == enableFeatureConfigSettings.i()) {
                    enableFeatureConfigSettings.J();
                    // f is compared with equals rather than ==, so two distinct but equal
                    // buildingFogTileDistance objects still match.
                    if (this.G == enableFeatureConfigSettings.g() && this.f.equals(enableFeatureConfigSettings.d()) && this.H == enableFeatureConfigSettings.f()) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    @Override
    public final boolean f() {
        // Returns field H, agmmRemoveLabelingCompleteViewportLogs.
        return this.H;
    }

    @Override
    public final boolean g() {
        // Returns field G, enableAdditiveStaticLabelsPipe.
        return this.G;
    }

    @Override
    public final boolean h() {
        // Returns field y, enableAgmmAreaStyleTextureShader.
        return this.y;
    }

    @Override
    public final int hashCode() {
        // Starts from onlineThickTilesAtZ14Enabled, using 1231 for true or 1237 for false, XORed
        // with 1000003. For example, g true gives 1001100 and g false gives 1001110. Each later
        // step multiplies by 1000003, letting int overflow wrap, and then XORs in the next value.
        int hash = (true != this.g ? 1237 : 1231) ^ 1000003;
        hash = hash * 1000003 ^ (true != this.h ? 1237 : 1231);
        hash = hash * 1000003 ^ this.a;
        hash = hash * 1000003 ^ (true != this.i ? 1237 : 1231);
        hash = hash * 1000003 ^ (true != this.j ? 1237 : 1231);
        hash = hash * 1000003 ^ (true != this.k ? 1237 : 1231);
        hash = hash * 1000003 ^ (true != this.l ? 1237 : 1231);
        hash = hash * 1000003 ^ (true != this.m ? 1237 : 1231);
        hash = hash * 1000003 ^ (true != this.n ? 1237 : 1231);
        hash = hash * 1000003 ^ (true != this.b ? 1237 : 1231);
        hash = hash * 1000003 ^ (true != this.o ? 1237 : 1231);
        hash = hash * 1000003 ^ (true != this.p ? 1237 : 1231);
        // enableNavAmbientConfigSet is always false
        hash = hash * 1000003 ^ 1237;
        // bf_2.a maps the stored int before it is mixed in.
        hash = hash * 1000003 ^ bf_2.a(this.I);
        hash = hash * 1000003 ^ (true != this.q ? 1237 : 1231);
        hash = hash * 1000003 ^ (true != this.r ? 1237 : 1231);
        hash = hash * 1000003 ^ (true != this.s ? 1237 : 1231);
        hash = hash * 1000003 ^ (true != this.c ? 1237 : 1231);
        hash = hash * 1000003 ^ (true != this.t ? 1237 : 1231);
        hash = hash * 1000003 ^ (true != this.u ? 1237 : 1231);
        hash = hash * 1000003 ^ (true != this.v ? 1237 : 1231);
        hash = hash * 1000003 ^ (true != this.w ? 1237 : 1231);
        hash = hash * 1000003 ^ (true != this.d ? 1237 : 1231);
        hash = hash * 1000003 ^ (true != this.x ? 1237 : 1231);
        hash = hash * 1000003 ^ (true != this.e ? 1237 : 1231);
        hash = hash * 1000003 ^ (true != this.y ? 1237 : 1231);
        hash = hash * 1000003 ^ (true != this.z ? 1237 : 1231);
        // Folds the long into an int by XORing its high and low 32 bits, the same value
        // Long.hashCode gives.
        hash = hash * 1000003 ^ (int) (this.A ^ this.A >>> 32);
        hash = hash * 1000003 ^ (true != this.B ? 1237 : 1231);
        hash = hash * 1000003 ^ (true != this.C ? 1237 : 1231);
        hash = hash * 1000003 ^ (int) (this.D ^ this.D >>> 32);
        hash = hash * 1000003 ^ (true != this.E ? 1237 : 1231);
        hash = hash * 1000003 ^ (true != this.F ? 1237 : 1231);
        // pauseLabelerOnRendererPause is always false
        hash = hash * 1000003 ^ 1237;
        hash = hash * 1000003 ^ (true != this.G ? 1237 : 1231);
        // This step requires f to be non-null.
        hash = hash * 1000003 ^ this.f.hashCode();
        return hash * 1000003 ^ (true != this.H ? 1237 : 1231);
    }

    @Override
    public final boolean i() {
        // Returns field F, enableAqiHeatmap.
        return this.F;
    }

    @Override
    public final boolean j() {
        // Returns field o, enableAreaBusynessOverlay.
        return this.o;
    }

    @Override
    public final boolean k() {
        // Returns field z, enableBasemapMergePendingEntities.
        return this.z;
    }

    @Override
    public final boolean l() {
        // Returns field i, enableBasemapPersonalization.
        return this.i;
    }

    @Override
    public final boolean m() {
        // Returns field u, enableBasemapPhotos.
        return this.u;
    }

    @Override
    public final boolean n() {
        // Returns field m, enableBusynessOverlay.
        return this.m;
    }

    @Override
    public final boolean o() {
        // Returns field p, enableCrisisAmbientOverlay.
        return this.p;
    }

    @Override
    public final boolean p() {
        // Returns field d, enableCustomStyleTable.
        return this.d;
    }

    @Override
    public final boolean q() {
        // Returns field e, enableDirectHttpResourceFetching.
        return this.e;
    }

    @Override
    public final boolean r() {
        // Returns field x, enableDrivingNavigationPipeToggling.
        return this.x;
    }

    @Override
    public final boolean s() {
        // Returns field l, enableEvcs.
        return this.l;
    }

    @Override
    public final boolean t() {
        // Returns field w, enableLabelingSteadyConsidersLabelingRequest.
        return this.w;
    }

    @Override
    public final String toString() {
        // basemapPhotosInRouteOverview is printed through bf_2's converter rather than as the raw
        // int, and f is printed through String.valueOf.
        String basemapPhotosInRouteOverview = String.valueOf(bf_2.toString$ar$edu$e16c5fce_0(this.I));
        String buildingFogTileDistance = String.valueOf(this.f);
        return "EnableFeatureConfigSettings{onlineThickTilesAtZ14Enabled=" + this.g
                + ", interpolateStylesOnDemand=" + this.h
                + ", glideMemoryCacheSize=" + this.a
                + ", enableBasemapPersonalization=" + this.i
                + ", enableLocalRecommendations=" + this.j
                + ", enableSignedOutLocalRecommendations=" + this.k
                + ", enableEvcs=" + this.l
                + ", enableBusynessOverlay=" + this.m
                + ", enableLandmarkSelection=" + this.n
                + ", enableOffroadTileHashing=" + this.b
                + ", enableAreaBusynessOverlay=" + this.o
                + ", enableCrisisAmbientOverlay=" + this.p
                + ", enableNavAmbientConfigSet=false, basemapPhotosInRouteOverview=" + basemapPhotosInRouteOverview
                + ", enableMapsWayfindingPipe=" + this.q
                + ", enableTextureAtlasDoubleBuffering=" + this.r
                + ", enableTexturedAreas=" + this.s
                + ", enablePolygonAnnotations=" + this.c
                + ", enableMeshAnnotations=" + this.t
                + ", enableBasemapPhotos=" + this.u
                + ", enableViewportAttentionLogging=" + this.v
                + ", enableLabelingSteadyConsidersLabelingRequest=" + this.w
                + ", enableCustomStyleTable=" + this.d
                + ", enableDrivingNavigationPipeToggling=" + this.x
                + ", enableDirectHttpResourceFetching=" + this.e
                + ", enableAgmmAreaStyleTextureShader=" + this.y
                + ", enableBasemapMergePendingEntities=" + this.z
                + ", pendingEntitiesUploadThresholdMs=" + this.A
                + ", enableSharedSolidLineTexturePerTile=" + this.B
                + ", enableSlabArenaAllocator=" + this.C
                + ", glOneOffTransferBufferSizeThresholdBytes=" + this.D
                + ", agmmEnableLoreRecForDrivingNavigation=" + this.E
                + ", enableAqiHeatmap=" + this.F
                + ", pauseLabelerOnRendererPause=false, enableAdditiveStaticLabelsPipe=" + this.G
                + ", buildingFogTileDistance=" + buildingFogTileDistance
                + ", agmmRemoveLabelingCompleteViewportLogs=" + this.H + "}";
    }

    @Override
    public final boolean u() {
        // Returns field n, enableLandmarkSelection.
        return this.n;
    }

    @Override
    public final boolean v() {
        // Returns field j, enableLocalRecommendations.
        return this.j;
    }

    @Override
    public final boolean w() {
        // Returns field q, enableMapsWayfindingPipe.
        return this.q;
    }

    @Override
    public final boolean x() {
        // Returns field t, enableMeshAnnotations.
        return this.t;
    }

    @Override
    public final boolean y() {
        // Returns field b, enableOffroadTileHashing, which is also readable as a public field.
        return this.b;
    }

    @Override
    public final boolean z() {
        // Returns field c, enablePolygonAnnotations, which is also readable as a public field.
        return this.c;
    }
}

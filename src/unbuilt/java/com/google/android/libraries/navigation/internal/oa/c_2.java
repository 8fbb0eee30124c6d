/*
 * Accumulates the feature enablement settings one setter at a time, and a() turns them into an
 * immutable d_2. Each setter stores its value and marks its property as set in the bit mask I (32
 * properties) or J (3 properties), while basemapPhotosInRouteOverview uses a nonzero K as its
 * mark. Setters may run in any order and may repeat, with the last value winning, but a() throws
 * until every tracked property is marked. Field a starts with a default and is never checked.
 */
package com.google.android.libraries.navigation.internal.oa;

import com.google.android.libraries.navigation.internal.yg.ao_2;

/** Builder for the feature enablement config settings. */
public final class c_2 extends k_2 {
    private long A;
    private boolean B;
    private boolean C;
    private long D;
    private boolean E;
    private boolean F;
    private boolean G;
    private boolean H;
    // One bit per required property that has been set (first 32 properties).
    private int I;
    // One bit per required property that has been set (remaining properties).
    private byte J;
    /**
     * Holds basemapPhotosInRouteOverview. Here 0 doubles as "not set", which is why K(...) rejects
     * 0.
     */
    private int K;
    private boolean b;
    private boolean c;
    private int d;
    private boolean e;
    private boolean f;
    private boolean g;
    private boolean h;
    private boolean i;
    private boolean j;
    private boolean k;
    private boolean l;
    private boolean m;
    private boolean n;
    private boolean o;
    private boolean p;
    private boolean q;
    private boolean r;
    private boolean s;
    private boolean t;
    private boolean u;
    private boolean v;
    private boolean w;
    private boolean x;
    private boolean y;
    private boolean z;
    public ao_2 a = com.google.android.libraries.navigation.internal.yg.a_2.a;

    @Override
    public final void A(boolean enableSlabArenaAllocator) {
        this.C = enableSlabArenaAllocator;
        this.I |= 268435456;
    }

    @Override
    public final void B(boolean enableTextureAtlasDoubleBuffering) {
        this.o = enableTextureAtlasDoubleBuffering;
        this.I |= 16384;
    }

    @Override
    public final void C(boolean enableTexturedAreas) {
        this.p = enableTexturedAreas;
        this.I |= 32768;
    }

    @Override
    public final void D(boolean enableViewportAttentionLogging) {
        this.t = enableViewportAttentionLogging;
        this.I |= 524288;
    }

    @Override
    public final void E(long glOneOffTransferBufferSizeThresholdBytes) {
        this.D = glOneOffTransferBufferSizeThresholdBytes;
        this.I |= 536870912;
    }

    @Override
    public final void F(int glideMemoryCacheSize) {
        this.d = glideMemoryCacheSize;
        this.I |= 4;
    }

    @Override
    public final void G(boolean interpolateStylesOnDemand) {
        this.c = interpolateStylesOnDemand;
        this.I |= 2;
    }

    @Override
    public final void H(boolean onlineThickTilesAtZ14Enabled) {
        this.b = onlineThickTilesAtZ14Enabled;
        this.I |= 1;
    }

    @Override
    public final void I() {
        this.J = (byte) (this.J | 1);
    }

    @Override
    public final void J(long pendingEntitiesUploadThresholdMs) {
        this.A = pendingEntitiesUploadThresholdMs;
        this.I |= 67108864;
    }

    @Override
    public final void K(int basemapPhotosInRouteOverview) {
        if (basemapPhotosInRouteOverview == 0) {
            throw new NullPointerException("Null basemapPhotosInRouteOverview");
        }
        this.K = basemapPhotosInRouteOverview;
    }

    @Override
    public final l_2 a() {
        if (this.I == -1 && this.J == 7) {
            int basemapPhotosInRouteOverview = this.K;
            if (basemapPhotosInRouteOverview != 0) {
                // Arguments follow the d_2 constructor order. Field a goes in as
                // buildingFogTileDistance, just before H, which is the last argument.
                return new d_2(this.b, this.c, this.d, this.e, this.f, this.g, this.h, this.i, this.j, this.k, this.l, this.m, basemapPhotosInRouteOverview, this.n, this.o, this.p, this.q, this.r, this.s, this.t, this.u, this.v, this.w, this.x, this.y, this.z, this.A, this.B, this.C, this.D, this.E, this.F, this.G, this.a, this.H);
            }
        }
        StringBuilder sb = new StringBuilder();
        if ((this.I & 1) == 0) {
            sb.append(" onlineThickTilesAtZ14Enabled");
        }
        if ((this.I & 2) == 0) {
            sb.append(" interpolateStylesOnDemand");
        }
        if ((this.I & 4) == 0) {
            sb.append(" glideMemoryCacheSize");
        }
        if ((this.I & 8) == 0) {
            sb.append(" enableBasemapPersonalization");
        }
        if ((this.I & 16) == 0) {
            sb.append(" enableLocalRecommendations");
        }
        if ((this.I & 32) == 0) {
            sb.append(" enableSignedOutLocalRecommendations");
        }
        if ((this.I & 64) == 0) {
            sb.append(" enableEvcs");
        }
        if ((this.I & 128) == 0) {
            sb.append(" enableBusynessOverlay");
        }
        if ((this.I & 256) == 0) {
            sb.append(" enableLandmarkSelection");
        }
        if ((this.I & 512) == 0) {
            sb.append(" enableOffroadTileHashing");
        }
        if ((this.I & 1024) == 0) {
            sb.append(" enableAreaBusynessOverlay");
        }
        if ((this.I & 2048) == 0) {
            sb.append(" enableCrisisAmbientOverlay");
        }
        if ((this.I & 4096) == 0) {
            sb.append(" enableNavAmbientConfigSet");
        }
        // basemapPhotosInRouteOverview is judged by K rather than by a mask bit, so it appears
        // between the checks for bits 12 and 13.
        if (this.K == 0) {
            sb.append(" basemapPhotosInRouteOverview");
        }
        if ((this.I & 8192) == 0) {
            sb.append(" enableMapsWayfindingPipe");
        }
        if ((this.I & 16384) == 0) {
            sb.append(" enableTextureAtlasDoubleBuffering");
        }
        if ((this.I & 32768) == 0) {
            sb.append(" enableTexturedAreas");
        }
        if ((this.I & 65536) == 0) {
            sb.append(" enablePolygonAnnotations");
        }
        if ((this.I & 131072) == 0) {
            sb.append(" enableMeshAnnotations");
        }
        if ((this.I & 262144) == 0) {
            sb.append(" enableBasemapPhotos");
        }
        if ((this.I & 524288) == 0) {
            sb.append(" enableViewportAttentionLogging");
        }
        if ((this.I & 1048576) == 0) {
            sb.append(" enableLabelingSteadyConsidersLabelingRequest");
        }
        if ((this.I & 2097152) == 0) {
            sb.append(" enableCustomStyleTable");
        }
        if ((this.I & 4194304) == 0) {
            sb.append(" enableDrivingNavigationPipeToggling");
        }
        if ((this.I & 8388608) == 0) {
            sb.append(" enableDirectHttpResourceFetching");
        }
        if ((this.I & 16777216) == 0) {
            sb.append(" enableAgmmAreaStyleTextureShader");
        }
        if ((this.I & 33554432) == 0) {
            sb.append(" enableBasemapMergePendingEntities");
        }
        if ((this.I & 67108864) == 0) {
            sb.append(" pendingEntitiesUploadThresholdMs");
        }
        if ((this.I & 134217728) == 0) {
            sb.append(" enableSharedSolidLineTexturePerTile");
        }
        if ((this.I & 268435456) == 0) {
            sb.append(" enableSlabArenaAllocator");
        }
        if ((this.I & 536870912) == 0) {
            sb.append(" glOneOffTransferBufferSizeThresholdBytes");
        }
        if ((this.I & 1073741824) == 0) {
            sb.append(" agmmEnableLoreRecForDrivingNavigation");
        }
        // Integer.MIN_VALUE is bit 31, the sign bit, which f(...) sets.
        if ((this.I & Integer.MIN_VALUE) == 0) {
            sb.append(" enableAqiHeatmap");
        }
        // The last three names come from J: I() sets bit 0, d(...) sets bit 1 and c(...) sets bit
        // 2.
        if ((this.J & 1) == 0) {
            sb.append(" pauseLabelerOnRendererPause");
        }
        if ((this.J & 2) == 0) {
            sb.append(" enableAdditiveStaticLabelsPipe");
        }
        if ((this.J & 4) == 0) {
            sb.append(" agmmRemoveLabelingCompleteViewportLogs");
        }
        // Reached whenever a mask is incomplete or K is 0, so a() never returns a partly filled
        // d_2.
        throw new IllegalStateException("Missing required properties:".concat(sb.toString()));
    }

    @Override
    public final void b(boolean agmmEnableLoreRecForDrivingNavigation) {
        // Sets bit 30 of I.
        this.E = agmmEnableLoreRecForDrivingNavigation;
        this.I |= 1073741824;
    }

    @Override
    public final void c(boolean agmmRemoveLabelingCompleteViewportLogs) {
        this.H = agmmRemoveLabelingCompleteViewportLogs;
        // Sets bit 2 of J, so this property is checked through J == 7 rather than through I.
        this.J = (byte) (this.J | 4);
    }

    @Override
    public final void d(boolean enableAdditiveStaticLabelsPipe) {
        this.G = enableAdditiveStaticLabelsPipe;
        // Sets bit 1 of J.
        this.J = (byte) (this.J | 2);
    }

    @Override
    public final void e(boolean enableAgmmAreaStyleTextureShader) {
        this.y = enableAgmmAreaStyleTextureShader;
        // Sets bit 24 of I.
        this.I |= 16777216;
    }

    @Override
    public final void f(boolean enableAqiHeatmap) {
        this.F = enableAqiHeatmap;
        this.I |= Integer.MIN_VALUE;
    }

    @Override
    public final void g(boolean enableAreaBusynessOverlay) {
        this.l = enableAreaBusynessOverlay;
        // Sets bit 10 of I.
        this.I |= 1024;
    }

    @Override
    public final void h(boolean enableBasemapMergePendingEntities) {
        this.z = enableBasemapMergePendingEntities;
        // Sets bit 25 of I.
        this.I |= 33554432;
    }

    @Override
    public final void i(boolean enableBasemapPersonalization) {
        this.e = enableBasemapPersonalization;
        // Sets bit 3 of I.
        this.I |= 8;
    }

    @Override
    public final void j(boolean enableBasemapPhotos) {
        this.s = enableBasemapPhotos;
        // Sets bit 18 of I.
        this.I |= 262144;
    }

    @Override
    public final void k(boolean enableBusynessOverlay) {
        this.i = enableBusynessOverlay;
        // Sets bit 7 of I.
        this.I |= 128;
    }

    @Override
    public final void l(boolean enableCrisisAmbientOverlay) {
        this.m = enableCrisisAmbientOverlay;
        // Sets bit 11 of I.
        this.I |= 2048;
    }

    @Override
    public final void m(boolean enableCustomStyleTable) {
        this.v = enableCustomStyleTable;
        // Sets bit 21 of I.
        this.I |= 2097152;
    }

    @Override
    public final void n(boolean enableDirectHttpResourceFetching) {
        this.x = enableDirectHttpResourceFetching;
        // Sets bit 23 of I.
        this.I |= 8388608;
    }

    @Override
    public final void o(boolean enableDrivingNavigationPipeToggling) {
        this.w = enableDrivingNavigationPipeToggling;
        // Sets bit 22 of I.
        this.I |= 4194304;
    }

    @Override
    public final void p(boolean enableEvcs) {
        this.h = enableEvcs;
        // Sets bit 6 of I.
        this.I |= 64;
    }

    @Override
    public final void q(boolean enableLabelingSteadyConsidersLabelingRequest) {
        this.u = enableLabelingSteadyConsidersLabelingRequest;
        // Sets bit 20 of I.
        this.I |= 1048576;
    }

    @Override
    public final void r(boolean enableLandmarkSelection) {
        this.j = enableLandmarkSelection;
        // Sets bit 8 of I.
        this.I |= 256;
    }

    @Override
    public final void s(boolean enableLocalRecommendations) {
        this.f = enableLocalRecommendations;
        // Sets bit 4 of I.
        this.I |= 16;
    }

    @Override
    public final void t(boolean enableMapsWayfindingPipe) {
        this.n = enableMapsWayfindingPipe;
        // Sets bit 13 of I.
        this.I |= 8192;
    }

    @Override
    public final void u(boolean enableMeshAnnotations) {
        this.r = enableMeshAnnotations;
        // Sets bit 17 of I.
        this.I |= 131072;
    }

    @Override
    public final void v() {
        this.I |= 4096;
    }

    @Override
    public final void w(boolean enableOffroadTileHashing) {
        this.k = enableOffroadTileHashing;
        // Sets bit 9 of I.
        this.I |= 512;
    }

    @Override
    public final void x(boolean enablePolygonAnnotations) {
        this.q = enablePolygonAnnotations;
        // Sets bit 16 of I.
        this.I |= 65536;
    }

    @Override
    public final void y(boolean enableSharedSolidLineTexturePerTile) {
        this.B = enableSharedSolidLineTexturePerTile;
        // Sets bit 27 of I.
        this.I |= 134217728;
    }

    @Override
    public final void z(boolean enableSignedOutLocalRecommendations) {
        this.g = enableSignedOutLocalRecommendations;
        this.I |= 32;
    }
}

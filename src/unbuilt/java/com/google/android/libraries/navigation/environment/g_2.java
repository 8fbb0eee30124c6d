/*
 * Wires a fixed object graph in the constructor and exposes its final node through a(). Each field
 * from b to Y is a k_2 node built from a constructor argument, from nodes of the l_2 module, or
 * from fields assigned above it. The assignments must therefore keep their top-to-bottom order,
 * because a field read before it is set passes null to whatever consumes it. Module nodes such as
 * g, d, q and e are handed to several consumers, and each consumer receives the same reference.
 * Everything from F onward depends on D, on E, or on both, and Y is built from the outputs of
 * every stage.
 */
package com.google.android.libraries.navigation.environment;

import android.content.Context;

import com.google.android.libraries.navigation.internal.proto.gk_2;
import com.google.android.libraries.navigation.internal.proto.gl_2;
import com.google.android.libraries.navigation.internal.proto.go_2;
import com.google.android.libraries.navigation.internal.ph.u_2;

/**
 * Only a() belongs to the ph.b_2 contract. The fields from b to Y are each assigned once, all in
 * the constructor, and are not reassigned anywhere in this class, so the graph is fixed once
 * construction ends.
 */
final class g_2 implements com.google.android.libraries.navigation.internal.ph.b_2 {
    private final l_2 a;
    /**
     * b comes from mapConfig and is read only by D and E.
     */
    private com.google.android.libraries.navigation.internal.aes.k_2 b;
    /**
     * c comes from settings and is read by E alone, not by D.
     */
    private com.google.android.libraries.navigation.internal.aes.k_2 c;
    private com.google.android.libraries.navigation.internal.aes.k_2 d;
    private com.google.android.libraries.navigation.internal.aes.k_2 e;
    private com.google.android.libraries.navigation.internal.aes.k_2 f;
    private com.google.android.libraries.navigation.internal.aes.k_2 g;
    private com.google.android.libraries.navigation.internal.aes.k_2 h;
    private com.google.android.libraries.navigation.internal.aes.k_2 i;
    private com.google.android.libraries.navigation.internal.aes.k_2 j;
    private com.google.android.libraries.navigation.internal.aes.k_2 k;
    private com.google.android.libraries.navigation.internal.aes.k_2 l;
    private com.google.android.libraries.navigation.internal.aes.k_2 m;
    private com.google.android.libraries.navigation.internal.aes.k_2 n;
    private com.google.android.libraries.navigation.internal.aes.k_2 o;
    private com.google.android.libraries.navigation.internal.aes.k_2 p;
    private com.google.android.libraries.navigation.internal.aes.k_2 q;
    private com.google.android.libraries.navigation.internal.aes.k_2 r;
    private com.google.android.libraries.navigation.internal.aes.k_2 s;
    private com.google.android.libraries.navigation.internal.aes.k_2 t;
    private com.google.android.libraries.navigation.internal.aes.k_2 u;
    private com.google.android.libraries.navigation.internal.aes.k_2 v;
    private com.google.android.libraries.navigation.internal.aes.k_2 w;
    private com.google.android.libraries.navigation.internal.aes.k_2 x;
    private com.google.android.libraries.navigation.internal.aes.k_2 y;
    private com.google.android.libraries.navigation.internal.aes.k_2 z;
    private com.google.android.libraries.navigation.internal.aes.k_2 A;
    private com.google.android.libraries.navigation.internal.aes.k_2 B;
    private com.google.android.libraries.navigation.internal.aes.k_2 C;
    /**
     * D is read directly only by E and R; every node below reaches D through one of those two.
     */
    private com.google.android.libraries.navigation.internal.aes.k_2 D;
    private com.google.android.libraries.navigation.internal.aes.k_2 E;
    private com.google.android.libraries.navigation.internal.aes.k_2 F;
    private com.google.android.libraries.navigation.internal.aes.k_2 G;
    private com.google.android.libraries.navigation.internal.aes.k_2 H;
    private com.google.android.libraries.navigation.internal.aes.k_2 I;
    private com.google.android.libraries.navigation.internal.aes.k_2 J;
    private com.google.android.libraries.navigation.internal.aes.k_2 K;
    private com.google.android.libraries.navigation.internal.aes.k_2 L;
    private com.google.android.libraries.navigation.internal.aes.k_2 M;
    private com.google.android.libraries.navigation.internal.aes.k_2 N;
    private com.google.android.libraries.navigation.internal.aes.k_2 O;
    private com.google.android.libraries.navigation.internal.aes.k_2 P;
    private com.google.android.libraries.navigation.internal.aes.k_2 Q;
    private com.google.android.libraries.navigation.internal.aes.k_2 R;
    private com.google.android.libraries.navigation.internal.aes.k_2 S;
    private com.google.android.libraries.navigation.internal.aes.k_2 T;
    private com.google.android.libraries.navigation.internal.aes.k_2 U;
    private com.google.android.libraries.navigation.internal.aes.k_2 V;
    private com.google.android.libraries.navigation.internal.aes.k_2 W;
    private com.google.android.libraries.navigation.internal.aes.k_2 X;
    /**
     * Y is the only node a() reads.
     */
    private com.google.android.libraries.navigation.internal.aes.k_2 Y;

    // Builds the provider graph; each field holds the provider of one dependency.
    public g_2(l_2 environmentModule, Context context,
            com.google.android.libraries.navigation.internal.nu.m_2 mapConfig,
            com.google.android.libraries.navigation.internal.pm.c_2 settings,
            com.google.android.libraries.navigation.internal.yg.ao_2 lookup,
            com.google.android.libraries.navigation.internal.yg.ao_2 lookup2,
            com.google.android.libraries.navigation.internal.yg.ao_2 lookup3,
            com.google.android.libraries.navigation.internal.yg.ao_2 lookup4, Boolean bool,
            com.google.android.libraries.navigation.internal.kj.a_2 mapMode,
            com.google.android.libraries.navigation.internal.acm.an_2 responseStatus,
            com.google.android.libraries.navigation.internal.yg.ao_2 lookup5,
            com.google.android.libraries.navigation.internal.yg.ao_2 lookup6) {
        // Every environmentModule.x read below comes from this same parameter, so a and the
        // parameter refer to one module.
        this.a = environmentModule;
        // g_2.b turns each plain constructor argument into a node, and mapMode, bool,
        // responseStatus and the lookups get the same treatment. This lets arguments and module
        // nodes be passed side by side.
        this.b = com.google.android.libraries.navigation.internal.aes.g_2.b(mapConfig);
        c = com.google.android.libraries.navigation.internal.aes.g_2.b(settings);
        // d is built around the shared constant pf.l_2.a and is read only to build e. D, E and Y
        // take e, not d.
        com.google.android.libraries.navigation.internal.pf.m_2 factoryInstance = com.google.android.libraries.navigation.internal.pf.l_2.a;
        this.d = new com.google.android.libraries.navigation.internal.pf.z_2(factoryInstance);
        this.e = com.google.android.libraries.navigation.internal.aes.e_2.d(this.d);
        // f holds the context and feeds g, k and D.
        this.f = com.google.android.libraries.navigation.internal.aes.g_2.b(context);
        // These locals only alias module nodes. module.g is passed again, under other local names,
        // to k, q, r, D and E.
        com.google.android.libraries.navigation.internal.aes.k_2 dataSource = environmentModule.g;
        com.google.android.libraries.navigation.internal.aes.k_2 settingsSource = environmentModule.w;
        com.google.android.libraries.navigation.internal.aes.k_2 trackerSource = environmentModule.y;
        // g needs f, so f must already be set. g then feeds h, k, D, E and Y.
        g = com.google.android.libraries.navigation.internal.aes.e_2.d(new com.google.android.libraries.navigation.internal.ph.m_2(this.f,
                dataSource, settingsSource, trackerSource));
        // h is read only to build i, and only i is passed on, to D, E and Y.
        this.h = new go_2(g);
        this.i = com.google.android.libraries.navigation.internal.aes.e_2.d(this.h);
        com.google.android.libraries.navigation.internal.aes.k_2 mapSource = environmentModule.k;
        // j depends on module.k alone and is reused by k, D and Y.
        this.j = com.google.android.libraries.navigation.internal.aes.e_2.d(new com.google.android.libraries.navigation.internal.ph.n_2(mapSource));
        com.google.android.libraries.navigation.internal.aes.k_2 regionSource = environmentModule.d;
        com.google.android.libraries.navigation.internal.aes.k_2 settingsSource2 = environmentModule.w;
        com.google.android.libraries.navigation.internal.aes.k_2 mapLayerSource = environmentModule.J;
        com.google.android.libraries.navigation.internal.aes.k_2 listenerSource = environmentModule.o;
        com.google.android.libraries.navigation.internal.aes.k_2 routeSource = environmentModule.j;
        com.google.android.libraries.navigation.internal.aes.k_2 dataSource2 = environmentModule.g;
        com.google.android.libraries.navigation.internal.aes.k_2 cacheSource = environmentModule.v;
        com.google.android.libraries.navigation.internal.aes.k_2 optionsSource = environmentModule.s;
        com.google.android.libraries.navigation.internal.aes.k_2 flagSource = environmentModule.z;
        // k takes g and j, so both must already be assigned. Unlike g and j, k is not passed
        // through e_2.d, and D is its only consumer.
        k = new com.google.android.libraries.navigation.internal.qe.aj_2(this.f, regionSource, settingsSource2, g,
                mapLayerSource, this.j, listenerSource, routeSource, dataSource2, cacheSource, optionsSource,
                flagSource);
        // The lookups are not stored in parameter order: lookup4 goes to l, lookup to m, lookup3
        // to u, lookup2 to v, lookup5 to B and lookup6 to C. Because all of them share the type
        // yg.ao_2, a swap would still compile but would feed the wrong node.
        l = com.google.android.libraries.navigation.internal.aes.g_2.b(lookup4);
        m = com.google.android.libraries.navigation.internal.aes.g_2.b(lookup);
        com.google.android.libraries.navigation.internal.aes.k_2 navigationSource = environmentModule.r;
        com.google.android.libraries.navigation.internal.aes.k_2 regionSource2 = environmentModule.d;
        com.google.android.libraries.navigation.internal.aes.k_2 navSource = environmentModule.af;
        com.google.android.libraries.navigation.internal.aes.k_2 tileSource = environmentModule.f;
        com.google.android.libraries.navigation.internal.aes.k_2 sessionSource = environmentModule.q;
        com.google.android.libraries.navigation.internal.aes.k_2 contextSource = environmentModule.e;
        // n combines l and m with six module nodes, and r is its only consumer.
        n = com.google.android.libraries.navigation.internal.aes.e_2.d(new com.google.android.libraries.navigation.internal.ph.v_2(l,
                m, navigationSource, regionSource2, navSource, tileSource, sessionSource, contextSource));
        this.o = com.google.android.libraries.navigation.internal.aes.g_2.b(mapMode);
        // p is the constant q_2.a, stored directly without g_2.b or e_2.d, and only q reads it.
        this.p = q_2.a;
        com.google.android.libraries.navigation.internal.aes.k_2 dataSource3 = environmentModule.g;
        // q needs o and p set first, and it goes on to r, D, E and Y.
        this.q = com.google.android.libraries.navigation.internal.aes.e_2.d(new com.google.android.libraries.navigation.internal.ph.ab_2(dataSource3,
                this.o, this.p));
        com.google.android.libraries.navigation.internal.aes.k_2 appSource = environmentModule.ae_2;
        com.google.android.libraries.navigation.internal.aes.k_2 dataSource4 = environmentModule.g;
        com.google.android.libraries.navigation.internal.aes.k_2 cacheSource2 = environmentModule.v;
        com.google.android.libraries.navigation.internal.aes.k_2 navigationSource2 = environmentModule.r;
        com.google.android.libraries.navigation.internal.aes.k_2 tileSource2 = environmentModule.f;
        com.google.android.libraries.navigation.internal.aes.k_2 sessionSource2 = environmentModule.q;
        com.google.android.libraries.navigation.internal.aes.k_2 contextSource2 = environmentModule.e;
        // r is the only consumer of n and also takes q, so n and q must precede it. r then feeds
        // D, E and Y.
        this.r = com.google.android.libraries.navigation.internal.aes.e_2.d(new com.google.android.libraries.navigation.internal.ph.j_2(appSource,
                n, dataSource4, this.q, cacheSource2, navigationSource2, tileSource2, sessionSource2, contextSource2));
        // s and t are built from shared constants, so every consumer gets the same reference. s
        // goes to w, D, E and Y, and t goes to D and I.
        this.s = com.google.android.libraries.navigation.internal.aes.e_2.d(com.google.android.libraries.navigation.internal.ph.y_2.a);
        this.t = com.google.android.libraries.navigation.internal.aes.e_2.d(com.google.android.libraries.navigation.internal.ph.k_2.a);
        u = com.google.android.libraries.navigation.internal.aes.g_2.b(lookup3);
        this.v = com.google.android.libraries.navigation.internal.aes.g_2.b(lookup2);
        // w pairs v with s, so s must be assigned above it. D is the only node that reads w.
        this.w = com.google.android.libraries.navigation.internal.aes.e_2.d(new com.google.android.libraries.navigation.internal.ph.o_2(this.v,
                this.s));
        com.google.android.libraries.navigation.internal.qg.c_2 defaultConfig = com.google.android.libraries.navigation.internal.qg.b_2.a;
        // x is built from the constant qg.b_2.a and is read by D and E.
        x = com.google.android.libraries.navigation.internal.aes.e_2.d(new com.google.android.libraries.navigation.internal.ph.aa_2(defaultConfig));
        com.google.android.libraries.navigation.internal.aes.k_2 sessionSource3 = environmentModule.q;
        com.google.android.libraries.navigation.internal.aes.k_2 regionSource3 = environmentModule.d;
        com.google.android.libraries.navigation.internal.aes.k_2 contextSource3 = environmentModule.e;
        com.google.android.libraries.navigation.internal.aes.k_2 trackerSource2 = environmentModule.y;
        // y draws only on module nodes and feeds D, U and Y.
        this.y = com.google.android.libraries.navigation.internal.aes.e_2.d(new com.google.android.libraries.navigation.internal.ph.ac_2(sessionSource3,
                regionSource3, contextSource3, trackerSource2));
        // z, A, B and C exist only to hand the remaining arguments to D. C is also kept in
        // lookup6Provider, whose declared type aes.f_2 accepts g_2.b's result.
        z = com.google.android.libraries.navigation.internal.aes.g_2.b(bool);
        A = com.google.android.libraries.navigation.internal.aes.g_2.b(responseStatus);
        B = com.google.android.libraries.navigation.internal.aes.g_2.b(lookup5);
        com.google.android.libraries.navigation.internal.aes.f_2 lookup6Provider;
        C = lookup6Provider = com.google.android.libraries.navigation.internal.aes.g_2.b(lookup6);
        com.google.android.libraries.navigation.internal.aes.k_2 loaderSource = environmentModule.F;
        // These locals only alias fields and module nodes. D's constructor takes 47 positional
        // arguments, so their order, not their names, decides which node fills each slot.
        com.google.android.libraries.navigation.internal.aes.k_2 mapConfigProvider = this.b;
        com.google.android.libraries.navigation.internal.aes.k_2 contextProvider = this.f;
        com.google.android.libraries.navigation.internal.aes.k_2 sharedFactory = this.e;
        com.google.android.libraries.navigation.internal.aes.k_2 baseComponent = g;
        com.google.android.libraries.navigation.internal.aes.k_2 wrappedComponent = this.i;
        com.google.android.libraries.navigation.internal.aes.k_2 layoutProvider = k;
        com.google.android.libraries.navigation.internal.aes.k_2 streamHandler = this.r;
        com.google.android.libraries.navigation.internal.aes.k_2 streamProvider = this.q;
        com.google.android.libraries.navigation.internal.aes.k_2 clockSource = environmentModule.c;
        com.google.android.libraries.navigation.internal.aes.k_2 iconSource = environmentModule.i;
        com.google.android.libraries.navigation.internal.aes.k_2 dataSource5 = environmentModule.g;
        com.google.android.libraries.navigation.internal.aes.k_2 trackerSource3 = environmentModule.y;
        com.google.android.libraries.navigation.internal.aes.k_2 primarySource = environmentModule.G;
        com.google.android.libraries.navigation.internal.aes.k_2 regionSource4 = environmentModule.d;
        com.google.android.libraries.navigation.internal.aes.k_2 sessionSource4 = environmentModule.q;
        com.google.android.libraries.navigation.internal.aes.k_2 settingsSource3 = environmentModule.w;
        com.google.android.libraries.navigation.internal.aes.k_2 defaultProvider = this.s;
        com.google.android.libraries.navigation.internal.aes.k_2 routeSource2 = environmentModule.j;
        com.google.android.libraries.navigation.internal.aes.k_2 mapSourceProvider = this.j;
        com.google.android.libraries.navigation.internal.aes.k_2 engineSource = environmentModule.C;
        com.google.android.libraries.navigation.internal.aes.k_2 tileSource3 = environmentModule.f;
        com.google.android.libraries.navigation.internal.aes.k_2 auxSource = environmentModule.h;
        com.google.android.libraries.navigation.internal.aes.k_2 handleSource = environmentModule.D;
        com.google.android.libraries.navigation.internal.aes.k_2 constantProvider = this.t;
        com.google.android.libraries.navigation.internal.aes.k_2 accountSource = environmentModule.A;
        com.google.android.libraries.navigation.internal.aes.k_2 defaultSource = environmentModule.p;
        com.google.android.libraries.navigation.internal.aes.k_2 listenerSource2 = environmentModule.o;
        com.google.android.libraries.navigation.internal.aes.k_2 contextSource4 = environmentModule.e;
        com.google.android.libraries.navigation.internal.aes.k_2 deferredSource = environmentModule.E;
        com.google.android.libraries.navigation.internal.aes.k_2 uiSource = environmentModule.ag;
        com.google.android.libraries.navigation.internal.aes.k_2 stepSource = environmentModule.ah;
        com.google.android.libraries.navigation.internal.aes.k_2 recorderSource = environmentModule.I;
        com.google.android.libraries.navigation.internal.aes.k_2 sensorSource = environmentModule.K;
        com.google.android.libraries.navigation.internal.aes.k_2 mapLayerSource2 = environmentModule.J;
        com.google.android.libraries.navigation.internal.aes.k_2 mapViewSource = environmentModule.H;
        com.google.android.libraries.navigation.internal.aes.k_2 extraSource = environmentModule.ai;
        com.google.android.libraries.navigation.internal.aes.k_2 keySource = environmentModule.B;
        // defaultOptions is the plain gl_2 constant gk_2.a, not a node, and it is passed as D's
        // last argument.
        gl_2 defaultOptions = gk_2.a;
        com.google.android.libraries.navigation.internal.aes.k_2 coreProvider;
        // D reads b, e, f, g, i, j, k, q, r, s, t, u, w, x, y and z through C, so all of these
        // must be assigned before this line runs.
        D = coreProvider = com.google.android.libraries.navigation.internal.aes.e_2.d(new com.google.android.libraries.navigation.internal.ph.q_2(loaderSource,
                mapConfigProvider, contextProvider, sharedFactory, baseComponent, wrappedComponent, layoutProvider,
                streamHandler, streamProvider, clockSource, iconSource, dataSource5, trackerSource3, primarySource,
                regionSource4, sessionSource4, settingsSource3, defaultProvider, routeSource2, mapSourceProvider,
                engineSource, tileSource3, auxSource, handleSource, constantProvider, accountSource, defaultSource,
                listenerSource2, contextSource4, deferredSource, uiSource, stepSource, recorderSource, sensorSource,
                u, this.w, mapLayerSource2, mapViewSource, extraSource, x, this.y, keySource, z, A, B,
                lookup6Provider, defaultOptions));
        com.google.android.libraries.navigation.internal.aes.k_2 mapConfigProvider2 = this.b;
        com.google.android.libraries.navigation.internal.aes.k_2 settingsProvider = c;
        com.google.android.libraries.navigation.internal.aes.k_2 sharedFactory2 = this.e;
        com.google.android.libraries.navigation.internal.aes.k_2 mapLayerSource3 = environmentModule.J;
        com.google.android.libraries.navigation.internal.aes.k_2 recorderSource2 = environmentModule.I;
        com.google.android.libraries.navigation.internal.aes.k_2 dataSource6 = environmentModule.g;
        com.google.android.libraries.navigation.internal.aes.k_2 regionSource5 = environmentModule.d;
        com.google.android.libraries.navigation.internal.aes.k_2 sessionSource5 = environmentModule.q;
        com.google.android.libraries.navigation.internal.aes.k_2 threadSource = environmentModule.L;
        com.google.android.libraries.navigation.internal.aes.k_2 engineSource2 = environmentModule.C;
        com.google.android.libraries.navigation.internal.aes.k_2 contextSource5 = environmentModule.e;
        com.google.android.libraries.navigation.internal.aes.k_2 deferredSource2 = environmentModule.E;
        com.google.android.libraries.navigation.internal.aes.k_2 trackerSource4 = environmentModule.y;
        com.google.android.libraries.navigation.internal.aes.k_2 primarySource2 = environmentModule.G;
        com.google.android.libraries.navigation.internal.aes.k_2 keySource2 = environmentModule.B;
        // E takes D directly, so D must come first. E also receives c, which nothing else reads,
        // and E then feeds F, G, K, S, T, W and Y.
        E = com.google.android.libraries.navigation.internal.aes.e_2.d(new com.google.android.libraries.navigation.internal.ph.w_2(mapConfigProvider2,
                settingsProvider, sharedFactory2, coreProvider, mapLayerSource3, recorderSource2, g, this.i, this.r,
                this.s, this.q, x, dataSource6, regionSource5, sessionSource5, threadSource, engineSource2,
                contextSource5, deferredSource2, trackerSource4, primarySource2, keySource2));
        // F and G both derive from E alone. F feeds P and Y, and G feeds H and L.
        F = com.google.android.libraries.navigation.internal.aes.e_2.d(new u_2(E));
        G = com.google.android.libraries.navigation.internal.aes.e_2.d(new com.google.android.libraries.navigation.internal.ph.r_2(E));
        H = com.google.android.libraries.navigation.internal.aes.e_2.d(new com.google.android.libraries.navigation.internal.ph.ad_2(G));
        I = new com.google.android.libraries.navigation.internal.qx.t_2(H, this.t);
        J = com.google.android.libraries.navigation.internal.aes.e_2.d(I);
        com.google.android.libraries.navigation.internal.aes.k_2 primarySource3 = environmentModule.G;
        // K needs module.G and E, and it goes to L and Y.
        K = com.google.android.libraries.navigation.internal.aes.e_2.d(new com.google.android.libraries.navigation.internal.ph.t_2(primarySource3,
                E));
        com.google.android.libraries.navigation.internal.aes.k_2 sequenceSource = environmentModule.aj;
        // L joins G, J, K and the module's aj node, so all four must exist first. M, built from L,
        // feeds N and Y.
        L = new com.google.android.libraries.navigation.internal.qu.d_2(G, J, K, sequenceSource);
        M = com.google.android.libraries.navigation.internal.aes.e_2.d(L);
        // N builds on M and J, and P on F and J. O and Q, built from them, reach only Y.
        N = new com.google.android.libraries.navigation.internal.qw.g_2(M, J);
        O = com.google.android.libraries.navigation.internal.aes.e_2.d(N);
        P = new com.google.android.libraries.navigation.internal.qs.b_2(F, J);
        Q = com.google.android.libraries.navigation.internal.aes.e_2.d(P);
        // R takes D directly rather than E, and it feeds W and Y.
        R = com.google.android.libraries.navigation.internal.aes.e_2.d(new com.google.android.libraries.navigation.internal.ph.p_2(D));
        com.google.android.libraries.navigation.internal.aes.k_2 routeSource3 = environmentModule.j;
        // S and T each derive from E, and S also takes module.j. T goes on to U together with y,
        // and V, built from U, reaches Y.
        S = com.google.android.libraries.navigation.internal.aes.e_2.d(new com.google.android.libraries.navigation.internal.ph.x_2(routeSource3,
                E));
        T = com.google.android.libraries.navigation.internal.aes.e_2.d(new com.google.android.libraries.navigation.internal.ph.s_2(E));
        U = new com.google.android.libraries.navigation.internal.qv.b_2(T, this.y);
        V = com.google.android.libraries.navigation.internal.aes.e_2.d(U);
        // W pairs R with E. X, built from W, is also kept in layerProvider, the name under which Y
        // receives it.
        W = new com.google.android.libraries.navigation.internal.qt.b_2(R, E);
        com.google.android.libraries.navigation.internal.aes.k_2 layerProvider;
        X = layerProvider = com.google.android.libraries.navigation.internal.aes.e_2.d(W);
        // Y must be built last, because its eighteen arguments range from e and g through V and X.
        Y = com.google.android.libraries.navigation.internal.aes.e_2.d(new com.google.android.libraries.navigation.internal.ph.d_2(E,
                F, this.r, this.j, this.y, this.q, O, Q, g, R, S, this.s, this.i, this.e, V, layerProvider, M, K));
    }

    /**
     * Casts Y's value to oc.b_2. An object of another type makes the cast throw
     * ClassCastException, while a null value passes through as null.
     */
    @Override
    public final com.google.android.libraries.navigation.internal.oc.b_2 a() {
        return (com.google.android.libraries.navigation.internal.oc.b_2) Y.a();
    }
}

/*
 * Exposes Android Context and Resources, an Executor, a Runnable, a raw Map and many components
 * through no-argument accessors. Six of them, K to P, return vw.c_2 and four, Q to T, return bl_2,
 * so a caller picks each value by method letter rather than by type.
 */
package com.google.android.libraries.navigation.internal.nw;

import android.content.Context;
import android.content.res.Resources;

import com.google.android.libraries.geo.mapcore.renderer.aj_2;
import com.google.android.libraries.navigation.internal.messages2.da_2;
import com.google.android.libraries.navigation.internal.messages2.k_2;
import com.google.android.libraries.navigation.internal.messages2.m_2;
import com.google.android.libraries.navigation.internal.routing.cc_2;
import com.google.android.libraries.navigation.internal.routing.gg_2;
import com.google.android.libraries.navigation.internal.routing.md_2;
import com.google.android.libraries.navigation.internal.config.y_2;
import com.google.android.libraries.navigation.internal.hu.v_2;
import com.google.android.libraries.navigation.internal.eventbus.e_2;
import com.google.android.libraries.navigation.internal.ju.n_2;
import com.google.android.libraries.navigation.internal.kc.d_2;
import com.google.android.libraries.navigation.internal.kh.b_2;
import com.google.android.libraries.navigation.internal.settings.p_2;
import com.google.android.libraries.navigation.internal.qm.f_2;
import com.google.android.libraries.navigation.internal.vw.c_2;
import com.google.android.libraries.navigation.internal.zk.bl_2;

import java.util.Map;
import java.util.concurrent.Executor;

public interface a_2 {

    v_2 A();

    e_2 B();

    n_2 C();

    d_2 D();

    b_2 E();

    com.google.android.libraries.navigation.internal.mg.b_2 F();

    com.google.android.libraries.navigation.internal.nd.a_2 G();

    p_2 H();

    f_2 I();

    aj_2 J();

    /**
     * K, L, M, N, O and P all return the same vw.c_2 type; swapping one call for another still
     * compiles but yields a different object.
     */
    c_2 K();

    c_2 L();

    c_2 M();

    c_2 N();

    c_2 O();

    c_2 P();

    /**
     * Q to T all return bl_2, so here too the method letter alone tells the values apart.
     */
    bl_2 Q();

    bl_2 R();

    bl_2 S();

    bl_2 T();

    k_2 U();

    m_2 V();

    da_2 W();

    cc_2 X();

    gg_2 Y();

    md_2 Z();

    Runnable aa();

    /**
     * Raw Map: keys and values are untyped, so callers cast whatever they read.
     */
    Map ab();

    Executor ac();

    Context r();

    Resources s();

    /**
     * The types from the do_, gb, gi, gn, gy and hr packages are fully qualified because their
     * simple names collide with imports.
     */
    com.google.android.libraries.navigation.internal.do_.c_2 t();

    com.google.android.libraries.navigation.internal.gb.f_2 u();

    com.google.android.libraries.navigation.internal.gi.a_2 v();

    com.google.android.libraries.navigation.internal.gn.p_2 w();

    y_2 x();

    com.google.android.libraries.navigation.internal.gy.f_2 y();

    com.google.android.libraries.navigation.internal.hr.f_2 z();
}

/*
 * Supplies the parameter objects read through oa.p_2. Most getters build a fresh object from fixed
 * settings on each call. c() also reads the h field of the md_2 in a, f() returns the af_2 in b,
 * and d() hands out the single style table c. The owning ei_2 writes a and b under this object's
 * monitor and feeds Maps API parameters to g, which merges them into the table. When g changes
 * anything, it runs the callbacks in the manager's b map after leaving the lock, so the lock is
 * not held while they run.
 */
package com.google.android.libraries.navigation.internal.aal;

import com.google.android.libraries.navigation.internal.messages2.cd_2;
import com.google.android.libraries.navigation.internal.routing.ke_2;
import com.google.android.libraries.navigation.internal.routing.md_2;
import com.google.android.libraries.navigation.internal.settings.g_2;

import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

final class eh_2 implements com.google.android.libraries.navigation.internal.oa.p_2 {
    /**
     * Owning manager; g runs the Runnables in its b map, skipping nulls, after any change.
     */
    final ei_2 d;
    /**
     * Starts as md_2.a and is replaced by ei_2.l under this object's monitor; c() copies its h
     * field into each new object.
     */
    public md_2 a;
    /**
     * Starts as af_2.a, is replaced together with a by ei_2.l, and is returned as is by f().
     */
    public com.google.android.libraries.navigation.internal.acm.af_2 b;
    /**
     * Built once in the constructor and never reassigned; g edits its maps in place, so the
     * instance returned by d() reflects every later merge.
     */
    public final com.google.android.libraries.navigation.internal.oa.t_2 c;

    public eh_2(ei_2 manager) {
        this.d = manager;
        this.a = md_2.a;
        this.b = com.google.android.libraries.navigation.internal.acm.af_2.a;
        com.google.android.libraries.navigation.internal.oa.r_2 builder = new com.google.android.libraries.navigation.internal.oa.r_2();
        com.google.android.libraries.navigation.internal.aev.m_2 flags = com.google.android.libraries.navigation.internal.aev.m_2.a;
        // Each aev.m_2 flag decides whether the matching builder field gets fu_2.p of ROADMAP and
        // ROADMAP_DARK; the flags are read only here, so later flag changes do not reach this
        // table.
        if (flags.a().a()) {
            builder.a = com.google.android.libraries.navigation.internal.yi.fu_2.p(com.google.android.libraries.navigation.internal.acm.bo_2.ROADMAP,
                    com.google.android.libraries.navigation.internal.acm.bo_2.ROADMAP_DARK);
        }
        if (flags.a().b()) {
            builder.b = com.google.android.libraries.navigation.internal.yi.fu_2.p(com.google.android.libraries.navigation.internal.acm.bo_2.ROADMAP,
                    com.google.android.libraries.navigation.internal.acm.bo_2.ROADMAP_DARK);
        }
        this.c = new com.google.android.libraries.navigation.internal.oa.t_2(builder);
    }

    @Override
    public final com.google.android.libraries.navigation.internal.oa.j_2 a() {
        // Builds a new object on every call from constants alone, so no lock is needed.
        com.google.android.libraries.navigation.internal.oa.i_2 cameraBuilder = new com.google.android.libraries.navigation.internal.oa.a_2();
        cameraBuilder.c(65.0f);
        cameraBuilder.b(true);
        return cameraBuilder.a();
    }

    @Override
    public final com.google.android.libraries.navigation.internal.oa.l_2 b() {
        // Each call builds a new object from constants only: nearly every switch is false, with H,
        // G and n true and fixed values for E, F, J, K and a.
        com.google.android.libraries.navigation.internal.oa.c_2 featureBuilder = new com.google.android.libraries.navigation.internal.oa.c_2();
        featureBuilder.H(true);
        featureBuilder.G(true);
        featureBuilder.m(false);
        featureBuilder.n(true);
        featureBuilder.F(0);
        featureBuilder.i(false);
        featureBuilder.s(false);
        featureBuilder.z(false);
        featureBuilder.p(false);
        featureBuilder.k(false);
        featureBuilder.r(false);
        featureBuilder.w(false);
        featureBuilder.g(false);
        featureBuilder.l(false);
        featureBuilder.x(false);
        featureBuilder.u(false);
        featureBuilder.j(false);
        featureBuilder.K(com.google.android.libraries.navigation.internal.abj.bf_2.c);
        featureBuilder.B(false);
        featureBuilder.C(false);
        featureBuilder.D(false);
        featureBuilder.q(false);
        featureBuilder.o(false);
        com.google.android.libraries.navigation.internal.aev.p_2.a.a().b();
        featureBuilder.e(false);
        featureBuilder.E(131072L);
        featureBuilder.b(false);
        featureBuilder.f(false);
        featureBuilder.I();
        featureBuilder.v();
        featureBuilder.a = com.google.android.libraries.navigation.internal.yg.a_2.a;
        featureBuilder.t(false);
        featureBuilder.h(false);
        featureBuilder.J(-1L);
        featureBuilder.y(false);
        featureBuilder.d(false);
        featureBuilder.A(false);
        featureBuilder.c(false);
        return featureBuilder.a();
    }

    @Override
    public final synchronized com.google.android.libraries.navigation.internal.oa.n_2 c() {
        com.google.android.libraries.navigation.internal.oa.m_2 builder = new com.google.android.libraries.navigation.internal.oa.e_2();
        // The one setting here that follows the configuration: the h field of the md_2 last picked
        // by ei_2.l, or of md_2.a before any was picked.
        builder.l(this.a.h);
        builder.m(false);
        builder.d(false);
        builder.c(com.google.android.libraries.navigation.internal.afk.fc_2.a);
        builder.s(false);
        builder.r(30);
        builder.f(false);
        builder.b(false);
        builder.w(0);
        builder.v(false);
        builder.o(false);
        builder.n(false);
        builder.t(false);
        builder.k(false);
        builder.p(false);
        builder.u(false);
        builder.h(false);
        builder.q(0);
        builder.i(false);
        builder.g(false);
        builder.j(false);
        builder.e(false);
        return builder.a();
    }

    @Override
    public final synchronized com.google.android.libraries.navigation.internal.oa.t_2 d() {
        return this.c;
    }

    @Override
    public final synchronized com.google.android.libraries.navigation.internal.oa.v_2 e() {
        // New object per call from fixed values, except e, which reads the i() flag from aev.g_2
        // at the time of the call.
        com.google.android.libraries.navigation.internal.oa.u_2 builder = new g_2();
        builder.d(true);
        builder.b(false);
        builder.h(1.5f);
        builder.i(0.0f);
        builder.n(300);
        builder.j(false);
        builder.c(false);
        builder.m(ke_2.b);
        builder.k(10080);
        builder.l(43200);
        builder.o(false);
        builder.e(com.google.android.libraries.navigation.internal.aev.g_2.a.a().i());
        builder.f(false);
        builder.g(false);
        return builder.a();
    }

    @Override
    public final synchronized com.google.android.libraries.navigation.internal.acm.af_2 f() {
        return this.b;
    }

    // Merges the style entries and per-key overrides into the table and notifies the callbacks on change.
    public final void g(cd_2 parameters) {
        // changed collects edits from the override, value and clearing steps, while style edits go
        // to styleChanged and are folded in at the end; both stay 0 for null parameters, so no
        // callbacks run.
        int changed;
        // Every table read and write here happens under this object's monitor, the same lock d()
        // takes, so two merges never interleave.
        synchronized (this) {
            com.google.android.libraries.navigation.internal.oa.t_2 table = this.c;
            changed = 0;
            if (parameters != null) {
                int styleChanged;
                // Style entries are read only when bit 1 of parameters.b is set and the list is
                // non-empty; a null list is treated as by.a.
                if ((parameters.b & 1) != 0) {
                    com.google.android.libraries.navigation.internal.abj.by styleList = parameters.c;
                    if (!(styleList == null ? com.google.android.libraries.navigation.internal.abj.by.a : styleList).b.isEmpty()) {
                        com.google.android.libraries.navigation.internal.abj.by styleListToIterate = parameters.c;
                        Iterator iterator = (styleListToIterate == null ? com.google.android.libraries.navigation.internal.abj.by.a : styleListToIterate).b
                                .iterator();
                        styleChanged = 0;
                        while (iterator.hasNext()) {
                            com.google.android.libraries.navigation.internal.abj.ca_2 item = (com.google.android.libraries.navigation.internal.abj.ca_2) iterator.next();
                            String styleKey = item.d;
                            // table.b maps each style key to the set of descriptors seen for it,
                            // creating the set on first use; adding a descriptor never counts as a
                            // change.
                            if (!table.b.containsKey(styleKey)) {
                                table.b.put(styleKey, new HashSet());
                            }
                            Set set = (Set) table.b.get(styleKey);
                            com.google.android.libraries.navigation.internal.acm.al_2 descriptor = item.c;
                            if (descriptor == null) {
                                descriptor = com.google.android.libraries.navigation.internal.acm.al_2.a;
                            }
                            set.add(descriptor);
                            // Each name in the item gets an entry in table.a and an updated
                            // per-variant key map; the variant comes from the descriptor's c
                            // field, or UNKNOWN when an_2.b does not recognise it.
                            for (String name : (Iterable<String>) item.b) {
                                if (!table.a.containsKey(name)) {
                                    table.a.put(name, new com.google.android.libraries.navigation.internal.oa.s_2());
                                }
                                com.google.android.libraries.navigation.internal.acm.al_2 descriptorForName = item.c;
                                if (descriptorForName == null) {
                                    descriptorForName = com.google.android.libraries.navigation.internal.acm.al_2.a;
                                }
                                com.google.android.libraries.navigation.internal.acm.an_2 variant = com.google.android.libraries.navigation.internal.acm.an_2.b(descriptorForName.c);
                                if (variant == null) {
                                    variant = com.google.android.libraries.navigation.internal.acm.an_2.UNKNOWN;
                                }
                                Map map = table.d(name);
                                // Only a different key counts: if name "x" already maps this
                                // variant to "k1", another item with "k1" leaves styleChanged
                                // alone, while "k2" replaces it and sets styleChanged to 1.
                                if (!styleKey.equals(map.get(variant))) {
                                    map.put(variant, styleKey);
                                    ((com.google.android.libraries.navigation.internal.oa.s_2) table.a.get(name)).a = map;
                                    styleChanged = 1;
                                }
                            }
                        }
                    } else {
                        styleChanged = 0;
                    }
                } else {
                    styleChanged = 0;
                }
                // Each per-key entry is handled in order: overrides, then the value, then
                // clearing. The key's entry is created first so later lookups through
                // table.a.get(key) find it.
                for (Map.Entry entry : (Iterable<Map.Entry>) Collections.unmodifiableMap(parameters.d).entrySet()) {
                    String key = (String) entry.getKey();
                    List overrides = ((com.google.android.libraries.navigation.internal.abj.bu_2) entry.getValue()).c;
                    if (!table.a.containsKey(key)) {
                        table.a.put(key, new com.google.android.libraries.navigation.internal.oa.s_2());
                    }
                    for (com.google.android.libraries.navigation.internal.acm.bp_2 override : (List<com.google.android.libraries.navigation.internal.acm.bp_2>) overrides) {
                        int presentFlags = override.b;
                        // An override is used only when both bit 1 and bit 2 of its b field are
                        // set (b = 3 passes, 1 or 2 is skipped) and table.f accepts its map type.
                        if ((presentFlags & 1) != 0 && (presentFlags & 2) != 0) {
                            com.google.android.libraries.navigation.internal.acm.bo_2 mapType = com.google.android.libraries.navigation.internal.acm.bo_2.b(override.c);
                            if (mapType == null) {
                                mapType = com.google.android.libraries.navigation.internal.acm.bo_2.UNKNOWN;
                            }
                            if (table.f(mapType)) {
                                Map currentOverrides = ((com.google.android.libraries.navigation.internal.oa.s_2) table.a.get(key)).b;
                                com.google.android.libraries.navigation.internal.acm.bo_2 storedType = com.google.android.libraries.navigation.internal.acm.bo_2.b(override.c);
                                if (storedType == null) {
                                    storedType = com.google.android.libraries.navigation.internal.acm.bo_2.UNKNOWN;
                                }
                                // Objects.equals treats a missing stored override and a null d as
                                // equal, so only a real difference in the string sets changed.
                                if (!Objects.equals((String) currentOverrides.get(storedType), override.d)) {
                                    Map overridesToUpdate = ((com.google.android.libraries.navigation.internal.oa.s_2) table.a.get(key)).b;
                                    com.google.android.libraries.navigation.internal.acm.bo_2 typeToStore = com.google.android.libraries.navigation.internal.acm.bo_2.b(override.c);
                                    if (typeToStore == null) {
                                        typeToStore = com.google.android.libraries.navigation.internal.acm.bo_2.UNKNOWN;
                                    }
                                    overridesToUpdate.put(typeToStore, override.d);
                                    changed = 1;
                                }
                            }
                        }
                    }
                    com.google.android.libraries.navigation.internal.abj.bn_2 valueInfo = ((com.google.android.libraries.navigation.internal.abj.bu_2) entry.getValue()).e;
                    if (valueInfo == null) {
                        valueInfo = com.google.android.libraries.navigation.internal.abj.bn_2.a;
                    }
                    Integer value = valueInfo.c;
                    com.google.android.libraries.navigation.internal.abj.bn_2 valueInfoFlags = ((com.google.android.libraries.navigation.internal.abj.bu_2) entry.getValue()).e;
                    if (valueInfoFlags == null) {
                        valueInfoFlags = com.google.android.libraries.navigation.internal.abj.bn_2.a;
                    }
                    // The value is stored only when bit 1 of the info's flags is set and it
                    // differs from the entry's c; a missing info falls back to bn_2.a.
                    if ((valueInfoFlags.b & 1) != 0
                            && !value.equals(((com.google.android.libraries.navigation.internal.oa.s_2) table.a.get(key)).c)) {
                        ((com.google.android.libraries.navigation.internal.oa.s_2) table.a.get(key)).c = value;
                        changed = 1;
                    }
                    com.google.android.libraries.navigation.internal.oa.s_2 entryState = (com.google.android.libraries.navigation.internal.oa.s_2) table.a.get(key);
                    com.google.android.libraries.navigation.internal.abj.br toggle = ((com.google.android.libraries.navigation.internal.abj.bu_2) entry.getValue()).d;
                    if (toggle == null) {
                        toggle = com.google.android.libraries.navigation.internal.abj.br.a;
                    }
                    boolean enabled = toggle.b;
                    // When the entry's a() holds and the key came with no overrides, its overrides
                    // and value are cleared and changed is set even if they were already empty;
                    // running last, this also undoes a value stored just above.
                    if (((com.google.android.libraries.navigation.internal.oa.s_2) table.a.get(key)).a() && overrides.isEmpty()) {
                        ((com.google.android.libraries.navigation.internal.oa.s_2) table.a.get(key)).b.clear();
                        ((com.google.android.libraries.navigation.internal.oa.s_2) table.a.get(key)).c = null;
                        com.google.android.libraries.navigation.internal.oa.s_2 clearedState = (com.google.android.libraries.navigation.internal.oa.s_2) table.a.get(key);
                        changed = 1;
                    }
                }
                // Folds in style edits, so a change to styles alone still triggers the callbacks.
                changed |= styleChanged;
            }
        }
        // Callbacks run on the calling thread after the monitor is released, once per call however
        // many edits were made.
        if (changed != 0) {
            for (Runnable runnable : (Collection<Runnable>) this.d.b.values()) {
                if (runnable != null) {
                    runnable.run();
                }
            }
        }
    }
}

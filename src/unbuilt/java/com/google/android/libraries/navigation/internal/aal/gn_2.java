/*
 * Runs once per gs_2 instance to seed its default entries and load the saved ones. It fills ds.d
 * with seven el_2 entries, one each for PREFETCHER_SETTINGS, VECTOR_MAPS, API, PAINT_PARAMETERS,
 * IMAGERY_VIEWER, MAPS_API_PARAMETERS and LOGGING, gives the first five an empty default
 * sub-message, and creates ds.e. It then loads the saved y_2 list with ds.b(). If a list exists,
 * it applies each saved entry with i() and passes each default to j() while holding the lock on
 * ds, sets q, and finally calls d().
 */
package com.google.android.libraries.navigation.internal.aal;

import com.google.android.libraries.navigation.internal.routeproto2.af_2;
import com.google.android.libraries.navigation.internal.ado.bd_2;
import com.google.android.libraries.navigation.internal.ado.bk_2;
import com.google.android.libraries.navigation.internal.routing.bm_2;
import com.google.android.libraries.navigation.internal.routing.d_2;
import com.google.android.libraries.navigation.internal.routing.ei_2;
import com.google.android.libraries.navigation.internal.routing.ek_2;
import com.google.android.libraries.navigation.internal.routing.el_2;
import com.google.android.libraries.navigation.internal.routing.fa_2;
import com.google.android.libraries.navigation.internal.routing.md_2;
import com.google.android.libraries.navigation.internal.routing.y_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

public final class gn_2 implements Runnable {
    public final gs_2 a;

    public gn_2(gs_2 owner) {
        this.a = owner;
    }

    @Override
    public final void run() {
        gs_2 ds = this.a;
        // Defaults are only built once.
        if (ds.d != null) {
            return;
        }
        // d is assigned before any entry is built, so a second run returns at the check above even
        // while this one is still filling the list.
        ds.d = new ArrayList();
        ArrayList arrayList = ds.d;
        bk_2 messageLite = el_2.a;
        bd_2 builder = (ei_2) messageLite.q();
        ek_2 configType = ek_2.PREFETCHER_SETTINGS;
        if (!builder.b.G()) {
            builder.x();
        }
        bk_2 messageLite2 = builder.b;
        el_2 configMessage = (el_2) messageLite2;
        // The type number goes into e with bit 1 of b; each sub-message below has its own presence
        // bit, 128 here for i.
        configMessage.e = configType.dU;
        configMessage.b = 1 | configMessage.b;
        fa_2 prefInfo = fa_2.a;
        if (!messageLite2.G()) {
            builder.x();
        }
        el_2 configMessage2 = (el_2) builder.b;
        prefInfo.getClass();
        configMessage2.i = prefInfo;
        configMessage2.b |= 128;
        arrayList.add((el_2) builder.v());
        ArrayList arrayList2 = ds.d;
        bd_2 builder2 = (ei_2) messageLite.q();
        ek_2 configType2 = ek_2.VECTOR_MAPS;
        if (!builder2.b.G()) {
            builder2.x();
        }
        bk_2 messageLite3 = builder2.b;
        el_2 configMessage3 = (el_2) messageLite3;
        configMessage3.e = configType2.dU;
        configMessage3.b = 1 | configMessage3.b;
        md_2 vectorMaps = md_2.a;
        if (!messageLite3.G()) {
            builder2.x();
        }
        el_2 configMessage4 = (el_2) builder2.b;
        vectorMaps.getClass();
        configMessage4.j = vectorMaps;
        // The vector-maps default uses bit 256 for field j, and the API default below uses bit
        // 4096 for field k.
        configMessage4.b |= 256;
        arrayList2.add((el_2) builder2.v());
        ArrayList arrayList3 = ds.d;
        bd_2 builder3 = (ei_2) messageLite.q();
        ek_2 configType3 = ek_2.API;
        if (!builder3.b.G()) {
            builder3.x();
        }
        bk_2 messageLite4 = builder3.b;
        el_2 configMessage5 = (el_2) messageLite4;
        configMessage5.e = configType3.dU;
        configMessage5.b |= 1;
        d_2 apiSettings = d_2.a;
        if (!messageLite4.G()) {
            builder3.x();
        }
        el_2 configMessage6 = (el_2) builder3.b;
        apiSettings.getClass();
        configMessage6.k = apiSettings;
        configMessage6.b |= 4096;
        arrayList3.add((el_2) builder3.v());
        ArrayList arrayList4 = ds.d;
        bd_2 builder4 = (ei_2) messageLite.q();
        ek_2 configType4 = ek_2.PAINT_PARAMETERS;
        if (!builder4.b.G()) {
            builder4.x();
        }
        bk_2 messageLite5 = builder4.b;
        el_2 configMessage7 = (el_2) messageLite5;
        configMessage7.e = configType4.dU;
        configMessage7.b |= 1;
        af_2 paintParameters = af_2.a;
        if (!messageLite5.G()) {
            builder4.x();
        }
        el_2 configMessage8 = (el_2) builder4.b;
        paintParameters.getClass();
        configMessage8.t = paintParameters;
        // Paint parameters and the imagery viewer record their presence in the second bit word c
        // (64 and 16384), not in b.
        configMessage8.c |= 64;
        arrayList4.add((el_2) builder4.v());
        ArrayList arrayList5 = ds.d;
        bd_2 builder5 = (ei_2) messageLite.q();
        ek_2 configType5 = ek_2.IMAGERY_VIEWER;
        if (!builder5.b.G()) {
            builder5.x();
        }
        bk_2 messageLite6 = builder5.b;
        el_2 configMessage9 = (el_2) messageLite6;
        configMessage9.e = configType5.dU;
        configMessage9.b |= 1;
        bm_2 imageryViewer = bm_2.a;
        if (!messageLite6.G()) {
            builder5.x();
        }
        el_2 configMessage10 = (el_2) builder5.b;
        imageryViewer.getClass();
        configMessage10.x = imageryViewer;
        configMessage10.c |= 16384;
        arrayList5.add((el_2) builder5.v());
        ArrayList arrayList6 = ds.d;
        bd_2 builder6 = (ei_2) messageLite.q();
        // The last two defaults carry only a type and no sub-message.
        ek_2 configType6 = ek_2.MAPS_API_PARAMETERS;
        if (!builder6.b.G()) {
            builder6.x();
        }
        el_2 configMessage11 = (el_2) builder6.b;
        configMessage11.e = configType6.dU;
        configMessage11.b |= 1;
        arrayList6.add((el_2) builder6.v());
        ArrayList arrayList7 = ds.d;
        bd_2 builder7 = (ei_2) messageLite.q();
        ek_2 configType7 = ek_2.LOGGING;
        if (!builder7.b.G()) {
            builder7.x();
        }
        el_2 configMessage12 = (el_2) builder7.b;
        configMessage12.e = configType7.dU;
        configMessage12.b |= 1;
        arrayList7.add((el_2) builder7.v());
        // On this path e always starts as a new empty map, before the saved list is loaded.
        ds.e = new HashMap();
        y_2 temp = ds.b();
        ds.v = temp;
        // With nothing saved, the method stops here: defaults and the map stay in place, but q is
        // not set and d() is not called.
        if (temp == null) {
            return;
        }
        // Saved entries go through i() before the defaults reach j(), and j()'s boolean result is
        // ignored here; in gr_2 the same j() decides whether a server entry is applied.
        synchronized (this.a) {
            Iterator it = ds.v.c.iterator();
            while (it.hasNext()) {
                el_2 message = (el_2) it.next();
                ds.i(message);
            }
            Iterator it2 = ds.d.iterator();
            while (it2.hasNext()) {
                el_2 message2 = (el_2) it2.next();
                ds.j(message2);
            }
            // q is set inside the lock, once both passes are done.
            ds.q = true;
        }
        // d() runs after the lock on ds is released.
        ds.d();
    }
}

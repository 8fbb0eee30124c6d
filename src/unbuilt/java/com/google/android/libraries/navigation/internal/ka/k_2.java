/*
 * Fills the kz_2 message with a list page built from the t_2 source, read as a jz.f_2. Its list a
 * gives one entry per item and its option b gives the request kind. a() turns the items into bz_2
 * entries keyed by each item's a().a. b() copies those entries with e set to bl_2.a and adds one
 * summary entry with id l_2.d.a that receives a(i) for each entry index. It then writes the page
 * into m and the request into f.
 */
package com.google.android.libraries.navigation.internal.ka;

import com.google.android.libraries.navigation.internal.act.an_2;
import com.google.android.libraries.navigation.internal.ado.bd_2;
import com.google.android.libraries.navigation.internal.ado.bl_2;
import com.google.android.libraries.navigation.internal.routing.dy_2;
import com.google.android.libraries.navigation.internal.routing.dz_2;
import com.google.android.libraries.navigation.internal.routing.ea_2;
import com.google.android.libraries.navigation.internal.routing.eb_2;
import com.google.android.libraries.navigation.internal.routing.kz_2;
import com.google.android.libraries.navigation.internal.routing.la_2;
import com.google.android.libraries.navigation.internal.jz.t_2;
import com.google.android.libraries.navigation.internal.yi.em_2;
import com.google.android.libraries.navigation.internal.yi.er_2;
import com.google.android.libraries.navigation.internal.yi.lr_2;
import com.google.android.libraries.navigation.internal.protos.bw_2;
import com.google.android.libraries.navigation.internal.protos.bz_2;
import com.google.android.libraries.navigation.internal.protos.cc_2;

import java.util.List;

public final class k_2 extends c_2 {
    /**
     * Cast to jz.f_2 in both methods, so a source of another type fails with ClassCastException.
     */
    private final t_2 a;

    public k_2(com.google.android.libraries.navigation.internal.mg.b_2 clock, t_2 a) {
        this(clock.c(), a);
    }

    // Reads the clock once and uses that time for both values.
    private k_2(long time, t_2 a) {
        super(time, time);
        this.a = a;
    }

    /**
     * Builds an er_2 list with one bz_2 per item, in item order, whose c is item.a().a with bit 1;
     * the item count is re-read from the source on every pass.
     */
    private final synchronized er_2 a() {
        em_2 listBuilder = new em_2();
        int i = 0;
        while (true) {
            List items = ((com.google.android.libraries.navigation.internal.jz.f_2) this.a).a;
            if (i >= ((lr_2) items).c) {
                return listBuilder.g();
            }
            com.google.android.libraries.navigation.internal.jz.n_2 item = (com.google.android.libraries.navigation.internal.jz.n_2) items.get(i);
            bd_2 entryBuilder = (bw_2) bz_2.a.q();
            int id = item.a().a;
            if (!entryBuilder.b.G()) {
                entryBuilder.x();
            }
            bz_2 entry = (bz_2) entryBuilder.b;
            entry.b |= 1;
            entry.c = id;
            item.d();
            item.b();
            item.c();
            listBuilder.h((bz_2) entryBuilder.v());
            i++;
        }
    }

    /**
     * For 3 entries, the page list holds the 3 copies followed by the summary, which gets a(0),
     * a(1), a(2). The counter i stays 0 through the first loop, so the second loop covers every
     * index.
     */
    @Override
    public final synchronized void b(kz_2 builder) {
        super.b(builder);
        ea_2 listBuilder = (ea_2) eb_2.a.q();
        List entries = a();
        int size = ((lr_2) entries).c;
        int i = 0;
        for (int index = 0; index < size; index++) {
            bz_2 entry = (bz_2) entries.get(index);
            bw_2 entryBuilder = (bw_2) bz_2.a.r(entry);
            // Each copy gets bl_2.a in e before it is added, whatever its source entry held there.
            if (!entryBuilder.b.G()) {
                entryBuilder.x();
            }
            ((bz_2) entryBuilder.b).e = bl_2.a;
            listBuilder.c(entryBuilder);
        }
        bw_2 summaryBuilder = (bw_2) bz_2.a.q();
        int kind = com.google.android.libraries.navigation.internal.yy.l_2.d.a;
        if (!summaryBuilder.b.G()) {
            summaryBuilder.x();
        }
        bz_2 summary = (bz_2) summaryBuilder.b;
        summary.b |= 1;
        summary.c = kind;
        for (; i < ((lr_2) entries).c; i++) {
            summaryBuilder.a(i);
        }
        listBuilder.c(summaryBuilder);
        // The request builder from c() is edited here but only built and stored in f at the end,
        // after the page is set in m.
        bd_2 requestBuilder = c();
        t_2 source = this.a;
        if (!requestBuilder.b.G()) {
            requestBuilder.x();
        }
        // The request kind comes from the source's option b, read as yy.p_2, and is stored in e
        // with bit 64.
        cc_2 option = ((com.google.android.libraries.navigation.internal.jz.f_2) source).b;
        an_2 request = (an_2) requestBuilder.b;
        an_2 defaultRequest = an_2.a;
        request.b |= 64;
        request.e = ((com.google.android.libraries.navigation.internal.yy.p_2) option).a;
        bd_2 pageBuilder = (dy_2) dz_2.a.q();
        if (!pageBuilder.b.G()) {
            pageBuilder.x();
        }
        dz_2 page = (dz_2) pageBuilder.b;
        eb_2 builtList = (eb_2) listBuilder.v();
        builtList.getClass();
        page.d = builtList;
        page.c = 4;
        if (!builder.b.G()) {
            builder.x();
        }
        la_2 message = (la_2) builder.b;
        dz_2 builtPage = (dz_2) pageBuilder.v();
        la_2 defaultMessage = la_2.a;
        builtPage.getClass();
        message.m = builtPage;
        message.b |= 8192;
        an_2 builtRequest = (an_2) requestBuilder.v();
        if (!builder.b.G()) {
            builder.x();
        }
        la_2 message2 = (la_2) builder.b;
        builtRequest.getClass();
        message2.f = builtRequest;
        message2.b = 4 | message2.b;
    }
}

/*
 * Builds and holds marker and label styles: the constructor assembles a default style d and four
 * subtext styles (through b()) from nested message builders, decodes two bitmaps into f and e, and
 * fills the eight ao_2 fields with one shared value. Each style is an fy_2 message holding a
 * single db_2 entry whose em_2 style carries a ch_2 text block, wrapped in a bi_2 together with
 * this object. a() builds text styles on demand, caches them in s under synchronized(this) keyed
 * by text and car mode, and returns the cached holder's a() result.
 */
package com.google.android.libraries.navigation.internal.cr;

import android.content.res.Resources;
import android.graphics.BitmapFactory;

import com.google.android.libraries.navigation.internal.messages5.cf_2;
import com.google.android.libraries.navigation.internal.messages5.ch_2;
import com.google.android.libraries.navigation.internal.messages5.cq_2;
import com.google.android.libraries.navigation.internal.messages5.cr_2;
import com.google.android.libraries.navigation.internal.messages5.da_2;
import com.google.android.libraries.navigation.internal.messages5.db_2;
import com.google.android.libraries.navigation.internal.messages5.eh_2;
import com.google.android.libraries.navigation.internal.messages5.em_2;
import com.google.android.libraries.navigation.internal.messages5.fv_2;
import com.google.android.libraries.navigation.internal.messages5.fy_2;
import com.google.android.libraries.navigation.internal.yi.er_2;

import java.util.LinkedHashMap;
import java.util.Map;

public final class bj_2 {
    /**
     * The four corner values, held in the order bottom-right, bottom-left, top-right, top-left.
     */
    public static final er_2 a = er_2.t(com.google.android.libraries.navigation.internal.ack.b_2.BOTTOM_RIGHT,
            com.google.android.libraries.navigation.internal.ack.b_2.BOTTOM_LEFT,
            com.google.android.libraries.navigation.internal.ack.b_2.TOP_RIGHT,
            com.google.android.libraries.navigation.internal.ack.b_2.TOP_LEFT);
    /**
     * Cache for a(), mapping keys such as "Exit&car=1" to the bi_2 built for that text and mode;
     * insertion-ordered, touched by a() only inside synchronized(this), and no entry is removed in
     * this class.
     */
    public final Map s = new LinkedHashMap<>();
    public final com.google.android.libraries.navigation.internal.nz.at_2 b;
    public final com.google.android.libraries.navigation.internal.ny.j_2 c;
    public final bi_2 d;
    public final bi_2 g;
    public final bi_2 h;
    public final bi_2 i;
    public final bi_2 j;
    public final bf_2 f;
    public final bf_2 e;
    /**
     * All eight of these fields end up holding the same a_2.a value, assigned in a chain at the
     * end of the constructor.
     */
    final com.google.android.libraries.navigation.internal.yg.ao_2 o;
    final com.google.android.libraries.navigation.internal.yg.ao_2 p;
    final com.google.android.libraries.navigation.internal.yg.ao_2 q;
    final com.google.android.libraries.navigation.internal.yg.ao_2 r;
    final com.google.android.libraries.navigation.internal.yg.ao_2 k;
    final com.google.android.libraries.navigation.internal.yg.ao_2 l;
    final com.google.android.libraries.navigation.internal.yg.ao_2 m;
    final com.google.android.libraries.navigation.internal.yg.ao_2 n;

    public bj_2(com.google.android.libraries.navigation.internal.nz.at_2 factory, Resources resources) {
        b = factory;
        // c is an h_2 built over the same factory kept in b.
        this.c = new com.google.android.libraries.navigation.internal.ny.h_2(factory);
        // Builds the default style stored in d bottom-up: ch_2 text, then the em_2 style holding
        // it, then one db_2 entry inside an fy_2 message; each inner part is built with v() before
        // it is attached to its parent.
        fv_2 outerBuilder = (fv_2) fy_2.a.q();
        da_2 entryBuilder = (da_2) db_2.a.q();
        // Before each write the builder's message is checked with G(), and x() is called when that
        // fails; the message is then read from b again after that step, rather than kept from
        // before it.
        if (!entryBuilder.b.G()) {
            entryBuilder.x();
        }
        db_2 entry = (db_2) entryBuilder.b;
        // Each field write also ORs a flag into the message's b word (1 for c here, 4 for e, 0x10
        // for the text), and the flag must go with the value.
        entry.b |= 1;
        entry.c = 0;
        com.google.android.libraries.navigation.internal.ado.bd_2 styleBuilder = (eh_2) em_2.a.q();
        if (!styleBuilder.b.G()) {
            styleBuilder.x();
        }
        em_2 style = (em_2) styleBuilder.b;
        style.b |= 1;
        // opaque black
        style.c = -16777216;
        com.google.android.libraries.navigation.internal.ado.bd_2 textBuilder = (cf_2) ch_2.a.q();
        if (!textBuilder.b.G()) {
            textBuilder.x();
        }
        com.google.android.libraries.navigation.internal.ado.bk_2 textMessage = textBuilder.b;
        ch_2 text = (ch_2) textMessage;
        text.b |= 4;
        text.e = 100;
        if (!textMessage.G()) {
            textBuilder.x();
        }
        ch_2 textWithSize = (ch_2) textBuilder.b;
        textWithSize.b |= 1;
        textWithSize.c = 14;
        if (!styleBuilder.b.G()) {
            styleBuilder.x();
        }
        em_2 styleWithText = (em_2) styleBuilder.b;
        // getClass() on the built text makes a null result fail at once with a
        // NullPointerException, before it is stored in the style.
        ch_2 builtText = (ch_2) textBuilder.v();
        builtText.getClass();
        styleWithText.g = builtText;
        styleWithText.b |= 0x10;
        if (!entryBuilder.b.G()) {
            entryBuilder.x();
        }
        db_2 entryWithStyle = (db_2) entryBuilder.b;
        em_2 builtStyle = (em_2) styleBuilder.v();
        builtStyle.getClass();
        entryWithStyle.e = builtStyle;
        entryWithStyle.b |= 4;
        // The entry builder itself is passed to c() and the outer message is built afterwards, so
        // all writes to the entry must come before the outer v() call.
        outerBuilder.c(entryBuilder);
        fy_2 outer = (fy_2) outerBuilder.v();
        d = new bi_2(this, outer);
        // The four subtext styles differ only in the colour taken from each bg_2 constant's e
        // value.
        g = b(bg_2.SELECTED_SUBTEXT_DAY);
        h = b(bg_2.SELECTED_SUBTEXT_NIGHT);
        i = b(bg_2.ALTERNATE_DAY_SUBTEXT);
        j = b(bg_2.ALTERNATE_NIGHT_SUBTEXT);
        // Both bitmaps are decoded once here from fixed resource ids; BitmapFactory.decodeResource
        // returns null when a resource cannot be decoded, and that null would be passed on to
        // bf_2.
        f = new bf_2(this, BitmapFactory.decodeResource(resources, 2130837620));
        e = new bf_2(this, BitmapFactory.decodeResource(resources, 2130837621));
        o = com.google.android.libraries.navigation.internal.yg.a_2.a;
        p = o;
        q = p;
        r = q;
        k = r;
        l = k;
        m = l;
        n = m;
    }

    /**
     * Builds one subtext style with the same single-entry layout as d, but the em_2 style gets
     * colour subtext.e plus d = 0, and the text gets five fields (c = 14, g = 22, e = 90, f = 0, d
     * = 0) with flags 1, 0x20, 4, 8 and 2; called only from the constructor.
     */
    private final bi_2 b(bg_2 subtext) {
        fv_2 outerBuilder = (fv_2) fy_2.a.q();
        da_2 entryBuilder = (da_2) db_2.a.q();
        if (!entryBuilder.b.G()) {
            entryBuilder.x();
        }
        db_2 entry = (db_2) entryBuilder.b;
        entry.b |= 1;
        entry.c = 0;
        com.google.android.libraries.navigation.internal.ado.bd_2 styleBuilder = (eh_2) em_2.a.q();
        bg_2 selectedDay = bg_2.SELECTED_SUBTEXT_DAY;
        int color = subtext.e;
        if (!styleBuilder.b.G()) {
            styleBuilder.x();
        }
        com.google.android.libraries.navigation.internal.ado.bk_2 styleMessage = styleBuilder.b;
        em_2 style = (em_2) styleMessage;
        style.b |= 1;
        style.c = color;
        if (!styleMessage.G()) {
            styleBuilder.x();
        }
        em_2 styleWithOffset = (em_2) styleBuilder.b;
        styleWithOffset.b |= 2;
        styleWithOffset.d = 0;
        com.google.android.libraries.navigation.internal.ado.bd_2 textBuilder = (cf_2) ch_2.a.q();
        if (!textBuilder.b.G()) {
            textBuilder.x();
        }
        com.google.android.libraries.navigation.internal.ado.bk_2 textMessage = textBuilder.b;
        ch_2 text = (ch_2) textMessage;
        text.b |= 1;
        text.c = 14;
        if (!textMessage.G()) {
            textBuilder.x();
        }
        textMessage = textBuilder.b;
        text = (ch_2) textMessage;
        text.b |= 0x20;
        text.g = 22;
        if (!textMessage.G()) {
            textBuilder.x();
        }
        textMessage = textBuilder.b;
        text = (ch_2) textMessage;
        text.b |= 4;
        text.e = 90;
        if (!textMessage.G()) {
            textBuilder.x();
        }
        textMessage = textBuilder.b;
        text = (ch_2) textMessage;
        text.b |= 8;
        text.f = 0;
        if (!textMessage.G()) {
            textBuilder.x();
        }
        ch_2 lastText = (ch_2) textBuilder.b;
        lastText.b |= 2;
        lastText.d = 0;
        if (!styleBuilder.b.G()) {
            styleBuilder.x();
        }
        em_2 styleWithText = (em_2) styleBuilder.b;
        ch_2 builtText = (ch_2) textBuilder.v();
        builtText.getClass();
        styleWithText.g = builtText;
        styleWithText.b |= 0x10;
        if (!entryBuilder.b.G()) {
            entryBuilder.x();
        }
        db_2 entryWithStyle = (db_2) entryBuilder.b;
        em_2 builtStyle = (em_2) styleBuilder.v();
        builtStyle.getClass();
        entryWithStyle.e = builtStyle;
        entryWithStyle.b |= 4;
        outerBuilder.c(entryBuilder);
        fy_2 outer = (fy_2) outerBuilder.v();
        return new bi_2(this, outer);
    }

    /**
     * Returns the style for a label text, building a bi_2 the first time a given text and car flag
     * are seen and reusing it afterwards; a null text throws from text.getClass() before anything
     * is cached.
     */
    public final com.google.android.libraries.navigation.internal.nz.am_2 a(Resources resources, String text, boolean forCar) {
        bi_2 holder;
        synchronized (this) {
            // Key example: text "Main St" with forCar true gives "Main St&car=1", so the same text
            // gets separate entries for car and non-car use.
            String format = text + "&car=" + (true != forCar ? "0" : "1");
            if (!this.s.containsKey(format)) {
                cq_2 styleBuilder = (cq_2) cr_2.a.q();
                if (!styleBuilder.b.G()) {
                    styleBuilder.x();
                }
                cr_2 style = (cr_2) styleBuilder.b;
                text.getClass();
                style.b |= 1;
                style.c = text;
                // forCar selects mode 3, otherwise 4; the value goes into field f with flag 8.
                int mode = true != forCar ? 4 : 3;
                if (!styleBuilder.b.G()) {
                    styleBuilder.x();
                }
                cr_2 style2 = (cr_2) styleBuilder.b;
                style2.b |= 8;
                style2.f = mode;
                if (forCar) {
                    // Both sizes use the same rounded-up formula, so at density 1.33 each is
                    // ceil(31.92) = 32 and at 2.0 each is 48; non-car styles leave g and h unset.
                    int firstSize = (int) Math.ceil(resources.getDisplayMetrics().density * 24.0F);
                    if (!styleBuilder.b.G()) {
                        styleBuilder.x();
                    }
                    cr_2 style3 = (cr_2) styleBuilder.b;
                    style3.b |= 0x10;
                    style3.g = firstSize;
                    int secondSize = (int) Math.ceil(resources.getDisplayMetrics().density * 24.0F);
                    if (!styleBuilder.b.G()) {
                        styleBuilder.x();
                    }
                    cr_2 style4 = (cr_2) styleBuilder.b;
                    style4.b |= 0x20;
                    style4.h = secondSize;
                }
                fv_2 outerBuilder = (fv_2) fy_2.a.q();
                da_2 entryBuilder = (da_2) db_2.a.q();
                if (!entryBuilder.b.G()) {
                    entryBuilder.x();
                }
                db_2 entry = (db_2) entryBuilder.b;
                entry.b = 1 | entry.b;
                entry.c = 0;
                // The cr_2 builder is passed to the em_2 builder's c(), and the result is built
                // into the entry the same way as in the constructor.
                eh_2 markerBuilder = (eh_2) em_2.a.q();
                markerBuilder.c(styleBuilder);
                if (!entryBuilder.b.G()) {
                    entryBuilder.x();
                }
                db_2 entryWithMarker = (db_2) entryBuilder.b;
                em_2 marker = (em_2) markerBuilder.v();
                marker.getClass();
                entryWithMarker.e = marker;
                entryWithMarker.b = 4 | entryWithMarker.b;
                outerBuilder.c(entryBuilder);
                fy_2 outer = (fy_2) outerBuilder.v();
                this.s.put(format, new bi_2(this, outer));
            }
            // Read back inside the lock, so this is the holder put there by this call or by an
            // earlier one.
            holder = (bi_2) this.s.get(format);
        }
        // holder.a() runs after the lock is released, so concurrent callers can run it at the same
        // time on the same cached holder.
        return holder.a();
    }
}

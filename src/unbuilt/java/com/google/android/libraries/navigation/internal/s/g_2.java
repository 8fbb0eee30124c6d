/*
 * Places pin markers on a map rendering session and removes them again. Each pin (p_2) becomes an
 * overlay with a style, an icon and, for some pins, a route model. j() does the work: it removes
 * the old entries, looks up styles and icons through the q_2 object from g, builds the marker
 * proto in h(), adds the overlay to the session held by b, and records the entry in k. e() selects
 * one pin and rebuilds n only when its point changes; g() swaps one set of markers for another
 * with the load flag off; b() clears the selection. Resource bitmaps are decoded once into l,
 * which f() also uses to size icon bounds.
 */
package com.google.android.libraries.navigation.internal.s;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.util.SparseArray;

import com.google.android.libraries.geo.mapcore.api.model.r_2;
import com.google.android.libraries.geo.mapcore.api.model.z_2;
import com.google.android.libraries.navigation.internal.acb.h_2;
import com.google.android.libraries.navigation.internal.acb.j_2;
import com.google.android.libraries.navigation.internal.messages5.bh_2;
import com.google.android.libraries.navigation.internal.messages5.cw_2;
import com.google.android.libraries.navigation.internal.messages5.cx_2;
import com.google.android.libraries.navigation.internal.messages5.dq_2;
import com.google.android.libraries.navigation.internal.messages5.dt_2;
import com.google.android.libraries.navigation.internal.messages5.dw_2;
import com.google.android.libraries.navigation.internal.messages5.ed_2;
import com.google.android.libraries.navigation.internal.messages5.ev_2;
import com.google.android.libraries.navigation.internal.messages5.jn_2;
import com.google.android.libraries.navigation.internal.messages6.ai_2;
import com.google.android.libraries.navigation.internal.messages6.aj_2;
import com.google.android.libraries.navigation.internal.messages6.v_2;
import com.google.android.libraries.navigation.internal.messages6.x_2;
import com.google.android.libraries.navigation.internal.act.af_2;
import com.google.android.libraries.navigation.internal.act.ag_2;
import com.google.android.libraries.navigation.internal.ado.bd_2;
import com.google.android.libraries.navigation.internal.ado.bj_2;
import com.google.android.libraries.navigation.internal.ado.bk_2;
import com.google.android.libraries.navigation.internal.ado.cb_2;
import com.google.android.libraries.navigation.internal.nt.i_2;
import com.google.android.libraries.navigation.internal.mapui.p_2;
import com.google.android.libraries.navigation.internal.nz.ae;
import com.google.android.libraries.navigation.internal.nz.am_2;
import com.google.android.libraries.navigation.internal.nz.at_2;
import com.google.android.libraries.navigation.internal.ob.k_2;
import com.google.android.libraries.navigation.internal.ob.l_2;
import com.google.android.libraries.navigation.internal.ob.m_2;
import com.google.android.libraries.navigation.internal.ob.q_2;
import com.google.android.libraries.navigation.internal.ov.s_2;
import com.google.android.libraries.navigation.internal.proto.bc_2;
import com.google.android.libraries.navigation.internal.yg.ao_2;
import com.google.android.libraries.navigation.internal.yi.ea_2;
import com.google.android.libraries.navigation.internal.yi.eg_2;
import com.google.android.libraries.navigation.internal.yi.em_2;
import com.google.android.libraries.navigation.internal.yi.er_2;
import com.google.android.libraries.navigation.internal.yi.fu_2;
import com.google.android.libraries.navigation.internal.yi.jz;
import com.google.android.libraries.navigation.internal.yi.lr_2;
import com.google.android.libraries.navigation.internal.yi.md_2;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class g_2 implements com.google.android.libraries.navigation.internal.t.b_2 {
    /**
     * Decoded bitmaps keyed by resource id; only i() reads or fills it, and i() runs only under
     * the lock on this.
     */
    private final SparseArray l = new SparseArray<>();
    /**
     * Point of the last pin passed to e(). It starts at (0, 0) and b() resets it there; e()
     * rebuilds markers only when the new point differs from it.
     */
    private final z_2 m = z_2.A(0.0, 0.0);
    /**
     * Entries built by the latest e() call that changed the point; b() and the next such e() pass
     * them to d() for removal.
     */
    private er_2 n;
    private final Resources e;
    private final i_2 o;
    public final com.google.android.libraries.navigation.internal.aep.a_2 a;
    public final com.google.android.libraries.navigation.internal.aep.a_2 b;
    private final ao_2 f;
    public final com.google.android.libraries.navigation.internal.aep.a_2 c;
    public final s_2 d;
    private final ao_2 h;
    private final com.google.android.libraries.navigation.internal.aep.a_2 i;
    private final com.google.android.libraries.navigation.internal.aep.a_2 j;
    /**
     * Pin-to-entry pairs: t() adds a pair, C() removes one, u() yields the pairs, x() the pins and
     * A() reports emptiness.
     */
    private final md_2 k;
    /**
     * Each g.a() result is cast to q_2 and used to look up styles and icons by id, by alignment or
     * by bitmap.
     */
    private final com.google.android.libraries.navigation.internal.aep.a_2 g;

    public g_2(final Resources resources, final i_2 resourceIds, s_2 eventBus, ao_2 levelNumberLookup,
            com.google.android.libraries.navigation.internal.aep.a_2 routeDataSupplier,
            com.google.android.libraries.navigation.internal.aep.a_2 routeParamsSupplier, ao_2 cacheLookup,
            com.google.android.libraries.navigation.internal.aep.a_2 provider,
            com.google.android.libraries.navigation.internal.aep.a_2 overlayProvider,
            com.google.android.libraries.navigation.internal.aep.a_2 modelSupplier) {
        super();
        int emptySize = er_2.d;
        // Starting with the empty list means the first b() or e() hands d() nothing to remove.
        this.n = lr_2.a;
        this.e = resources;
        this.o = resourceIds;
        this.a = routeDataSupplier;
        this.b = routeParamsSupplier;
        this.f = cacheLookup;
        this.c = provider;
        this.d = eventBus;
        this.h = levelNumberLookup;
        this.i = overlayProvider;
        this.j = modelSupplier;
        this.k = new ea_2();
        this.g = new a_2(this);
    }

    /**
     * Fills the marker proto from the style's message builder: an anchor at intPoint, an icon from
     * payload, fixed values Integer.MAX_VALUE and 1, a guidance option carrying load, the pin's
     * type ordinal, and level and feature extensions when present. Returns message.d().
     */
    private static Object h(final p_2 pinState, final Object payload,
            final com.google.android.libraries.navigation.internal.ny.f_2 message, final z_2 intPoint,
            final boolean load) {
        final dw_2 markerBuilder = message.b();
        final bd_2 anchorBuilder = (com.google.android.libraries.navigation.internal.ack.c_2) com.google.android.libraries.navigation.internal.ack.d_2.a.q();
        final com.google.android.libraries.navigation.internal.ack.f_2 position = k_2.a(intPoint);
        // Every write into a builder follows this guard: when G() on the builder's current message
        // reports false, x() runs first, and only then are fields written into b.
        if (!anchorBuilder.b.G()) {
            anchorBuilder.x();
        }
        final com.google.android.libraries.navigation.internal.ack.d_2 anchor = (com.google.android.libraries.navigation.internal.ack.d_2) anchorBuilder.b;
        position.getClass();
        anchor.c = position;
        // Field b is a presence bitmask; each field write ORs in its own bit, such as 0x1 for c
        // here and 0x8 for the marker's e below.
        anchor.b |= 0x1;
        if (!markerBuilder.b.G()) {
            markerBuilder.x();
        }
        final ed_2 marker = (ed_2) markerBuilder.b;
        final com.google.android.libraries.navigation.internal.ack.d_2 builtAnchor = (com.google.android.libraries.navigation.internal.ack.d_2) anchorBuilder.v();
        final ed_2 defaultMarker = ed_2.a;
        builtAnchor.getClass();
        marker.e = builtAnchor;
        marker.b |= 0x8;
        final dq_2 iconBuilder = (dq_2) dt_2.a.q();
        iconBuilder.d(message.a(payload));
        if (!markerBuilder.b.G()) {
            markerBuilder.x();
        }
        final ed_2 markerWithIcon = (ed_2) markerBuilder.b;
        final dt_2 icon = (dt_2) iconBuilder.v();
        icon.getClass();
        markerWithIcon.c = icon;
        markerWithIcon.b |= 0x1;
        if (!markerBuilder.b.G()) {
            markerBuilder.x();
        }
        // The check below deliberately uses the message captured before the first copy.
        final bk_2 currentMessage = markerBuilder.b;
        final ed_2 markerWithPriority = (ed_2) currentMessage;
        markerWithPriority.b |= 0x100;
        markerWithPriority.i = Integer.MAX_VALUE;
        if (!currentMessage.G()) {
            markerBuilder.x();
        }
        final ed_2 markerWithCount = (ed_2) markerBuilder.b;
        markerWithCount.b |= 0x80;
        markerWithCount.h = 1;
        final bj_2 guidanceExtension = com.google.android.libraries.navigation.internal.acp.k_2.a;
        final bd_2 guidanceBuilder = (v_2) x_2.a.q();
        final bd_2 optionBuilder = (ai_2) aj_2.a.q();
        if (!optionBuilder.b.G()) {
            optionBuilder.x();
        }
        final aj_2 option = (aj_2) optionBuilder.b;
        option.b |= 0x1;
        option.c = load;
        if (!guidanceBuilder.b.G()) {
            guidanceBuilder.x();
        }
        final x_2 guidance = (x_2) guidanceBuilder.b;
        final aj_2 builtOption = (aj_2) optionBuilder.v();
        builtOption.getClass();
        guidance.d = builtOption;
        // The built option carries the load flag, which is true when the pin comes through e() and
        // false when it comes through g().
        guidance.c = 2;
        if (!guidanceBuilder.b.G()) {
            guidanceBuilder.x();
        }
        x_2.c((x_2) guidanceBuilder.b);
        markerBuilder.E(guidanceExtension, (x_2) guidanceBuilder.v());
        // Stored zero-based: an m() of 1 is written as 0.
        final int typeOrdinal = pinState.m() - 1;
        if (!markerBuilder.b.G()) {
            markerBuilder.x();
        }
        final ed_2 markerWithType = (ed_2) markerBuilder.b;
        markerWithType.b |= 0x8000;
        markerWithType.n = typeOrdinal;
        // Only pins with levels get the W extension; each level becomes one entry holding the name
        // from b.f() and the number from c.
        if (!pinState.h().isEmpty()) {
            final bd_2 levelsBuilder = (com.google.android.libraries.navigation.internal.acb.i_2) j_2.a.q();
            final List levels = pinState.h();
            // The count is read from lr_2's field c, so pinState.h() must return an lr_2 or the
            // cast throws.
            final int count = ((lr_2) levels).c;
            for (int index = 0; index < count; index++) {
                final com.google.android.libraries.navigation.internal.pg.d_2 levelNumber = (com.google.android.libraries.navigation.internal.pg.d_2) levels.get(index);
                final bd_2 levelBuilder = (com.google.android.libraries.navigation.internal.acb.g_2) h_2.a.q();
                final String levelName = levelNumber.b.f();
                if (!levelBuilder.b.G()) {
                    levelBuilder.x();
                }
                final bk_2 levelMessage = levelBuilder.b;
                final h_2 level = (h_2) levelMessage;
                level.b |= 0x1;
                level.c = levelName;
                final int levelValue = levelNumber.c;
                if (!levelMessage.G()) {
                    levelBuilder.x();
                }
                final h_2 levelWithValue = (h_2) levelBuilder.b;
                levelWithValue.b |= 0x2;
                levelWithValue.d = levelValue;
                final h_2 builtLevel = (h_2) levelBuilder.v();
                if (!levelsBuilder.b.G()) {
                    levelsBuilder.x();
                }
                final j_2 levelList = (j_2) levelsBuilder.b;
                builtLevel.getClass();
                final cb_2 entries = levelList.b;
                // When c() on the repeated field reports false, bk_2.y() replaces it before the
                // add.
                if (!entries.c()) {
                    levelList.b = bk_2.y(entries);
                }
                levelList.b.add(builtLevel);
            }
            markerBuilder.E(bh_2.W, (j_2) levelsBuilder.v());
        }
        // A nonzero c() is taken as a feature id and adds both the V extension with that id and
        // the M extension with a one-item route list; zero adds neither.
        if (pinState.c() != 0L) {
            final bj_2 featureExtension = bh_2.V;
            final bd_2 featureBuilder = (cw_2) cx_2.a.q();
            final long featureId = pinState.c();
            if (!featureBuilder.b.G()) {
                featureBuilder.x();
            }
            final cx_2 feature = (cx_2) featureBuilder.b;
            feature.b |= 0x20;
            feature.g = featureId;
            markerBuilder.E(featureExtension, (cx_2) featureBuilder.v());
            final bj_2 locationExtension = bh_2.M;
            final bd_2 locationBuilder = (com.google.android.libraries.navigation.internal.acr.i_2) com.google.android.libraries.navigation.internal.acr.j_2.a.q();
            final ag_2 routeListBuilder = (ag_2) com.google.android.libraries.navigation.internal.act.aj_2.a.q();
            routeListBuilder.e(af_2.y);
            final com.google.android.libraries.navigation.internal.act.aj_2 routeList = (com.google.android.libraries.navigation.internal.act.aj_2) routeListBuilder.v();
            if (!locationBuilder.b.G()) {
                locationBuilder.x();
            }
            final com.google.android.libraries.navigation.internal.acr.j_2 location = (com.google.android.libraries.navigation.internal.acr.j_2) locationBuilder.b;
            routeList.getClass();
            location.c = routeList;
            location.b |= 0x1;
            markerBuilder.E(locationExtension, (com.google.android.libraries.navigation.internal.acr.j_2) locationBuilder.v());
        } else {
            pinState.g();
        }
        pinState.q();
        pinState.o();
        return message.d();
    }

    /**
     * o maps the pin type and value to a drawable resource id. The first request for an id decodes
     * it with BitmapFactory and stores it, so pins that map to the same id share one Bitmap. If
     * decoding yields null, null is stored and the next call decodes again.
     */
    private final Bitmap i(final com.google.android.libraries.navigation.internal.nu.s_2 pinType, final int pinValue) {
        final SparseArray bitmapCache = this.l;
        final int resourceId = this.o.a(pinType, pinValue);
        Bitmap bitmap = (Bitmap) bitmapCache.get(resourceId);
        if (bitmap == null) {
            bitmap = BitmapFactory.decodeResource(this.e, resourceId);
            this.l.put(resourceId, bitmap);
        }
        return bitmap;
    }

    /**
     * Builds one entry per pin in iterable after removing the entries in iterable2, and returns
     * them in input order. iterable must be an er_2. load is passed through to h().
     */
    private final er_2 j(final Iterable iterable, final Iterable iterable2, final boolean load) {
        synchronized (this) {
            final em_2 listBuilder = new em_2();
            // The snapshot is taken before d() removes the old entries. A pin in both lists still
            // counts as existing and gets no entry animation: e() with pin P whose entry is in n
            // sees P here, d() drops that entry, and P is re-added without animating.
            final eg_2 existingPins = fu_2.n(this.k.x());
            this.d(iterable2);
            final Iterator listIterator = ((er_2) iterable).listIterator();
            while (listIterator.hasNext()) {
                final p_2 pin = (p_2) listIterator.next();

                final boolean contains = existingPins.contains(pin);
                final z_2 point = z_2.z(pin.e());
                ao_2 route;
                // A route is looked up by pin.j() only when pin.a() > 0; otherwise it stays absent
                // and so does the model below.
                if (pin.a() > 0) {
                    final Object cache = this.g.a();
                    final long routeId = pin.j().intValue();
                    route = ao_2.i(((q_2) cache).b(routeId));
                } else {
                    route = com.google.android.libraries.navigation.internal.yg.a_2.a;
                }
                ao_2 objectProxy;
                if (!route.g()) {
                    objectProxy = com.google.android.libraries.navigation.internal.yg.a_2.a;
                } else {
                    // With a route present, a model object is created at the pin's latitude and
                    // longitude from the route's model. Its transform state receives pin.a() and
                    // the latitude through e(), and the object is registered with the session in
                    // a. objectProxy keeps it for the entry.
                    final com.google.android.libraries.navigation.internal.aep.a_2 modelSupplier = this.j;
                    final double latitude = pin.e().a;
                    final double longitude = pin.e().b;
                    final am_2 model = ((l_2) route.c()).a();
                    final com.google.android.libraries.navigation.internal.nz.j_2 transformable = ((com.google.android.libraries.navigation.internal.rs.e_2) modelSupplier).a
                            .c(latitude, longitude, 100, 2.0F, false, model, false, true, 1);
                    final com.google.android.libraries.navigation.internal.nz.i_2 transformState = transformable.c();
                    transformState.e(pin.a(), pin.e().a);
                    transformable.d(transformState);
                    ((com.google.android.libraries.navigation.internal.rs.a_2) this.a).a.e(transformable);
                    objectProxy = ao_2.i(transformable);
                }
                final com.google.android.libraries.navigation.internal.nu.s_2 pinType = pin.d();
                final com.google.android.libraries.navigation.internal.nu.s_2 namedStyle = com.google.android.libraries.navigation.internal.nu.s_2.NAMED_STYLE;
                // NAMED_STYLE pins take their style by id pin.k(); the others take one by
                // alignment, TOP when pin.l() is true and CENTER otherwise.
                l_2 style;
                if (pinType == namedStyle) {
                    final Object cache = this.g.a();
                    final long styleId = pin.k().intValue();
                    style = ((q_2) cache).b(styleId);
                } else {
                    final Object cache = this.g.a();
                    final com.google.android.libraries.navigation.internal.ack.b_2 alignment = pin.l()
                            ? com.google.android.libraries.navigation.internal.ack.b_2.TOP
                            : com.google.android.libraries.navigation.internal.ack.b_2.CENTER;
                    style = ((q_2) cache).a(alignment);
                }
                l_2 icon;
                // There are three icon cases. A NORMAL pin with value Integer.MIN_VALUE gets the
                // spotlight legend style wrapped in m_2. A NAMED_STYLE pin gets its icon by id
                // pin.i(). Any other pin gets a resource bitmap from i(), registered through c().
                if (pin.d() == com.google.android.libraries.navigation.internal.nu.s_2.NORMAL
                        && pin.b() == Integer.MIN_VALUE) {
                    final at_2 legendStyles = ((q_2) this.g.a()).a;
                    final ev_2 spotlightStyle = ev_2.LEGEND_STYLE_SPOTLIGHT_PIN;
                    icon = new m_2(legendStyles.f(spotlightStyle));
                } else if (pin.d() == namedStyle) {
                    final Object cache = this.g.a();
                    final long iconId = pin.i().intValue();
                    icon = ((q_2) cache).b(iconId);
                } else {
                    final com.google.android.libraries.navigation.internal.nu.s_2 type = pin.d();
                    pin.n();
                    final Bitmap bitmap = this.i(type, pin.b());
                    icon = ((q_2) this.g.a()).c(bitmap);
                }
                // The marker message starts from style.a(), so the style must be resolved before
                // h() runs; the icon contributes only its a() payload.
                final com.google.android.libraries.navigation.internal.ny.f_2 message = com.google.android.libraries.navigation.internal.ny.f_2.f(style.a());
                final ed_2 markerProto = (ed_2) h(pin, icon.a(), message, point, load);
                final com.google.android.libraries.navigation.internal.aep.a_2 routeParamsSupplier = this.b;
                // The session reads the marker's coordinates as latitude and longitude in E7
                // encoding.
                final jn_2 encoding = jn_2.WORLD_ENCODING_LAT_LNG_E7;
                final com.google.android.libraries.navigation.internal.nz.af_2 session = ((com.google.android.libraries.navigation.internal.rs.b_2) routeParamsSupplier).a;
                final com.google.android.libraries.navigation.internal.nz.s_2 overlay = session.a(markerProto, encoding);
                // The listener is attached before session.j() adds the overlay, so it is in place
                // once the overlay is on the session.
                overlay.n(new b_2(this, point, pin));
                session.j(overlay);
                if (!contains) {
                    // Newly added pins get an entry animation.
                    final c_2 animator = new c_2();
                    // The animator is registered under the overlay's own lock. When g is false and
                    // f is true, c.c() runs first; then the animator is mapped to the overlay in
                    // c.a, d.g() runs and g is set true.
                    synchronized (overlay) {
                        if (!((bc_2) overlay).g && ((bc_2) overlay).f) {
                            ((bc_2) overlay).c.c((bc_2) overlay);
                        }
                        ((bc_2) overlay).c.a.put(overlay, animator);
                        ((bc_2) overlay).d.g();
                        ((bc_2) overlay).g = true;
                    }
                }
                // The entry bundles the overlay, the optional model object, the icon, the style
                // and the route. It is stored in k under the pin and also returned.
                final f_2 entry = new f_2(this, overlay, objectProxy, icon, style, route);
                // The lock on this is already held from the enclosing block, and Java monitors are
                // reentrant, so this does not block.
                synchronized (this) {
                    this.k.t(pin, entry);
                }
                listBuilder.h(entry);
            }
            return listBuilder.g();
        }
    }

    @Override
    public final synchronized r_2 a() {
        final jz markerStore = this.k;
        if (markerStore.A()) {
            return null;
        }
        return ((p_2) Collections.min(markerStore.x(), new d_2())).e();
    }

    @Override
    public final void b() {
        com.google.android.libraries.navigation.internal.qo.c_2.b.f();
        this.d(this.n);
        int emptySize = er_2.d;
        this.n = lr_2.a;
        this.m.J(0, 0);
        ((com.google.android.libraries.navigation.internal.rs.b_2) this.b).a.i(null);
    }

    /**
     * Scans k's pairs for a value that is marker itself, compared by reference. On a match, the
     * value's a() runs and only that one pair is removed; with no match, or a null marker, nothing
     * changes.
     */
    public final synchronized void c(final com.google.android.libraries.navigation.internal.t.a_2 marker) {
        final Iterator iterator = this.k.u().iterator();
        Map.Entry entry;
        do {
            if (!iterator.hasNext()) {
                entry = null;
                break;
            }
            entry = (Map.Entry) iterator.next();
        } while (entry.getValue() != marker);
        if (entry != null) {
            ((e_2) entry.getValue()).a();
            this.k.C(entry.getKey(), entry.getValue());
            p_2 key = (p_2) entry.getKey();
        }
    }

    @Override
    public final synchronized void d(final Iterable iterable) {
        for (com.google.android.libraries.navigation.internal.t.a_2 marker : (Iterable<com.google.android.libraries.navigation.internal.t.a_2>) iterable) {
            this.c(marker);
        }
    }

    @Override
    public final void e(final p_2 pinState) {
        com.google.android.libraries.navigation.internal.qo.c_2.b.f();
        final z_2 point = z_2.z(pinState.e());
        final boolean hasFeature = com.google.android.libraries.geo.mapcore.api.model.j_2.g(pinState.c());
        final com.google.android.libraries.navigation.internal.nz.af_2 session = ((com.google.android.libraries.navigation.internal.rs.b_2) this.b).a;
        ae rendererLookup;
        if (hasFeature) {
            rendererLookup = session.b(pinState.c(), point.b(), point.d());
        } else {
            pinState.f();
            rendererLookup = session.c(point);
        }
        session.i(rendererLookup);
        if (!point.equals(this.m)) {
            this.m.U(point);
            this.n = this.j(er_2.q(pinState), this.n, true);
        }
    }

    @Override
    public final synchronized void f(p_2 pinState, final Rect rect) {
        if (pinState == null) {
            final jz markerStore = this.k;
            if (!markerStore.A()) {
                pinState = (p_2) markerStore.x().iterator().next();
            } else {
                pinState = p_2.f;
            }
        }
        if (pinState.d() == com.google.android.libraries.navigation.internal.nu.s_2.NAMED_STYLE) {
            pinState = p_2.f;
        }
        final com.google.android.libraries.navigation.internal.nu.s_2 pinType = pinState.d();
        pinState.n();
        final Bitmap bitmap = this.i(pinType, pinState.b());
        final int width = bitmap.getWidth();
        final int left = -width / 2;
        rect.set(left, -bitmap.getHeight(), width + left, 0);
    }

    @Override
    public final synchronized er_2 g(final Iterable iterable, final Iterable iterable2) {
        return this.j(iterable, iterable2, false);
    }
}

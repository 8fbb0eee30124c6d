/*
 * Per-context impression tracker that records impressions, gives each one a location under a
 * parent and hands the batch to the dispatcher when flushed. Both a(View) and b(params) go through
 * f. f validates the parameters and finds the parent location. Then, under the lock on c, it
 * either reuses the cached location of an equal key or creates one with the next index, keeping
 * keys in creation order in m. e(), run by the l_2 flush task, packages m into one event, clears c
 * and m, starts a new context n, and dispatches the event after releasing the lock. Field o
 * becomes true after the first flush and changes which name the event reports.
 */
package com.google.android.libraries.navigation.internal.impressions;

import android.view.View;
import android.view.ViewParent;

import com.google.android.libraries.navigation.internal.act.am_2;
import com.google.android.libraries.navigation.internal.act.an_2;
import com.google.android.libraries.navigation.internal.ado.bd_2;
import com.google.android.libraries.navigation.internal.ado.bk_2;
import com.google.android.libraries.navigation.internal.yg.ao_2;
import com.google.android.libraries.navigation.internal.yg.as_2;
import com.google.android.libraries.navigation.internal.protos.ce_2;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

class p_2 extends k_2 {
    /**
     * Creation time from the clock; used as the start of every key's time window and passed to
     * each flush event, and never reset by a flush.
     */
    private final long j;
    private final com.google.android.libraries.navigation.internal.jx.c_2 i;
    private final com.google.android.libraries.navigation.internal.jv.a_2 l;
    private final com.google.android.libraries.navigation.internal.mg.b_2 f;
    private final com.google.android.libraries.navigation.internal.ju.n_2 e;
    private final com.google.android.libraries.navigation.internal.jz.ad_2 h;
    /**
     * Root location built from the first context with index 0 and no type; it is the parent
     * whenever no usable tracked ancestor is found.
     */
    private final com.google.android.libraries.navigation.internal.jz.r_2 p;
    private final boolean k;
    private final com.google.android.libraries.navigation.internal.afp.a_2 g;
    /**
     * Current context; replaced at the end of each flush, so locations created after a flush
     * belong to a new context id.
     */
    private com.google.android.libraries.navigation.internal.jx.c_2 n;
    /**
     * Maps each key to its location until the next flush clears it, and also serves as the lock
     * guarding m, n and o.
     */
    final LinkedHashMap c;
    /**
     * Keys in creation order since the last flush; its size plus one gives the next index, so
     * indexes restart at 1 after each flush.
     */
    private List m;
    private boolean o;
    private static final com.google.android.libraries.navigation.internal.yk.j_2 d = com.google.android.libraries.navigation.internal.yk.j_2.e("com.google.android.libraries.navigation.internal.kb.p");

    public p_2(
            com.google.android.libraries.navigation.internal.ju.h_2 owner,
            com.google.android.libraries.navigation.internal.jz.ad_2 source,
            com.google.android.libraries.navigation.internal.jx.c_2 context,
            com.google.android.libraries.navigation.internal.ju.n_2 dispatcher,
            com.google.android.libraries.navigation.internal.mg.b_2 clock,
            com.google.android.libraries.navigation.internal.afp.a_2 configSource) {
        c = new LinkedHashMap();
        m = new ArrayList();
        o = false;
        h = source;
        i = context;
        j = clock.c();
        this.e = dispatcher;
        this.f = clock;
        this.g = configSource;
        n = context.a(dispatcher.b(com.google.android.libraries.navigation.internal.jt.a_2.I_AM_THE_FRAMEWORK));
        p = com.google.android.libraries.navigation.internal.jz.r_2.e(n, 0, com.google.android.libraries.navigation.internal.yg.a_2.a);
        this.k = true;
        l = null;
    }

    private final com.google.android.libraries.navigation.internal.ju.d_2 f(com.google.android.libraries.navigation.internal.jz.ab_2 commonParams, ao_2 view) {
        // Parameters failing k() are reported as an error, and the empty d_2.a result is returned
        // with nothing recorded or dispatched.
        if (commonParams.k()) {
            if (view.g()) {
                com.google.android.libraries.navigation.internal.js.d_2.g((View) view.c(), commonParams);
            }

            com.google.android.libraries.navigation.internal.jz.r_2 location;
            com.google.android.libraries.navigation.internal.jt.a_2 framework;
            d_2.a(commonParams);
            synchronized (c) {
                com.google.android.libraries.navigation.internal.jz.r_2 parentLocation;
                // Index is one past the number of distinct keys recorded since the last flush;
                // with three recorded, a new key gets 4, while a cache hit leaves this value
                // unused.
                int index = m.size() + 1;
                long endTime = f.c();
                long startTime2 = j;
                if (view.g()) {
                    // Use the location of the nearest ancestor view tracked in the same context.
                    ViewParent childView = ((View) view.c()).getParent();
                    // Non-View parents and Views with no impression are passed over, as is a
                    // same-context ancestor whose location is null. An ancestor from another
                    // context stops the walk and the root p is used, as it is when the top is
                    // reached.
                    while (true) {
                        if (childView != null) {
                            if (!(childView instanceof View)) {
                                childView = childView.getParent();
                                continue;
                            }
                            com.google.android.libraries.navigation.internal.ju.d_2 parentImpression = com.google.android.libraries.navigation.internal.js.d_2.a((View) childView);
                            if (parentImpression == null) {
                                childView = childView.getParent();
                                continue;
                            }
                            if (this.i.equals(parentImpression.c)) {
                                parentLocation = parentImpression.b;
                                if (parentLocation != null) {
                                    break;
                                }
                                childView = childView.getParent();
                                continue;
                            }
                        }
                        parentLocation = p;
                        break;
                    }
                } else {
                    parentLocation = p;
                }
                // The start is the tracker's creation time, so the key's duration grows with the
                // tracker's age rather than with this impression.
                i_2 impressionKey = new i_2(commonParams, endTime, startTime2, index, parentLocation);
                com.google.android.libraries.navigation.internal.jz.r_2 cachedImpression = (com.google.android.libraries.navigation.internal.jz.r_2) c.get(impressionKey);
                // An equal key was already recorded in this batch: its location is returned and
                // neither e.h nor e.i is called.
                if (cachedImpression != null) {
                    return new com.google.android.libraries.navigation.internal.ju.d_2(com.google.android.libraries.navigation.internal.jt.a_2.I_AM_THE_FRAMEWORK, cachedImpression, this);
                }
                ce_2 type = commonParams.f;
                // New location under context n with the new index, carrying the parameters' type
                // number when f is set and no type otherwise.
                location = com.google.android.libraries.navigation.internal.jz.r_2.e(n, index,
                        type == null ? com.google.android.libraries.navigation.internal.yg.a_2.a : ao_2.i(Integer.valueOf(type.a())));
                c.put(impressionKey, location);
                m.add(impressionKey);
                framework = com.google.android.libraries.navigation.internal.jt.a_2.I_AM_THE_FRAMEWORK;
                // e.h runs while the lock is held; e.i below runs only after it is released.
                e.h(framework, commonParams);
            }
            // The source must be a jz.x_2 for this cast to succeed; q_2 passes one.
            ce_2 sourceType = ((com.google.android.libraries.navigation.internal.jz.x_2) h).a.f;
            // -1 stands for a source whose parameters carry no type.
            int sourceTypeNumber = sourceType != null ? sourceType.a() : -1;
            e.i(framework, commonParams, sourceTypeNumber);
            return new com.google.android.libraries.navigation.internal.ju.d_2(framework, location, this);
        } else {
            String str = "Invalid Ue3LoggingCommonParams: %s, see http://docs.example/logging-errors#general-validity.";
            Object obj = commonParams;
            IllegalStateException e = new IllegalStateException(String.format(str, obj));
            com.google.android.libraries.navigation.internal.yk.j_2 logger4 = d;
            com.google.android.libraries.navigation.internal.b.b_2.c(com.google.android.libraries.navigation.internal.ng.a_2.a, '\u02dc', e, logger4);
            return com.google.android.libraries.navigation.internal.ju.d_2.a;
        }
    }

    @Override
    public final com.google.android.libraries.navigation.internal.ju.d_2 a(View view) {
        // Runs the ne.i_2.b check first, then reads parameters from the view, which as_2.q checks
        // before f; the view is passed along so f can search its ancestors.
        com.google.android.libraries.navigation.internal.ne.i_2.b();
        com.google.android.libraries.navigation.internal.jz.ab_2 fromView = com.google.android.libraries.navigation.internal.js.d_2.c(view);
        as_2.q(fromView);
        return f(fromView, ao_2.i(view));
    }

    @Override
    public final com.google.android.libraries.navigation.internal.ju.d_2 b(com.google.android.libraries.navigation.internal.jz.ab_2 commonParams) {
        // With no view, f always uses the root location p as the parent.
        com.google.android.libraries.navigation.internal.ne.i_2.b();
        return f(commonParams, com.google.android.libraries.navigation.internal.yg.a_2.a);
    }

    @Override
    public final com.google.android.libraries.navigation.internal.jv.a_2 c() {
        return null;
    }

    @Override
    public final com.google.android.libraries.navigation.internal.jx.c_2 d() {
        return i;
    }

    @Override
    public final void e() {
        com.google.android.libraries.navigation.internal.ka.s_2 traceId2;
        synchronized (c) {
            if (m.isEmpty()) {
                return;
            }
            com.google.android.libraries.navigation.internal.jz.ab_2 commonParams = ((com.google.android.libraries.navigation.internal.jz.x_2) h).a;
            d_2.a(commonParams);
            traceId2 = new com.google.android.libraries.navigation.internal.ka.s_2(
                    m,
                    ao_2.h(commonParams),
                    f,
                    j,
                    g,
                    o);
            String traceId = n.a;
            // An empty context id is logged and left off the event, but the flush still continues.
            if (!traceId.isEmpty()) {
                traceId2.h(traceId);
            } else {
                ((com.google.android.libraries.navigation.internal.yk.h_2) d.d(com.google.android.libraries.navigation.internal.ng.a_2.a).F(733)).p("Error encoding event id during impression flushing");
            }
            com.google.android.libraries.navigation.internal.zc.d_2 leg;
            // The context id is parsed through jx.a_2.a and must yield a value; the sequence is
            // its d field when bit 2 of b is set, otherwise 0.
            leg = com.google.android.libraries.navigation.internal.jx.a_2.a(n.a);
            as_2.q(leg);
            ao_2 sequence;
            if ((leg.b & 2) != 0) {
                sequence = ao_2.i(Long.valueOf(leg.d));
            } else {
                sequence = com.google.android.libraries.navigation.internal.yg.a_2.a;
            }
            // intValue keeps only the low 32 bits of the long sequence.
            traceId2.u(((Long) sequence.e(0L)).intValue());
            // Before the first flush the name comes from context i; on later flushes it comes from
            // the root location p.
            String name = o ? ((com.google.android.libraries.navigation.internal.jz.c_2) p).a.a : i.a;
            bd_2 message;
            // Starts from a copy of the event's existing d() message when there is one, so its
            // other fields survive and only the name is added.
            if (traceId2.d() == null) {
                message = (am_2) an_2.a.q();
            } else {
                bk_2 msg = traceId2.d();
                message = (bd_2) msg.H(5);
                message.z(msg);
            }
            if (!message.b.G()) {
                message.x();
            }
            an_2 requestMsg = (an_2) message.b;
            an_2 defaultInstance = an_2.a;
            // Bit 2 marks field d, the name, as set.
            requestMsg.b |= 2;
            requestMsg.d = name;
            traceId2.i((an_2) message.v());
            // A fresh list is assigned instead of clearing, leaving the list already handed to the
            // event untouched.
            m = new ArrayList();
            c.clear();
            // A new context for the next batch, so its locations restart at index 1 under a new
            // id.
            n = i.a(e.b(com.google.android.libraries.navigation.internal.jt.a_2.I_AM_THE_FRAMEWORK));
            o = true;
        }
        // The event is dispatched after the lock is released, so f can already record into the new
        // batch.
        e.e(traceId2);
    }
}

/*
 * Builds and maintains the label overlays drawn along one route: callouts for route alerts and
 * incidents, and text labels for the route's own guides. The constructor turns the route's alerts
 * into position-keyed overlay requests and a summary overlay, and hands the non-jam incidents and
 * per-leg entries to a bw_2. Each call to d first removes the overlays it placed before through f.
 * It then rebuilds the incident callouts that pass the visibility filter for the given zoom level,
 * builds route labels for the travel mode through buildOverlayMap, b and buildSegmentShape, and
 * publishes each batch through g. The itemCounter field is shared between the incident pass and
 * the route-label pass. e releases everything, including the bw_2 resources and the renderer
 * listener.
 */
package com.google.android.libraries.navigation.internal.br;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.util.SparseArray;

import com.google.android.libraries.geo.mapcore.api.model.au_2;
import com.google.android.libraries.geo.mapcore.renderer.ax_2;
import com.google.android.libraries.navigation.NavigationView;
import com.google.android.libraries.navigation.internal.acj.n_2;
import com.google.android.libraries.navigation.internal.messages5.bh_2;
import com.google.android.libraries.navigation.internal.messages5.do_;
import com.google.android.libraries.navigation.internal.messages5.dp_2;
import com.google.android.libraries.navigation.internal.messages5.dq_2;
import com.google.android.libraries.navigation.internal.messages5.dt_2;
import com.google.android.libraries.navigation.internal.messages5.dw_2;
import com.google.android.libraries.navigation.internal.messages5.ed_2;
import com.google.android.libraries.navigation.internal.messages5.jn_2;
import com.google.android.libraries.navigation.internal.guidance2.bl_2;
import com.google.android.libraries.navigation.internal.guidance2.dk_2;
import com.google.android.libraries.navigation.internal.guidance2.ea_2;
import com.google.android.libraries.navigation.internal.guidance2.eb_2;
import com.google.android.libraries.navigation.internal.guidance2.eh_2;
import com.google.android.libraries.navigation.internal.guidance2.et_2;
import com.google.android.libraries.navigation.internal.guidance2.fa_2;
import com.google.android.libraries.navigation.internal.guidance2.fb_2;
import com.google.android.libraries.navigation.internal.guidance2.fh_2;
import com.google.android.libraries.navigation.internal.guidance2.gf_2;
import com.google.android.libraries.navigation.internal.ado.bj_2;
import com.google.android.libraries.navigation.internal.ado.bk_2;
import com.google.android.libraries.navigation.internal.routing.kl_2;
import com.google.android.libraries.navigation.internal.routing.km_2;
import com.google.android.libraries.navigation.internal.route.av_2;
import com.google.android.libraries.navigation.internal.route.bd_2;
import com.google.android.libraries.navigation.internal.route.bg_2;
import com.google.android.libraries.navigation.internal.route.bn_2;
import com.google.android.libraries.navigation.internal.incidents.bw_2;
import com.google.android.libraries.navigation.internal.incidents.bx_2;
import com.google.android.libraries.navigation.internal.callout.ar_2;
import com.google.android.libraries.navigation.internal.routestate2.t_2;
import com.google.android.libraries.navigation.internal.nz.at_2;
import com.google.android.libraries.navigation.internal.proto.di_2;
import com.google.android.libraries.navigation.internal.yg.as_2;
import com.google.android.libraries.navigation.internal.yi.eg_2;
import com.google.android.libraries.navigation.internal.yi.em_2;
import com.google.android.libraries.navigation.internal.yi.er_2;
import com.google.android.libraries.navigation.internal.yi.ev_2;
import com.google.android.libraries.navigation.internal.yi.ez_2;
import com.google.android.libraries.navigation.internal.yi.fs_2;
import com.google.android.libraries.navigation.internal.yi.fu_2;
import com.google.android.libraries.navigation.internal.yi.ht_2;
import com.google.android.libraries.navigation.internal.yi.lr_2;
import com.google.android.libraries.navigation.internal.yi.lw_2;
import com.google.android.libraries.navigation.internal.protos.cd_2;
import com.google.android.libraries.navigation.internal.protos.ce_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class aq_2 {
    public static final int w;
    private static final er_2 DEFAULT_CORNERS;
    /**
     * Name of the currently selected guide. buildOverlayMap compares each selectable guide's name
     * with it to choose the expanded decoration and to show the guide's number; null means no
     * guide is selected.
     */
    public String j;
    /**
     * Registry entries that e removes from the listener registry u, calling d and then c for each,
     * before resetting this to the empty list.
     */
    public er_2 f;
    /**
     * Listener that e detaches from the renderer n and then clears; null when none is attached.
     */
    public i_2 g;
    public final SparseArray h;
    /**
     * Incident callouts placed by the last call to d. f removes their markers and resets this to
     * the empty list; d rebuilds it and publishes it with group priority 3.
     */
    private volatile er_2 incidentItems;
    /**
     * Route labels from the last call to d, keyed by guide name. f removes their markers through
     * the map's values and resets this to the empty map.
     */
    @Deprecated
    private volatile ez_2 routeLabelItems;
    /**
     * Groups whose a collections f removes marker by marker before resetting this to the empty
     * list.
     */
    private volatile er_2 labelGroups;
    /**
     * Running label index written into field i of each incident callout and, when buildOverlayMap
     * is called with r set, of route labels. d resets it to 0 at the start of every rebuild.
     */
    private int itemCounter;
    /**
     * Guides per route, keyed by an index into k.M(). It is set from the incidentsByIndex argument
     * and is read by buildOverlayMap.
     */
    public Map q;
    public com.google.android.libraries.navigation.internal.cx.z_2 r;
    public final com.google.android.libraries.navigation.internal.ov.s_2 m;
    public final ax_2 n;
    private final Resources resources;
    public final bx_2 u;
    public final boolean e;
    /**
     * Passed to the visibility filter with each alert. When true, it stops d from building bicycle
     * route labels.
     */
    public final boolean b;
    /**
     * Copied from routeSource.d(). When false, buildOverlayMap returns an empty map to callers
     * that pass includeHighlighted.
     */
    public final boolean c;
    /**
     * Read from featureConfig.z().d; d gives bicycle routes labels only when this is true.
     */
    private final boolean showBicycleRoutes;
    private final boolean unusedFlag;
    private final boolean secondUnusedFlag;
    /**
     * Passed to bu.l_2.d when d derives the id text for each incident callout.
     */
    private final boolean showTolls;
    /**
     * Callout factory that d uses to build incident callout messages; e calls its h() during
     * teardown.
     */
    public final com.google.android.libraries.navigation.internal.cr.r_2 i;
    private final com.google.android.libraries.navigation.internal.nt.d_2 dataManager;
    public final com.google.android.libraries.navigation.internal.yg.ao_2 o;
    public final com.google.android.libraries.navigation.internal.gn.h_2 p;
    public final com.google.android.libraries.navigation.internal.adb.al_2 d;
    public final com.google.android.libraries.navigation.internal.bp.af_2 v;
    /**
     * Optional per-item hide test applied in d; when null, every base overlay goes on to the
     * visibility check.
     */
    private final com.google.android.libraries.navigation.internal.cu.o_2 visibilityFilter;
    public final int t;
    /**
     * Alert overlay requests from the constructor, keyed by a cr.s_2 built from each request's
     * point. The field is final, so each rebuild in d only filters and labels this fixed set.
     */
    private final ez_2 baseOverlays;
    /**
     * Single overlay made from the keys of every route alert, including alerts skipped for their
     * duration or not placed on the route. It is null when the route has no alerts, and c then
     * returns an empty list.
     */
    private final com.google.android.libraries.navigation.internal.oh.j_2 summaryOverlay;
    public final bw_2 a;
    public final bd_2 k;
    public final bg_2 l;
    /**
     * Bounds built from the caller's bounding box and the route's coverage bounds; each callout
     * placer created in b and d is limited by it.
     */
    private final com.google.android.libraries.navigation.internal.cr.al_2 bounds;
    public int s;

    static {
        w = 0;
        // The order sets the preferred callout corner. The first entry, BOTTOM_RIGHT, is also the
        // anchor used in b.
        DEFAULT_CORNERS = er_2.t(com.google.android.libraries.navigation.internal.ack.b_2.BOTTOM_RIGHT,
                com.google.android.libraries.navigation.internal.ack.b_2.BOTTOM_LEFT,
                com.google.android.libraries.navigation.internal.ack.b_2.TOP_RIGHT,
                com.google.android.libraries.navigation.internal.ack.b_2.TOP_LEFT);
    }

    /**
     * Captures the collaborators and flags, then does the one-time work. The route alerts become
     * baseOverlays and summaryOverlay, the non-jam incidents and every leg entry go to the bw_2
     * held in a, and the callout bounds are built. No overlay is placed on the map here; that
     * happens in d.
     */
    public aq_2(com.google.android.libraries.navigation.internal.ov.s_2 mapView, av_2 routeSource,
            com.google.android.libraries.navigation.internal.nt.d_2 context,
            com.google.android.libraries.navigation.internal.yg.ao_2 scheduler, Context androidContext,
            ax_2 renderer, bx_2 listenerRegistry, boolean isNightMode,
            boolean isVisible, boolean showTolls, List routeAlerts, Rect boundingBox,
            com.google.android.libraries.navigation.internal.mg.b_2 clock,
            com.google.android.libraries.navigation.internal.gn.h_2 featureConfig, boolean debugMode,
            com.google.android.libraries.navigation.internal.hr.f_2 settingsStore, Map incidentsByIndex,
            com.google.android.libraries.navigation.internal.cx.z_2 viewport,
            com.google.android.libraries.navigation.internal.ee.h_2 layerProvider,
            com.google.android.libraries.navigation.internal.bp.af_2 overlayConfig,
            com.google.android.libraries.navigation.internal.cu.o_2 visibilityFilter, int zoomLevel) {
        // The shared empty collections serve as the reset values here and in f and e, so an
        // unbuilt state and a cleared state look the same.
        er_2 emptyList = lr_2.a;
        f = emptyList;
        g = null;
        h = new SparseArray<>();
        incidentItems = emptyList;
        ez_2 emptyMap = lw_2.b;
        routeLabelItems = emptyMap;
        labelGroups = emptyList;
        itemCounter = 0;
        this.q = emptyMap;
        r = null;
        this.m = mapView;
        n = renderer;
        // Resources are kept for the right-to-left check made in b.
        resources = androidContext.getResources();
        this.u = listenerRegistry;
        this.e = isNightMode;
        b = isVisible;
        this.c = routeSource.d();
        showBicycleRoutes = featureConfig.z().d;
        unusedFlag = false;
        secondUnusedFlag = false;
        this.showTolls = showTolls;
        at_2 rendererFactory = context.V();
        com.google.android.libraries.navigation.internal.od.e_2 calloutSettings = (com.google.android.libraries.navigation.internal.od.e_2) scheduler.b(provider -> ((com.google.android.libraries.navigation.internal.oc.b_2) provider)
                .e()).f();
        // The callout factory is built with the same toll and night flags as this class.
        i = new com.google.android.libraries.navigation.internal.cr.r_2(androidContext, rendererFactory, showTolls,
                isNightMode, settingsStore, featureConfig, clock, layerProvider);
        dataManager = context;
        o = scheduler;
        p = featureConfig;
        // Travel mode of the route; d uses it to choose which route labels to build.
        d = routeSource.a().h;
        this.q = incidentsByIndex;
        r = viewport;
        this.v = overlayConfig;
        this.visibilityFilter = visibilityFilter;
        // t is 1 when routeSource.d() is true and 3 otherwise.
        if (routeSource.d()) {
            t = 1;
        } else {
            routeSource.e();
            t = 3;
        }
        if (isNightMode) {
            NavigationView.a().booleanValue();
        }

        // 处理路线警报
        if (!routeAlerts.isEmpty()) {
            // builder collects one ap_2 request per placeable alert, while alertBuilder collects
            // the key of every alert.
            ev_2 builder = new ev_2();
            fs_2 alertBuilder = new fs_2();
            for (eh_2 alert : (List<eh_2>) routeAlerts) {
                fb_2 notice;
                // The message's own notice is used only when alert.c is 22. Any other case falls
                // back to the default fb_2.a.
                if (alert.c == 22) {
                    notice = (fb_2) alert.d;
                } else {
                    notice = fb_2.a;
                }
                fu_2 key = com.google.android.libraries.navigation.internal.bu.l_2.c(alert);
                // The key is added before the duration check below, so alerts skipped for their
                // duration still count in the summary overlay.
                alertBuilder.k(key);

                // 跳过取值在 1 到 59 之间的警报
                com.google.android.libraries.navigation.internal.zv.d_2 duration = notice.e;
                // Alerts whose notice duration field c lies in 1..59 are skipped. A value of 0, a
                // missing duration, or a value of 60 or more goes on.
                if ((duration == null ? com.google.android.libraries.navigation.internal.zv.d_2.a : duration).c > 0) {
                    // Example: a duration c of 30 is skipped here. A value of 0 fails the outer
                    // test and a value of 90 fails the 59 test, so both go on.
                    if (duration == null) {
                        duration = com.google.android.libraries.navigation.internal.zv.d_2.a;
                    }
                    if (duration.c <= 59) {
                        continue;
                    }
                }
                // An unrecognised road-side value in alert.g is read as UNKNOWN, which takes the
                // notice's quad branch below.
                fh_2 roadSide = fh_2.b(alert.g);
                if (roadSide == null) {
                    roadSide = fh_2.UNKNOWN;
                }
                int latitude;
                int longitude;
                // On-route problems take their position from the eb_2 measurement (a single value,
                // with the second value 0). Other alerts use the notice's two-value quad.
                if (roadSide == fh_2.ON_ROUTE_PROBLEM) {
                    // The eb_2 payload is read only when alert.c is 30; otherwise the default
                    // instance supplies a default measurement.
                    bl_2 measurement = (alert.c == 30 ? (eb_2) alert.d : eb_2.a).c;
                    if (measurement == null) {
                        measurement = bl_2.a;
                    }
                    latitude = measurement.c;
                    longitude = 0;
                } else {
                    et_2 quad = notice.j;
                    if (quad == null) {
                        quad = et_2.a;
                    }
                    latitude = quad.c;
                    longitude = quad.d;
                }
                // routeSource.b().d turns the two values into a point on the route and returns
                // null when it cannot.
                com.google.android.libraries.geo.mapcore.api.model.ak_2 center = routeSource.b().d(latitude, longitude);
                // Alerts whose position cannot be mapped to a point on the route get no overlay.
                // Their key is still added to alertBuilder above, so the summary overlay includes
                // them.
                if (center != null) {
                    com.google.android.libraries.navigation.internal.zv.d_2 finalDuration = notice.e;
                    if (finalDuration == null) {
                        finalDuration = com.google.android.libraries.navigation.internal.zv.d_2.a;
                    }
                    boolean supportsBicycle = routeSource.d();
                    ap_2 request = new ap_2(alert, finalDuration, center, key, supportsBicycle);
                    com.google.android.libraries.geo.mapcore.api.model.ak_2 requestPath = request.c;
                    builder.f(new com.google.android.libraries.navigation.internal.cr.s_2(requestPath), request);
                }
            }
            // Both collections are built only after every alert has been seen, and the summary
            // overlay is made from the full key set.
            baseOverlays = builder.e();
            summaryOverlay = com.google.android.libraries.navigation.internal.oh.j_2.c(com.google.android.libraries.navigation.internal.cr.s_2.a(alertBuilder.i()));
        } else {
            baseOverlays = emptyMap;
            summaryOverlay = null;
        }

        // 过滤掉拥堵类事件
        em_2 customBuilder = new em_2();
        List updates = routeSource.c();
        int size = updates.size();
        for (int index = 0; index < size; index++) {
            km_2 update = (km_2) updates.get(index);
            kl_2 kind = kl_2.b(update.d);
            if (kind == null) {
                kind = kl_2.INCIDENT_OTHER;
            }
            // Jam incidents are left out of the static list given to bw_2. An unknown kind is
            // treated as INCIDENT_OTHER and kept.
            if (kind != kl_2.INCIDENT_JAM) {
                customBuilder.h(update);
            }
        }

        // 处理基础层条目
        em_2 layerBuilder = new em_2();
        // Every entry of every leg's K list becomes one cq.b_2, tagged with the bicycle flag and
        // the leg's d data. The resulting list goes to the bw_2 as its layer entries.
        for (bn_2 leg : routeSource.a().j) {
            List entries;
            List entryList = entries = leg.K;
            // The size is read from lr_2's field c, so leg.K must be an lr_2 at runtime or this
            // cast throws ClassCastException.
            int count = ((lr_2) entries).c;
            for (int index = 0; index < count; index++) {
                com.google.android.libraries.navigation.internal.bs.am_2 entry = (com.google.android.libraries.navigation.internal.bs.am_2) entryList.get(index);
                boolean supportsBicycle = routeSource.d();
                com.google.android.libraries.navigation.internal.zv.l_2 legData = leg.d;
                layerBuilder.h(new com.google.android.libraries.navigation.internal.cq.b_2(entry, supportsBicycle, legData));
            }
        }
        if (debugMode) {
            as_2.k(true);
        }
        er_2 staticProtos = customBuilder.g();
        er_2 layerProtos = layerBuilder.g();
        com.google.android.libraries.navigation.internal.yg.ao_2 shouldShowSummary = scheduler.b(new af_2());
        com.google.android.libraries.navigation.internal.nz.af_2 session = context.T();
        at_2 styleFactory = context.V();
        // The bw_2 receives the filtered incidents and the leg entries; e later releases what it
        // holds.
        a = new bw_2(staticProtos, layerProtos, shouldShowSummary, session, styleFactory, debugMode);
        k = routeSource.a();
        l = routeSource.b();
        er_2 coverageBounds = k.F();
        bounds = new com.google.android.libraries.navigation.internal.cr.al_2(boundingBox, coverageBounds);
        s = zoomLevel;
    }

    public final long a() {
        return k.W;
    }

    /** 创建带标签的路线覆盖项 */
    final com.google.android.libraries.navigation.internal.py.e_2 b(com.google.android.libraries.navigation.internal.ack.ev_2 location,
            com.google.android.libraries.navigation.internal.ack.ev_2 venue,
            com.google.android.libraries.navigation.internal.ack.ev_2 textStyle,
            com.google.android.libraries.navigation.internal.cx.r_2 icon, String summary, boolean isIncident,
            String description,
            com.google.android.libraries.geo.mapcore.api.model.ak_2 middlePoint, int phaseId, Integer incidentId,
            com.google.android.libraries.navigation.internal.py.ad_2 decorationType,
            com.google.android.libraries.navigation.internal.nz.ao_2 observer, cd_2 healthcareFacility,
            String slopeText,
            com.google.android.libraries.navigation.internal.acr.j_2 trafficData) {
        em_2 labelListBuilder = new em_2();
        dq_2 serviceStatusBuilder;
        // 构建标签
        if (icon == null) {
            // Without an icon, the location style's c() supplies the status builder and the venue
            // style's b() supplies the first label part.
            com.google.android.libraries.navigation.internal.nu.g_2 startSource = dataManager;
            int startStyleId = location.BH;
            serviceStatusBuilder = startSource.V().g(startStyleId).c();
            com.google.android.libraries.navigation.internal.nu.g_2 venueSource = dataManager;
            int venueStyleId = venue.BH;
            labelListBuilder.h(venueSource.V().g(venueStyleId).b());
            if (summary != null && !summary.isEmpty()) {
                // The two spaces go after the summary in an RTL layout and before it otherwise.
                // This keeps the gap next to the preceding label once the list is reversed below.
                String summaryText = com.google.android.libraries.navigation.internal.hy.s_2.c(resources)
                        ? summary.concat("  ")
                        : "  ".concat(summary);
                com.google.android.libraries.navigation.internal.nu.g_2 textSource = dataManager;
                int textStyleId = textStyle.BH;
                com.google.android.libraries.navigation.internal.ado.bd_2 endLabel = textSource.V().g(textStyleId).b();
                // x() is called only when G() is false for the builder's message. This check comes
                // before each direct field write on a builder in this file.
                if (!endLabel.b.G()) {
                    endLabel.x();
                }
                dp_2 endLabelMessage = (dp_2) endLabel.b;
                // Bit 1 of b marks field c as present; c holds the summary text with its padding.
                endLabelMessage.b |= 1;
                endLabelMessage.c = summaryText;
                labelListBuilder.h(endLabel);
            }
        } else {
            // With an icon, a fresh dt_2 status is used, and its field d holds the icon's id from
            // iconItem.a.
            serviceStatusBuilder = (dq_2) dt_2.a.q();
            com.google.android.libraries.navigation.internal.cx.f_2 iconItem = (com.google.android.libraries.navigation.internal.cx.f_2) icon;
            int iconId = iconItem.a.a();
            if (!serviceStatusBuilder.b.G()) {
                serviceStatusBuilder.x();
            }
            com.google.android.libraries.navigation.internal.nz.am_2 iconLabel = iconItem.b;
            dt_2 statusMessage = (dt_2) serviceStatusBuilder.b;
            statusMessage.b |= 1;
            statusMessage.d = iconId;
            // The icon's own label is added first. When a summary is present, the optional spacer,
            // event and summary parts follow in that order, each only if iconItem has it. Example:
            // with all three present and summary Exit, the parts are icon, a single space, event,
            // Exit.
            labelListBuilder.h(iconLabel.b());
            if (summary != null && !summary.isEmpty()) {
                com.google.android.libraries.navigation.internal.nz.am_2 spacerLabel = iconItem.c;
                if (spacerLabel != null) {
                    com.google.android.libraries.navigation.internal.ado.bd_2 spacerBuilder = spacerLabel.b();
                    if (!spacerBuilder.b.G()) {
                        spacerBuilder.x();
                    }
                    dp_2 spacerMessage = (dp_2) spacerBuilder.b;
                    spacerMessage.b |= 1;
                    spacerMessage.c = " ";
                    labelListBuilder.h(spacerBuilder);
                }
                com.google.android.libraries.navigation.internal.nz.am_2 eventLabel = iconItem.d;
                if (eventLabel != null) {
                    labelListBuilder.h(eventLabel.b());
                }
                com.google.android.libraries.navigation.internal.nz.am_2 summaryLabel = iconItem.e;
                if (summaryLabel != null) {
                    com.google.android.libraries.navigation.internal.ado.bd_2 summaryBuilder = summaryLabel.b();
                    if (!summaryBuilder.b.G()) {
                        summaryBuilder.x();
                    }
                    dp_2 summaryMessage = (dp_2) summaryBuilder.b;
                    summaryMessage.b |= 1;
                    summaryMessage.c = summary;
                    labelListBuilder.h(summaryBuilder);
                }
            }
        }

        // RTL 布局时反转标签顺序
        List labels;
        // In RTL the label list is reversed, so the icon or venue label ends up on the trailing
        // side of the text.
        if (com.google.android.libraries.navigation.internal.hy.s_2.c(resources)) {
            // Example: with venue label V and summary S, left-to-right gives V followed by two
            // spaces plus S. Right-to-left builds V followed by S plus two spaces, and this
            // reversal yields S plus two spaces followed by V.
            labels = labelListBuilder.g().h();
        } else {
            labels = labelListBuilder.g();
        }
        int labelCount = labels.size();
        for (int index = 0; index < labelCount; index++) {
            // Parts are appended to the status in their final display order, so the reversal above
            // decides which part comes first.
            serviceStatusBuilder.d((do_) labels.get(index));
        }

        // The ed_2 built here is the label message. Each field write below also sets a presence
        // bit in its b.
        dw_2 finalBuilder = (dw_2) ed_2.a.q();
        if (!finalBuilder.b.G()) {
            finalBuilder.x();
        }
        bk_2 message;
        bk_2 currentMessage = message = finalBuilder.b;
        ed_2 overlayMessage = (ed_2) message;
        // Bit 0x100 marks field i as set, here phaseId. The same field holds itemCounter for
        // incident labels in d.
        overlayMessage.b |= 0x100;
        overlayMessage.i = phaseId;
        if (!currentMessage.G()) {
            finalBuilder.x();
        }
        ed_2 statusHolder = (ed_2) finalBuilder.b;
        dt_2 serviceStatus = (dt_2) serviceStatusBuilder.v();
        statusHolder.c = serviceStatus;
        // The status goes into field c with presence bit 1.
        statusHolder.b |= 1;

        com.google.android.libraries.navigation.internal.ado.bd_2 stepBuilder = (com.google.android.libraries.navigation.internal.ack.c_2) com.google.android.libraries.navigation.internal.ack.d_2.a.q();
        er_2 corners = aq_2.DEFAULT_CORNERS;
        // The anchor step uses the first corner, BOTTOM_RIGHT. The full corner list is given as
        // placement candidates at the end.
        com.google.android.libraries.navigation.internal.ack.b_2 routeType = (com.google.android.libraries.navigation.internal.ack.b_2) corners.get(0);
        if (!stepBuilder.b.G()) {
            stepBuilder.x();
        }
        com.google.android.libraries.navigation.internal.ack.d_2 stepMessage = (com.google.android.libraries.navigation.internal.ack.d_2) stepBuilder.b;
        // The corner's j value is written into the step's field d with presence bit 2, and the
        // finished step becomes field e of the label with bit 8.
        stepMessage.d = routeType.j;
        stepMessage.b |= 2;
        if (!finalBuilder.b.G()) {
            finalBuilder.x();
        }
        ed_2 anchorHolder = (ed_2) finalBuilder.b;
        com.google.android.libraries.navigation.internal.ack.d_2 step = (com.google.android.libraries.navigation.internal.ack.d_2) stepBuilder.v();
        anchorHolder.e = step;
        anchorHolder.b |= 8;

        if (incidentId != null) {
            if (!finalBuilder.b.G()) {
                finalBuilder.x();
            }
            ed_2 incidentHolder = (ed_2) finalBuilder.b;
            // Field j records the incidentId value.
            incidentHolder.b |= 0x200;
            incidentHolder.j = incidentId.intValue();
        }
        if (healthcareFacility != null) {
            // The healthcare facility and slope text are added through the ra.c_2 helpers only
            // when given; buildOverlayMap passes both straight from the guide.
            com.google.android.libraries.navigation.internal.ra.c_2.e(finalBuilder, healthcareFacility,
                    new com.google.android.libraries.navigation.internal.ra.b_2());
        }
        if (slopeText != null) {
            com.google.android.libraries.navigation.internal.ra.c_2.d(finalBuilder, slopeText);
        }
        if (description != null && !description.isEmpty()) {
            // The info extension records whether a click observer is attached, so the label can be
            // shown as interactive only when it will respond.
            boolean hasListener = observer != null;
            bj_2 key = bh_2.T;
            // The current T extension value is loaded into a new builder through H(5) and z. Its c
            // field then gets the description and its d field the listener flag, and E stores it
            // back under the same key.
            bk_2 statusInfo = (com.google.android.libraries.navigation.internal.ack.h_2) finalBuilder.i(key);
            com.google.android.libraries.navigation.internal.ado.bd_2 infoBuilder = (com.google.android.libraries.navigation.internal.ado.bd_2) statusInfo.H(5);
            infoBuilder.z(statusInfo);
            com.google.android.libraries.navigation.internal.ado.bd_2 descriptionBuilder = (com.google.android.libraries.navigation.internal.ack.g_2) infoBuilder;
            if (!descriptionBuilder.b.G()) {
                descriptionBuilder.x();
            }
            bk_2 descriptionBase;
            bk_2 currentDescription = descriptionBase = descriptionBuilder.b;
            com.google.android.libraries.navigation.internal.ack.h_2 descriptionMessage = (com.google.android.libraries.navigation.internal.ack.h_2) descriptionBase;
            descriptionMessage.b |= 1;
            descriptionMessage.c = description;
            if (!currentDescription.G()) {
                descriptionBuilder.x();
            }
            com.google.android.libraries.navigation.internal.ack.h_2 listenerHolder = (com.google.android.libraries.navigation.internal.ack.h_2) descriptionBuilder.b;
            listenerHolder.b |= 2;
            listenerHolder.d = hasListener;
            finalBuilder.E(key, (com.google.android.libraries.navigation.internal.ack.h_2) descriptionBuilder.v());
        }

        // 创建标签覆盖项并添加观察者
        com.google.android.libraries.navigation.internal.nz.af_2 contextService = dataManager.T();
        ed_2 status = (ed_2) finalBuilder.v();
        jn_2 worldEncoding = jn_2.WORLD_ENCODING_LAT_LNG_E7;
        // The T() service turns the finished message into a label overlay, using the
        // WORLD_ENCODING_LAT_LNG_E7 world encoding for its coordinates.
        com.google.android.libraries.navigation.internal.pb.ab_2 labelOverlay = ((di_2) contextService).k(status, worldEncoding);
        if (observer != null) {
            // The observer is attached only when one is given, which matches the listener flag
            // written above when a description is set.
            labelOverlay.n(observer);
        }
        ar_2 anchor = new ar_2(middlePoint);
        anchor.b = true;
        // The placer is anchored at middlePoint and limited by bounds, whereas d anchors incident
        // callouts at their request key.
        com.google.android.libraries.navigation.internal.cr.au_2 calloutPlacer = com.google.android.libraries.navigation.internal.cr.au_2.b(anchor,
                bounds);
        com.google.android.libraries.navigation.internal.py.d_2 placementItem = com.google.android.libraries.navigation.internal.py.e_2.h();
        placementItem.b(labelOverlay);
        ((com.google.android.libraries.navigation.internal.py.a_2) placementItem).a = calloutPlacer;
        // Route labels get priority 0 here; incident callouts in d get a computed priority
        // instead.
        placementItem.c(0);
        placementItem.e(decorationType);
        placementItem.d(corners);
        return placementItem.f();
    }

    /**
     * Returns a new list holding the summary overlay when the route had alerts, and an empty list
     * otherwise.
     */
    public final er_2 c() {
        em_2 builder = new em_2();
        com.google.android.libraries.navigation.internal.oh.j_2 restriction = summaryOverlay;
        if (restriction != null) {
            builder.h(restriction);
        }
        return builder.g();
    }

    /**
     * Rebuilds the overlays for the given zoom level. After clearing, a base overlay becomes an
     * incident callout when it survives the visibility filter, its visibility b is set, its alert
     * has bit 0x20000 and its id is non-empty. The callouts are published as one group with
     * priority 3, and route labels then follow the travel mode in d. When no mode branch applies,
     * routeLabelItems stays the empty map that f left, and flushPending is not called.
     */
    public final void d(int zoomLevel) {
        // Used only as the loop index when the two route-label maps are merged.
        int groupIndex = 0;
        // itemCounter restarts at 0 on each rebuild, so label indexes are dense and start from
        // zero every time.
        itemCounter = 0; // 重置事件计数器
        // Existing overlays are removed before new ones are built, so markers from the previous
        // zoom level are not left on the map.
        f(); // 清空所有现有覆盖项

        em_2 overlayBuilder = new em_2();
        // Each callout built in this loop takes the next itemCounter value, in the iteration order
        // of baseOverlays' entries.
        Iterator iterator = baseOverlays.entrySet().e_5();
        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            com.google.android.libraries.navigation.internal.cr.s_2 request = (com.google.android.libraries.navigation.internal.cr.s_2) entry.getKey();
            ap_2 item = (ap_2) entry.getValue();
            com.google.android.libraries.navigation.internal.cu.o_2 filter = visibilityFilter;
            if (filter != null) {
                as_2.q(filter);
                // The filter returns true for items that must be hidden at this zoom level.
                if (filter.a(item.a, zoomLevel, k, b)) {
                    // 跳过被过滤掉的项目
                    continue;
                }
            }
            fh_2 roadSide = fh_2.b(item.a.g);
            if (roadSide == null) {
                roadSide = fh_2.UNKNOWN;
            }
            boolean isOnRouteProblem = roadSide == fh_2.ON_ROUTE_PROBLEM;
            com.google.android.libraries.navigation.internal.bt.e_2 visibility;
            // On-route problems take their visibility from the d field of the eb_2 payload, read
            // when alert.c is 30. All other alerts take it from the l field of the fb_2 notice,
            // read when alert.c is 22. The b flag gates the callout, and the c flag selects the
            // more detailed callout forms.
            if (isOnRouteProblem) {
                eh_2 alert = item.a;
                ea_2 problemInfo = (alert.c == 30 ? (eb_2) alert.d : eb_2.a).d;
                if (problemInfo == null) {
                    problemInfo = ea_2.a;
                }
                visibility = com.google.android.libraries.navigation.internal.bt.e_2.a(problemInfo, dataManager.V());
            } else {
                eh_2 alert = item.a;
                fa_2 noticeInfo = (alert.c == 22 ? (fb_2) alert.d : fb_2.a).l;
                if (noticeInfo == null) {
                    noticeInfo = fa_2.a;
                }
                visibility = com.google.android.libraries.navigation.internal.bt.e_2.b(noticeInfo, dataManager.V());
            }
            if (visibility.b) {
                eh_2 eventName = item.a;
                // Bit 0x20000 of eh_2.b is checked before building a callout. Items without it, or
                // whose derived id is empty per ar_2.c, get no label.
                if ((eventName.b & 0x20000) != 0) {
                    String routeId = com.google.android.libraries.navigation.internal.bu.l_2.d(eventName, showTolls);
                    if (!com.google.android.libraries.navigation.internal.yg.ar_2.c(routeId)) {
                        bk_2 calloutMessage;
                        // The callout message comes from one of four factory methods. On-route
                        // problems use d with the track text when details are shown and that text
                        // is non-empty, and f otherwise. Other alerts use e with item.b.c when
                        // details are shown and that value is non-zero. Failing that, they use g
                        // with the requester's c when the notice shows details and the requester
                        // has c above 0 and e set, and f in every remaining case.
                        if (isOnRouteProblem) {
                            eh_2 alert = item.a;
                            gf_2 stepProto = (alert.c == 30 ? (eb_2) alert.d : eb_2.a).e;
                            if (stepProto == null) {
                                stepProto = gf_2.a;
                            }
                            com.google.android.libraries.navigation.internal.acu.aj_2 track = stepProto.d;
                            if (track == null) {
                                track = com.google.android.libraries.navigation.internal.acu.aj_2.a;
                            }
                            boolean showDetails = visibility.c;
                            String trackText = track.c;
                            if (showDetails && !trackText.isEmpty()) {
                                com.google.android.libraries.navigation.internal.cr.r_2 calloutFactory = i;
                                calloutMessage = calloutFactory.d(calloutFactory.b(), routeId, null, trackText, null, item.a,
                                        Boolean.FALSE);
                            } else {
                                com.google.android.libraries.navigation.internal.cr.r_2 calloutFactory = i;
                                calloutMessage = calloutFactory.f(calloutFactory.b(), routeId, item.a);
                            }
                        } else if (visibility.c && item.b.c != 0) {
                            com.google.android.libraries.navigation.internal.cr.r_2 calloutFactory = i;
                            calloutMessage = calloutFactory.e(calloutFactory.b(), item.b.c, routeId, item.a);
                        } else {
                            eh_2 alert = item.a;
                            fb_2 notice;
                            if (alert.c == 22) {
                                notice = (fb_2) alert.d;
                            } else {
                                notice = fb_2.a;
                            }
                            fa_2 eventPointer = notice.l;
                            if (eventPointer == null) {
                                eventPointer = fa_2.a;
                            }
                            com.google.android.libraries.navigation.internal.cr.r_2 calloutFactory;
                            if (com.google.android.libraries.navigation.internal.bt.e_2.b(eventPointer, dataManager.V()).c) {
                                com.google.android.libraries.navigation.internal.acu.ev_2 eventRequester = notice.n;
                                if ((eventRequester == null ? com.google.android.libraries.navigation.internal.acu.ev_2.a : eventRequester).c
                                        > 0) {
                                    if (eventRequester == null) {
                                        eventRequester = com.google.android.libraries.navigation.internal.acu.ev_2.a;
                                    }
                                    if (eventRequester.e) {
                                        com.google.android.libraries.navigation.internal.cr.r_2 requesterFactory = i;
                                        com.google.android.libraries.navigation.internal.ny.b_2 style = requesterFactory.b();
                                        eh_2 currentAlert = item.a;
                                        com.google.android.libraries.navigation.internal.acu.ev_2 requester = (currentAlert.c == 22
                                                ? (fb_2) currentAlert.d : fb_2.a).n;
                                        if (requester == null) {
                                            requester = com.google.android.libraries.navigation.internal.acu.ev_2.a;
                                        }
                                        long routeId2 = requester.c;
                                        // firstValue is not used. The call still requires item.d
                                        // to be non-empty, otherwise next() throws.
                                        Long firstValue = (Long) item.d.e_5().next();
                                        calloutMessage = requesterFactory.g(style, routeId2, routeId, null, item.a);
                                    } else {
                                        calloutFactory = i;
                                        calloutMessage = calloutFactory.f(calloutFactory.b(), routeId, item.a);
                                    }
                                } else {
                                    calloutFactory = i;
                                    calloutMessage = calloutFactory.f(calloutFactory.b(), routeId, item.a);
                                }
                            } else {
                                calloutFactory = i;
                                calloutMessage = calloutFactory.f(calloutFactory.b(), routeId, item.a);
                            }
                        }

                        // An unknown type code in item.a.u is read as INCIDENT_OTHER, which falls
                        // through to the type-keyed icon lookup.
                        dk_2 eventType = dk_2.b(item.a.u);
                        if (eventType == null) {
                            eventType = dk_2.INCIDENT_OTHER;
                        }
                        boolean isClosedRoad = eventType == dk_2.INCIDENT_ROAD_CLOSED;
                        ce_2 originalIcon;
                        // The labelled block lets the dedicated road-closure icon skip the map
                        // lookup below.
                        iconLookup: {
                            if (isClosedRoad) {
                                eh_2 alert = item.a;
                                fa_2 closure = (alert.c == 22 ? (fb_2) alert.d : fb_2.a).l;
                                if (closure == null) {
                                    closure = fa_2.a;
                                }
                                // Road closures whose closure type maps to 2 use a dedicated icon.
                                // All other types are looked up by incident type, with a default
                                // icon.
                                if (com.google.android.libraries.navigation.internal.acu.ez_2.a(closure.c) == 2) {
                                    originalIcon = com.google.android.libraries.navigation.internal.aef.g_2.b;
                                    break iconLookup;
                                }
                            }
                            Map iconsByType = com.google.android.libraries.navigation.internal.tj.e_2.b;
                            dk_2 typeKey = dk_2.b(item.a.u);
                            if (typeKey == null) {
                                typeKey = dk_2.INCIDENT_OTHER;
                            }
                            // Types missing from tj.e_2.b get the default icon p_2.g.
                            originalIcon = (cd_2) iconsByType.getOrDefault(typeKey,
                                    com.google.android.libraries.navigation.internal.aef.p_2.g);
                        }

                        // The callout message is loaded into a builder through H(5) and z, so that
                        // the icon record, start info, alert e value, closure flag and index can
                        // be added to it.
                        com.google.android.libraries.navigation.internal.ado.bd_2 messageBuilder = (com.google.android.libraries.navigation.internal.ado.bd_2) calloutMessage.H(5);
                        messageBuilder.z(calloutMessage);
                        dw_2 eventBuilder = (dw_2) messageBuilder;
                        // The icon's number goes into field d, with bit 8, of the n_2 event record
                        // attached below.
                        int fix = originalIcon.a();

                        com.google.android.libraries.navigation.internal.ado.bd_2 startBuilder = (com.google.android.libraries.navigation.internal.acr.i_2) com.google.android.libraries.navigation.internal.acr.j_2.a.q();
                        com.google.android.libraries.navigation.internal.act.ag_2 routeListBuilder = (com.google.android.libraries.navigation.internal.act.ag_2) com.google.android.libraries.navigation.internal.act.aj_2.a.q();
                        // The start info carries a route list built from af_2.s.
                        routeListBuilder.e(com.google.android.libraries.navigation.internal.act.af_2.s);
                        com.google.android.libraries.navigation.internal.act.aj_2 routeList = (com.google.android.libraries.navigation.internal.act.aj_2) routeListBuilder.v();
                        if (!startBuilder.b.G()) {
                            startBuilder.x();
                        }
                        com.google.android.libraries.navigation.internal.acr.j_2 startInfo = (com.google.android.libraries.navigation.internal.acr.j_2) startBuilder.b;
                        startInfo.c = routeList;
                        startInfo.b |= 1;
                        com.google.android.libraries.navigation.internal.ra.c_2.g(eventBuilder,
                                (com.google.android.libraries.navigation.internal.acr.j_2) startBuilder.v());

                        com.google.android.libraries.navigation.internal.ado.bd_2 eventDetails = (com.google.android.libraries.navigation.internal.acj.m_2) n_2.a.q();
                        if (!eventDetails.b.G()) {
                            eventDetails.x();
                        }
                        n_2 incidentEvent = (n_2) eventDetails.b;
                        incidentEvent.b |= 8;
                        incidentEvent.d = fix;
                        com.google.android.libraries.navigation.internal.ra.c_2.f(eventBuilder, (n_2) eventDetails.v());
                        // The alert's e value is attached with the same ra.c_2.d helper that b
                        // uses for slope text.
                        com.google.android.libraries.navigation.internal.ra.c_2.d(eventBuilder, item.a.e);
                        // Field h (bit 0x80) is set to 1 only for road-closed incidents.
                        if (isClosedRoad) {
                            if (!eventBuilder.b.G()) {
                                eventBuilder.x();
                            }
                            ed_2 closedMessage = (ed_2) eventBuilder.b;
                            closedMessage.b |= 0x80;
                            closedMessage.h = 1;
                        }
                        int itemIndex = itemCounter;
                        if (!eventBuilder.b.G()) {
                            eventBuilder.x();
                        }
                        ed_2 indexMessage = (ed_2) eventBuilder.b;
                        indexMessage.b |= 0x100;
                        indexMessage.i = itemIndex;
                        // Each incident label uses the counter and then advances it. Route labels
                        // built later continue from the value left here.
                        itemCounter++;

                        ed_2 eventMessage = (ed_2) eventBuilder.v();
                        com.google.android.libraries.navigation.internal.nz.af_2 session = dataManager.T();
                        jn_2 worldEncoding = jn_2.WORLD_ENCODING_LAT_LNG_E7;
                        com.google.android.libraries.navigation.internal.pb.ab_2 label = ((di_2) session).k(eventMessage, worldEncoding);
                        // Clicks on an incident label reach an an_2 created with this instance and
                        // the item.
                        label.n(new an_2(this, item));
                        // Incident callouts are anchored at their request key and limited by the
                        // same bounds as route labels.
                        com.google.android.libraries.navigation.internal.cr.au_2 calloutPlacer = com.google.android.libraries.navigation.internal.cr.au_2.b(request,
                                bounds);
                        // The priority is computed from the alert, the detail flag and item.e, so
                        // callouts within the published group can differ in priority.
                        int priority = com.google.android.libraries.navigation.internal.cr.r_2.a(item.a, visibility.c, item.e);
                        com.google.android.libraries.navigation.internal.py.d_2 enabled = com.google.android.libraries.navigation.internal.py.e_2.h();
                        enabled.b(label);
                        ((com.google.android.libraries.navigation.internal.py.a_2) enabled).a = calloutPlacer;
                        enabled.e(com.google.android.libraries.navigation.internal.py.ad_2.JAMCIDENTS);
                        enabled.c(priority);
                        // Incident callouts use the cr.af_2.b corner list rather than
                        // DEFAULT_CORNERS.
                        enabled.d(com.google.android.libraries.navigation.internal.cr.af_2.b);
                        overlayBuilder.h(enabled.f());
                    }
                }
            }
        }

        // 更新构建的覆盖项
        incidentItems = overlayBuilder.g();
        // All incident callouts are published as one group with the fixed priority 3.
        g(dataManager.b(), incidentItems, 3);

        // 按出行方式构建路线标签
        com.google.android.libraries.navigation.internal.adb.al_2 mode = d;
        // Bicycle routes get labels only when showBicycleRoutes is on and b is false. Otherwise
        // nothing more is built.
        if (mode == com.google.android.libraries.navigation.internal.adb.al_2.BICYCLE && showBicycleRoutes) {
            if (!b) {
                // Bicycle labels need c. They take itemCounter as their index without advancing
                // it, so all bicycle labels share one index. Example: after four incident
                // callouts, each bicycle label gets index 4.
                routeLabelItems = buildOverlayMap(new ag_2(), true, new ah_2(), new ai_2(), true, false, false);
                flushPending();
                return;
            }
        } else {
            com.google.android.libraries.navigation.internal.adb.al_2 drive = com.google.android.libraries.navigation.internal.adb.al_2.DRIVE;
            if (mode == drive && unusedFlag) {
                routeLabelItems = buildOverlayMap(new aj_2(), true, new ak_2(), null, false, false, false);
                flushPending();
                return;
            }
            if (mode == drive || mode == com.google.android.libraries.navigation.internal.adb.al_2.TWO_WHEELER) {
                // Drive and two-wheeler labels do not need c. They take itemCounter as their index
                // and advance it once per label. Example: after four incident callouts, three
                // route labels get indexes 4, 5 and 6.
                routeLabelItems = buildOverlayMap(new al_2(this), false, new aa_2(this), new ab_2(this), true, true, false);
                // When d is DRIVE, the route labels are merged with the second map.
                if (d == drive) {
                    // The ac_2 map needs c, gives each of its labels index 0 and leaves the
                    // counter unchanged.
                    ez_2[] collections = {buildOverlayMap(new ac_2(), true, new ad_2(), null, false, false, false),
                            routeLabelItems};
                    ev_2 builder = new ev_2();
                    // The builder takes both maps in order, so the entries of routeLabelItems are
                    // added after the ac_2 entries.
                    for (; groupIndex < 2; groupIndex++) {
                        builder.b(collections[groupIndex]);
                    }
                    routeLabelItems = builder.d();
                    flushPending();
                    return;
                }
                flushPending();
                return;
            }
        }
    }

    /**
     * Teardown order: bw_2 resources are released, then its style signals are removed, then the
     * overlays are removed, then the registered entries in f are removed and f is reset, and
     * finally the listener g is removed from the renderer.
     */
    public final synchronized void e() {
        bw_2 holder = a;
        holder.c();
        List resourcesFactory;
        synchronized (holder) {
            // The list is copied and cleared under the holder's lock. The k_2 release calls then
            // run outside that lock.
            resourcesFactory = er_2.o(holder.c);
            holder.c.clear();
        }
        int size = resourcesFactory.size();
        for (int index = 0; index < size; index++) {
            ((com.google.android.libraries.navigation.internal.oh.k_2) resourcesFactory.get(index)).b();
        }
        // Each am_2 style signal held by the bw_2 is removed through holder.a before the list is
        // cleared.
        for (com.google.android.libraries.navigation.internal.nz.am_2 removeStyleSignals : (List<com.google.android.libraries.navigation.internal.nz.am_2>) holder.b) {
            holder.a.k(removeStyleSignals);
        }
        holder.b.clear();
        f();
        i.h();
        // Each registry entry gets d and then c on the registry's a_2, and f is reset only when it
        // held entries.
        if (!f.isEmpty()) {
            bx_2 registry = this.u;
            Iterator iterator = f.listIterator();
            while (iterator.hasNext()) {
                com.google.android.libraries.navigation.internal.nz.j_2 resourceEntry = (com.google.android.libraries.navigation.internal.nz.j_2) iterator.next();
                ((com.google.android.libraries.navigation.internal.nz.a_2) registry.a.a()).d(resourceEntry);
                ((com.google.android.libraries.navigation.internal.nz.a_2) registry.a.a()).c(resourceEntry);
            }
            f = lr_2.a;
        }
        i_2 activeListener = this.g;
        if (activeListener != null) {
            // The listener is removed from the renderer and the field is cleared, so a second
            // teardown skips this step.
            n.n(activeListener);
            this.g = null;
            return;
        }
    }

    /** 清除所有覆盖项。 */
    public final void f() {
        // Each collection is reset to its empty value after its markers are removed, so calling
        // this a second time does nothing more.
        removeEntries(incidentItems);
        incidentItems = lr_2.a;
        // The route-label markers are reached through the map's g_5() collection.
        removeEntries(routeLabelItems.g_5());
        routeLabelItems = lw_2.b;
        List groups;
        List collection = groups = labelGroups;
        // The group count is read from lr_2's field c, so labelGroups must hold an lr_2 at
        // runtime.
        int count = ((lr_2) groups).c;
        for (int index = 0; index < count; index++) {
            removeEntries(((ao_2) collection.get(index)).a);
        }
        labelGroups = lr_2.a;
    }

    // 静态工具方法
    public static void g(com.google.android.libraries.navigation.internal.py.f_2 sink, List overlays, int priority) {
        // 构建映射
        ev_2 builder = new ev_2();
        for (com.google.android.libraries.navigation.internal.py.e_2 item : (List<com.google.android.libraries.navigation.internal.py.e_2>) overlays) {
            // Two overlays with the same key go into the same map entry.
            builder.f(item.b().d(), item.d());
        }
        ez_2 keyMap = builder.e();
        com.google.android.libraries.navigation.internal.py.ah_2 group = new com.google.android.libraries.navigation.internal.py.ah_2(keyMap,
                priority);
        for (com.google.android.libraries.navigation.internal.py.e_2 item : (List<com.google.android.libraries.navigation.internal.py.e_2>) overlays) {
            com.google.android.libraries.navigation.internal.py.d_2 setItem;
            com.google.android.libraries.navigation.internal.py.d_2 itemBuilder = setItem = item.c();
            ((com.google.android.libraries.navigation.internal.py.a_2) setItem).a = group;
            sink.b(itemBuilder.f());
        }
    }

    /**
     * Builds route labels for the guides in q and returns them keyed by guide name. For each route
     * index in range, the route's path is read from k.M(). Each guide that filter accepts is
     * classed as expanded by expandedFilter, selectable by selectableFilter, or neither. It is
     * then given a segment shape from buildSegmentShape and passed to b with its styles, icon,
     * description, facility and slope values. r chooses the label index, and incrementCounter
     * decides whether itemCounter advances per label.
     */
    private final ez_2 buildOverlayMap(com.google.android.libraries.navigation.internal.yg.at_2 filter,
            boolean includeHighlighted,
            com.google.android.libraries.navigation.internal.yg.at_2 expandedFilter,
            com.google.android.libraries.navigation.internal.yg.at_2 selectableFilter, boolean r,
            boolean incrementCounter, boolean ignored) {
        // Callers that pass includeHighlighted get an empty map unless the route flag c, read from
        // routeSource.d() in the constructor, is set.
        if (includeHighlighted && !c) {
            return lw_2.b;
        }
        Map guideRoutes = new HashMap<>();
        List routes = k.M();
        for (Map.Entry entry : (Set<Map.Entry>) q.entrySet()) {
            // Keys of q are indexes into k.M(). Indexes past the end of that list are skipped, not
            // treated as errors.
            if (((Integer) entry.getKey()).intValue() < routes.size()) {
                com.google.android.libraries.geo.mapcore.api.model.ak_2 stepProto = ((au_2) routes.get((Integer) entry.getKey()))
                        .c();
                Integer routeId = (Integer) entry.getKey();
                for (t_2 guide : (List<t_2>) entry.getValue()) {
                    if (filter.a(guide.c())) {
                        String name = guide.o();
                        boolean expanded = expandedFilter.a(guide.c());
                        String number = null;
                        boolean original;
                        am_2 pair;
                        // Expanded guides get no click pair and always show their number.
                        // Selectable guides are shown expanded only while their name equals j.
                        // Guides that are neither get no pair and no number.
                        if (!expanded) {
                            as_2.q(selectableFilter);
                            if (selectableFilter.a(guide.c())) {
                                String selected = j;
                                if (selected != null && selected.equals(name)) {
                                    original = true;
                                } else {
                                    original = false;
                                }
                                // The pair observer is built with this instance, the inverse of
                                // the selected state and the guide name.
                                pair = new am_2(this, !original, name);
                            } else {
                                pair = null;
                                original = false;
                            }
                        } else {
                            pair = null;
                            original = true;
                        }
                        // The shape starts at the guide's route position b() and runs for a length
                        // of a() along this route's path. Its path serves as the label's middle
                        // point in b.
                        com.google.android.libraries.navigation.internal.yg.ao_2 middleShape = buildSegmentShape(guide.b(), guide.a(), stepProto, l);
                        com.google.android.libraries.navigation.internal.ack.ev_2 startJump = guide.j();
                        com.google.android.libraries.navigation.internal.ack.ev_2 center = guide.i();
                        com.google.android.libraries.navigation.internal.ack.ev_2 destinationJump = guide.k();
                        com.google.android.libraries.navigation.internal.cx.r_2 trafficProto = guide.d();
                        // Only expanded or selected guides pass their number to b, which shows it
                        // as summary text. Example: a selectable guide named N shows its number
                        // only while j equals N.
                        if (original) {
                            number = guide.p();
                        }
                        String phone = guide.n();
                        com.google.android.libraries.geo.mapcore.api.model.ak_2 venue = (com.google.android.libraries.geo.mapcore.api.model.ak_2) middleShape.c();
                        // When r is false, every label gets index 0. When r is true, it gets the
                        // current itemCounter, which keeps counting on from the incident labels
                        // built earlier in d.
                        int requestId = r ? itemCounter : 0;
                        Integer facilityId = guide.m();
                        com.google.android.libraries.navigation.internal.py.ad_2 anchors;
                        if (pair != null) {
                            com.google.android.libraries.navigation.internal.py.ad_2 decoration = guide.e();
                            // A selectable guide that is selected is drawn expanded. Otherwise it
                            // keeps the limited-space decoration if it has one, and any other
                            // decoration falls back to the plain polyline decoration.
                            anchors = original ? com.google.android.libraries.navigation.internal.py.ad_2.POLYLINE_DECORATION_EXPANDED
                                    : decoration.equals(com.google.android.libraries.navigation.internal.py.ad_2.POLYLINE_DECORATION_LIMITED_SPACE)
                                    ? decoration
                                    : com.google.android.libraries.navigation.internal.py.ad_2.POLYLINE_DECORATION;
                        } else {
                            anchors = guide.e();
                        }
                        cd_2 healthcareFacility = guide.g();
                        String slopeType = guide.q();
                        guide.l();
                        // Results are keyed by guide name, so a later guide with the same name
                        // replaces the earlier one.
                        guideRoutes.put(name, b(startJump, center, destinationJump, trafficProto, number, false, phone,
                                venue, requestId, facilityId, anchors, pair, healthcareFacility, slopeType, null));
                        if (incrementCounter) {
                            itemCounter++;
                        }
                    }
                }
            }
        }
        // The collected HashMap is turned into an ez_2 map for the caller.
        return ez_2.j(guideRoutes);
    }

    /**
     * Each marker is removed from both the sink and the T() service, so neither one keeps it.
     */
    private final void removeEntries(eg_2 entries) {
        Iterator iterator = entries.e_5();
        while (iterator.hasNext()) {
            com.google.android.libraries.navigation.internal.nz.m_2 marker = ((com.google.android.libraries.navigation.internal.py.e_2) iterator.next())
                    .b();
            dataManager.b().a(marker);
            dataManager.T().e(marker);
        }
    }

    /**
     * Publishes the current routeLabelItems as one group through g. d calls it right after each
     * assignment to routeLabelItems, so only the label map just built is published.
     */
    private final void flushPending() {
        List items = new ArrayList<>();
        Iterator iterator = routeLabelItems.entrySet().e_5();
        while (iterator.hasNext()) {
            items.add((com.google.android.libraries.navigation.internal.py.e_2) ((Map.Entry) iterator.next()).getValue());
        }
        // The group priority is the number of route labels, so it is 0 when there are none.
        g(dataManager.b(), items, items.size());
    }

    /** 构建路线段形状 */
    private final com.google.android.libraries.navigation.internal.yg.ao_2 buildSegmentShape(int fromRoutePosition,
            int toRoutePosition, com.google.android.libraries.geo.mapcore.api.model.ak_2 routePath, bg_2 callback) {
        bd_2 route = this.k;
        // Clamps both ends of the segment to the route's total length, taken at the last point of
        // route.k. The end is treated as a length added to the start, not as an absolute position.
        // Example: totalSteps 1000, from 1200, to 300 gives start 1000 and length min(300, 0) = 0.
        int totalSteps = (int) route.a(route.k.e() - 1);
        int startRoutePosition = Math.min(fromRoutePosition, totalSteps);
        double startDistanceFromStart = startRoutePosition;
        double endDistanceFromStart = Math.min(toRoutePosition, totalSteps - startRoutePosition);
        float startFraction = (float) route.e(startDistanceFromStart);
        // endFraction is the length along routePath between the two converted positions, not an
        // absolute end. The clamps below keep start and start plus length within pathLength, so
        // both asserts hold.
        double endFraction = route.e(startDistanceFromStart + endDistanceFromStart) - startFraction;
        float pathLength = routePath.a();
        if (startFraction > pathLength) {
            startFraction = pathLength;
        }
        float endFractionDiff = (float) endFraction;
        // Example: pathLength 50, startFraction 45, diff 10 gives clampedDiff 5, so the segment
        // ends exactly at 50.
        float clampedDiff = startFraction + endFractionDiff > pathLength ? pathLength - startFraction : endFractionDiff;
        float currentLength = routePath.a();
        as_2.a(startFraction <= currentLength);
        float endPosition = clampedDiff + startFraction;
        as_2.a(endPosition <= routePath.a());
        com.google.android.libraries.geo.mapcore.api.model.z_2 startPoint = new com.google.android.libraries.geo.mapcore.api.model.z_2(0,
                0);
        com.google.android.libraries.geo.mapcore.api.model.z_2 endPoint = new com.google.android.libraries.geo.mapcore.api.model.z_2(0,
                0);
        // Both fractions divide by routePath.a(), so after the clamps above neither exceeds 1.
        int startIndex = routePath.g(startFraction / routePath.a(), startPoint);
        int endIndex = routePath.g(endPosition / routePath.a(), endPoint);
        // Rounding can put the end point in an earlier vertex interval than the start point.
        // Raising endIndex to startIndex keeps the loop below from running backwards and still
        // yields a two-point path.
        if (endIndex < startIndex) {
            endIndex = startIndex;
        }
        // The capacity is the start point, the interior vertices startIndex+1..endIndex, and the
        // end point. Example: startIndex 3, endIndex 5 gives 2 + 2 = 4 entries.
        List mapPoints = ht_2.e(endIndex + 2 - startIndex);
        mapPoints.add(startPoint);
        while (startIndex < endIndex) {
            startIndex++;
            mapPoints.add(routePath.j(startIndex));
        }
        mapPoints.add(endPoint);
        com.google.android.libraries.geo.mapcore.api.model.ak_2 path = com.google.android.libraries.geo.mapcore.api.model.ak_2.l(mapPoints);
        callback.g();
        return com.google.android.libraries.navigation.internal.yg.ao_2.h(path);
    }
}

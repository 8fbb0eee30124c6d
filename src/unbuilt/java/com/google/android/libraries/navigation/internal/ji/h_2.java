/*
 * Backs a traffic incident card: it fills display texts, icons and links from a tj.d_2 incident
 * and lets the user send one report about it. The constructor reads the incident directly through
 * T when both r() and s() are present. Otherwise it sends a ko_2 lookup keyed by b(), and the
 * reply goes to callback a_5. T writes the shared text, link, type and timestamp fields that the
 * interface getters read. The actions i, j and k each set their own flag and call U. U sends an
 * sf_2 report only when k and l are both non-empty and m is false, then sets m.
 */
package com.google.android.libraries.navigation.internal.ji;

import android.app.AlertDialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.view.View;

import com.google.android.libraries.navigation.internal.messages.kx_2;
import com.google.android.libraries.navigation.internal.messages.se_2;
import com.google.android.libraries.navigation.internal.messages.sf_2;
import com.google.android.libraries.navigation.internal.act.al_2;
import com.google.android.libraries.navigation.internal.act.am_2;
import com.google.android.libraries.navigation.internal.act.an_2;
import com.google.android.libraries.navigation.internal.act.x_2;
import com.google.android.libraries.navigation.internal.acu.bl$a;
import com.google.android.libraries.navigation.internal.guidance2.dk_2;
import com.google.android.libraries.navigation.internal.guidance2.fl_2;
import com.google.android.libraries.navigation.internal.acx.u_2;
import com.google.android.libraries.navigation.internal.acx.w_2;
import com.google.android.libraries.navigation.internal.acx.y_2;
import com.google.android.libraries.navigation.internal.ado.bd_2;
import com.google.android.libraries.navigation.internal.ado.bk_2;
import com.google.android.libraries.navigation.internal.ado.di_2;
import com.google.android.libraries.navigation.internal.featureflags.l_2;
import com.google.android.libraries.navigation.internal.featureflags.n_2;
import com.google.android.libraries.navigation.internal.routing.kn_2;
import com.google.android.libraries.navigation.internal.routing.ko_2;
import com.google.android.libraries.navigation.internal.ia.aq_2;
import com.google.android.libraries.navigation.internal.styling.k_2;
import com.google.android.libraries.navigation.internal.jh.a$a;
import com.google.android.libraries.navigation.internal.jz.ab_2;
import com.google.android.libraries.navigation.internal.binding.at_2;
import com.google.android.libraries.navigation.internal.mp.cs$a;
import com.google.android.libraries.navigation.internal.resource.ah_2;
import com.google.android.libraries.navigation.internal.resource.j_2;
import com.google.android.libraries.navigation.internal.tr.r_2;
import com.google.android.libraries.navigation.internal.controls.bl_2;
import com.google.android.libraries.navigation.internal.yg.ao_2;
import com.google.android.libraries.navigation.internal.yg.as_2;
import com.google.android.libraries.navigation.internal.yi.em_2;
import com.google.android.libraries.navigation.internal.protos.p_2;

import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

/**
 * Getters read fields that T fills, so until T runs they return the constructor defaults or null.
 */
public class h_2 implements com.google.android.libraries.navigation.internal.jh.a_2 {
    /**
     * Request built once in the static block and placed as field c of every sf_2 report that U
     * sends.
     */
    private static final an_2 u;
    /**
     * J, K, L and M are written by T: J is the type-dependent description, K comes from u(), L
     * from w() and M from q(); M also gates the route label in G().
     */
    private CharSequence J;
    private CharSequence K;
    private CharSequence L;
    private CharSequence M;
    private CharSequence N;
    /**
     * O holds the text extension's d value, and N falls back to O when the extension's own e text
     * is empty.
     */
    private String O;
    private ab_2 P;
    /**
     * Q is incidentData.b(), stored by T; the constructor uses the same call as the lookup id, and
     * U sends Q as field g.
     */
    private long Q;
    /**
     * Icon from jj.a_2.b, built from the normalized s() key with callback b.
     */
    public ah_2 i;
    public fl_2 j;
    public CharSequence k;
    public CharSequence l;
    /**
     * Set by U right after it sends a report; while m is true, D() is false and U returns early.
     */
    public boolean m;
    /**
     * n, o and p record that k, i or j ran; n(), o() and q() then tint their icons with y.a_2.b()
     * instead of g(). They are set before U's checks, so they flip even when no report goes out.
     */
    public boolean n;
    public boolean o;
    public boolean p;
    public boolean q;
    /**
     * Callback for the constructor's ko_2 lookup; b is handed to the icon loader in T, and r
     * receives the outcome of U's report send.
     */
    final com.google.android.libraries.navigation.internal.gy.e_2 a_5 = new a_2(this);
    final com.google.android.libraries.navigation.internal.qn.g_2 b = new c_2(this);
    final g_2 r = new g_2(this);
    public final Executor c;
    public final bl_2 s;
    public final Context d;
    private final com.google.android.libraries.navigation.internal.ii.c_2 v;
    private final com.google.android.libraries.navigation.internal.aep.a_2 w;
    public final com.google.android.libraries.navigation.internal.aep.a_2 e;
    private final com.google.android.libraries.navigation.internal.aep.a_2 x;
    private final com.google.android.libraries.navigation.internal.ek.a_2 y;
    private final com.google.android.libraries.navigation.internal.jn.a_2 z;
    private final com.google.android.libraries.navigation.internal.ek.b_2 A;
    private final com.google.android.libraries.navigation.internal.ju.h_2 B;
    private final PackageManager C;
    private final com.google.android.libraries.navigation.internal.qm.h_2 D;
    /**
     * E and F are final and always set to true, so A() returns false and t() returns true.
     */
    private final boolean E;
    public final at_2 f;
    private final boolean F;
    private final com.google.android.libraries.navigation.internal.hn.f_2 S;
    public CharSequence h;
    private com.google.android.libraries.navigation.internal.zv.d_2 G;
    private com.google.android.libraries.navigation.internal.zv.d_2 H;
    private com.google.android.libraries.navigation.internal.zv.d_2 I;
    /**
     * Load state: LOADED when the constructor could run T directly, otherwise LOADING while the
     * lookup is pending; the field is public, so it can be changed from outside.
     */
    public a$a g;
    /**
     * Stays UNKNOWN_INCIDENT_TYPE until T maps a non-null incident type into it.
     */
    private y_2 R;

    static {
        // Builds u: field h holds x_2.e minus one, flagged by bit 0x10000 in b, and field e holds
        // p_2.w.a, flagged by bit 0x40.
        final bd_2 builder = (am_2) an_2.a.q();
        final int type = x_2.e;
        // Before each field write the builder calls x() if G() is false on its message; the same
        // step precedes every write here and in U.
        if (!builder.b.G()) {
            builder.x();
        }
        final bk_2 message = builder.b;
        final an_2 request = (an_2) message;
        final int typeValue = type - 1;
        // A zero type is rejected with throw null, which raises NullPointerException; any other
        // value is stored shifted down by one.
        if (type == 0) {
            throw null;
        }
        request.h = typeValue;
        request.b |= 0x10000;
        final int kind = p_2.w.a;
        if (!message.G()) {
            builder.x();
        }
        final an_2 requestWithKind = (an_2) builder.b;
        requestWithKind.b |= 0x40;
        requestWithKind.e = kind;
        u = (an_2) builder.v();
    }

    public h_2(final com.google.android.libraries.navigation.internal.ii.c_2 formatter,
               final com.google.android.libraries.navigation.internal.aep.a_2 refresher,
               final com.google.android.libraries.navigation.internal.aep.a_2 sourceProvider,
               final com.google.android.libraries.navigation.internal.aep.a_2 optionalProvider,
               final com.google.android.libraries.navigation.internal.ju.h_2 logger,
               final com.google.android.libraries.navigation.internal.qm.h_2 resourceResolver,
               final com.google.android.libraries.navigation.internal.hn.b_2 trafficIncidentCall,
               final com.google.android.libraries.navigation.internal.hn.f_2 requestSender,
               final at_2 dispatcher,
               final Executor executor,
               final com.google.android.libraries.navigation.internal.gn.h_2 experimentConfig,
               final com.google.android.libraries.navigation.internal.ek.a_2 cache,
               final com.google.android.libraries.navigation.internal.jn.a_2 repository,
               final com.google.android.libraries.navigation.internal.ek.b_2 listener,
               final bl_2 flags,
               final Context context,
               final com.google.android.libraries.navigation.internal.tj.d_2 incidentData) {
        this.c = executor;
        this.s = flags;
        this.d = context;
        this.v = formatter;
        this.w = refresher;
        this.e = sourceProvider;
        this.x = optionalProvider;
        this.y = cache;
        this.z = repository;
        this.A = listener;
        this.B = logger;
        // Cached for S, which checks whether a package is installed.
        this.C = context.getPackageManager();
        this.D = resourceResolver;
        this.E = true;
        this.f = dispatcher;
        this.F = true;
        this.S = requestSender;
        // Default headline from resource F, kept until T replaces it.
        this.h = context.getString(com.google.android.libraries.navigation.internal.f.h_2.F);
        final com.google.android.libraries.navigation.internal.zv.d_2 empty = com.google.android.libraries.navigation.internal.zv.d_2.a;
        this.G = empty;
        this.H = empty;
        this.I = empty;
        this.g = a$a.LOADING;
        this.R = y_2.UNKNOWN_INCIDENT_TYPE;
        final boolean enabled = experimentConfig.z().c;
        // T needs s() as the icon key and r() as the headline name, so both must be present before
        // the card is built without a lookup.
        if (incidentData.r() != null && incidentData.s() != null) {
            this.T(incidentData);
            this.g = a$a.LOADED;
            return;
        }
        // The incident is incomplete, so its details are requested by id.
        final kn_2 builder = (kn_2) ko_2.a.q();
        builder.c(incidentData.b());
        if (!builder.b.G()) {
            builder.x();
        }
        ko_2.e((ko_2) builder.b);
        // The reply goes to a_5, which holds this object, while g stays LOADING.
        trafficIncidentCall.c((ko_2) builder.v(), this.a_5, aq_2.a);
    }

    /**
     * Builds and sends one sf_2 report. reportKind and reportCategory are each stored minus one,
     * so a zero value throws NullPointerException before anything is sent.
     */
    private final cs$a U(final int reportCategory, final int reportKind) {
        // Returns without sending unless k and l are both non-empty and no report has been sent
        // yet (m false).
        if (!this.x() || !this.D()) {
            return cs$a.a;
        }
        if (this.A != null) {
            throw null;
        }
        final bd_2 builder = (se_2) sf_2.a.q();
        final an_2 request = h_2.u;
        if (!builder.b.G()) {
            builder.x();
        }
        final sf_2 report = (sf_2) builder.b;
        // getClass() throws NullPointerException if u is null, so the report never holds a null
        // request.
        request.getClass();
        report.c = request;
        report.b |= 1;
        if (!builder.b.G()) {
            builder.x();
        }
        final bk_2 message = builder.b;
        final sf_2 reportWithKind = (sf_2) message;
        final int kindValue = reportKind - 1;
        if (reportKind == 0) {
            throw null;
        }
        reportWithKind.d = kindValue;
        reportWithKind.b |= 2;
        if (!message.G()) {
            builder.x();
        }
        final bk_2 message2 = builder.b;
        final sf_2 reportWithCategory = (sf_2) message2;
        final int categoryValue = reportCategory - 1;
        if (reportCategory == 0) {
            throw null;
        }
        reportWithCategory.e = categoryValue;
        reportWithCategory.b |= 4;
        // R and Q come from T; if T has not run, R is still UNKNOWN_INCIDENT_TYPE and Q is 0.
        final y_2 incidentType = this.R;
        if (!message2.G()) {
            builder.x();
        }
        final bk_2 message3 = builder.b;
        final sf_2 reportWithType = (sf_2) message3;
        reportWithType.f = incidentType.x;
        reportWithType.b |= 8;
        final long timestamp = this.Q;
        if (!message3.G()) {
            builder.x();
        }
        final sf_2 reportWithTime = (sf_2) builder.b;
        reportWithTime.b |= 0x10;
        reportWithTime.g = timestamp;
        final sf_2 builtReport = (sf_2) builder.v();
        // m is set right after the send is issued rather than when the reply arrives, so a second
        // tap returns early even while the first send is pending.
        this.S.c(builtReport, this.r, aq_2.a);
        this.m = true;
        // Passes this object to the dispatcher after m has changed.
        this.f.a(this);
        return cs$a.a;
    }

    @Override
    public Boolean A() {
        return !this.E;
    }

    @Override
    public Boolean B() {
        return Boolean.FALSE;
    }

    @Override
    public Boolean C() {
        return Boolean.FALSE;
    }

    @Override
    public Boolean D() {
        return this.x() && !this.m;
    }

    @Override
    public Boolean E() {
        if (this.A != null) {
            throw null;
        }
        return Boolean.FALSE;
    }

    @Override
    public CharSequence F() {
        return this.J;
    }

    @Override
    public CharSequence G() {
        final com.google.android.libraries.navigation.internal.dr.b_2 route;
        // A label is produced only when x supplies a present value (g()) and M is non-empty;
        // otherwise G() returns null.
        if (!((ao_2) this.x.a()).g() || TextUtils.isEmpty(this.M)) {
            route = null;
        } else {
            route = ((com.google.android.libraries.navigation.internal.dr.c_2) ((ao_2) this.x.a()).c()).a();
        }
        if (route == null) {
            return null;
        }
        final String prefix = this.d.getString(com.google.android.libraries.navigation.internal.jk.b_2.e);
        final kx_2 name = route.a.c;
        // A null route name falls back to the default kx_2.a, so the label is the resource prefix,
        // a space and that name's d text.
        return prefix + " " + (name == null ? kx_2.a : name).d;
    }

    @Override
    public CharSequence H() {
        return this.h;
    }

    @Override
    public CharSequence I() {
        return this.k;
    }

    @Override
    public CharSequence J() {
        return this.l;
    }

    @Override
    public CharSequence K() {
        return this.K;
    }

    @Override
    public CharSequence L() {
        return this.L;
    }

    @Override
    public String M() {
        final fl_2 place = this.j;
        if (place != null) {
            final String address = place.f;
            // An empty address falls back to resource b, just as a null j does.
            if (!address.isEmpty()) {
                return address;
            }
        }
        return this.d.getString(com.google.android.libraries.navigation.internal.jk.b_2.b);
    }

    @Override
    public String N() {
        return this.I.d;
    }

    @Override
    public String O() {
        return this.H.d;
    }

    @Override
    public String P() {
        return this.G.d;
    }

    @Override
    public String Q() {
        return this.d.getString(com.google.android.libraries.navigation.internal.jk.b_2.g);
    }

    @Override
    public String R() {
        return this.d.getString(com.google.android.libraries.navigation.internal.jk.b_2.h);
    }

    /**
     * Shows a dialog whose message and positive button depend on whether the com.waze package is
     * installed; e_2 receives the same flag.
     */
    public void S() {
        as_2.k(this.s());
        // The dialog texts depend on whether the Waze app is installed.
        boolean installed = true;
        try {
            // getPackageInfo throws NameNotFoundException when the package is absent, and that is
            // the only way installed becomes false.
            this.C.getPackageInfo("com.waze", 1);
        } catch (PackageManager.NameNotFoundException ex) {
            installed = false;
        }
        new AlertDialog.Builder(this.d).setTitle(com.google.android.libraries.navigation.internal.jk.b_2.o)
                .setMessage(installed ? com.google.android.libraries.navigation.internal.jk.b_2.j
                : com.google.android.libraries.navigation.internal.jk.b_2.k)
                .setNegativeButton(com.google.android.libraries.navigation.internal.jk.b_2.l, new f_2())
                .setPositiveButton(installed ? com.google.android.libraries.navigation.internal.jk.b_2.n
                : com.google.android.libraries.navigation.internal.jk.b_2.m, new e_2(this, installed)).show();
    }

    /**
     * Copies incident fields into this object's state. The constructor calls it only when r() and
     * s() are non-null, and s() is passed straight to the icon key.
     */
    final void T(final com.google.android.libraries.navigation.internal.tj.d_2 incidentData) {
        final dk_2 type = incidentData.l();
        // For the listed ordinals the headline is set inside the switch and control jumps past the
        // joined headline to the description.
        headline: {
            if (type != null) {
                switch (type.ordinal()) {
                    case 0:
                    case 4:
                    case 5:
                    case 6:
                    case 8:
                    case 9:
                    case 10:
                    case 11:
                    case 12:
                    case 13:
                    case 18:
                    case 19:
                    case 20:
                    case 21:
                    case 23:
                    case 24:
                    case 25:
                    case 26:
                        {
                            // These types use their own text instead of the joined headline.
                            final dk_2 currentType = incidentData.l();
                            final String checkpointText = incidentData.v();
                            // INCIDENT_CHECKPOINT with a non-null v() shows that text; every other
                            // type in this group shows o().
                            this.h = currentType != dk_2.INCIDENT_CHECKPOINT || checkpointText == null
                                    ? incidentData.o() : checkpointText;
                            break headline;
                        }
                    default:
                        break;
                }
            }
            // The headline is built from up to two parts: the name, or resource a when the name is
            // empty, and then a speed text when a() is positive.
            final em_2 list = new em_2();
            final String name = incidentData.r();
            if (!TextUtils.isEmpty(name)) {
                list.h(name);
            } else {
                final Context context = this.d;
                if (context != null) {
                    list.h(context.getString(com.google.android.libraries.navigation.internal.jk.b_2.a));
                }
            }
            final float distance = incidentData.a();
            // A zero or negative a() leaves out the speed part and also skips the log event.
            if (distance > 0.0F) {
                final com.google.android.libraries.navigation.internal.ju.h_2 logger = this.B;
                if (logger != null) {
                    final com.google.android.libraries.navigation.internal.ju.g_2 newEvent = logger.c();
                    final com.google.android.libraries.navigation.internal.jz.y_2 metadataBuilder = new com.google.android.libraries.navigation.internal.jz.y_2();
                    metadataBuilder.b = incidentData.p();
                    metadataBuilder.c(incidentData.x());
                    newEvent.b(com.google.android.libraries.navigation.internal.js.d_2.d(metadataBuilder.b(), n_2.p));
                }
                final com.google.android.libraries.navigation.internal.acu.bl_2 measurement = incidentData.F();
                bl$a requestedUnit;
                // A unit is requested only when bit 4 of measurement.b is set; a code that bl$a.b
                // cannot map becomes REGIONAL. formatter.b then picks the unit actually used,
                // including when nothing was requested.
                if (measurement != null && (measurement.b & 4) != 0) {
                    requestedUnit = bl$a.b(measurement.d);
                    if (requestedUnit == null) {
                        requestedUnit = bl$a.REGIONAL;
                    }
                } else {
                    requestedUnit = null;
                }
                final com.google.android.libraries.navigation.internal.ii.c_2 formatter = this.v;
                as_2.q(formatter);
                final bl$a chosenUnit = formatter.b(requestedUnit);
                // Example: an a() of 10 gives 36000 per hour. With ordinal 0 that is 36000/1000 =
                // 36 and resource y; otherwise 36000/1609.344 = 22.37, which rounds to 22, with
                // resource z.
                final float perHour = distance * TimeUnit.HOURS.toSeconds(1L);
                final bl$a kilometers = bl$a.KILOMETERS;
                final int rounded = chosenUnit.ordinal() != 0 ? Math.round(perHour / 1609.344F) : Math.round(perHour / 1000.0F);
                final k_2 deferredText;
                if (chosenUnit.ordinal() != 0) {
                    deferredText = formatter.b.e(com.google.android.libraries.navigation.internal.f.h_2.z);
                } else {
                    deferredText = formatter.b.e(com.google.android.libraries.navigation.internal.f.h_2.y);
                }
                deferredText.a(Integer.toString(rounded));
                list.h(deferredText.b());
            }
            // A middle dot with spaces separates the parts, so a name and a speed text become
            // "name · speed".
            this.h = TextUtils.join(" \u00b7 ", list.g());
        }
        final dk_2 descriptionType = incidentData.l();
        String description;
        if (descriptionType == null) {
            description = incidentData.o();
        } else {
            // Ordinals 0, 8 and 23 use r() as the description, the second listed set uses none,
            // and any other type uses o(), as a null type does.
            switch (descriptionType.ordinal()) {
                case 0:
                case 8:
                case 23:
                    description = incidentData.r();
                    break;
                case 1:
                case 4:
                case 5:
                case 6:
                case 9:
                case 10:
                case 11:
                case 12:
                case 13:
                case 18:
                case 19:
                case 20:
                case 21:
                case 24:
                case 25:
                case 26:
                    description = null;
                    break;
                default:
                    description = incidentData.o();
                    break;
            }
        }
        this.J = description;
        this.K = incidentData.u();
        final com.google.android.libraries.navigation.internal.if_.b_2 textExtensions = incidentData.j();
        final bk_2 defaultInstance = al_2.a;
        // Reads the al_2 text extension from j(), passing the default instance as the fallback.
        final al_2 textMessage = (al_2) com.google.android.libraries.navigation.internal.if_.b_2.e(textExtensions, (di_2) defaultInstance.H(7), defaultInstance);
        if (textMessage != null) {
            this.O = textMessage.d;
            this.N = textMessage.e;
            // An empty e text makes N reuse O, so N() and the text below show the same string.
            if (this.N.toString().isEmpty()) {
                this.N = this.O;
            }
        } else {
            this.O = null;
            this.N = null;
        }
        this.L = incidentData.w();
        this.M = incidentData.q();
        this.j = incidentData.G();
        // The icon key is s() normalized by jj.a_2.d, and the icon loads through resolver D with
        // callback b.
        final String normalizedKey = com.google.android.libraries.navigation.internal.jj.a_2.d(incidentData.s());
        final com.google.android.libraries.navigation.internal.qm.h_2 resourceResolver = this.D;
        as_2.q(resourceResolver);
        this.i = com.google.android.libraries.navigation.internal.jj.a_2.b(normalizedKey, resourceResolver, this.b);
        final com.google.android.libraries.navigation.internal.if_.b_2 primaryLink = incidentData.i();
        com.google.android.libraries.navigation.internal.zv.d_2 link;
        if (primaryLink == null) {
            link = com.google.android.libraries.navigation.internal.zv.d_2.a;
        } else {
            final bk_2 empty = com.google.android.libraries.navigation.internal.zv.d_2.a;
            link = (com.google.android.libraries.navigation.internal.zv.d_2) primaryLink.d((di_2) empty.H(7), empty);
        }
        this.G = link;
        final com.google.android.libraries.navigation.internal.if_.b_2 secondaryLink = incidentData.h();
        com.google.android.libraries.navigation.internal.zv.d_2 link2;
        if (secondaryLink == null) {
            link2 = com.google.android.libraries.navigation.internal.zv.d_2.a;
        } else {
            final bk_2 empty2 = com.google.android.libraries.navigation.internal.zv.d_2.a;
            link2 = (com.google.android.libraries.navigation.internal.zv.d_2) secondaryLink.d((di_2) empty2.H(7), empty2);
        }
        this.H = link2;
        final com.google.android.libraries.navigation.internal.if_.b_2 tertiaryLink = incidentData.c();
        com.google.android.libraries.navigation.internal.zv.d_2 link3;
        if (tertiaryLink == null) {
            link3 = com.google.android.libraries.navigation.internal.zv.d_2.a;
        } else {
            final bk_2 empty3 = com.google.android.libraries.navigation.internal.zv.d_2.a;
            link3 = (com.google.android.libraries.navigation.internal.zv.d_2) tertiaryLink.d((di_2) empty3.H(7), empty3);
        }
        this.I = link3;
        this.Q = incidentData.b();
        final dk_2 incidentType = incidentData.l();
        if (incidentType != null) {
            // A null type leaves R unchanged, which is UNKNOWN_INCIDENT_TYPE on a first call.
            this.R = com.google.android.libraries.navigation.internal.tj.e_2.a(incidentType);
        }
        // Built the same way as the metadata in the speed log event; c() returns it.
        final com.google.android.libraries.navigation.internal.jz.y_2 metadataBuilder = new com.google.android.libraries.navigation.internal.jz.y_2();
        metadataBuilder.b = incidentData.p();
        metadataBuilder.c(incidentData.x());
        this.P = metadataBuilder.b();
    }

    @Override
    public View.AccessibilityDelegate a() {
        return new d_2();
    }

    @Override
    public a$a b() {
        return this.g;
    }

    @Override
    public ab_2 c() {
        return this.P;
    }

    @Override
    public ab_2 d() {
        // Metadata with c set to l_2.s, built with a() rather than the b() used in T.
        final com.google.android.libraries.navigation.internal.jz.y_2 metadataBuilder = new com.google.android.libraries.navigation.internal.jz.y_2();
        metadataBuilder.c = l_2.s;
        return metadataBuilder.a();
    }

    @Override
    public cs$a e() {
        return cs$a.a;
    }

    @Override
    public cs$a f() {
        // The dialog opens only when s.a() is true; otherwise the tap does nothing.
        if (this.s.a()) {
            this.S();
        }
        return cs$a.a;
    }

    @Override
    public cs$a g() {
        // The refresher from w runs only when s.a() is true.
        if (this.s.a()) {
            ((r_2) this.w.a()).c();
        }
        return cs$a.a;
    }

    @Override
    public cs$a h() {
        return cs$a.a;
    }

    @Override
    public cs$a i() {
        // Flag o is set before U runs its checks, so the icon in o() changes even if no report is
        // sent.
        this.o = true;
        return this.U(u_2.e, w_2.d);
    }

    @Override
    public cs$a j() {
        this.p = true;
        return this.U(u_2.e, w_2.e);
    }

    @Override
    public cs$a k() {
        this.n = true;
        return this.U(u_2.e, w_2.f);
    }

    @Override
    public cs$a l() {
        this.E().booleanValue();
        return cs$a.a;
    }

    @Override
    public ah_2 m() {
        return j_2.g(com.google.android.libraries.navigation.internal.jk.a_2.d);
    }

    @Override
    public ah_2 n() {
        // Tint b() marks the k action as taken; g() is used until then.
        return j_2.h(com.google.android.libraries.navigation.internal.jk.a_2.b,
                this.n ? com.google.android.libraries.navigation.internal.y.a_2.b()
                : com.google.android.libraries.navigation.internal.y.a_2.g());
    }

    @Override
    public ah_2 o() {
        return j_2.h(com.google.android.libraries.navigation.internal.jk.a_2.a,
                this.o ? com.google.android.libraries.navigation.internal.y.a_2.b()
                : com.google.android.libraries.navigation.internal.y.a_2.g());
    }

    @Override
    public ah_2 p() {
        return this.i;
    }

    @Override
    public ah_2 q() {
        return j_2.h(com.google.android.libraries.navigation.internal.jk.a_2.c,
                this.p ? com.google.android.libraries.navigation.internal.y.a_2.b()
                : com.google.android.libraries.navigation.internal.y.a_2.g());
    }

    @Override
    public Boolean r() {
        return this.q;
    }

    @Override
    public Boolean s() {
        // Computed on each call from the current place j, which T replaces.
        return com.google.android.libraries.navigation.internal.jj.a_2.c(this.j);
    }

    @Override
    public Boolean t() {
        return this.F;
    }

    @Override
    public Boolean u() {
        return !TextUtils.isEmpty(this.N());
    }

    @Override
    public Boolean v() {
        return !TextUtils.isEmpty(this.O());
    }

    @Override
    public Boolean w() {
        return !TextUtils.isEmpty(this.P());
    }

    @Override
    public Boolean x() {
        // Both k and l must be non-empty before any report can be sent, because D() and U depend
        // on this.
        return !TextUtils.isEmpty(this.k) && !TextUtils.isEmpty(this.l);
    }

    @Override
    public Boolean y() {
        return !TextUtils.isEmpty(this.K);
    }

    @Override
    public Boolean z() {
        return !TextUtils.isEmpty(this.L);
    }
}

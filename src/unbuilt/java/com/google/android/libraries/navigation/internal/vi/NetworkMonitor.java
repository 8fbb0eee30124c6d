/*
 * Watches the networks matching a fixed NetworkRequest through ConnectivityListener, and keeps the
 * set of open sessions, each a NetworkSample timing one b_2 key. ConnectivityListener writes
 * networks and availableSince under this object's lock, the same lock the synchronized methods
 * take. A finishing session builds its report with newReportBuilder, adds its own fields, sends it
 * through sendReport and removes itself. stop unregisters the callback, finishes every open
 * session and clears the set; resume registers the callback again.
 */
package com.google.android.libraries.navigation.internal.vi;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkRequest;

import com.google.android.libraries.navigation.internal.validation.b_2;
import com.google.android.libraries.navigation.internal.messages.t_2;
import com.google.android.libraries.navigation.internal.kv.ar_2;
import com.google.android.libraries.navigation.internal.kv.h_2;
import com.google.android.libraries.navigation.internal.kv.k_2;
import com.google.android.libraries.navigation.internal.kv.l_2;
import com.google.android.libraries.navigation.internal.yi.ev_2;
import com.google.android.libraries.navigation.internal.yi.ez_2;
import com.google.android.libraries.navigation.internal.yk.j_2;
import com.google.android.libraries.navigation.internal.protos.at_2;
import com.google.android.libraries.navigation.internal.protos.ba_2;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class NetworkMonitor implements NetworkTracker {
    private final k_2 client;
    private final Set sessions;
    private static final j_2 logger = j_2.e("com.google.android.libraries.navigation.internal.vi.c");
    private static final NetworkRequest networkRequest = new NetworkRequest.Builder().addCapability(12).build();
    private final String clientId;
    private final int clientType;
    /**
     * Typed Object; it is null while no callback is registered, and registerCallback and stop rely
     * on that null.
     */
    Object networkCallback;
    public final Context context;
    private final String packageName;
    /**
     * Maps an integer from NetworkInfo.getSubtype to a t_2 constant; a subtype not listed here is
     * left out of the report.
     */
    public final ez_2 subtypeMap;
    final List networks = new ArrayList();
    /**
     * Elapsed-realtime milliseconds at which a network last became available; 0 once the last
     * network is lost or after stop.
     */
    public long availableSince = 0;

    public NetworkMonitor(Context context, int i, String str, l_2 clientListener) {
        k_2 c = ((h_2) ((h_2) new h_2(context.getApplicationContext(), "MAPS_API").b(ar_2.f)).a(clientListener)).c();
        this.sessions = new HashSet();
        ev_2 subtypeMapBuilder = new ev_2();
        subtypeMapBuilder.f(2, t_2.EDGE);
        subtypeMapBuilder.f(4, t_2.CDMA);
        subtypeMapBuilder.f(11, t_2.IDEN);
        subtypeMapBuilder.f(8, t_2.HSDPA);
        subtypeMapBuilder.f(9, t_2.HSUPA);
        subtypeMapBuilder.f(10, t_2.HSPA);
        subtypeMapBuilder.f(15, t_2.HSPAP);
        subtypeMapBuilder.f(14, t_2.EHRPD);
        subtypeMapBuilder.f(13, t_2.LTE);
        this.subtypeMap = subtypeMapBuilder.e();
        this.packageName = context.getPackageName();
        this.clientId = str;
        this.clientType = i;
        this.context = context.getApplicationContext();
        this.client = c;
        // Runs last because registerCallback reads this.context, which would still be null before
        // the assignment above.
        registerCallback();
    }

    @Override
    public final synchronized NetworkSampleSink createSession(b_2 key) {
        return createSessionWithTag(key, null);
    }

    @Override
    public final synchronized NetworkSampleSink createSessionWithTag(b_2 key, String str) {
        NetworkSample networkSample;
        networkSample = new NetworkSample(this, key, str);
        this.sessions.add(networkSample);
        return networkSample;
    }

    /**
     * Returns a builder, not a built report, so callers can add fields before calling v(). It
     * writes packageName, clientId, clientType minus one, a zero, i, i2 and key.fS, OR-ing one bit
     * into report.b for each. The same G()/x() guard comes before every write, and a new field
     * write should copy it.
     */
    public final at_2 newReportBuilder(b_2 key, int i, int i2) {
        at_2 reportBuilder = (at_2) ba_2.a.q();
        if (!reportBuilder.b.G()) {
            reportBuilder.x();
        }
        String str = this.packageName;
        ba_2 report = (ba_2) reportBuilder.b;
        // Throws NullPointerException when packageName is null, before any field is written.
        str.getClass();
        report.b |= 8;
        report.f = str;
        String str2 = this.clientId;
        if (!reportBuilder.b.G()) {
            reportBuilder.x();
        }
        ba_2 report2 = (ba_2) reportBuilder.b;
        report2.b |= 2;
        report2.d = str2;
        int i3 = this.clientType;
        if (!reportBuilder.b.G()) {
            reportBuilder.x();
        }
        ba_2 report3 = (ba_2) reportBuilder.b;
        // The stored value is clientType minus one, so a clientType of 3 stores 2; a clientType of
        // 0 reaches throw null and fails with NullPointerException.
        int i4 = i3 - 1;
        if (i3 != 0) {
            report3.q = i4;
            report3.b |= 262144;
            if (!reportBuilder.b.G()) {
                reportBuilder.x();
            }
            ba_2 report4 = (ba_2) reportBuilder.b;
            report4.b |= 131072;
            report4.p = 0;
            if (!reportBuilder.b.G()) {
                reportBuilder.x();
            }
            ba_2 report5 = (ba_2) reportBuilder.b;
            report5.b |= 32768;
            report5.n = i;
            if (!reportBuilder.b.G()) {
                reportBuilder.x();
            }
            ba_2 report6 = (ba_2) reportBuilder.b;
            report6.b |= 65536;
            report6.o = i2;
            if (!reportBuilder.b.G()) {
                reportBuilder.x();
            }
            ba_2 report7 = (ba_2) reportBuilder.b;
            report7.m = key.fS;
            report7.b |= 8192;
            return reportBuilder;
        }
        throw null;
    }

    public final synchronized void addSession(NetworkSampleSink networkSampleSink) {
        this.sessions.add(networkSampleSink);
    }

    @Override
    public final synchronized void removeSessions(b_2 key) {
        Iterator it = this.sessions.iterator();
        while (it.hasNext()) {
            if (((NetworkSampleSink) it.next()).getNetwork() == key) {
                it.remove();
            }
        }
    }

    public void sendReport(ba_2 report) {
        this.client.e(report).b();
    }

    public final synchronized void registerCallback() {
        // Registers at most once, so a call to resume while tracking is running does nothing.
        if (this.networkCallback == null) {
            this.networkCallback = new ConnectivityListener(this);
            ((ConnectivityManager) this.context.getSystemService("connectivity")).registerNetworkCallback(networkRequest, (ConnectivityManager.NetworkCallback) this.networkCallback);
        }
    }

    @Override
    public final synchronized void stop() {
        // Clearing networks and zeroing availableSince before the sessions finish makes each
        // report sent below take the ln_2.b branch of fillNetworkInfo.
        if (this.networkCallback != null) {
            ((ConnectivityManager) this.context.getSystemService("connectivity")).unregisterNetworkCallback((ConnectivityManager.NetworkCallback) this.networkCallback);
            this.networkCallback = null;
            this.networks.clear();
            this.availableSince = 0L;
        }
        // Iterates over a copy because each onFinished calls removeSession, which changes
        // sessions; the lock is reentrant, so those nested synchronized calls proceed.
        for (Object session : new ArrayList(this.sessions)) {
            ((NetworkSampleSink) session).onFinished(100);
        }
        this.sessions.clear();
    }

    @Override
    public final void resume() {
        registerCallback();
    }

    public final synchronized void removeSession(NetworkSampleSink networkSampleSink) {
        this.sessions.remove(networkSampleSink);
    }

    public final synchronized boolean hasSession(NetworkSampleSink networkSampleSink) {
        return this.sessions.contains(networkSampleSink);
    }

    @Override
    public final void reportStatus(b_2 key, int i) {
        // Sends at once with i in the first int slot and 0 in the second, with no session, label
        // or network fields.
        sendReport((ba_2) newReportBuilder(key, i, 0).v());
    }
}

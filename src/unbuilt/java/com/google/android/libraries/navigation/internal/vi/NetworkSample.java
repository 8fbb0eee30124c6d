/*
 * Times one b_2 key from construction until onFinished, then sends one report for it. onFinished
 * measures the elapsed time and asks the owning NetworkMonitor for a prefilled builder. It adds
 * the label when one was given and the network fields from fillNetworkInfo, then sends the report
 * and removes itself from the owner's sessions.
 */
package com.google.android.libraries.navigation.internal.vi;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.SystemClock;

import com.google.android.libraries.navigation.internal.validation.b_2;
import com.google.android.libraries.navigation.internal.messages.ln_2;
import com.google.android.libraries.navigation.internal.messages.t_2;
import com.google.android.libraries.navigation.internal.yi.go_2;
import com.google.android.libraries.navigation.internal.protos.at_2;
import com.google.android.libraries.navigation.internal.protos.ba_2;

public final class NetworkSample implements NetworkSampleSink {
    int elapsedMs;
    final NetworkMonitor owner;
    private final b_2 networkKey;
    private final String label;
    private final long startTime;

    public NetworkSample(NetworkMonitor networkMonitor, b_2 key, String str) {
        this.owner = networkMonitor;
        this.networkKey = key;
        this.label = str;
        // elapsedRealtime keeps counting through sleep and ignores wall-clock changes, so
        // elapsedMs is not skewed by clock adjustments.
        this.startTime = SystemClock.elapsedRealtime();
    }

    @Override
    public final b_2 getNetwork() {
        return this.networkKey;
    }

    @Override
    public final void onFinished(int i) {
        // The membership check makes a second onFinished send nothing, as does one after
        // removeSessions dropped this session.
        if (this.owner.hasSession(this)) {
            // The int cast wraps once a session runs longer than 2^31 ms, about 24.8 days.
            this.elapsedMs = (int) (SystemClock.elapsedRealtime() - this.startTime);
            at_2 reportBuilder = this.owner.newReportBuilder(this.networkKey, this.elapsedMs, i);
            String str = this.label;
            if (str != null) {
                if (!reportBuilder.b.G()) {
                    reportBuilder.x();
                }
                ba_2 report = (ba_2) reportBuilder.b;
                ba_2 defaultReport = ba_2.a;
                report.b |= 4194304;
                report.t = str;
            }
            fillNetworkInfo(reportBuilder);
            this.owner.sendReport((ba_2) reportBuilder.v());
            this.owner.removeSession(this);
        }
    }

    // Records the transport type, and for cellular the subtype, of the network seen when the sample started.
    public final void fillNetworkInfo(at_2 reportBuilder) {
        long availableSince = this.owner.availableSince;
        // Takes the network branch only when a network was already available at or before
        // startTime; with startTime 5000 and availableSince 6000, or with availableSince 0,
        // control falls to the ln_2.b write at the end.
        if (availableSince != 0 && availableSince <= this.startTime) {
            ConnectivityManager connectivityManager = (ConnectivityManager) this.owner.context.getSystemService("connectivity");
            NetworkCapabilities networkCapabilities = connectivityManager.getNetworkCapabilities((Network) go_2.d(this.owner.networks));
            // A null result leaves field r unset, and the report is sent without network fields.
            if (networkCapabilities == null) {
                return;
            }
            if (networkCapabilities.hasTransport(1)) {
                int i = ln_2.c;
                if (!reportBuilder.b.G()) {
                    reportBuilder.x();
                }
                ba_2 report = (ba_2) reportBuilder.b;
                ba_2 defaultReport = ba_2.a;
                // Each transport value stored is its ln_2 constant minus one, as in
                // newReportBuilder; a constant of 0 reaches throw null.
                int i2 = i - 1;
                if (i != 0) {
                    report.r = i2;
                    report.b |= 524288;
                    return;
                }
                throw null;
            }
            if (networkCapabilities.hasTransport(0)) {
                int i3 = ln_2.d;
                if (!reportBuilder.b.G()) {
                    reportBuilder.x();
                }
                ba_2 report3 = (ba_2) reportBuilder.b;
                ba_2 defaultReport4 = ba_2.a;
                int i4 = i3 - 1;
                if (i3 == 0) {
                    throw null;
                }
                report3.r = i4;
                report3.b |= 524288;
                // getNetworkInfo can return null for a network already lost, which leaves field s
                // unset. Subtypes missing from subtypeMap leave field s unset.
                NetworkInfo networkInfo = connectivityManager.getNetworkInfo((Network) go_2.d(this.owner.networks));
                if (networkInfo == null) {
                    return;
                }
                int subtype = networkInfo.getSubtype();
                NetworkMonitor networkMonitor = this.owner;
                Integer valueOf = Integer.valueOf(subtype);
                // For example, a subtype of 13 is in the map, and the s value of t_2.LTE goes into
                // field s.
                if (networkMonitor.subtypeMap.containsKey(valueOf)) {
                    t_2 networkSubtype = (t_2) this.owner.subtypeMap.get(valueOf);
                    if (!reportBuilder.b.G()) {
                        reportBuilder.x();
                    }
                    ba_2 report5 = (ba_2) reportBuilder.b;
                    report5.s = networkSubtype.s;
                    report5.b |= 1048576;
                    return;
                }
                return;
            }
            // A network with neither of the transports checked here leaves field r unset.
            return;
        }
        // When there is no network, or the network appeared after the sample started, ln_2.b minus
        // one is recorded.
        int i5 = ln_2.b;
        if (!reportBuilder.b.G()) {
            reportBuilder.x();
        }
        ba_2 report6 = (ba_2) reportBuilder.b;
        ba_2 defaultReport7 = ba_2.a;
        int i6 = i5 - 1;
        if (i5 != 0) {
            report6.r = i6;
            report6.b |= 524288;
            return;
        }
        throw null;
    }
}

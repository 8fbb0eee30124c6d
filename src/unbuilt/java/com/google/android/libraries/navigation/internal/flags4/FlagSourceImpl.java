/*
 * Implements FlagSource. For each kind of lookup it builds a request object, hands it to the aj_2
 * context (e for three lookups, f for the request-scoped one), and wraps the returned o_2 so that
 * l_2 failures reach callers as FlagException. Only fetchFlagForPackage converts its result,
 * chaining FlagSetConverter before wrapping. fetchFlagsForRequest also works out the process name
 * and keeps it in j_2.a for later calls.
 */
package com.google.android.libraries.navigation.internal.flags4;

import android.app.Application;
import android.os.Build;
import android.os.StrictMode;

import com.google.android.libraries.navigation.internal.kz.d_2;
import com.google.android.libraries.navigation.internal.la.l_2;
import com.google.android.libraries.navigation.internal.apiimpl.aq_2;
import com.google.android.libraries.navigation.internal.apiimpl.ar_2;
import com.google.android.libraries.navigation.internal.apiimpl.bb_2;
import com.google.android.libraries.navigation.internal.apiimpl.bj_2;
import com.google.android.libraries.navigation.internal.le.ba_2;
import com.google.android.libraries.navigation.internal.li.h_2;
import com.google.android.libraries.navigation.internal.li.j_2;
import com.google.android.libraries.navigation.internal.lx.aa_2;
import com.google.android.libraries.navigation.internal.lx.ab_2;
import com.google.android.libraries.navigation.internal.lx.ad_2;
import com.google.android.libraries.navigation.internal.lx.aj_2;
import com.google.android.libraries.navigation.internal.lx.n_2;
import com.google.android.libraries.navigation.internal.lx.y_2;
import com.google.android.libraries.navigation.internal.lx.z_2;
import com.google.android.libraries.navigation.internal.mb.o_2;
import com.google.android.libraries.navigation.internal.flags5.am_2;
import com.google.android.libraries.navigation.internal.yg.as_2;
import com.google.android.libraries.navigation.internal.zk.ac_2;
import com.google.android.libraries.navigation.internal.zk.bh_2;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

public final class FlagSourceImpl implements FlagSource {
    /**
     * Shared by every fetch: it supplies the e and f submit calls and, for fetchFlagsForRequest,
     * its h field.
     */
    private final aj_2 context;

    public FlagSourceImpl(aj_2 context) {
        this.context = context;
    }

    // Bridges the task into a future whose service failures surface as FlagException.
    private static bh_2 wrapWithErrorMapping(o_2 request) {
        // bridge is built over the request and also passed into the listener registered on it.
        // ac_2.INSTANCE serves as the executor for that listener and for FlagExceptionMapper.
        com.google.android.libraries.navigation.internal.vy.b_2 bridge =
                new com.google.android.libraries.navigation.internal.vy.b_2(request, null);
        ac_2 executor = ac_2.INSTANCE;
        request.e(executor, new com.google.android.libraries.navigation.internal.vy.a_2(bridge));
        return com.google.android.libraries.navigation.internal.zk.c_2.i(
                bridge, l_2.class, new FlagExceptionMapper(), executor);
    }

    @Override
    public final bh_2 fetchFlag(String flagName) {
        as_2.q(flagName);
        // fetchFlag sends an ad_2 carrying only the flag name and returns the result without
        // conversion.
        bj_2 requestBuilder = new bj_2();
        requestBuilder.a = new ad_2(flagName);
        return wrapWithErrorMapping(context.e(requestBuilder.a()));
    }

    @Override
    public final bh_2 fetchFlagForPackage(String packageName, String user) {
        as_2.q(packageName);
        as_2.q(user);
        bj_2 requestBuilder = new bj_2();
        requestBuilder.a = new z_2(packageName, user);
        // Error mapping is attached to the request returned by the FlagSetConverter chain, not to
        // the raw request.
        return wrapWithErrorMapping(context.e(requestBuilder.a())
                .a(ac_2.INSTANCE, new FlagSetConverter(this)));
    }

    @Override
    public final bh_2 fetchAllFlags() {
        bj_2 requestBuilder = new bj_2();
        requestBuilder.a = new y_2(context);
        // fetchAllFlags is the only fetch that sets b on bj_2, here to n_2.h, and calls b() before
        // a().
        requestBuilder.b = new d_2[]{n_2.h};
        requestBuilder.b();
        return wrapWithErrorMapping(context.e(requestBuilder.a()));
    }

    @Override
    public final bh_2 fetchFlagsForRequest(am_2 clientContext) {
        // clientConfigInternal is used twice, in the aa_2 operation and in the bb_2 builder's c
        // field.
        aq_2 clientConfigInternal = ar_2.b(clientContext, context.h,
                com.google.android.libraries.navigation.internal.ly.i_2.class.getSimpleName());
        // Resolve and cache the current process name once.
        if (j_2.a == null) {
            // On API 28 and later the platform call gives the name directly; older versions read
            // it from /proc.
            if (Build.VERSION.SDK_INT >= 28) {
                j_2.a = Application.getProcessName();
            } else {
                int pid = j_2.b;
                // j_2.b caches the pid, with 0 meaning it has not been fetched yet.
                if (pid == 0) {
                    pid = android.os.Process.myPid();
                    j_2.b = pid;
                }
                String cmdlineName = null;
                if (pid > 0) {
                    BufferedReader reader = null;
                    try {
                        String path = com.google.android.libraries.navigation.internal.b.b_2.i(pid, "/proc/",
                                "/cmdline");
                        // Only opening the file runs with disk reads allowed. The finally block
                        // restores the previous policy even if opening throws, and readLine runs
                        // under the restored policy.
                        StrictMode.ThreadPolicy policy = StrictMode.allowThreadDiskReads();
                        try {
                            reader = new BufferedReader(new FileReader(path));
                        } finally {
                            StrictMode.setThreadPolicy(policy);
                        }
                        String line = reader.readLine();
                        ba_2.j(line);
                        cmdlineName = line.trim();
                    } catch (IOException e) {
                        // Unreadable cmdline leaves the name unknown.
                    } finally {
                        // h_2.a receives the reader even when it is still null because opening
                        // failed.
                        h_2.a(reader);
                    }
                }
                // A null result is stored as well, and because the outer check tests for null, the
                // whole lookup runs again on the next call.
                j_2.a = cmdlineName;
            }
        }
        String processName = j_2.a;
        // The fallback name means aa_2 never receives a null process name.
        if (processName == null) {
            processName = "__PH_INTERNAL__NO_PROCESS__";
        }
        aa_2 operation = new aa_2(context, processName, clientConfigInternal);
        ab_2 options = new ab_2();
        bb_2 requestBuilder = new bb_2();
        requestBuilder.c = clientConfigInternal;
        requestBuilder.a = operation;
        requestBuilder.b = options;
        // This request-scoped path uses f instead of e and marks the request with n_2.c.
        requestBuilder.d = new d_2[]{n_2.c};
        requestBuilder.e = false;
        return wrapWithErrorMapping(context.f(requestBuilder.a()));
    }
}

/*
 * Holds the per-call settings (a da_2 channel, a timeout, a retry policy and metadata) as public
 * final fields. It also defines the trailer key that NetworkErrorAwareFuture uses to read status
 * details, built once during class initialization.
 */
package com.google.android.libraries.navigation.internal.rpc2;

import com.google.android.libraries.navigation.internal.ado.da_2;
import com.google.android.libraries.navigation.internal.aew.cl_2;
import com.google.android.libraries.navigation.internal.aew.cn_2;
import com.google.android.libraries.navigation.internal.alpha.AlphaProvider;
import com.google.android.libraries.navigation.internal.imageset.ImageSetEntryBuilder;
import com.google.android.libraries.navigation.internal.yk.j_2;

import java.time.Duration;

public class CallOptions {
    public final AlphaProvider metadata;

    public final ImageSetEntryBuilder retryPolicy;

    public final da_2 channel;

    public final Duration timeout;

    private static final j_2 logger = j_2.e("com.google.android.libraries.navigation.internal.hd.c");

    /**
     * Stores each argument as given, with no null checks, so callers must supply every value they
     * later read.
     */
    public CallOptions(da_2 channel, Duration timeout, ImageSetEntryBuilder retryPolicy, AlphaProvider metadata) {
        this.channel = channel;
        this.timeout = timeout;
        this.retryPolicy = retryPolicy;
        this.metadata = metadata;
    }

    public static final cn_2 STATUS_DETAILS_KEY;
    static {
        com.google.android.libraries.navigation.internal.aeh.b_2 b_2Var = com.google.android.libraries.navigation.internal.aeh.b_2.a;
        com.google.android.libraries.navigation.internal.afc.c_2 marshaller = new com.google.android.libraries.navigation.internal.afc.c_2(b_2Var);
        // The "-bin" suffix marks the entry as binary-valued metadata under gRPC naming;
        // NetworkErrorAwareFuture reads trailers with this key and casts the result to aeh.b_2.
        STATUS_DETAILS_KEY = new cl_2("grpc-status-details-bin", marshaller);
    }
}

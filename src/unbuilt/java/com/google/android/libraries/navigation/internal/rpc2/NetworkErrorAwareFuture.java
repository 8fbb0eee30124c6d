/*
 * Wraps a bh_2 future so that both get methods reshape failures. When a failure's cause is a dw_2,
 * its status code and cause are mapped by CronetErrorMapper into a ResponseStatus, and any status
 * details found in the trailers are attached. The result is thrown as a new ExecutionException
 * whose cause is an IntentExtras. A failure with any other cause is rethrown as it is, and a
 * successful result is returned after a cast to da_2.
 */
package com.google.android.libraries.navigation.internal.rpc2;

import com.google.android.libraries.navigation.internal.ado.da_2;
import com.google.android.libraries.navigation.internal.ado.i_2;
import com.google.android.libraries.navigation.internal.aew.cn_2;
import com.google.android.libraries.navigation.internal.aew.cr_2;
import com.google.android.libraries.navigation.internal.aew.dr_2;
import com.google.android.libraries.navigation.internal.aew.du_2;
import com.google.android.libraries.navigation.internal.aew.dw_2;
import com.google.android.libraries.navigation.internal.log.LogUtil;
import com.google.android.libraries.navigation.internal.logging.DebugLogger;
import com.google.android.libraries.navigation.internal.net.CronetErrorMapper;
import com.google.android.libraries.navigation.internal.response.IntentExtras;
import com.google.android.libraries.navigation.internal.response.ResponseStatus;
import com.google.android.libraries.navigation.internal.yg.an_2;
import com.google.android.libraries.navigation.internal.yg.ar_2;
import com.google.android.libraries.navigation.internal.yi.ev_2;
import com.google.android.libraries.navigation.internal.yi.ez_2;
import com.google.android.libraries.navigation.internal.zk.aq_2;
import com.google.android.libraries.navigation.internal.zk.bh_2;

import java.util.Iterator;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import org.chromium.net.NetworkException;

public final class NetworkErrorAwareFuture extends aq_2 {
    public NetworkErrorAwareFuture(bh_2 delegate) {
        super(delegate);
    }

    /**
     * Every path ends in a throw, so nothing is ever returned; the return type only lets callers
     * write "throw unwrapNetworkError(...)".
     */
    private static final ExecutionException unwrapNetworkError(ExecutionException executionException) throws ExecutionException {
        Throwable cause = executionException.getCause();
        // Failures whose cause is not a status exception, including a null cause, are rethrown
        // unchanged.
        if (!(cause instanceof dw_2)) {
            throw executionException;
        }
        dw_2 statusException = (dw_2) cause;
        du_2 status = statusException.a;
        dr_2 code = status.m;
        Throwable statusCause = status.o;
        // This branch only logs; the UNAVAILABLE-with-NetworkException case then takes the same
        // mapping path as every other status.
        if (dr_2.UNAVAILABLE.equals(code) && (statusCause instanceof NetworkException)) {
            cn_2 statusDetailsKey = CallOptions.STATUS_DETAILS_KEY;
            LogUtil.log("UNAVAILABLE due to Cronet NetworkException", '\u022a');
        }
        // The mapper receives the code's r value and the status cause, and the status exception is
        // attached to the mapped result.
        ResponseStatus responseStatus = CronetErrorMapper.mapErrorCode(code.r, statusCause).withException(statusException);

        // Collects the status details carried in the trailers.
        ev_2 detailsBuilder = new ev_2();
        cr_2 trailers = statusException.b;
        // Trailers may be absent or may lack the key; in either case no entries are added to the
        // builder.
        if (trailers != null) {
            com.google.android.libraries.navigation.internal.aeh.b_2 statusProto = (com.google.android.libraries.navigation.internal.aeh.b_2) trailers.b(CallOptions.STATUS_DETAILS_KEY);
            if (statusProto != null) {
                Iterator<i_2> it = statusProto.b.iterator();
                while (it.hasNext()) {
                    i_2 detail = it.next();
                    // Each detail's b and c values are added in iteration order.
                    detailsBuilder.f(detail.b, detail.c);
                }
            }
        }
        ez_2 details = detailsBuilder.e();
        // When an_2.a reports false for the mapped details and the collected ones, the status is
        // rebuilt with the same logger, message, cause and code but the collected details.
        if (!an_2.a(responseStatus.details, details)) {
            DebugLogger debugLogger = responseStatus.debugLogger;
            String message = responseStatus.message;
            Throwable failureCause = responseStatus.cause;
            Integer statusCode = responseStatus.statusCode;
            responseStatus = new ResponseStatus(debugLogger, message, failureCause, statusCode, details);
        }
        // The new exception's cause is the IntentExtras holding the status, and the status
        // exception travels inside that status through withException.
        throw new ExecutionException(ar_2.b(executionException.getMessage()), new IntentExtras(responseStatus));
    }

    @Override
    public final Object get() throws ExecutionException, InterruptedException {
        try {
            Object objFromSuper = super.get();
            da_2 message = (da_2) objFromSuper;
            return message;
        } catch (ExecutionException executionException) {
            throw unwrapNetworkError(executionException);
        }
    }

    @Override
    public final Object get(long j, TimeUnit timeUnit) throws ExecutionException, InterruptedException, TimeoutException {
        try {
            Object objFromSuper = super.get(j, timeUnit);
            da_2 message = (da_2) objFromSuper;
            return message;
        } catch (ExecutionException executionException) {
            // A timeout surfaces as TimeoutException untouched, because only ExecutionException is
            // caught.
            throw unwrapNetworkError(executionException);
        }
    }
}

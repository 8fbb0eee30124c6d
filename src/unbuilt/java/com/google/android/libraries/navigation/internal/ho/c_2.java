/*
 * Classifies a CronetException into a p_2 that wraps an o_2 status, with the exception attached
 * through c. A NetworkException is decided by its f code alone. A CronetExceptionImpl has its
 * whole cause chain gathered and gets o_2.k if any link is an unknown-host, connect or SSL
 * exception. Everything else becomes o_2.a. ho.b_2 calls this for its code 14.
 */
package com.google.android.libraries.navigation.internal.ho;

import com.google.android.libraries.navigation.internal.gy.o_2;
import com.google.android.libraries.navigation.internal.gy.p_2;
import com.google.android.libraries.navigation.internal.yg.as_2;

import java.net.ConnectException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import javax.net.ssl.SSLException;

import org.chromium.net.CronetException;
import org.chromium.net.NetworkException;
import org.chromium.net.impl.CronetExceptionImpl;

public final class c_2 {
    public static p_2 a(CronetException exception) {
        if (exception instanceof NetworkException) {
            // Codes 1, 3 and 5 to 10 share o_2.c, 2 gives o_2.k, 4 gives o_2.b, and any other code
            // gives o_2.a.
            switch (((NetworkException) exception).f()) {
                case 1:
                case 3:
                case 5:
                case 6:
                case 7:
                case 8:
                case 9:
                case 10:
                    return new p_2(o_2.c.c(exception));
                case 2:
                    return new p_2(o_2.k.c(exception));
                case 4:
                    return new p_2(o_2.b.c(exception));
                default:
                    return new p_2(o_2.a.c(exception));
            }
        }
        ArrayList causalChain = null;
        if (exception instanceof CronetExceptionImpl) {
            as_2.q(exception);
            // The chain starts with the exception itself, so it is checked along with every cause.
            ArrayList chain = new ArrayList(4);
            chain.add(exception);
            Throwable cause = exception;
            Throwable slowCause = cause;
            // The second pointer advances every other step, so a cycle in the cause chain is caught.
            for (boolean advanceSlow = false; (cause = cause.getCause()) != null; advanceSlow = !advanceSlow) {
                chain.add(cause);
                // Take A caused by B, which is caused by A. The first step compares B with A and
                // keeps the slow pointer in place. The next step compares A with A and throws.
                if (cause == slowCause) {
                    throw new IllegalArgumentException("Loop in causal chain detected.", cause);
                }
                if (advanceSlow) {
                    slowCause = slowCause.getCause();
                }
            }
            causalChain = chain;
        }
        if (causalChain != null) {
            Iterator iterator = Collections.unmodifiableList(causalChain).iterator();
            while (iterator.hasNext()) {
                Throwable throwable = (Throwable) iterator.next();
                // The first matching link decides. Its status is the same o_2.k that code 2 gets
                // in the NetworkException branch.
                if ((throwable instanceof UnknownHostException) || (throwable instanceof ConnectException) || (throwable instanceof SSLException)) {
                    return new p_2(o_2.k.c(exception));
                }
            }
        }
        return new p_2(o_2.a.c(exception));
    }
}

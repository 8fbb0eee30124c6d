/*
 * Failure handler that FlagSourceImpl passes, together with l_2.class, when it wraps each request
 * future, so that an l_2 failure becomes a FlagException.
 */
package com.google.android.libraries.navigation.internal.flags4;

import com.google.android.libraries.navigation.internal.la.l_2;
import com.google.android.libraries.navigation.internal.zk.bh_2;
import com.google.android.libraries.navigation.internal.zk.t_2;

public final class FlagExceptionMapper implements t_2 {
    /**
     * Never returns normally. It casts its input to l_2, so any other type gives
     * ClassCastException, and throws a FlagException with code cause.a.e, the cause's message and
     * the cause itself.
     */
    @Override
    public final bh_2 a(Object futureValue) {
        l_2 cause = (l_2) futureValue;
        throw new FlagException(cause.a.e, cause.getMessage(), cause);
    }
}

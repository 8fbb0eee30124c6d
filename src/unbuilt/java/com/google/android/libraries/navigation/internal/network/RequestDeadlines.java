/*
 * Reads the deadline from a session key's spec; the argument must be a SessionKey or the cast
 * throws.
 */
package com.google.android.libraries.navigation.internal.network;

import com.google.android.libraries.navigation.internal.keys.SessionKey;

public final class RequestDeadlines {
    public static final long getDeadline(Object sessionKey) {
        return ((SessionKey) sessionKey).spec.deadline;
    }
}

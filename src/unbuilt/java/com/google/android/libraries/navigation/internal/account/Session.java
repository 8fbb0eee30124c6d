/*
 * Declares a session contract: get its token, check activity, close it.
 */
package com.google.android.libraries.navigation.internal.account;

public interface Session {
    String getToken();

    void close();

    boolean isActive();
}

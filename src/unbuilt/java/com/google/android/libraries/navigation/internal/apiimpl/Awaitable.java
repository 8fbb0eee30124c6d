/*
 * Single-method contract for awaiting a result; BaseApiResult implements it.
 */
package com.google.android.libraries.navigation.internal.apiimpl;

public interface Awaitable {
    void awaitResult();
}

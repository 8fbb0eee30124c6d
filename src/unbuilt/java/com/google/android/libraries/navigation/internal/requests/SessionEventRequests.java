/*
 * An f_2 that can also create SessionEventDispatchers.
 */
package com.google.android.libraries.navigation.internal.requests;

public interface SessionEventRequests extends com.google.android.libraries.navigation.internal.gy.f_2 {

    SessionEventDispatcher createSessionDispatcher();
}

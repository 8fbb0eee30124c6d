/*
 * Callbacks ParamsRefresher invokes on start and, from finalize, on stop.
 */
package com.google.android.libraries.navigation.internal.clientparams;

interface RefreshListener {
    void onStart();

    void onStop();
}

/*
 * Yes-or-no state source, implemented here by ConnectivityMonitor and DisabledStatus.
 */
package com.google.android.libraries.navigation.internal.state;

public interface StateSupplier {
    boolean isEnabled();
}

/*
 * Callback run by ProviderObserver after a provider's flag data changes.
 */
package com.google.android.libraries.navigation.internal.flags10;

public interface FlagChangeListener {
    void onChanged();
}

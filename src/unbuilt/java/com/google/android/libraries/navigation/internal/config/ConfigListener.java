/*
 * Callback for ParameterUpdate objects; ProxyFactory hands it to user-content views.
 */
package com.google.android.libraries.navigation.internal.config;

import com.google.android.libraries.navigation.internal.updates.ParameterUpdate;

public interface ConfigListener {
    void onUpdate(ParameterUpdate update);
}
